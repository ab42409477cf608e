/*
 * Contract that gives the two server addresses; implementations decide their values.
 */
package com.cylanix.android.core;

/**
 * Server settings: the announcements route and the API base URL.
 */
public interface DebugProvider {
    String getAnnouncementsUrl();

    String getApiBaseUrl();
}
