/*
 * Opens the details screen from a contest's info icon and reads it back as strings: the header
 * joined with |, the tab titles, and each tab's rows as its adapter builds them. A live contest
 * has only prizes and rules tabs. An upcoming one adds entries and games and counts down each
 * second, and a settled one reads FINAL. Entry counts come from host.server, and openDetails waits
 * until prizes and status have text.
 */
package com.cylanix.android.contestDetails;

import static com.cylanix.android.AppHost.page;
import static com.cylanix.android.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cylanix.android.AppHost;
import com.cylanix.android.live.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Issue 9: contest details (header, entries, prizes and rules tabs) from a live, an upcoming and a settled contest. */
@RunWith(RobolectricTestRunner.class)
public class ContestDetailsTest {
    /**
     * Passed to openContest to pick upcoming, live or settled contests on Home.
     */
    private static final int UPCOMING = 0, LIVE = 1, RECENT = 2;
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void detailsOfALiveContestShowItsHeaderPrizesAndRules() throws Exception {
        Activity home = host.logIn("alex@example.com", "goalie42", false);
        Activity details = openDetails(host.openContest(home, LIVE, 0, "NHL $5K Faceoff"));

        // The header reads title, entries as count/total, entry fee, prize pool and status.
        assertEquals("NHL $5K Faceoff|" + host.server.contestEntryCount("411") + "/500|$10|$5,000|LIVE IN PLAY", header(details));
        assertTrue(text(details, R.id.contest_status_start_time).startsWith("Started "));
        assertEquals("[Prizes, Rules]", tabs(details).toString());
        // Each prize row is a place or a range of places, followed by the prize for each.
        assertEquals("[1st $1,000, 2nd $600, 3rd $400, 4th - 10th $150, 11th - 40th $50, 41st - 60th $22.50]",
                rows(details, 0).toString());
        // Section titles have no value; scoring rows carry their points, negative ones included.
        assertEquals("[Skaters, Goals 3, Assists 2, Shots on goal 0.5, Blocked shots 0.5, Goalies, Saves 0.2, Goals against -1]",
                rows(details, 1).toString());
        // The notes row is the list's last adapter item, read separately by footer.
        assertEquals("Goalie points count only for the goalie who starts the game.\n\nShootout goals do not count.",
                footer(tabList(details, 1)));
    }

    @Test
    public void detailsOfAnUpcomingContestCountDownAndListItsEntries() throws Exception {
        Activity home = host.logIn("alex@example.com", "goalie42", false);
        Activity details = openDetails(host.openContest(home, UPCOMING, 0, "NHL Friday $2 50/50"));

        // The status is a moving countdown here, so the regex drops the last |field before
        // comparing.
        assertEquals("NHL Friday $2 50/50|" + host.server.contestEntryCount("441") + "/100|$2|$68.40", header(details).replaceAll("\\|[^|]*$", ""));
        assertEquals("[Entries, Games, Prizes, Rules]", tabs(details).toString());
        String countdown = text(details, R.id.contest_status_value);
        // The countdown is h:mm:ss and at most 300 minutes, that is 18000 seconds.
        assertTrue(countdown, countdown.matches("\\d+:\\d\\d:\\d\\d") && seconds(countdown) <= 300 * 60);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five idle seconds must lower it by exactly five: 0:04:10 is 250 seconds, so 245 seconds
        // (0:04:05) is expected.
        assertEquals(seconds(countdown) - 5, seconds(text(details, R.id.contest_status_value)));

        ListView entries = tabList(details, 0);
        // Waits until at least three rows exist and the third has its name.
        host.await(() -> entries.getChildCount() > 2 && text(entries.getChildAt(2), R.id.player_name).length() > 0);
        assertEquals(host.server.contestEntryCount("441"), entries.getCount());
        // Entries are listed by rank, with the user second.
        assertEquals("1|samr", text(entries.getChildAt(0), R.id.rank) + "|" + text(entries.getChildAt(0), R.id.player_name));
        assertEquals("2|alexc", text(entries.getChildAt(1), R.id.rank) + "|" + text(entries.getChildAt(1), R.id.player_name));
    }

    @Test
    public void detailsOfASettledContestShowItFinal() throws Exception {
        Activity home = host.logIn("alex@example.com", "goalie42", false);
        Activity details = openDetails(host.openContest(home, RECENT, 0, "NBA $1K Monday Dunk"));
        assertEquals("NBA $1K Monday Dunk|" + host.server.contestEntryCount("421") + "/400|$3|$1,150|FINAL", header(details));
    }

    /** The info icon of the contest screen's action bar. */
    private Activity openDetails(Activity contest) throws Exception {
        // The info icon is on the action bar's custom view, and host.nextOver returns the activity
        // opened over the contest.
        contest.getActionBar().getCustomView().findViewById(R.id.info_icon).performClick();
        Activity details = host.nextOver(contest);
        host.await(() -> text(details, R.id.contest_prizes_value).length() > 0
                && text(details, R.id.contest_status_value).length() > 0);
        return details;
    }

    private static String header(Activity details) {
        // Fields are joined with | and count/total with /, so one string reports the whole header
        // on failure.
        return text(details, R.id.contest_title) + "|" + text(details, R.id.contest_entries_count) + "/"
                + text(details, R.id.contest_entries_total) + "|" + text(details, R.id.contest_entry_value) + "|"
                + text(details, R.id.contest_prizes_value) + "|" + text(details, R.id.contest_status_value);
    }

    private static List<String> tabs(Activity details) {
        List<String> titles = new ArrayList<>();
        // Tab titles are the TextView children of tab_container in display order.
        ViewGroup container = (ViewGroup) details.findViewById(R.id.tab_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            titles.add(((TextView) container.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    /** The rows of a prizes or rules tab, as its list draws them. */
    private List<String> rows(Activity details, int tab) throws Exception {
        ((ViewPager) details.findViewById(R.id.pager)).setCurrentItem(tab, false);
        // Waits on the adapter count rather than laid-out children, because rows are built on
        // demand below.
        host.await(() -> tabList(details, tab).getAdapter().getCount() > 0);
        ListView list = tabList(details, tab);
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        // Footer views are left out of the count, so only prize or rule rows are read.
        for (int i = 0; i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            // getView without a convertView builds a new row for each position, whether or not the
            // list has laid it out.
            View row = adapter.getView(i, null, list);
            TextView value = (TextView) row.findViewById(R.id.contest_details_row_value);
            // A hidden value leaves only the title, as for section headings.
            rows.add(text(row, R.id.contest_details_row_title)
                    + (value.getVisibility() == View.VISIBLE ? " " + value.getText() : ""));
        }
        return rows;
    }

    private static String footer(ListView list) {
        // The last adapter item is the notes footer; a hidden title reads as an empty string.
        View notes = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).findViewById(R.id.contest_details_row_title);
        return notes.getVisibility() == View.VISIBLE ? ((TextView) notes).getText().toString() : "";
    }

    private ListView tabList(Activity details, int tab) {
        // Each page's list is found by its tag, not an id.
        return (ListView) page(details, tab).findViewWithTag("fragment_list");
    }

    private static int seconds(String countdown) {
        String[] parts = countdown.split(":");
        // Converts h:mm:ss to seconds: 1:02:03 gives 3600 + 120 + 3 = 3723.
        return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
    }
}
