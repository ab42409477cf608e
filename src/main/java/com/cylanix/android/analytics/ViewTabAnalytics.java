/*
 * Maps tab-view events to named analytics events, adding whether the tab was selected or shown by
 * default. Tabs without an entry in eventNames are not tracked.
 */
package com.cylanix.android.analytics;

import com.cylanix.android.home.Tab;
import com.cylanix.android.home.TabViewedEvent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ViewTabAnalytics {
    @Inject AnalyticsProvider provider;

    private static final Map<Tab.Name, String> eventNames = new HashMap<Tab.Name, String>();
    /**
     * Every call shares these property maps, keyed by how the tab came into view.
     */
    private static final Map<Tab.Action, Map<String, Object>> actionProperties =
            new HashMap<Tab.Action, Map<String, Object>>();

    static {
        eventNames.put(Tab.Name.Live, "View Live Scoring Overview");
        eventNames.put(Tab.Name.Upcoming, "View Upcoming");

        final Map<String, Object> tabProperties = new HashMap<String, Object>();
        tabProperties.put("action", "selected");

        final Map<String, Object> defaultProperties = new HashMap<String, Object>();
        defaultProperties.put("action", "by_default");

        actionProperties.put(Tab.Action.ByDefault, defaultProperties);
        actionProperties.put(Tab.Action.WasSelected, tabProperties);
    }

    public ViewTabAnalytics() { }

    public void onEvent(TabViewedEvent event) {
        if (!eventNames.containsKey(event.tab))
            return;

        // For example, the Upcoming tab with WasSelected sends View Upcoming with action set to
        // selected.
        provider.trackEventWithProperties(eventNames.get(event.tab), actionProperties.get(event.action));
    }
}
