package com.cylanix.android.contest;

/**
 * States the entries presenter drives on a list page: loading, empty and message.
 */
public interface ContestEntriesView {

    void showMessage(String message, boolean allow_retry, String retryID);

    void showLoading();

    void hideLoading();

    void showEmpty();
}
