/*
 * Tests the periodic refresh of logged-in screens end to end: the host's server data is changed,
 * then awaitRefreshed waits for the screens to show it. The first test also logs out and destroys
 * Home, then checks that no service connection remains. It then runs any pending delayed posts,
 * logs in a second user and scans the request log for calls about the first user. The second test
 * keeps a rosters failure in place while user data refreshes. The third follows a raised score
 * from a contest's entries page into the lineup screen.
 */
package com.cylanix.android.home;

import static com.cylanix.android.AppHost.dialog;
import static com.cylanix.android.AppHost.firstRow;
import static com.cylanix.android.AppHost.page;
import static com.cylanix.android.AppHost.score;
import static com.cylanix.android.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.cylanix.android.AppHost;
import com.cylanix.android.live.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * CylaNixService's refresh while logged-in screens are up: the FutureEventBus's delayed posts are
 * run as when their 30 s have passed (no test waits for them).
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundRefreshTest {
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void refreshShowsTheStandInsChangesAndStopsAfterLogout() throws Exception {
        Activity home = host.logIn("alex@example.com", "goalie42", false);
        // Waits for Home's first load before changing the server, so the changes below can only
        // arrive through a refresh.
        host.await(() -> "NHL Friday $2 50/50".equals(text(firstRow(page(home, 0)), R.id.name_text_view)));
        host.server.setFixtureLive("3401", 1, "PT20M0S");
        host.server.setBalance("101", "99.50");
        // One refresh must carry the changes into the first row's name, both tab counts and the
        // balance.
        host.awaitRefreshed(() -> "NBA $2.5K Thursday Shootout".equals(text(firstRow(page(home, 0)), R.id.name_text_view))
                && "3".equals(text(home, R.id.upcoming_tab_count)) && "5".equals(text(home, R.id.live_tab_count))
                && "$99.50".equals(text(home, R.id.account_balance)));
        host.awaitQuiet();

        home.findViewById(R.id.menu_option_logout).performClick();
        host.idle();
        dialog(home).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the activity started by the confirmed logout.
        host.awaitNext();
        // The login screen clears the task: Home goes, and the service with its last bound screen.
        host.controller(home).pause().stop().destroy();
        host.idle();
        // No bound connection left means no screen still holds the service.
        assertTrue(shadowOf(host.app).getBoundServiceConnections().isEmpty());
        // Resets the server's counters so that earlier requests from the first user are not part
        // of the scan below.
        host.server.resetCounters();
        // Runs the delayed posts still pending, so any refresh left scheduled for the first user
        // would send its request now and show up in the log.
        host.runPendingPosts();
        // By the time the next user's Home has loaded, nothing has been asked for alex.
        Activity samHome = host.logIn("sam@example.com", "slapshot7", false);
        // A live count of 2 marks the second user's Home as loaded.
        host.await(() -> "2".equals(text(samHome, R.id.live_tab_count)));
        for (String request : host.server.requestLog()) {
            // Each logged request is a method word followed by a path. Any request for users/101
            // or for rosters 200 to 209 fails the test, with the request itself as the message.
            // For example, GET rosters/202 matches, while rosters/2021 does not because of the
            // word boundary.
            assertFalse(request, request.matches("\\w+ (users/101|rosters/20\\d)\\b.*"));
        }
    }

    @Test
    public void errorViewStaysThroughUserRefreshesUntilTheRostersLoad() throws Exception {
        // The rosters route for user 101 fails with 500 from the very start.
        host.server.failRoute("users/101/rosters", 500);
        Activity home = host.logIn("alex@example.com", "goalie42", false);
        View upcoming = page(home, 0);
        View error = upcoming.findViewById(R.id.roster_entries_error);
        host.await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Your entries could not be loaded.", text(upcoming, R.id.roster_entries_error));
        host.server.setFixtureLive("3401", 1, "PT20M0S");
        // The entry fees change through the refresh while rosters still fail, and the error must
        // stay visible after that successful user refresh.
        host.awaitRefreshed(() -> "$20.00".equals(text(upcoming, R.id.upcoming_contests_summary_entry_fees_value)));
        assertEquals(View.VISIBLE, error.getVisibility());

        // With the failure removed, the next refresh loads the rosters and the error view must
        // become GONE.
        host.server.clearFailures();
        host.awaitRefreshed(() -> "NBA $2.5K Thursday Shootout".equals(text(firstRow(upcoming), R.id.name_text_view)));
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void openContestAndEntryShowTheNewScores() throws Exception {
        Activity contest = host.openContest(host.logIn("alex@example.com", "goalie42", false), 1, 0, "NHL $5K Faceoff");
        ((ViewPager) contest.findViewById(R.id.pager)).setCurrentItem(1);
        ListView mine = (ListView) page(contest, 1).findViewById(R.id.contest_entries_list);
        host.await(() -> text(mine.getChildAt(0), R.id.rank).length() > 0);
        // A goal more for a player of the user's roster (rosters.json: 202 has 2012).
        host.server.setPlayerStat("32", "2012", "G", 3);
        // The expected total is read from the server after the change, so the test does not
        // hard-code the scoring.
        String raised = host.server.rosterScore("202").toPlainString();
        host.awaitRefreshed(() -> raised.equals(score(mine.getChildAt(0))));

        mine.performItemClick(mine.getChildAt(0), 0, 0);
        // The lineup opens over the contest screen.
        Activity lineup = host.nextOver(contest);
        host.await(() -> raised.equals(score(lineup.findViewById(R.id.player_score_view))));
        // A second goal change checks that the lineup itself keeps refreshing after it has opened.
        host.server.setPlayerStat("32", "2012", "G", 4);
        String raisedAgain = host.server.rosterScore("202").toPlainString();
        host.awaitRefreshed(() -> raisedAgain.equals(score(lineup.findViewById(R.id.player_score_view))));
    }
}
