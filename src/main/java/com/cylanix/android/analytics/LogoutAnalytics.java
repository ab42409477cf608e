/*
 * Records a Logout event through the injected provider whenever a logout request event arrives.
 */
package com.cylanix.android.analytics;

import com.cylanix.android.core.logout.events.LogoutRequestEvent;

import javax.inject.Inject;

public class LogoutAnalytics {
    @Inject AnalyticsProvider provider;

    public LogoutAnalytics() { }

    public void onEvent(LogoutRequestEvent event) {
        provider.trackEvent("Logout");
    }
}
