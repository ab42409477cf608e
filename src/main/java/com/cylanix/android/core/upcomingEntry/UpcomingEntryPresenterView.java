/*
 * Callbacks for an entry screen: loading and error states, the contest start time with its state
 * text, a countdown string, and opening the contest details through a ContestDetailsConfig.
 */
package com.cylanix.android.core.upcomingEntry;

import com.cylanix.android.core.contestDetails.ContestDetailsConfig;

import java.util.Date;

/**
 * Screen callbacks invoked by UpcomingEntryPresenter. showUpcoming shows the lineup of a contest
 * not started yet, showLive the user's entries of a started one.
 */
public interface UpcomingEntryPresenterView {
    void showLoading();

    void showContent();

    void setStartTime(Date startTime, String contestState);

    void showLive();

    void showUpcoming();

    void hideLoading();

    void hideError();

    void showError();

    void openContestDetails(ContestDetailsConfig config);

    void setCountdown(String countdown);
}
