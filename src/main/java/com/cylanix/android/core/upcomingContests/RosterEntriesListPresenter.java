/*
 * Backs one roster-status list (upcoming, live or settled) with a flat cell list that a view reads
 * through getItemCount, getItem and the roster lookups. attach must run first: it sets the view
 * and status that every handler reads, then registers with the event bus. Roster results for other
 * statuses are ignored. The list leaves the loading state only after both user details and a
 * roster result have arrived. Grouped-entry events then fill or disable placeholder cells, but
 * only while the list is visible. Visibility changes and visible roster ranges are posted back on
 * the bus.
 */
package com.cylanix.android.core.upcomingContests;

import com.cylanix.android.api.grouped_entries.FailedToRetreiveGroupedEntriesEvent;
import com.cylanix.android.core.DecimalFormatter;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.Log;
import com.cylanix.android.core.events.FailedToRetrieveContestSummaryEvent;
import com.cylanix.android.core.events.RetrievedGroupedEntriesEvent;
import com.cylanix.android.core.groupedEntries.GroupedEntry;
import com.cylanix.android.core.groupedEntries.GroupedEntryCellData;
import com.cylanix.android.core.login.events.UserDetailsEvent;
import com.cylanix.android.core.roster.AggregatedGroupedEntriesEvent;
import com.cylanix.android.core.roster.Roster;
import com.cylanix.android.core.roster.events.RostersBecameVisibleEvent;
import com.cylanix.android.core.roster.events.RostersFailedEvent;
import com.cylanix.android.core.roster.events.RostersSuccessfulEvent;
import com.cylanix.android.core.sport.SportProvider;
import com.cylanix.android.core.user.EntrySummary;
import com.cylanix.android.core.user.User;
import com.cylanix.android.services.ServiceCreatedEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds the flat cell list for one roster status. Each roster takes groupedEntryCount consecutive
 * cells, and rosterPositions maps a roster id to its first cell index.
 */
public class RosterEntriesListPresenter {

    private static final String TAG = RosterEntriesListPresenter.class.getName();

    private final EventBus eventBus;

    /**
     * Set by attach. The handlers and openEntry call it, so none of them may run before attach.
     */
    private UpcomingContestsListPresenterView view;

    /**
     * Roster status string set by attach. It is compared with each event's rosterStatus and with
     * "upcoming", "live" and "settled".
     */
    public String status;

    private final SportProvider sportProvider;

    private final DecimalFormatter decimalFormatter;

    private final Map<String, Integer> rosterPositions = new HashMap<>();

    /**
     * Maps a cell index to the RosterCellData of the roster that owns that cell, filled for every
     * cell on a roster load.
     */
    private final Map<Integer, RosterCellData> rosterCellsByPosition = new HashMap<>();

    /**
     * Cell count per roster id, which caps how many entries the grouped-entry handlers write.
     * Every id in rosterPositions is also put here, so looking up a listed roster never unboxes
     * null.
     */
    private final Map<String, Integer> groupedEntryCountByRoster = new HashMap<>();

    /**
     * One element per cell, in display order. Only a roster load clears it and adds to it; the
     * other handlers replace cells in place, so its size changes only on a roster load.
     */
    private final List<GroupedEntryCellData> cells = new LinkedList<>();

    /**
     * Together with rostersLoaded, decides between loading and content in updateView. Neither flag
     * is ever reset, so content stays once both are true.
     */
    private boolean userLoaded;

    private boolean rostersLoaded;

    private final Map<String, EntrySummary> summariesByStatus = new HashMap<>();

    /**
     * Holds the entries last received for each roster through RetrievedGroupedEntriesEvent, reused
     * as cell content on the next roster load.
     */
    HashMap<String, List<GroupedEntry>> groupedEntriesByRoster = new HashMap<>();

    /**
     * Gates all three grouped-entry handlers and the re-announce on ServiceCreatedEvent.
     */
    private boolean visible = false;

    public RosterEntriesListPresenter(EventBus eventBus, SportProvider sportProvider, DecimalFormatter decimalFormatter) {

        this.eventBus = eventBus;
        this.sportProvider = sportProvider;
        this.decimalFormatter = decimalFormatter;
    }

    /**
     * Collects the rosters whose first cell index lies in [start, start + count) and posts them,
     * even when none match. Only the first cell counts. With rosters at 0 (three cells) and at 3,
     * start 2 and count 2 give end 4, which selects only the roster at 3, even though cell 2
     * belongs to the first.
     */
    public final void publishVisibleRosters(int start, int count) {
        Set<String> visibleRosterIds = new HashSet<>();
        int end = start + count;
        for (String id : rosterPositions.keySet()) {
            Integer position = rosterPositions.get(id);
            if (start <= position && position < end) {
                visibleRosterIds.add(id);
            }
        }
        eventBus.post(new RostersBecameVisibleEvent(visibleRosterIds));
    }

    /**
     * Caches the upcoming and live summaries; a null user keeps the previous ones. Settled lists
     * show no summary. On the main thread, like the roster handlers, so that the loading state it
     * decides cannot land after the rosters' content.
     */
    public void onEventMainThread(UserDetailsEvent event) {

        if (event.user != null) {
            User user = event.user;
            summariesByStatus.put("upcoming", user.upcomingEntrySummary);
            summariesByStatus.put("live", user.liveEntrySummary);
        }

        if (!status.equals("settled")) {

            // Only "upcoming" and "live" are ever cached, so any other status shows nothing here.
            EntrySummary summary = null;
            if (summariesByStatus.containsKey(status)) {
                summary = summariesByStatus.get(status);
            }
            // With no user yet, there is no summary to show.
            if (summary != null) {
                view.showSummary(new RosterSummaryData(
                        summary.stakeTotal,
                        summary.prizeTotal,
                        status.equals("live")
                ));
            }
        }
        // Marked loaded even for a null user, so the loading state can still end.
        userLoaded = true;
        updateView();
    }

    private String describeStatus() {
        return TAG + " {" + status + '}';
    }

    public void onEventMainThread(RostersSuccessfulEvent event) {

        // Events for another status are ignored entirely, which leaves the cells and the loading
        // flags untouched.
        if (matchesStatus(event.rosterStatus)) {
            // All cell data is built before cells is cleared, so an exception while building
            // leaves the previous list in place.
            List<RosterCellData> rosterCells = new ArrayList<>();
            for (Roster roster : event.rosters) {
                rosterCells.add(new RosterCellData(roster, sportProvider, decimalFormatter));
            }

            cells.clear();
            rosterPositions.clear();
            // Positions accumulate by each roster's groupedEntryCount: counts 2 and 3 place the
            // rosters at 0 and 2 and make five cells. A roster with count 0 gets no cells and
            // shares its position with the next roster.
            int position = 0;
            for (RosterCellData roster : rosterCells) {
                rosterPositions.put(roster.rosterId, position);
                groupedEntryCountByRoster.put(roster.rosterId, roster.groupedEntryCount);

                // If we previously received grouped entries data, then make use of it, rather than
                // allocating empty cells.

                if (!groupedEntriesByRoster.containsKey(roster.rosterId) ||
                        groupedEntriesByRoster.get(roster.rosterId).size() > roster.groupedEntryCount) {

                    // A cache longer than the cell count is ignored. After 5 entries were cached
                    // for a roster with count 3, a reload gives it 3 placeholders.
                    for (int i = 0; i < roster.groupedEntryCount; i++) {
                        cells.add(GroupedEntryCellData.highlightedCell);
                        rosterCellsByPosition.put(position, roster);
                        position++;
                    }
                } else {
                    // Cached entries fill the first cells and placeholders fill the rest; 3
                    // entries with groupedEntryCount 5 give 3 entry cells, then 2 placeholders.
                    for (int i = 0; i < roster.groupedEntryCount; i++) {
                        if (i < groupedEntriesByRoster.get(roster.rosterId).size()) {
                            final GroupedEntry entry = groupedEntriesByRoster.get(roster.rosterId).get(i);
                            cells.add(new GroupedEntryCellData(false, true, entry));

                        } else {
                            cells.add(GroupedEntryCellData.highlightedCell);
                        }
                        rosterCellsByPosition.put(position, roster);
                        position++;
                    }

                }
            }

            // refreshList runs before updateView, so the view already holds the new cells when
            // content replaces loading.
            rostersLoaded = true;
            view.refreshList();

            updateView();

            view.onRostersLoaded();
            // Comes after updateView, so for an empty result showEmpty is the last call, after any
            // showContent.
            if (event.rosters.isEmpty()) {
                view.showEmpty();
            }
        }
    }

    public void onEventMainThread(RostersFailedEvent event) {

        Log.getLogger();
        describeStatus();
        new StringBuilder("event => ").append(event);

        // A failure counts as loaded so the loading state can end; the error follows it, as
        // showEmpty follows the content refresh.
        if (matchesStatus(event.rosterStatus)) {
            rostersLoaded = true;
            updateView();

            view.showError();
        }
    }

    public void onEvent(ServiceCreatedEvent event) {

        Log.getLogger();
        describeStatus();
        new StringBuilder("event => ").append(event);

        // Already visible: announce it again now that the service exists.

        if (visible) {
            onBecameVisible();
        }
    }

    public void onEventMainThread(RetrievedGroupedEntriesEvent event) {
        // Ignored while the list is hidden or when the roster is not in the current list; in those
        // cases neither the cells nor the cache change.
        if (visible && rosterPositions.containsKey(event.rosterId)) {
            int position = rosterPositions.get(event.rosterId);
            int itemNum = 0;
            for (GroupedEntry entry : event.entries) {

                // Writes entries from the roster's first cell onward, stopping after
                // groupedEntryCount entries or at the end of the list. itemNum counts every entry,
                // while position moves only on a write. With count 2, three entries and position
                // 4, cells 4 and 5 get the first two entries.
                if (cells.size() > position && itemNum < groupedEntryCountByRoster.get(event.rosterId)) {
                    cells.set(position++, new GroupedEntryCellData(false, true, entry));
                }
                itemNum++;
            }
            // The full list is cached, even beyond the cell count, and a longer cache makes the
            // next roster load fall back to placeholders.
            groupedEntriesByRoster.put(event.rosterId, event.entries);
            view.refreshList();
        }
    }

    /**
     * Writes each roster's entries from its first cell onward, at most as many as it has cells, so
     * entries never spill into the next roster's cells or past the list's end.
     */
    public void onEventMainThread(AggregatedGroupedEntriesEvent event) {

        if (visible) {
            // Rosters absent from the current list are skipped. Unlike the single-roster handler,
            // nothing is cached here, so a later roster load shows placeholders for these rosters.
            for (String rosterId : event.entriesByRosterId.keySet()) {
                if (rosterPositions.containsKey(rosterId)) {
                    int position = rosterPositions.get(rosterId);

                    List<GroupedEntry> entries = event.entriesByRosterId.get(rosterId);

                    for (GroupedEntry entry : entries.subList(0, Math.min(entries.size(), groupedEntryCountByRoster.get(rosterId)))) {
                        cells.set(position++, new GroupedEntryCellData(false, true, entry));
                    }
                }
            }

            view.refreshList();
        }
    }

    public void onEventMainThread(FailedToRetreiveGroupedEntriesEvent event) {
        if (visible && rosterPositions.containsKey(event.rosterId)) {

            // Marks expectedCount cells from the roster's first cell as disabled, walking
            // backwards: start 4 with expectedCount 2 sets cells 5 then 4, and expectedCount 0
            // changes nothing. The span comes from the event, not from groupedEntryCountByRoster.
            int start = rosterPositions.get(event.rosterId);
            int i = start + event.expectedCount;

            while (i-- > start) { cells.set(i, GroupedEntryCellData.disabledCell); }

            view.refreshList();
        }

    }

    public final void unregister() {
        // Counterpart of the registration in attach.
        eventBus.unregister(this);
    }

    /**
     * The event's rosterStatus must be non-null; a null presenter status simply never matches.
     */
    private boolean matchesStatus(String rosterStatus) {
        return rosterStatus.equals(status);
    }

    private void updateView() {
        if (userLoaded && rostersLoaded) {
            view.showContent();

        } else {
            view.showLoading();
        }
    }

    /**
     * view and status are set before registering because the handlers read both. A settled list
     * hides its summary area up front, since the user handler never shows one for it.
     */
    public final void attach(UpcomingContestsListPresenterView view, String status) {
        this.view = view;
        this.status = status;

        eventBus.registerSticky(this);

        if (this.status.equals("settled")) {
            view.hideSummary();
        }
        // Every list starts in the loading state until updateView sees both user details and
        // rosters.
        view.showLoading();
    }

    public final void onBecameVisible() {
        visible = true;
        // visible is set first, so grouped-entry events handled from then on are applied; the
        // event names which status list the user can now see.
        eventBus.post(new RosterStatusBecameVisibleEvent(status));
    }

    public final void onNoLongerVisible() {
        visible = false;
        eventBus.post(new RostersNoLongerVisibleEvent(status));
    }

    public final int getItemCount() {
        return cells.size();
    }

    public final GroupedEntryCellData getItem(int position) {
        // Positions at or past the end give the shared enabledCell instead of throwing. A negative
        // position still throws from LinkedList.get.
        return position < cells.size() ? cells.get(position) : GroupedEntryCellData.enabledCell;
    }

    public final void openEntry(int position) {
        // Clears any sticky contest-summary failure before deciding whether a details screen
        // opens.
        eventBus.removeStickyEvent(FailedToRetrieveContestSummaryEvent.class);

        GroupedEntryCellData item =  getItem(position);
        if (item.highlighted && !item.enabled) {
            // "upcoming" opens the upcoming-contest details, and every other status opens the
            // general contest details. Both get the cell's contest url, entries url and name.
            if (!status.equals("upcoming")) {
                view.showContestDetails(item.contestUrl, item.entriesUrl, item.name);
            } else {
                view.showUpcomingContestDetails(item.contestUrl, item.entriesUrl, item.name);
            }
        }
    }

    public final RosterCellData getRosterCell(int position) {
        // Returns null when no roster owns the cell.
        return rosterCellsByPosition.containsKey(position) ? rosterCellsByPosition.get(position) : null;
    }

    public final long getRosterPosition(int position) {
        // Gives the first cell index of the roster that owns the cell: with rosters of 2 and 3
        // cells, position 3 gives 2. A cell that no roster owns also gives 0, the same as the
        // first roster's start.
        return rosterCellsByPosition.containsKey(position) ? rosterPositions.get(rosterCellsByPosition.get(position).rosterId) : 0;
    }

}
