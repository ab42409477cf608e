package com.cylanix.android.contestDetails;

import android.view.View;

import com.cylanix.android.live.R;

/**
 * Updates the screen with settled contest state.
 */
class ContestDetailsActivity$SettledState
        implements Runnable {

    /**
     * dateText arrives already formatted from showStartDate; this Runnable only displays it.
     */
    private final String dateText;
    final ContestDetailsActivity activity;

    public ContestDetailsActivity$SettledState(ContestDetailsActivity activity, String dateText)
    {
        this.activity = activity;
        this.dateText = dateText;
    }

    @Override
    public void run() {
        // Contest is final, set the header to the proper state
        activity.statusContainer.setBackgroundColor(activity.getResources().getColor(R.color.status_bar_final));
        activity.statusContainer.setVisibility(View.VISIBLE);
        // A final contest shows "Started <date>", the status "FINAL" and the status_bar_final
        // colour.
        activity.startTime.setText("Started " + dateText);
        activity.status.setText("FINAL");
    }
}
