/*
 * Robolectric tests that log in as Casey, wait for the Slugfest row on Home's first tab and open
 * that contest through openUpcomingContest. Its Runnable changes the server after the row shows
 * and before the tap. Each test then waits for the contest screen to fill and checks its header,
 * countdown, lineup rows, grouped entries or error view. The entries list is a
 * StickyListHeadersListView, so the helpers reach its rows through the wrapped list's WrapperView
 * children, each holding an item and, at a roster's first entry, a header.
 */
package com.cylanix.android.upcomingEntry;

import static com.cylanix.android.AppHost.page;
import static com.cylanix.android.AppHost.row;
import static com.cylanix.android.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.cylanix.android.AppHost;
import com.cylanix.android.live.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import se.emilsjolander.stickylistheaders.WrapperView;

/**
 * An upcoming roster's contest, opened from the start: Home's Upcoming tab → the contest.
 */
@RunWith(RobolectricTestRunner.class)
public class UpcomingEntryTest {
    private static final String SLUGFEST = "MLB $300 Saturday Slugfest";
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void upcomingContestShowsCountdownLineupAndSalaryRemaining() throws Exception {
        // The empty Runnable leaves the server as it is, so the contest is still upcoming when it
        // opens.
        final Activity contest = openUpcomingContest(() -> { });
        // The lineup's fragment is put in place once the contest has loaded.
        host.await(() -> ((ListView) contest.findViewById(R.id.upcoming_entry_lineup_view)).getChildCount() > 2
                && text(contest, R.id.contest_roster_salary_remaining).length() > 0);
        // Waiting for more than two children ensures child 1, the pitcher row read below, exists.
        ListView lineup = (ListView) contest.findViewById(R.id.upcoming_entry_lineup_view);

        assertEquals(SLUGFEST, text(contest, R.id.title_text_view));
        assertTrue(text(contest, R.id.contest_status_start_time).startsWith("Starts "));
        // The slate starts 1500 minutes after the stand-in does.
        assertTrue(text(contest, R.id.contest_status_value).matches("24:5\\d:\\d\\d"));
        assertEquals("Your entries: 3", text(contest, R.id.contest_entry_prefix));
        assertEquals("5", text(contest, R.id.contest_roster_max_entries));
        assertEquals("$2,400 salary remaining", text(contest, R.id.contest_roster_salary_remaining));
        View pitcher = lineup.getChildAt(1);
        assertEquals("P K Lindqvist $7,400 PIN BRK", text(pitcher, R.id.position_text) + " " + text(pitcher, R.id.player_initial)
                + " " + text(pitcher, R.id.player_second_name) + " " + text(pitcher, R.id.salary) + " "
                + text(pitcher, R.id.away_team_label) + " " + text(pitcher, R.id.home_team_label));
        // Only the shape is checked: an optional prefix ending in a space, then h:mm or hh:mm with
        // AM or PM. The value follows the clock when the test runs.
        assertTrue(text(pitcher, R.id.start_time).matches("(.* )?\\d{1,2}:\\d\\d [AP]M"));
    }

    @Test
    public void startedContestListsEntriesUnderTheirRostersAndOpensOne() throws Exception {
        // The slate starts while Home still lists the roster as upcoming.
        final Activity contest = openUpcomingContest(() -> host.server.setFixtureLive("3601", 1, ""));
        // Index 3 is the last row read, so once it holds an entry, the rows at 1 and 2 are in
        // place too.
        host.await(() -> entry(entriesList(contest), 3) != null);
        StickyListHeadersListView entries = entriesList(contest);

        // Once the slate is live the prefix changes from "Your entries: 3" to "Your 3 Entries",
        // while the maximum stays 5.
        assertEquals("Your 3 Entries", text(contest, R.id.contest_entry_prefix));
        assertEquals("5", text(contest, R.id.contest_roster_max_entries));
        assertEquals("Saturday sluggers", text(header(entries, 1), R.id.upcoming_entries_roster_title));
        assertEquals("Entry 1 S5022", entryText(entry(entries, 1)));
        // Row 2 is the second entry under the same roster as row 1, so it has no header. Row 3
        // starts a new roster and carries its own.
        assertFalse(((WrapperView) entries.getWrappedList().getChildAt(2)).hasHeader());
        assertEquals("Entry 2 S5023", entryText(entry(entries, 2)));
        assertEquals("Saturday aces", text(header(entries, 3), R.id.upcoming_entries_roster_title));
        assertEquals("Entry 1 S5024", entryText(entry(entries, 3)));

        // Tapping entry 2 opens a single-entry screen whose action-bar title is that entry's
        // number, S5023.
        entry(entries, 2).performClick();
        final Activity single = host.next();
        final ListView lineup = (ListView) single.findViewById(R.id.upcoming_entry_lineup_view);
        host.await(() -> lineup.getChildCount() > 0 && text(single, R.id.contest_roster_salary_remaining).length() > 0);
        assertEquals("S5023", single.getActionBar().getTitle().toString());
        assertEquals("Lindqvist", text(lineup.getChildAt(0), R.id.player_second_name));
        assertEquals("$2,400 salary remaining", text(single, R.id.contest_roster_salary_remaining));
    }

    @Test
    public void failingContestFetchShowsTheErrorView() throws Exception {
        // With no count the failure lasts for the rest of the test. The regex must match the whole
        // path, so it catches contests/{id} but not contests/{id}/entries.
        final Activity contest = openUpcomingContest(() -> host.server.failRoute("contests/\\d+", 500));
        host.await(() -> contest.findViewById(R.id.error_layout).isShown());

        assertEquals("Could not load this page. Please try again.", text(contest, R.id.error_layout));
    }

    /** Casey's Upcoming tab (Home's first): once the contest's row shows, it opens the contest. */
    private Activity openUpcomingContest(Runnable beforeTap) throws Exception {
        Activity home = host.logIn("casey@example.com", "fastball8", false);
        // Waiting for the row first means beforeTap's server change happens after Home has listed
        // the contest.
        host.await(() -> row(page(home, 0), SLUGFEST) != null);
        beforeTap.run();
        return host.openContest(home, 0, 0, SLUGFEST);
    }

    private static StickyListHeadersListView entriesList(Activity contest) {
        return (StickyListHeadersListView) contest.findViewById(R.id.upcoming_entry_lineup_view);
    }

    private static View entry(StickyListHeadersListView list, int index) {
        // The index counts the wrapped ListView's current children, which are the rows on screen,
        // not adapter positions.
        return ((WrapperView) list.getWrappedList().getChildAt(index)).getItem();
    }

    private static View header(StickyListHeadersListView list, int index) {
        return ((WrapperView) list.getWrappedList().getChildAt(index)).getHeader();
    }

    private static String entryText(View row) {
        return text(row, R.id.upcoming_entries_entry_title) + " " + text(row, R.id.upcoming_entries_entry_number);
    }
}
