package com.cylanix.android.ui;

import android.text.SpannableString;
import android.widget.TextView;

public class UIPerf {

    /**
     * Only sets the text of the TextView if it differs
     */
    public static void setTextIfChanged(TextView textView, String text) {
        // Compares plain text only, so an unchanged string skips a redundant setText.
        if(!textView.getText().toString().equals(text)) {
            textView.setText(text);
        }
    }

    /**
     * Only sets the text of the TextView if it differs
     */
    public static void setTextIfChanged(TextView textView, SpannableString text) {
        // Spans are ignored in the comparison, so a new SpannableString with the same text but
        // different styling is not applied.
        if(!textView.getText().toString().equals(text.toString())) {
            textView.setText(text);
        }
    }
}
