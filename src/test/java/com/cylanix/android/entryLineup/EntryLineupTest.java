/*
 * Drives the app under Robolectric through AppHost from login to an entry's lineup screen and
 * checks what that screen shows. This covers player rows with scores and play state, the
 * tap-to-expand breakdown, hidden players in other users' entries, a settled entry, and the error
 * view. tapEntry uses entriesList to select an entries page, waits for the chosen row to fill,
 * taps it and takes the next started activity. openEntry builds on tapEntry and then waits until
 * the lineup shows a name and more than two rows. Expected scores and ranks are read back from the
 * host's server, so the tests follow its data.
 */
package com.cylanix.android.entryLineup;

import static com.cylanix.android.AppHost.page;
import static com.cylanix.android.AppHost.score;
import static com.cylanix.android.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cylanix.android.AppHost;
import com.cylanix.android.live.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An entry's lineup, opened from the start: Home tab → contest → entries page → entry.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryLineupTest {
    /**
     * LIVE and RECENT are Home tab indices passed to openContest. ALL_ENTRIES and MY_ENTRIES are
     * indices of the contest's entries pages, and entriesList uses them to pick which tab to
     * click.
     */
    private static final int LIVE = 1, RECENT = 2, ALL_ENTRIES = 0, MY_ENTRIES = 1;

    /**
     * This is an instance field, so every test gets its own host, and route failures or data
     * changes on the server do not carry over between tests.
     */
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void liveEntryShowsPlayersWithScoresInningsAndTheTotal() throws Exception {
        Activity home = host.logIn("casey@example.com", "fastball8", false);
        Activity lineup = openEntry(host.openContest(home, LIVE, 0, "MLB $1K Moonshot"), MY_ENTRIES, 0);

        assertEquals("caseyb", text(lineup, R.id.player_name));
        // A positive width shows the name view was actually laid out, not only given text.
        assertTrue(lineup.findViewById(R.id.player_name).getWidth() > 0);
        // The expected total comes from the server's own score for roster 221, so changing that
        // data changes both sides of the check.
        assertEquals(host.server.rosterScore("221").toPlainString(), score(lineup.findViewById(R.id.player_score_view)));
        ListView list = (ListView) lineup.findViewById(R.id.lineup_list_view);
        // getCount counts the adapter's rows, including rows not drawn on screen.
        assertEquals(9, list.getCount());
        // The columns are in assertRow's order: position, initial, last name, away team with
        // score, home team with score, points, play state.
        assertRow(list.getChildAt(0), "P", "S", "McAllister", "BRK 2", "CED 3", "7.00", "▲ 5th");
        assertEquals("4 IP", text(list.getChildAt(0), R.id.first_score_break_down));
        assertRow(list.getChildAt(2), "1B", "O", "Brandt", "PIN 4", "SAL 1", "2.00", "▼ 7th");
    }

    @Test
    public void playStateAndScoresFollowEachGame() throws Exception {
        // Fixture 3202 is made upcoming before login, so the app's first fetch already sees that
        // game as not started.
        host.server.setFixtureUpcoming("3202");
        Activity home = host.logIn("alex@example.com", "goalie42", false);
        Activity contest = host.openContest(home, LIVE, 0, "NHL $5K Faceoff");

        // The user's own entry: a game in play shows period and time, one not started no score.
        ListView own = (ListView) openEntry(contest, MY_ENTRIES, 0).findViewById(R.id.lineup_list_view);
        assertRow(own.getChildAt(0), "C", "M", "Laine", "NOR 1", "GLA 2", "10.00", "P2 8:15");
        assertRow(own.getChildAt(1), "C", "K", "Brennan", "STE 0", "LAK 0", "", null);
        // A game that has not started must show no period-style state, whatever else the field
        // holds.
        assertFalse(text(own.getChildAt(1), R.id.time_remaining).startsWith("P"));
        // A tap on a player shows the score breakdown.
        own.getChildAt(0).performClick();
        // Lets the work posted by the click run before the expanded view is read.
        host.idle();
        View breakdown = own.getChildAt(0).findViewById(R.id.expanded_scoring_content);
        assertEquals(View.VISIBLE, breakdown.getVisibility());
        assertEquals("$8,200", text(breakdown, R.id.salary_text_view));
        // Index 2 of the description layout and index 2 of the values layout are the same scoring
        // line, so these two checks pair that line's label with its points.
        assertEquals("5 SOG", childText(breakdown.findViewById(R.id.score_description_layout), 2));
        assertEquals("2.50", childText(breakdown.findViewById(R.id.score_values_layout), 2));

        // Another user's players stay hidden until their game starts.
        ListView other = (ListView) openEntry(contest, ALL_ENTRIES, firstOtherUsersRow(contest))
                .findViewById(R.id.lineup_list_view);
        int hidden = 0;
        for (int i = 0; i < other.getCount(); i++) {
            // getView renders every row, including rows off screen, so every player is checked,
            // not only the drawn children.
            View row = other.getAdapter().getView(i, null, other);
            if (row.findViewById(R.id.hidden_player_text_view).getVisibility() == View.VISIBLE) {
                hidden++;
                // A hidden row names only a position letter, and its content view is INVISIBLE, so
                // it keeps the row's space.
                assertTrue(text(row, R.id.hidden_player_text_view).matches("[CWDG] has not started yet"));
                assertEquals(View.INVISIBLE, row.findViewById(R.id.content_view).getVisibility());
            } else {
                // A player who is not hidden must be in the game in play, shown as period 2 at
                // 8:15.
                assertEquals("P2 8:15", text(row, R.id.time_remaining));
            }
        }
        // Both kinds of row must occur, so the check really separates started games from games not
        // started.
        assertTrue(hidden > 0 && hidden < other.getCount());

        // A settled contest's entry shows each player's final state.
        Activity settled = openEntry(host.openContest(home, RECENT, 0, "NBA $1K Monday Dunk"), MY_ENTRIES, 0);
        // The rank shown must match the server's rank for entry 5008.
        assertEquals(String.valueOf(host.server.entryRank("5008")), text(settled, R.id.rank));
        assertRow(((ListView) settled.findViewById(R.id.lineup_list_view)).getChildAt(0),
                "PG", "M", "Lane", "MES 104", "BAY 112", "61.50", "Final");
    }

    @Test
    public void failingFetchShowsTheErrorView() throws Exception {
        Activity contest = host.openContest(host.logIn("alex@example.com", "goalie42", false), LIVE, 0, "NHL $5K Faceoff");
        // From here on, only requests matching entries/ followed by digits fail with 500; the
        // contest screen has already loaded.
        host.server.failRoute("entries/\\d+", 500);
        // Uses tapEntry rather than openEntry, because openEntry would wait for lineup rows that
        // never arrive.
        final Activity lineup = tapEntry(contest, MY_ENTRIES, 0);
        host.await(() -> lineup.findViewById(R.id.error_layout).isShown());

        assertEquals("Could not load this page. Please try again.", text(lineup, R.id.error_layout));
        // No rows and INVISIBLE content mean only the error is on screen.
        assertEquals(0, ((ListView) lineup.findViewById(R.id.lineup_list_view)).getCount());
        assertEquals(View.INVISIBLE, lineup.findViewById(R.id.content).getVisibility());
    }

    /** A contest's entries page: the row at position, once shown, opens the entry's lineup. */
    private Activity openEntry(Activity contest, int entriesPage, int position) throws Exception {
        // The wait requires more than two children, not only a name, so the rows that callers
        // assert on (indices 0 to 2) exist.
        final Activity lineup = tapEntry(contest, entriesPage, position);
        host.await(() -> text(lineup, R.id.player_name).length() > 0
                && ((ListView) lineup.findViewById(R.id.lineup_list_view)).getChildCount() > 2);
        return lineup;
    }

    private Activity tapEntry(Activity contest, int entriesPage, final int position) throws Exception {
        final ListView entries = entriesList(contest, entriesPage);
        // Waits until the row at position has been filled before clicking it.
        host.await(() -> text(entries.getChildAt(position), R.id.player_name).length() > 0);
        // The lineup is taken as the next activity the host sees started after the click.
        entries.performItemClick(entries.getChildAt(position), position, 0);
        return host.next();
    }

    private ListView entriesList(Activity contest, int entriesPage) throws Exception {
        // Clicks the tab and idles the looper, so the page for that index is current before its
        // list is read.
        contest.findViewById(entriesPage == ALL_ENTRIES ? R.id.all_entries_tab : R.id.my_entries_tab).performClick();
        host.idle();
        return (ListView) page(contest, entriesPage).findViewById(R.id.contest_entries_list);
    }

    /**
     * Returns 1 when the first row on the all-entries page holds the logged-in user's own name,
     * otherwise 0, so the caller opens another user's entry. It waits for row 1 so that both rows
     * are filled first.
     */
    private int firstOtherUsersRow(Activity contest) throws Exception {
        final ListView entries = entriesList(contest, ALL_ENTRIES);
        host.await(() -> text(entries.getChildAt(1), R.id.player_name).length() > 0);
        return "alexc".equals(text(entries.getChildAt(0), R.id.player_name)) ? 1 : 0;
    }

    /** A lineup row as the user reads it; a null play state is not checked. */
    private static void assertRow(View row, String position, String initial, String lastName, String away,
                                  String home, String score, String playState) {
        assertEquals(position, text(row, R.id.position_text));
        assertEquals(initial, text(row, R.id.player_initial));
        assertEquals(lastName, text(row, R.id.player_second_name));
        assertEquals(away, text(row, R.id.away_team_label));
        assertEquals(home, text(row, R.id.home_team_label));
        // score(row) reads the row's points, and an empty string expects none, as for a game that
        // has not started.
        assertEquals(score, score(row));
        if (playState != null) {
            assertEquals(playState, text(row, R.id.time_remaining));
        }
    }

    /** The text of a layout's child at an index. */
    private static String childText(View layout, int index) {
        // Assumes the child at index is a TextView; any other view type throws ClassCastException.
        return ((TextView) ((ViewGroup) layout).getChildAt(index)).getText().toString();
    }
}
