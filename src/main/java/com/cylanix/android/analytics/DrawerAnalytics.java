/*
 * On each drawer-opened event, records a View Sidebar event and a menu screen view through the
 * injected provider.
 */
package com.cylanix.android.analytics;

import com.cylanix.android.DrawerOpenedEvent;

import javax.inject.Inject;

public class DrawerAnalytics {
    @Inject AnalyticsProvider provider;

    public DrawerAnalytics() { }

    public void onEvent(DrawerOpenedEvent event) {
        provider.trackEvent("View Sidebar");
        provider.trackScreen("menu");
    }
}
