/*
 * Forwards the screen name from each screen-view event to the provider's trackScreen.
 */
package com.cylanix.android.analytics;

import com.cylanix.android.core.events.ScreenViewEvent;

import javax.inject.Inject;

public class ScreenAnalytics {
  @Inject AnalyticsProvider provider;

  @SuppressWarnings("UnusedDeclaration")
  public ScreenAnalytics() { }

  public void onEvent(ScreenViewEvent event) {
    provider.trackScreen(event.screenName);
  }
}
