package com.cylanix.android.contest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cylanix.android.AppHost;
import com.cylanix.android.core.ScorelineParams;
import com.cylanix.android.entryLineup.EntryLineupActivity;
import com.cylanix.android.groupedEntries.GroupedEntryListItemView;
import com.cylanix.android.live.R;
import com.cylanix.android.scoreline.ScorelineView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Issue 8: a live or settled contest opened from Home (all entries, my entries, games, scoreline, quick jump). */
@RunWith(RobolectricTestRunner.class)
public class ContestTest {
    private static final int LIVE = 1, RECENT = 2;
    private AppHost host;
    private Activity home;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() throws Exception {
        host.stop();
    }

    @Test
    public void liveContestShowsScorelineEntriesMyEntriesAndGames() throws Exception {
        home = host.logIn("alex@example.com", "goalie42", false);
        Activity contest = open(LIVE, 0, "NHL $5K Faceoff");
        ListView all = awaitRows(contest, 0);
        JsonObject scoring = api("contests/411").getAsJsonArray("contests").get(0).getAsJsonObject().getAsJsonObject("scoring");

        assertEquals("NHL $5K Faceoff", text(contest.getActionBar().getCustomView(), R.id.title_text_view));
        assertEquals(View.INVISIBLE, ((View) ReflectionHelpers.getField(contest, "headerProgressView")).getVisibility());
        ScorelineView scoreline = (ScorelineView) contest.findViewById(R.id.score_line);
        ScorelineParams params = ReflectionHelpers.getField(scoreline, "params");
        assertEquals(View.VISIBLE, scoreline.getVisibility());
        assertEquals(scoring.get("lowest_score").getAsString(), params.lowestScore.toString());
        assertEquals(scoring.get("last_winning_score").getAsString(), params.winningScore.toString());
        assertEquals(scoring.get("highest_score").getAsString(), params.topScore.toString());
        assertEquals(3, params.entryPositions.size());
        assertTrue(params.entryPositions.get(0) > params.winningPosition);
        assertEquals(host.server.contestEntryCount("411"), all.getCount());
        assertEquals("1", text(all.getChildAt(0), R.id.rank));
        assertEquals(scoring.get("highest_score").getAsString(), score(all.getChildAt(0)));
        assertEquals("$1,000", text(all.getChildAt(0), R.id.prize_description));

        ((ViewPager) contest.findViewById(R.id.pager)).setCurrentItem(1);
        ListView mine = awaitRows(contest, 1);
        assertEquals(3, mine.getCount());
        for (int i = 0; i < 3; i++) {
            assertEquals("alexc|" + host.server.entryRank("5004") + "|" + host.server.rosterScore("202") + "|$50",
                    text(mine.getChildAt(i), R.id.player_name) + "|" + text(mine.getChildAt(i), R.id.rank)
                            + "|" + score(mine.getChildAt(i)) + "|" + text(mine.getChildAt(i), R.id.prize_description));
        }
        assertTrue(mine.getChildAt(0).findViewById(R.id.player_name).getWidth() > 0);
        mine.performItemClick(mine.getChildAt(0), 0, 0);
        Intent lineup = shadowOf(host.app).getNextStartedActivity();
        assertEquals(EntryLineupActivity.class.getName(), lineup.getComponent().getClassName());
        assertTrue(lineup.getStringExtra("EntryUrl").startsWith(host.server.getBaseUrl() + "entries/500"));
        assertEquals("NHL", lineup.getStringExtra("SportCode"));

        ((ViewPager) contest.findViewById(R.id.pager)).setCurrentItem(2);
        ListView games = (ListView) page(contest, 2).findViewById(R.id.games_list_view);
        host.await(() -> games.getChildCount() == 2);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < games.getChildCount(); i++) {
            View game = games.getChildAt(i);
            shown.add(text(game, R.id.away_team_abbr) + " " + text(game, R.id.away_team_score) + " @ "
                    + text(game, R.id.home_team_abbr) + " " + text(game, R.id.home_team_score) + " " + text(game, R.id.time_text_view));
        }
        assertEquals("[STE 3 @ LAK 3 P3 2:40, NOR 1 @ GLA 2 P2 8:15]", shown.toString());
    }

    @Test
    public void allEntriesLoadPagesAsTheListScrollsAndTheQuickJumpFindsTheUsersEntry() throws Exception {
        home = host.logIn("alex@example.com", "goalie42", false);
        Activity contest = open(LIVE, 0, "NHL $5K Faceoff");
        final ListView all = awaitRows(contest, 0);
        ContestQuickJumpView jump = (ContestQuickJumpView) page(contest, 0).findViewById(R.id.contest_entries_jump_bottom);

        all.setSelection(3);
        host.await(() -> jump.getVisibility() == View.VISIBLE);
        assertEquals("user", jump.quickJumpData.label);
        assertEquals(host.server.rosterScore("202").toString(), jump.quickJumpData.sectionId);
        jump.performClick();
        host.await(() -> rowOf(all, "alexc") != null);
        assertEquals(String.valueOf(host.server.entryRank("5004")), text(rowOf(all, "alexc"), R.id.rank));

        // Pages the stand-in fails show their rows' error, and the list goes on loading other pages.
        host.server.failRoute("contests/411/entries\\?page=1[67]&.*", 500);
        all.setSelection(158);
        host.await(() -> all.getFirstVisiblePosition() == 158 && all.getLastVisiblePosition() >= 160
                && all.getChildAt(0).findViewById(R.id.error).getVisibility() == View.VISIBLE
                && all.getChildAt(all.getChildCount() - 1).findViewById(R.id.error).getVisibility() == View.VISIBLE);
        host.await(() -> {
            all.setSelection(200);
            return all.getFirstVisiblePosition() == 200 && text(all.getChildAt(0), R.id.rank).length() > 0
                    && all.getChildAt(0).findViewById(R.id.content).getVisibility() == View.VISIBLE;
        });
        int rank = Integer.parseInt(text(all.getChildAt(0), R.id.rank));
        assertTrue(rank > 150 && rank <= 201);
    }

    @Test
    public void settledContestsShowWhetherTheUserWonOrTheContestWasCancelled() throws Exception {
        home = host.logIn("alex@example.com", "goalie42", false);
        Activity won = open(RECENT, 1, "NBA Final Qualifier");
        assertEquals("NBA Final Qualifier|You won!|Seat in the NBA $10K Final", result(won));
        assertEquals(View.VISIBLE, awaitRows(won, 0).getChildAt(1).findViewById(R.id.trophy).getVisibility());
        back(won);
        Activity cancelled = open(RECENT, 2, "NBA Monday Mini");
        assertEquals("NBA Monday Mini|Contest cancelled: Not enough entries: 3 of the 10 needed."
                + "|Your entry fee has been returned to your balance.", result(cancelled));
        assertEquals(View.INVISIBLE, cancelled.findViewById(R.id.score_line).getVisibility());
    }

    @Test
    public void settledContestWithoutPrizeShowsTheLoss() throws Exception {
        home = host.logIn("sam@example.com", "slapshot7", false);
        Activity lost = open(RECENT, 0, "NBA $1K Monday Dunk");
        assertEquals("NBA $1K Monday Dunk|No prize this time|Better luck in your next contest.", result(lost));
    }

    @Test
    public void contestTheServerFailsShowsTheErrorView() throws Exception {
        home = host.logIn("alex@example.com", "goalie42", false);
        host.server.failRoute("contests/411", 500);
        Activity contest = open(LIVE, 0, "NHL $5K Faceoff");
        host.await(() -> page(contest, 0).findViewById(R.id.contest_entries_error).getVisibility() == View.VISIBLE);
        assertEquals("This information is unavailable right now", text(page(contest, 0), R.id.contest_entries_error));
        assertEquals(View.VISIBLE, page(contest, 1).findViewById(R.id.contest_entries_error).getVisibility());
        assertEquals(0, ((ListView) page(contest, 0).findViewById(R.id.contest_entries_list)).getCount());
        assertEquals(View.INVISIBLE, ((View) ReflectionHelpers.getField(contest, "headerProgressView")).getVisibility());
    }

    /** Scrolls a Home tab to a contest's row, taps it and starts the contest screen, pausing Home as the system does. */
    private Activity open(int tab, int position, String contestName) throws Exception {
        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(tab);
        host.await(() -> {
            ((StickyListHeadersListView) page(home, tab).findViewById(R.id.roster_entries_list)).setSelection(position);
            return row(page(home, tab), contestName) != null;
        });
        row(page(home, tab), contestName).performClick();
        controller(home).pause();
        Activity contest = host.next();
        controller(home).stop();
        return contest;
    }

    /** Back from a contest screen to Home. */
    private void back(Activity contest) {
        contest.finish();
        controller(contest).pause();
        controller(home).restart().start().resume();
        controller(contest).stop().destroy();
        host.idle();
    }

    private static ActivityController<?> controller(Activity activity) {
        return ReflectionHelpers.getField(shadowOf(activity), "controller");
    }

    private String result(Activity contest) throws Exception {
        host.await(() -> text(contest, R.id.prize_title).length() > 0
                && contest.findViewById(R.id.prize_title).getVisibility() == View.VISIBLE);
        return text(contest.getActionBar().getCustomView(), R.id.title_text_view) + "|" + text(contest, R.id.prize_title)
                + "|" + text(contest, R.id.prize_description);
    }

    private ListView awaitRows(Activity contest, int tab) throws Exception {
        ListView list = (ListView) page(contest, tab).findViewById(R.id.contest_entries_list);
        host.await(() -> list.getChildCount() > 0 && text(list.getChildAt(0), R.id.rank).length() > 0);
        return list;
    }

    private static View page(Activity activity, int position) {
        return ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
    }

    private static View row(View view, String contestName) {
        if (view instanceof GroupedEntryListItemView) {
            return view.findViewById(R.id.item_content).getVisibility() == View.VISIBLE
                    && contestName.equals(text(view, R.id.name_text_view)) ? view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), contestName);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View rowOf(ListView list, String user) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (user.equals(text(list.getChildAt(i), R.id.player_name))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String score(View row) {
        return text(row, R.id.score_whole_number) + text(row, R.id.score_fraction_number);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A document of the stand-in, read as the app reads it. */
    private JsonObject api(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(host.server.getBaseUrl() + path).openConnection();
        connection.setRequestProperty("X-Auth-Token", host.server.createSession("alex@example.com", "goalie42").authToken);
        try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }
}
