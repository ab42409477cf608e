/*
 * Contest screen action bar that inflates its layout into itself, binds the title and info icon
 * through ButterKnife, then sets the title text and the icon's click handler.
 */
package com.cylanix.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylanix.android.live.R;

public class ContestActionBarView extends LinearLayout {
    TextView titleTextView;
    View infoIcon;

    /**
     * Clicking the info icon, not the whole bar, runs infoClickListener.
     */
    public ContestActionBarView(Context context, String title, OnClickListener infoClickListener) {
        super(context);
        inflate(getContext(), R.layout.contest_action_bar_view, this);
        // Both fields stay null until this injection runs, so it must follow inflate and come
        // before either field is used.
        ButterKnife.inject(this);

        infoIcon.setOnClickListener(infoClickListener);
        titleTextView.setText(title);
    }
}
