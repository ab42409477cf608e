/*
 * A TextView that shows its text in the regular Eund typeface without font padding.
 */
package com.cylanix.android.common.ui.textviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EundTextView extends TextView {

    public EundTextView(Context context) {
        this(context, null, 0);
    }

    public EundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        applyFont();
    }

    public EundTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }

    private void applyFont() {
        // Skipped in the layout editor's preview, so the preview keeps the default font.
        if (!isInEditMode()) {
            setIncludeFontPadding(false);
            setTypeface(Eund.getRegular());
        }
    }

    @Override
    public void setTextAppearance(Context context, int resid) {
        // The font is applied again because the text appearance may set its own typeface.
        super.setTextAppearance(context, resid);
        applyFont();
    }
}
