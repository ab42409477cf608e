/*
 * Runs the app under AppHost and reads back its analytics: Mixpanel events from the library's own
 * SQLite queue, and Google Analytics event hits from each tracker's recorded hits. Both helpers
 * read fresh on every call, so the tests poll them with host.await until the expected events
 * appear.
 */
package com.cylanix.android.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cylanix.android.AppHost;
import com.cylanix.android.live.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The app's events as they reach Mixpanel (the real library's queue) and the Google Analytics stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void launchLoginAndTabEventsReachMixpanelAndGoogleAnalytics() throws Exception {
        Activity home = host.logIn("alex@example.com", "goalie42", false);
        home.findViewById(R.id.live_tab).performClick();
        // Waits for the event the Live tab tap queues, then reads the launch, login and default
        // Upcoming events from the same queue.
        host.await(() -> mixpanelEvent("View Live Scoring Overview") != null);
        assertEquals("read_only", mixpanelEvent("Launch").getString("app_type"));
        assertEquals("101", mixpanelEvent("Login").getString("user_id"));
        assertEquals("by_default", mixpanelEvent("View Upcoming").getString("action"));
        assertEquals("selected", mixpanelEvent("View Live Scoring Overview").getString("action"));
        List<String> hits = googleAnalyticsEvents();
        // containsAll ignores order and any other hits.
        assertTrue(hits.toString(), hits.containsAll(List.of("general/launch/", "general/login/", "core/view/upcoming", "core/view/live")));
        // The library sends its queue to the manifest's endpoint, the stand-in's.
        MixpanelAPI.getInstance(host.app, "YOUR_MIXPANEL_TOKEN").flush();
        host.await(() -> host.server.mixpanelHits("/track") > 0);
    }

    @Test
    public void instantiationIsTrackedOnTheFirstLaunchOnly() throws Exception {
        host.launch();
        // Two launches in one process: the launch must be tracked twice and the instantiation
        // once, by both services.
        host.launch();
        host.await(() -> Collections.frequency(googleAnalyticsEvents(), "general/launch/") == 2);
        assertEquals(1, Collections.frequency(googleAnalyticsEvents(), "acquisition/instantiation/null"));
        // indexOf differs from lastIndexOf only once "Launch" is queued at least twice.
        host.await(() -> mixpanelNames().indexOf("Launch") != mixpanelNames().lastIndexOf("Launch"));
        assertEquals(1, Collections.frequency(mixpanelNames(), "Instantiation"));
    }

    /** Google Analytics event hits as "category/action/label". */
    private List<String> googleAnalyticsEvents() {
        List<String> events = new ArrayList<>();
        for (Tracker tracker : GoogleAnalytics.getInstance(host.app).getTrackers()) {
            for (Map<String, String> hit : tracker.getHits()) {
                // &t is the hit type, and &ec, &ea and &el are the category, action and label; a
                // missing label is joined as "null", as in acquisition/instantiation/null.
                if ("event".equals(hit.get("&t"))) {
                    events.add(hit.get("&ec") + "/" + hit.get("&ea") + "/" + hit.get("&el"));
                }
            }
        }
        return events;
    }

    /** The events Mixpanel holds until it sends them. */
    private List<JSONObject> mixpanelQueue() throws Exception {
        List<JSONObject> events = new ArrayList<>();
        File file = host.app.getDatabasePath("mixpanel");
        // With no database file yet the list is empty, so callers waiting on it keep polling.
        if (file.exists()) {
            SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            // Ordered by _id, oldest first.
            try (Cursor cursor = db.rawQuery("SELECT data FROM events ORDER BY _id", null)) {
                while (cursor.moveToNext()) {
                    // Each row's data column holds the whole event as JSON, with its name under
                    // "event" and its fields under "properties".
                    events.add(new JSONObject(cursor.getString(0)));
                }
            } finally {
                db.close();
            }
        }
        return events;
    }

    private List<String> mixpanelNames() throws Exception {
        List<String> names = new ArrayList<>();
        for (JSONObject event : mixpanelQueue()) {
            names.add(event.getString("event"));
        }
        return names;
    }

    /** The properties of the queued Mixpanel event of that name, or null. */
    private JSONObject mixpanelEvent(String name) throws Exception {
        for (JSONObject event : mixpanelQueue()) {
            if (name.equals(event.getString("event"))) {
                // The first matching event wins, so a name queued twice returns the older one.
                return event.getJSONObject("properties");
            }
        }
        return null;
    }
}
