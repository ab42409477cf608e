// Stand-in for com.google.android.gms.analytics.Tracker of Google Play services (not served by any registry):
// only the members this app calls, plus getHits() for tests. Hits are kept in memory and sent nowhere.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Values set on the tracker go with every later hit, as in the real library.
 */
public class Tracker {
    private final Map<String, String> values = new HashMap<String, String>();
    private final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

    Tracker() {
    }

    public synchronized void set(String key, String value) {
        values.put(key, value);
    }

    public synchronized void send(Map<String, String> params) {
        // Only the set values and params go into the hit; the real tracker also adds fields of its
        // own, such as the client id.
        Map<String, String> hit = new HashMap<String, String>(values);
        hit.putAll(params);
        hits.add(hit);
    }

    /**
     * Every hit sent so far, oldest first: the tracker's values merged with the hit's own.
     */
    public synchronized List<Map<String, String>> getHits() {
        return new ArrayList<Map<String, String>>(hits);
    }
}
