/*
 * Looks up an entries presenter by a string key.
 */
package com.cylanix.android.contest;

public interface ContestEntriesPresenterFactory {
    ContestEntriesPresenter getPresenter(String key);
}
