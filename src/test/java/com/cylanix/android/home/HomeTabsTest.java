/*
 * Logs in through AppHost and checks each of Home's three tab pages once they have loaded. The
 * checks cover the entry-fee summaries, contest names, row counts and each row's left, middle and
 * right columns, plus the tab counts. A second test logs in a user without rosters and checks that
 * the empty view replaces the list and the upcoming count is hidden. Each page is awaited by its
 * first row's name before anything else on it is read.
 */
package com.cylanix.android.home;

import static com.cylanix.android.AppHost.firstRow;
import static com.cylanix.android.AppHost.page;
import static com.cylanix.android.AppHost.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylanix.android.AppHost;
import com.cylanix.android.live.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Home's three tabs: the user's rosters with their grouped entries, and the tab counts. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void tabsListTheRostersEntriesWithCounts() throws Exception {
        Activity home = host.logIn("alex@example.com", "goalie42", false);
        View upcoming = page(home, 0);
        // Reading before the first row's name appears would see an empty list.
        host.await(() -> "NHL Friday $2 50/50".equals(text(firstRow(upcoming), R.id.name_text_view)));
        // rosters.json: upcoming 204 (1 entry) and 201 (3 entries in 2 contests), live 202 (4 entries)
        assertEquals("4", text(home, R.id.upcoming_tab_count));
        assertEquals("4", text(home, R.id.live_tab_count));
        assertEquals("$22.00", text(upcoming, R.id.upcoming_contests_summary_entry_fees_value));
        assertEquals("Friday ice", text(upcoming, R.id.contest_name));
        // Three rows, one for roster 204's single contest and two for roster 201's two contests,
        // so rows are per contest, not per entry.
        assertEquals(3, ((StickyListHeadersListView) upcoming.findViewById(R.id.roster_entries_list)).getCount());
        View row = firstRow(upcoming);
        // The left column shows the server's entry count for contest 441 over 100.
        assertEquals(host.server.contestEntryCount("441") + " / 100", text(row, R.id.left_text));
        assertEquals("$2", text(row, R.id.middle_text));
        assertEquals("$68.40", text(row, R.id.right_text));

        home.findViewById(R.id.live_tab).performClick();
        View live = page(home, 1);
        host.await(() -> "NHL $5K Faceoff".equals(text(firstRow(live), R.id.name_text_view)));
        assertEquals("$35.00", text(live, R.id.upcoming_contests_summary_entry_fees_value));
        assertEquals("$159.00", text(live, R.id.live_entry_fees_value));
        assertEquals("Tonight's skaters", text(live, R.id.contest_name));
        row = firstRow(live);
        // On the live tab the left column becomes the entry's rank over the contest's entry count.
        assertEquals(host.server.entryRank("5004") + " / " + host.server.contestEntryCount("411"), text(row, R.id.left_text));
        // A row with several entries shows its middle column as an amount followed by a
        // multiplier.
        assertEquals("$10 x 3", text(row, R.id.middle_text));
        // The right column gains a title: Winning while the contest is live, Won once it is
        // recent.
        assertEquals("Winning", text(row, R.id.right_title));
        assertEquals("$150", text(row, R.id.right_text));

        home.findViewById(R.id.recent_tab).performClick();
        View recent = page(home, 2);
        host.await(() -> "NBA $1K Monday Dunk".equals(text(firstRow(recent), R.id.name_text_view)));
        assertEquals("Won", text(firstRow(recent), R.id.right_title));
        assertEquals("$15", text(firstRow(recent), R.id.right_text));
    }

    @Test
    public void aUserWithoutRostersGetsTheEmptyView() throws Exception {
        Activity home = host.logIn("jordan@example.com", "rookie123", false);
        View empty = page(home, 0).findViewById(R.id.roster_entries_empty);
        host.await(() -> empty.getVisibility() == View.VISIBLE);
        // The empty view's first child holds the message.
        assertEquals("You have no upcoming entries.", ((TextView) ((ViewGroup) empty).getChildAt(0)).getText().toString());
        assertEquals(View.GONE, page(home, 0).findViewById(R.id.roster_entries_list).getVisibility());
        // With no entries, the upcoming tab hides its count rather than showing 0.
        assertEquals(View.GONE, home.findViewById(R.id.upcoming_tab_count).getVisibility());
    }
}
