package com.cylanix.android.core.contest;

/**
 * Screen callbacks invoked by ContestPresenter from attach, showContestDetails and its summary
 * event handlers.
 */
public interface ContestPresenterView {
    void showLiveSummary(ContestSummary summary);

    void showMultipleWinnings(String firstPrize, String otherPrizeCount);

    void showCancelled(String cancelledMessage);

    void onAttached();

    void showSettledSummary(ContestSummary summary);

    void showWinnings(String prize);

    void openContestDetails(String contestUrl, String contestName);

    void onLoadFinished();

    void showSettledLayout();

    void showLiveLayout();

    void showNoWinnings();
}
