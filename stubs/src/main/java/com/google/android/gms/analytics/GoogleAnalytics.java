// Stand-in for com.google.android.gms.analytics.GoogleAnalytics of Google Play services (not served by any
// registry): only the members this app calls, plus getTrackers() for tests. It sends nothing.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance per application; it keeps the trackers it hands out so their hits can be read.
 */
public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final Context context;
    private final List<Tracker> trackers = new ArrayList<Tracker>();

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != application) {
            // A different application context replaces the shared instance and drops its trackers,
            // whereas the real library keeps one instance per process.
            instance = new GoogleAnalytics(application);
        }
        return instance;
    }

    public synchronized Tracker newTracker() {
        Tracker tracker = new Tracker();
        trackers.add(tracker);
        return tracker;
    }

    public synchronized List<Tracker> getTrackers() {
        return new ArrayList<Tracker>(trackers);
    }
}
