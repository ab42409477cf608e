/*
 * The screen the presenter drives: an entry summary, plus a loading indicator shown on attach and
 * hidden when a result arrives.
 */
package com.cylanix.android.core.lineup;

import com.cylanix.android.contest.ContestEntryCellData;

public interface EntryLineupPresenterView {
  void showEntry(ContestEntryCellData cellData);
  void showLoading();
  void hideLoading();
}
