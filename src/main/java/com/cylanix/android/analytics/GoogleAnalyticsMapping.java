/*
 * Static lookup from the event names used by the trackers to the category, action and optional
 * label strings that the Google Analytics wrapper reads.
 */
package com.cylanix.android.analytics;

import java.util.HashMap;
import java.util.Map;

public final class GoogleAnalyticsMapping {
  /**
   * Index 0 is the category, 1 the action and 2, when present, the label. Names missing from this
   * map are not sent to Google Analytics.
   */
  public static final Map<String, String[]> eventMappings = new HashMap<String, String[]>();

  static {
    // This entry has only two elements, so no label is set for this event.
    eventMappings.put("Instantiation", new String[]{"acquisition", "instantiation"});

    eventMappings.put("View Sidebar", new String[]{"general", "view", "menu"});
    eventMappings.put("Launch", new String[]{"general", "launch", ""});
    eventMappings.put("Login", new String[]{"general", "login", ""});
    eventMappings.put("Logout", new String[]{"general", "logout", ""});
    eventMappings.put("View Support", new String[]{"general", "view", "support"});

    eventMappings.put("View Contest Info", new String[]{"core", "view", "contest_details"});
    eventMappings.put("View Live Scoring Contest", new String[]{"core", "view", "live_contest"});
    eventMappings.put("View Upcoming Contest", new String[]{"core", "view", "upcoming_contest"});
    eventMappings.put("View Upcoming", new String[]{"core", "view", "upcoming"});
    eventMappings.put("View Live Scoring Overview", new String[]{"core", "view", "live"});
  }
}
