/*
 * Sends events and screen views to Google Analytics through a single Tracker, translating event
 * names via GoogleAnalyticsMapping. The people and super property methods do nothing here.
 */
package com.cylanix.android.analytics;

import android.app.Application;

import com.cylanix.android.core.Log;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Map;

public class GoogleAnalyticsWrapper implements AnalyticsProvider {
  private final Tracker tracker;

  public GoogleAnalyticsWrapper(Application application) {
    tracker = GoogleAnalytics.getInstance(application).newTracker();
  }

  @Override
  public final void trackEvent(String eventName) {
    // Unmapped names return early, so nothing is sent for them.
    if (!GoogleAnalyticsMapping.eventMappings.containsKey(eventName)) {
      Log.getLogger();
      new StringBuilder().append(eventName).append(" mapping not found");
      return;
    }

    String[] mapping = GoogleAnalyticsMapping.eventMappings.get(eventName);

    HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
    // &ec, &ea and &el are the event category, action and label parameters. For Launch this gives
    // general, launch and an empty label.
    eventBuilder.set("&ec", mapping[0]);
    eventBuilder.set("&ea", mapping[1]);

    if (mapping.length > 2 && mapping[2] != null)
      eventBuilder.set("&el", mapping[2] /* label */);

    tracker.send(eventBuilder.build());
  }

  @Override
  public final void trackEventWithProperties(String eventName, Map<String, Object> eventProperties) {
    // The properties are dropped; only the mapped category, action and label are sent.
    trackEvent(eventName);
  }

  @Override
  public final void identify(final String uniqueId) {
    tracker.set("&uid", uniqueId);
  }

  @Override
  public final void setPeopleProperties(Map<String, Object> peopleProperties) {
  }

  @Override
  public final void setPeopleOnceProperties(Map<String, Object> peopleProperties) {
  }

  @Override
  public final void registerSuperProperties(Map<String, Object> superProperties) {
  }

  @Override
  public final void trackScreen(String screenName) {
    // The screen name is set on the tracker itself, so it stays attached to later hits as well.
    tracker.set("&cd", screenName);

    tracker.send(new HitBuilders.AppViewBuilder().build());
  }
}
