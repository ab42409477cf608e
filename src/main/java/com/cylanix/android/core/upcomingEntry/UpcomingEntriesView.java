package com.cylanix.android.core.upcomingEntry;

/**
 * Screen driven by UpcomingEntriesPresenter; attachView replays the cached header and status.
 */
public interface UpcomingEntriesView {
    void showEmptyState();

    void showStatus(int status);

    void setHeader(String title, String text);

    void showEntry(String parentUrl, String entriesUrl, String currentUrl, String slug);

    void showNoEntries();

    void showProgress();

    void hideProgress();

    void showError();

    void showEntries();
}
