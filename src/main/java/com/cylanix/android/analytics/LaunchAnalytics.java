/*
 * On each app launch, registers app_type as a super property and then records a Launch event.
 */
package com.cylanix.android.analytics;

import com.cylanix.android.core.events.AppLaunchedEvent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class LaunchAnalytics {
    @Inject AnalyticsProvider provider;

    static private Map<String, Object> defaultProperties = new HashMap<String, Object>();
    static {
        defaultProperties.put("app_type", "read_only");
    }

    public LaunchAnalytics() { }

    public void onEvent(AppLaunchedEvent event) {
        // Registered before the event so that Launch already carries app_type.
        provider.registerSuperProperties(defaultProperties);
        provider.trackEvent("Launch");
    }
}
