/*
 * Opens contests from Home through AppHost and checks the contest screen. The screen has a header
 * spinner and scoreline, a ViewPager whose pages hold all entries, the user's entries and games,
 * and a quick jump that scrolls all entries to the user's row. Expected counts, ranks and scores
 * are read from host.server, so assertions follow its data rather than fixed numbers. Pages of
 * entries load as the list scrolls. Routes failed on the server show per-row or per-page errors,
 * which clear on a later refresh. Helpers wait with host.await until rows carry a rank, because
 * rows can be laid out before their data is bound.
 */
package com.cylanix.android.contest;

import static com.cylanix.android.AppHost.page;
import static com.cylanix.android.AppHost.score;
import static com.cylanix.android.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cylanix.android.AppHost;
import com.cylanix.android.core.DecimalString;
import com.cylanix.android.core.ScorelineParams;
import com.cylanix.android.live.R;
import com.cylanix.android.scoreline.ScorelineView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Issue 8: a live or settled contest opened from Home (all entries, my entries, games, scoreline, quick jump). */
@RunWith(RobolectricTestRunner.class)
public class ContestTest {
    /**
     * Passed to openContest to pick live or settled contests; the next argument is a position and
     * the last is the expected title.
     */
    private static final int LIVE = 1, RECENT = 2;
    @Rule
    public final AppHost host = new AppHost();
    /**
     * Kept in a field so back() can bring Home to the front again after a contest screen closes.
     */
    private Activity home;

    @Test
    public void liveContestShowsScorelineEntriesMyEntriesAndGames() throws Exception {
        home = host.logIn("alex@example.com", "goalie42", false);
        Activity contest = host.openContest(home, LIVE, 0, "NHL $5K Faceoff");
        ListView all = awaitRows(contest, 0);

        assertEquals("NHL $5K Faceoff", text(contest.getActionBar().getCustomView(), R.id.title_text_view));
        // The header spinner is hidden once the first rows have loaded.
        assertEquals(View.INVISIBLE, spinner(contest).getVisibility());
        // The scoreline draws its scores (no views of their own): lowest, last winning, highest.
        ScorelineView scoreline = (ScorelineView) contest.findViewById(R.id.score_line);
        // params is private and holds the scores the view draws, so it is read by reflection.
        ScorelineParams params = ReflectionHelpers.getField(scoreline, "params");
        assertEquals(View.VISIBLE, scoreline.getVisibility());
        assertEquals("23.00|46.50|58.00", params.lowestScore + "|" + params.winningScore + "|" + params.topScore);
        assertEquals(3, params.entryPositions.size());
        assertTrue(params.entryPositions.get(0) > params.winningPosition);
        // The adapter counts every entry even though only a screenful of rows is laid out.
        assertEquals(host.server.contestEntryCount("411"), all.getCount());
        // The first row has rank 1, the top score 58.00 that the scoreline also shows, and a
        // $1,000 prize.
        assertEquals("1|58.00|$1,000", text(all.getChildAt(0), R.id.rank) + "|" + score(all.getChildAt(0))
                + "|" + text(all.getChildAt(0), R.id.prize_description));

        ((ViewPager) contest.findViewById(R.id.pager)).setCurrentItem(1);
        // After the pager moves to page 1, only the user's three entries are listed.
        ListView mine = awaitRows(contest, 1);
        assertEquals(3, mine.getCount());
        // Rank and score come from the server for entry 5004 and roster 202, so the row must match
        // its current values.
        assertEquals("alexc|" + host.server.entryRank("5004") + "|" + host.server.rosterScore("202") + "|$50",
                text(mine.getChildAt(0), R.id.player_name) + "|" + text(mine.getChildAt(0), R.id.rank)
                        + "|" + score(mine.getChildAt(0)) + "|" + text(mine.getChildAt(0), R.id.prize_description));
        // A positive width shows the name view was laid out, not merely given text.
        assertTrue(mine.getChildAt(0).findViewById(R.id.player_name).getWidth() > 0);

        ((ViewPager) contest.findViewById(R.id.pager)).setCurrentItem(2);
        ListView games = (ListView) page(contest, 2).findViewById(R.id.games_list_view);
        // A game row reads away team and score, home team and score, then the period and clock.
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
        Activity contest = host.openContest(home, LIVE, 0, "NHL $5K Faceoff");
        final ListView all = awaitRows(contest, 0);
        // The quick jump sits at the bottom of the all-entries page.
        ContestQuickJumpView jump = (ContestQuickJumpView) page(contest, 0).findViewById(R.id.contest_entries_jump_bottom);

        // Once row 3 is the first visible row, the quick jump shows the user's label and their
        // roster's score.
        all.setSelection(3);
        host.await(() -> jump.getVisibility() == View.VISIBLE);
        assertEquals("user", jump.quickJumpData.label);
        assertEquals(host.server.rosterScore("202").toString(), jump.quickJumpData.scoreText);
        // Clicking scrolls the list until a row with the user's name is among the laid-out
        // children.
        jump.performClick();
        host.await(() -> rowOf(all, "alexc") != null);
        assertEquals(String.valueOf(host.server.entryRank("5004")), text(rowOf(all, "alexc"), R.id.rank));

        // Pages the stand-in fails show their rows' error, and the list goes on loading other pages.
        host.server.failRoute("contests/411/entries\\?page=1[67]&.*", 500);
        // Selected again while rows change, as the list may settle a selection made before its
        // next layout elsewhere.
        host.await(() -> {
            all.setSelection(158);
            // Both the first and last visible rows sit on failed pages, so each shows its row
            // error.
            return all.getFirstVisiblePosition() == 158 && all.getLastVisiblePosition() >= 160
                    && all.getChildAt(0).findViewById(R.id.error).getVisibility() == View.VISIBLE
                    && all.getChildAt(all.getChildCount() - 1).findViewById(R.id.error).getVisibility() == View.VISIBLE;
        });
        host.await(() -> {
            // Row 200 is on a page the server still answers, so its row gets a rank and visible
            // content.
            all.setSelection(200);
            return all.getFirstVisiblePosition() == 200 && text(all.getChildAt(0), R.id.rank).length() > 0
                    && all.getChildAt(0).findViewById(R.id.content).getVisibility() == View.VISIBLE;
        });
        int rank = Integer.parseInt(text(all.getChildAt(0), R.id.rank));
        // Position 200 counts from zero, so one rank per row would give 201; any rank from 151 up
        // to that is accepted.
        assertTrue(rank > 150 && rank <= 201);
    }

    @Test
    public void settledContestsShowWhetherTheUserWonOrTheContestWasCancelled() throws Exception {
        home = host.logIn("alex@example.com", "goalie42", false);
        Activity won = host.openContest(home, RECENT, 1, "NBA Final Qualifier");
        // result joins the action bar title, prize title and prize description.
        assertEquals("NBA Final Qualifier|You won!|Seat in the NBA $10K Final", result(won));
        // On the all-entries page, the second row carries the trophy.
        assertEquals(View.VISIBLE, awaitRows(won, 0).getChildAt(1).findViewById(R.id.trophy).getVisibility());
        // Home must be in front again before the next contest is opened from it.
        back(won);
        Activity cancelled = host.openContest(home, RECENT, 2, "NBA Monday Mini");
        assertEquals("NBA Monday Mini|Contest cancelled: Not enough entries: 3 of the 10 needed."
                + "|Your entry fee has been returned to your balance.", result(cancelled));
        // INVISIBLE hides the scoreline of a cancelled contest but keeps its space.
        assertEquals(View.INVISIBLE, cancelled.findViewById(R.id.score_line).getVisibility());
    }

    @Test
    public void settledContestWithoutPrizeShowsTheLoss() throws Exception {
        // A second user, whose first settled contest paid nothing.
        home = host.logIn("sam@example.com", "slapshot7", false);
        Activity lost = host.openContest(home, RECENT, 0, "NBA $1K Monday Dunk");
        assertEquals("NBA $1K Monday Dunk|No prize this time|Better luck in your next contest.", result(lost));
    }

    @Test
    public void contestTheServerFailsShowsTheErrorView() throws Exception {
        home = host.logIn("alex@example.com", "goalie42", false);
        // Failing the contest route before opening makes the first load fail. Both entry pages
        // then show the error, and the list stays empty.
        host.server.failRoute("contests/411", 500);
        Activity contest = host.openContest(home, LIVE, 0, "NHL $5K Faceoff");
        host.await(() -> page(contest, 0).findViewById(R.id.contest_entries_error).getVisibility() == View.VISIBLE);
        assertEquals("This information is unavailable right now", text(page(contest, 0), R.id.contest_entries_error));
        assertEquals(View.VISIBLE, page(contest, 1).findViewById(R.id.contest_entries_error).getVisibility());
        assertEquals(0, ((ListView) page(contest, 0).findViewById(R.id.contest_entries_list)).getCount());
        // The spinner is hidden on failure as well.
        assertEquals(View.INVISIBLE, spinner(contest).getVisibility());
    }

    @Test
    public void aFailedRefreshShowsTheErrorUntilTheNextOneBringsTheEntriesBack() throws Exception {
        home = host.logIn("alex@example.com", "goalie42", false);
        Activity contest = host.openContest(home, LIVE, 0, "NHL $5K Faceoff");
        ListView all = awaitRows(contest, 0);
        View error = page(contest, 0).findViewById(R.id.contest_entries_error);

        host.server.failRoute("contests/411", 500);
        host.awaitRefreshed(() -> error.getVisibility() == View.VISIBLE);
        // A failed refresh empties the list rather than keeping the earlier rows.
        assertEquals(0, all.getCount());

        host.server.clearFailures();
        // With failures cleared, the next refresh brings bound rows back and removes the error
        // with GONE.
        host.awaitRefreshed(() -> all.getChildCount() > 0 && text(all.getChildAt(0), R.id.rank).length() > 0);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void aRowThatShowedAnUpcomingEntryIsEnabledWithTheScoreOfTheNextEntry() {
        // Built directly on the app context, outside any list, to check how one reused row reacts
        // to successive deltas.
        ContestEntryView row = new ContestEntryView(host.app);
        ContestEntryCellData upcoming = new ContestEntryCellData();
        upcoming.isUpcoming = true;
        row.setDelta(new ContestEntryCellDelta(upcoming));
        assertFalse(row.isEnabled());

        ContestEntryCellData live = new ContestEntryCellData();
        // DecimalString takes the whole part with its dot and the fraction part separately, so
        // "12." and "50" show as 12.50.
        live.score = new DecimalString("12.", "50");
        // A later delta without isUpcoming enables the row again and shows its score, as when a
        // recycled row gets the next entry.
        row.setDelta(new ContestEntryCellDelta(live));
        assertTrue(row.isEnabled());
        assertEquals(View.VISIBLE, row.findViewById(R.id.player_score_view).getVisibility());
        assertEquals("12.50", score(row));
    }

    /** Back from a contest screen to Home. */
    private void back(Activity contest) {
        // The calls mirror the lifecycle of a finishing screen: the contest pauses, Home restarts,
        // starts and resumes, then the contest stops and is destroyed. idle then runs work posted
        // during these steps.
        contest.finish();
        host.controller(contest).pause();
        host.controller(home).restart().start().resume();
        host.controller(contest).stop().destroy();
        host.idle();
    }

    private String result(Activity contest) throws Exception {
        // The prize title fills in after the contest loads, so the helper waits until it has text
        // and is visible.
        host.await(() -> text(contest, R.id.prize_title).length() > 0
                && contest.findViewById(R.id.prize_title).getVisibility() == View.VISIBLE);
        return text(contest.getActionBar().getCustomView(), R.id.title_text_view) + "|" + text(contest, R.id.prize_title)
                + "|" + text(contest, R.id.prize_description);
    }

    /** The header's spinner, over the pages (whose rows have spinners of the same id). */
    private static View spinner(Activity contest) {
        // Rows carry spinners with the same id, so a lookup by id could return one of them. The
        // header spinner is taken instead as the last child of the pager's parent, which puts it
        // over the pages.
        ViewGroup frame = (ViewGroup) contest.findViewById(R.id.pager).getParent();
        return frame.getChildAt(frame.getChildCount() - 1);
    }

    private ListView awaitRows(Activity contest, int tab) throws Exception {
        ListView list = (ListView) page(contest, tab).findViewById(R.id.contest_entries_list);
        // A laid-out row may still be blank; a non-empty rank shows its data has been bound.
        host.await(() -> list.getChildCount() > 0 && text(list.getChildAt(0), R.id.rank).length() > 0);
        return list;
    }

    /**
     * Searches only laid-out children, so a row scrolled out of view gives null.
     */
    private static View rowOf(ListView list, String user) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (user.equals(text(list.getChildAt(i), R.id.player_name))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
