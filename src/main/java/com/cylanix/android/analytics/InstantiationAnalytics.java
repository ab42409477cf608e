/*
 * Sends a single Instantiation event on the first app launch and records that it did so in a
 * private preferences file.
 */
package com.cylanix.android.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.cylanix.android.core.events.AppLaunchedEvent;

public class InstantiationAnalytics {
    private final SharedPreferences preferences;
    private final AnalyticsProvider provider;

    public InstantiationAnalytics(Context context, AnalyticsProvider provider) {
        preferences = context.getSharedPreferences("FIRST_LAUNCH_PREFS", Context.MODE_PRIVATE);
        this.provider = provider;
    }

    public void onEvent(AppLaunchedEvent event) {
        final boolean launched = preferences.getBoolean("LAUNCHED", false);

        if (!launched) {
            provider.trackEvent("Instantiation");
            // The flag is written only after tracking, and apply saves it asynchronously. Later
            // launches read true and skip the event.
            preferences.edit().putBoolean("LAUNCHED", true).apply();
        }
    }
}
