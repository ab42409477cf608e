/*
 * Adapts AnalyticsProvider to the Mixpanel client. Each map is converted to a JSONObject and
 * passed to the matching Mixpanel or Mixpanel People call, and trackScreen does nothing.
 */
package com.cylanix.android.analytics;

import com.cylanix.android.core.Log;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

public class MixpanelWrapper implements AnalyticsProvider {
    private static final String tag = MixpanelWrapper.class.getSimpleName();
    private final MixpanelAPI mixpanel;

    public MixpanelWrapper(final MixpanelAPI mixpanel) {
        this.mixpanel = mixpanel;
    }

    @Override public final void trackEventWithProperties(final String eventName, final Map<String, Object> eventProperties) {
        // The map is converted to a JSONObject at call time, so later changes to the map do not
        // affect this event.
        mixpanel.track(eventName, new JSONObject(eventProperties));
        Log.getLogger();
        new StringBuilder("track> ").append(eventName).append(eventProperties.isEmpty() ? "" : " - " + eventProperties);
    }

    @Override public final void trackEvent(final String eventName) {
        // Tracks with an empty immutable map, so trackEvent and trackEventWithProperties share one
        // send path.
        trackEventWithProperties(eventName, Collections.<String, Object>emptyMap());
    }

    @Override public final void identify(final String uniqueId) {
        // Sets both the event distinct id and the People profile id to the same value, so events
        // and profile updates refer to one user.
        mixpanel.identify(uniqueId);
        Log.getLogger();
        mixpanel.getPeople().identify(uniqueId);
        Log.getLogger();
    }

    @Override public final void setPeopleProperties(final Map<String, Object> peopleProperties) {
        mixpanel.getPeople().set(new JSONObject(peopleProperties));
        Log.getLogger();
        new StringBuilder("people> ").append(peopleProperties);
    }

    @Override public final void setPeopleOnceProperties(final Map<String, Object> peopleProperties) {
        // setOnce leaves properties already on the profile unchanged, which is how the $created
        // value from LoginAnalytics keeps its first setting.
        mixpanel.getPeople().setOnce(new JSONObject(peopleProperties));
        Log.getLogger();
        new StringBuilder("people-once> ").append(peopleProperties);
    }

    @Override public final void registerSuperProperties(final Map<String, Object> superProperties) {
        // Mixpanel attaches super properties to every later tracked event.
        mixpanel.registerSuperProperties(new JSONObject(superProperties));
        Log.getLogger();
        new StringBuilder("super> ").append(superProperties);
    }

    @Override public final void trackScreen(final String screenName) { }
}
