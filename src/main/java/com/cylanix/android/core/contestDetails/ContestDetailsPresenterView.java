/*
 * Header view that ContestDetailsPresenter drives: showLoading on bind, the show methods then
 * showContent on each update, and reload when the contest state changes.
 */
package com.cylanix.android.core.contestDetails;

import java.util.Date;

public interface ContestDetailsPresenterView {

    void showEntryCounts(Integer entryCount, Integer maxEntries);

    void showTitle(String title);

    void showPrizePool(String prizePool);

    void showEntryFee(String entryFee);

    void showLoading();

    void reload(ContestDetailsConfig config);

    void showStartDate(Date startDate, String state);

    void showContent();
}
