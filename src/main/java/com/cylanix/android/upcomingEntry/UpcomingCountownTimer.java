/*
 * CountDownTimer that passes the remaining milliseconds to the presenter's showCountdown on each
 * tick and calls showStartTime when time runs out.
 */
package com.cylanix.android.upcomingEntry;

import android.os.CountDownTimer;

import com.cylanix.android.core.upcomingEntry.UpcomingEntryPresenter;

class UpcomingCountownTimer extends CountDownTimer {

    private final UpcomingEntryPresenter presenter;

    public UpcomingCountownTimer(long millisInFuture, UpcomingEntryPresenter presenter) {
        // Ticks arrive about once per second, measured in milliseconds.
        super(millisInFuture, 1000L);
        this.presenter = presenter;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        presenter.showCountdown(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        presenter.showStartTime();
    }

}
