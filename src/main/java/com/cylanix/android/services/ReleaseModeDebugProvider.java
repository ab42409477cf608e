/*
 * Supplies fixed release settings: a relative announcements route, and an API base URL read from a
 * system property on every call.
 */
package com.cylanix.android.services;

import com.cylanix.android.core.DebugProvider;

/**
 * The release build's settings. The API base URL comes from the "cylanix.api.url" system
 * property.
 */
public class ReleaseModeDebugProvider implements DebugProvider {

    /**
     * The announcements route, asking for this platform's announcements only.
     */
    @Override
    public final String getAnnouncementsUrl() {
        return "announcements?platform=android";
    }

    @Override
    public final String getApiBaseUrl() {
        // Null when the property is unset; AppHost sets it to its StubApiServer's address before
        // each test.
        return System.getProperty("cylanix.api.url");
    }
}
