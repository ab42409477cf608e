package com.cylanix.android.core.upcomingEntry;

/**
 * Screen driven by UpcomingEntriesPresenter; attachView replays the cached header and max entries.
 */
public interface UpcomingEntriesView {
    void showUnlimitedEntries();

    void showMaxEntries(int maxEntries);

    void setHeader(String title, String text);

    void showEntry(String contestUrl, String entriesUrl, String entryUrl, String formattedId);

    void showNoEntries();

    void showProgress();

    void hideProgress();

    void showError();

    void showEntries();
}
