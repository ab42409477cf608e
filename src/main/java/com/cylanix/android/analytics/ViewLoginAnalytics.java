/*
 * Records a View Login event through the injected provider each time the login screen is viewed.
 */
package com.cylanix.android.analytics;

import com.cylanix.android.core.login.ViewedLoginEvent;

import javax.inject.Inject;

public class ViewLoginAnalytics {
    @Inject AnalyticsProvider provider;

    public ViewLoginAnalytics() { }

    public void onEvent(ViewedLoginEvent event) {
        provider.trackEvent("View Login");
    }
}
