package com.cylanix.android.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylanix.android.AppHost;
import com.cylanix.android.contest.ContestActivity;
import com.cylanix.android.groupedEntries.GroupedEntryListItemView;
import com.cylanix.android.live.R;
import com.cylanix.android.upcomingEntry.UpcomingEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Home's three tabs: the user's rosters with their grouped entries, the tab counts, the rows' screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() throws Exception {
        host.stop();
    }

    @Test
    public void tabsListTheRostersEntriesWithCountsAndRowsOpenTheirContest() throws Exception {
        Activity home = host.logIn("alex@example.com", "goalie42", false);
        View upcoming = page(home, 0);
        host.await(() -> "NHL Friday $2 50/50".equals(text(firstRow(upcoming), R.id.name_text_view)));
        // rosters.json: upcoming 204 (1 entry) and 201 (3 entries in 2 contests), live 202 (4 entries)
        assertEquals("4", text(home, R.id.upcoming_tab_count));
        assertEquals("4", text(home, R.id.live_tab_count));
        assertEquals("Entry fees", text(upcoming, R.id.roster_entries_summary, 0));
        assertEquals("$22.00", text(upcoming, R.id.upcoming_contests_summary_entry_fees_value));
        assertEquals("Friday ice", text(upcoming, R.id.contest_name));
        assertEquals(3, ((StickyListHeadersListView) upcoming.findViewById(R.id.roster_entries_list)).getCount());
        View row = firstRow(upcoming);
        assertEquals(host.server.contestEntryCount("441") + " / 100", text(row, R.id.left_text));
        assertEquals("$2", text(row, R.id.middle_text));
        assertEquals("$68.40", text(row, R.id.right_text));
        row.performClick();
        assertOpens(UpcomingEntryActivity.class, "441", "NHL Friday $2 50/50");

        home.findViewById(R.id.live_tab).performClick();
        View live = page(home, 1);
        host.await(() -> "NHL $5K Faceoff".equals(text(firstRow(live), R.id.name_text_view)));
        assertEquals("$35.00", text(live, R.id.upcoming_contests_summary_entry_fees_value));
        assertEquals("$159.00", text(live, R.id.live_entry_fees_value));
        assertEquals("Tonight's skaters", text(live, R.id.contest_name));
        row = firstRow(live);
        assertEquals(host.server.entryRank("5004") + " / " + host.server.contestEntryCount("411"), text(row, R.id.left_text));
        assertEquals("$10 x 3", text(row, R.id.middle_text));
        assertEquals("Winning", text(row, R.id.right_title));
        assertEquals("$150", text(row, R.id.right_text));
        row.performClick();
        assertOpens(ContestActivity.class, "411", "NHL $5K Faceoff");

        home.findViewById(R.id.recent_tab).performClick();
        View recent = page(home, 2);
        host.await(() -> "NBA $1K Monday Dunk".equals(text(firstRow(recent), R.id.name_text_view)));
        assertEquals("Won", text(firstRow(recent), R.id.right_title));
        assertEquals("$15", text(firstRow(recent), R.id.right_text));
    }

    @Test
    public void eachTabShowsItsEmptyViewWhenTheUserHasNoRosters() throws Exception {
        Activity home = host.logIn("jordan@example.com", "rookie123", false);
        String[] tabs = {"upcoming", "live", "recent"};
        int[] tabIds = {R.id.upcoming_tab, R.id.live_tab, R.id.recent_tab};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabIds[i]).performClick();
            View empty = page(home, i).findViewById(R.id.roster_entries_empty);
            host.await(() -> empty.getVisibility() == View.VISIBLE);
            assertEquals("You have no " + tabs[i] + " entries.", ((TextView) ((ViewGroup) empty).getChildAt(0)).getText().toString());
            assertEquals(View.GONE, page(home, i).findViewById(R.id.roster_entries_list).getVisibility());
        }
        assertEquals(View.GONE, home.findViewById(R.id.upcoming_tab_count).getVisibility());
    }

    private void assertOpens(Class<?> screen, String contestId, String contestName) {
        Intent intent = shadowOf(host.app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(host.server.getBaseUrl() + "contests/" + contestId, intent.getStringExtra("ContestUrl"));
        assertEquals(host.server.getBaseUrl() + "contests/" + contestId + "/entries", intent.getStringExtra("EntriesUrl"));
        assertEquals(contestName, intent.getStringExtra("ContestName"));
    }

    /** The view of the pager's page at this position (FragmentPagerAdapter's fragment tag). */
    static View page(Activity home, int position) {
        return ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
    }

    static View firstRow(View page) {
        return find(page, GroupedEntryListItemView.class);
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The label (first TextView) of a child of a view that has no id of its own. */
    private static String text(View parent, int id, int child) {
        ViewGroup column = (ViewGroup) ((ViewGroup) parent.findViewById(id)).getChildAt(child);
        return ((TextView) column.getChildAt(0)).getText().toString();
    }
}
