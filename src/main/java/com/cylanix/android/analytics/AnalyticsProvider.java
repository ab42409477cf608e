/*
 * Common contract for analytics back ends: event tracking with or without properties, user
 * identification, user-level and global properties, and screen views, with every method returning
 * nothing.
 */
package com.cylanix.android.analytics;

import java.util.Map;

public interface AnalyticsProvider {
    void trackEvent(final String eventName);

    void trackEventWithProperties(final String eventName, final Map<String, Object> eventProperties);

    void setPeopleProperties(final Map<String, Object> peopleProperties);

    void identify(final String uniqueId);

    void setPeopleOnceProperties(final Map<String, Object> peopleProperties);

    void registerSuperProperties(final Map<String, Object> superProperties);

    void trackScreen(final String screenName);
}
