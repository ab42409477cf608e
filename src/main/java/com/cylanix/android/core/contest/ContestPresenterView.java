package com.cylanix.android.core.contest;

/**
 * Screen callbacks invoked by ContestPresenter from attach, openEntry and its summary event
 * handlers.
 */
public interface ContestPresenterView {
    void showLiveSummary(ContestSummary summary);

    void showMultipleWinnings(String multipleWinnerTopRank, String multipleWinnerTotal);

    void showCancelled(String cancelledMessage);

    void onAttached();

    void showSettledSummary(ContestSummary summary);

    void showWinnings(String topRank);

    void showEntry(String contestUri, String entryUri);

    void onLoadFinished();

    void showSettledLayout();

    void showLiveLayout();

    void showNoWinnings();
}
