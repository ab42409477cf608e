// Stand-in for com.google.android.gms.analytics.HitBuilders of Google Play services (not served by any
// registry): only the members this app calls.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    /**
     * An event hit ("&t" = "event"); category, action and label are set as "&ec", "&ea", "&el".
     */
    public static class EventBuilder {
        private final Map<String, String> params = new HashMap<String, String>();

        public EventBuilder() {
            params.put("&t", "event");
        }

        public EventBuilder set(String paramName, String paramValue) {
            params.put(paramName, paramValue);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<String, String>(params);
        }
    }

    /**
     * A screen hit ("&t" = "screenview"); the screen name is the tracker's "&cd".
     */
    public static class AppViewBuilder {
        public Map<String, String> build() {
            Map<String, String> params = new HashMap<String, String>();
            params.put("&t", "screenview");
            return params;
        }
    }
}
