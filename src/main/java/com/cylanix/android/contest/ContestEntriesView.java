/*
 * Callbacks through which an entries list is told to open an entry's lineup or to show loading,
 * hide loading or show its empty state.
 */
package com.cylanix.android.contest;

public interface ContestEntriesView {

    void showEntryLineup(String entryUrl, boolean isFinal, String sportCode);

    void showLoading();

    void hideLoading();

    void showEmpty();
}
