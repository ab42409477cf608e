/*
 * Callbacks for a roster list screen: the loading, empty, error and content states, an optional
 * summary header, a list refresh, and two ways to open a contest, depending on whether it has
 * started.
 */
package com.cylanix.android.core.upcomingContests;

/**
 * A list of rosters and their grouped entries for one status, as RosterEntriesListPresenter
 * drives it.
 */
public interface UpcomingContestsListPresenterView {
    void showSummary(RosterSummaryData summary);

    void hideSummary();

    void refreshList();

    void onRostersLoaded();

    void showEmpty();

    void showError();

    void showContent();

    void showLoading();

    /**
     * Opens a live or settled contest: its url, its entries url and its title.
     */
    void showContestDetails(String contestUrl, String entriesUrl, String title);

    /**
     * Opens an upcoming contest: its url, its entries url and its title.
     */
    void showUpcomingContestDetails(String contestUrl, String entriesUrl, String title);
}
