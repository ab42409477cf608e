/*
 * Tests the presenter behind a Home tab's list of rosters and their grouped-entry cells. A shared
 * presenter is built on a bus proxy that ignores every call. An instance initializer attaches a
 * view proxy for the "upcoming" tab, and that proxy appends each view method name, in call order,
 * to shown. Tests feed the presenter events through onEventMainThread and read its cells with
 * getItem. The roster and entry helpers build the minimal objects the presenter reads.
 */
package com.cylanix.android.core.upcomingContests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.cylanix.android.core.ConfigurableDotFormatter;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.contest.Contest;
import com.cylanix.android.core.events.RetrievedGroupedEntriesEvent;
import com.cylanix.android.core.fixtures.FixtureList;
import com.cylanix.android.core.groupedEntries.GroupedEntry;
import com.cylanix.android.core.groupedEntries.GroupedEntryCellData;
import com.cylanix.android.core.login.events.UserDetailsEvent;
import com.cylanix.android.core.roster.AggregatedGroupedEntriesEvent;
import com.cylanix.android.core.roster.Roster;
import com.cylanix.android.core.roster.events.RostersSuccessfulEvent;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A Home tab's list: the user's entry summary, and each roster's cells filled with its entries. */
public class RosterEntriesListPresenterTest {
    /**
     * The view proxy fills this list, and the first test compares its exact order, so any extra or
     * reordered view call fails it.
     */
    private final List<String> shown = new ArrayList<>();
    private final RosterEntriesListPresenter presenter = new RosterEntriesListPresenter(
            (EventBus) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{EventBus.class}, (p, m, a) -> null),
            null, new ConfigurableDotFormatter(ConfigurableDotFormatter.Dot.inWholePart));

    {
        // JUnit constructs a new instance per test, so this runs before every test method: each
        // test starts with an attached view and an empty shown list, which is declared above so it
        // already exists here.
        presenter.attach((UpcomingContestsListPresenterView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{UpcomingContestsListPresenterView.class}, (p, m, a) -> shown.add(m.getName())), "upcoming");
    }

    @Test
    public void userDetailsWithoutAUserShowNoSummaryAndTheListStillLoads() {
        // A user details event without a user must not stop the rosters event below from reaching
        // the view.
        presenter.onEventMainThread(new UserDetailsEvent(null));
        presenter.onEventMainThread(new RostersSuccessfulEvent(Collections.singletonList(roster("201", 1)), "upcoming"));
        // The expected order is loading shown twice, then the list refreshed, content shown and
        // the view told the rosters loaded; no summary call appears anywhere.
        assertEquals(Arrays.asList("showLoading", "showLoading", "refreshList", "showContent", "onRostersLoaded"), shown);
    }

    @Test
    public void aRostersEntriesBeyondItsCellsLeaveTheNextRostersCellsAlone() {
        // Two rosters with one slot each give two cells: roster 201's at position 0 and roster
        // 202's at position 1.
        presenter.onEventMainThread(new RostersSuccessfulEvent(Arrays.asList(roster("201", 1), roster("202", 1)), "upcoming"));
        presenter.onBecameVisible();
        GroupedEntry first = entry();
        // Roster 201 receives two entries for its single slot, and the second must be dropped
        // rather than spill into roster 202's cell.
        presenter.onEventMainThread(new AggregatedGroupedEntriesEvent(Collections.singletonList(
                new RetrievedGroupedEntriesEvent("201", Arrays.asList(first, entry())))));
        assertSame(first, presenter.getItem(0).entry);
        // Position 1 is still the very same highlightedCell instance, so roster 202's cell was
        // left untouched.
        assertSame(GroupedEntryCellData.highlightedCell, presenter.getItem(1));
    }

    /**
     * Builds a roster with the given number of cells and an empty fixture list, which are the
     * fields the presenter reads.
     */
    private static Roster roster(String id, int slots) {
        Roster roster = new Roster();
        roster.id = id;
        roster.groupedEntryCount = slots;
        roster.fixtures = new FixtureList();
        return roster;
    }

    /**
     * Builds an entry holding an empty Contest, which is enough for the presenter to place it in a
     * cell.
     */
    private static GroupedEntry entry() {
        GroupedEntry entry = new GroupedEntry();
        entry.contest = new Contest();
        return entry;
    }
}
