/*
 * Modal screen action bar that inflates its layout, binds title and version text through
 * ButterKnife, and makes a tap on the title close the hosting activity.
 */
package com.cylanix.android.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylanix.android.contestDetails.Transitions;
import com.cylanix.android.live.R;

public class ModalActionBarView extends LinearLayout {
    TextView titleText;

    TextView versionText;

    public ModalActionBarView(Context context, String title, String version) {
        super(context);

        inflate(getContext(), R.layout.contest_details_action_bar_view, this);
        ButterKnife.inject(this);

        titleText.setText(title);
        versionText.setText(version);

        titleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the view to have been built with an Activity context; any
                // other Context throws on click. The activity is finished first, then passed to
                // Transitions.applyModalClose.
                final Activity activity = (Activity) getContext();
                activity.finish();
                Transitions.applyModalClose(activity);
            }
        });
    }

}
