/*
 * Receives the home tab counts that HomeTabsPresenter has already capped or summed.
 */
package com.cylanix.android.core.home;

public interface HomeTabsPresenterView {
  void setUpcomingCount(int count);
  void setLiveCount(int count);
}
