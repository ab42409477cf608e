package com.cylanix.android.contestDetails;

import android.view.View;

import com.cylanix.android.live.R;

/**
 * Updates the screen with live contest state.
 */
class ContestDetailsActivity$LiveState
        implements Runnable {

    /**
     * dateText arrives already formatted from showStartDate; this Runnable only displays it.
     */
    private final String dateText;
    final ContestDetailsActivity activity;

    public ContestDetailsActivity$LiveState(ContestDetailsActivity activity, String dateText)
    {
        this.activity = activity;
        this.dateText = dateText;
    }

    @Override
    public void run() {
        // Contest is live, set the header to the proper state
        activity.statusContainer.setBackgroundColor(activity.getResources().getColor(R.color.status_bar_live));
        activity.statusContainer.setVisibility(View.VISIBLE);
        // A live contest shows "Started <date>", the status "LIVE IN PLAY" and the status_bar_live
        // colour.
        activity.startTime.setText("Started " + dateText);
        activity.status.setText("LIVE IN PLAY");
    }
}
