/*
 * Receives what UpcomingLineupPresenter shows: lineup or empty state, salary remaining, entry
 * count or title, max entries.
 */
package com.cylanix.android.core.upcomingEntry;

public interface UpcomingEntryLineupView {
    void resetHeader();

    void setMaxEntries(Integer maxEntries);

    void setTitle(String title);

    void showLineup();

    void setCountText(String text);

    void showEmpty();

    void setSalaryRemaining(String salaryRemaining);

    void hideLoading();
}
