/*
 * Holds the data behind the all-entries list and exchanges it over the event bus. A contest
 * summary sets the row count, entries URL and quick-jump targets; visible-range changes post
 * requests for the rows on screen; entry, obsolete and failure events update a per-row cell delta
 * map, and each handler then calls onDataSetChanged. getEntry answers from that map, giving
 * IN_PROGRESS for rows not loaded or marked obsolete. bind must run before the handlers fire,
 * because they call the listener it stores.
 */
package com.cylanix.android.contest;

import com.cylanix.android.core.DebugProvider;
import com.cylanix.android.core.Entries.Entry;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.contest.Contest;
import com.cylanix.android.core.contest.ContestEntriesBecameVisibleEvent;
import com.cylanix.android.core.contest.ContestEntriesObsoleteEvent;
import com.cylanix.android.core.contest.ContestEntryEvent;
import com.cylanix.android.core.contest.ContestEntryFailureEvent;
import com.cylanix.android.core.contest.UserLeftAllEntriesScreenEvent;
import com.cylanix.android.core.events.FailedToRetrieveContestSummaryEvent;
import com.cylanix.android.core.events.RetrievedContestSummaryEvent;
import com.cylanix.android.core.roster.DataSetChangedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Presentation logic for the all entries screen.
 */
public class AllEntriesPresenter implements ContestEntriesPresenter {

    private DataSetChangedListener dataSetListener;
    private final DebugProvider debugProvider;
    private Contest contest;

    /**
     * The same list instance is refilled on every range change and is what gets posted in
     * visibility events.
     */
    private final ArrayList<Integer> visiblePositions = new ArrayList<>();
    private int entryCount = 0;
    /**
     * Stays empty until a summary arrives, so no visibility requests are posted before then.
     */
    private String entriesUrl = "";

    /**
     * Synchronized because onEvent handlers add and remove indexes while getEntry reads them.
     */
    private Set<Integer> obsoleteIndexes = Collections.synchronizedSet(new HashSet<Integer>());
    /**
     * Last entry seen for each document id, used as the backup cell when that document shows up
     * again.
     */
    private Map<String, Entry> entriesByDocumentId = new HashMap<>();
    /**
     * Last entry stored at each row index; it supplies the previous cell of a new delta.
     */
    private Map<Integer, Entry> entriesByIndex = new HashMap<>();
    private Map<Integer, ContestEntryCellDelta> cellDeltas = new HashMap<>();
    /**
     * Sorted by row index so floorEntry and ceilingEntry find the nearest target above or below
     * the screen.
     */
    private TreeMap<Integer, QuickJumpData> quickJumpTargets = new TreeMap<>();
    /**
     * Compared with the next first position to tell scrolling up from scrolling down.
     */
    private Integer lastFirstVisible = 1;

    private final EventBus eventBus;
    private final ContestEntryCellDataFactory cellDataFactory;
    private QuickJumpView quickJumpView;
    private ContestEntriesView entriesView;

    public AllEntriesPresenter(EventBus eventBus, ContestEntryCellDataFactory cellDataFactory, DebugProvider debugProvider) {
        this.eventBus = eventBus;
        this.cellDataFactory = cellDataFactory;
        this.debugProvider = debugProvider;
    }

    @Override
    public final int getCount() {
        return entryCount;
    }

    @Override
    public final ContestEntryCellDelta getEntry(int position) {

        // An obsolete row shows IN_PROGRESS even while an older delta is still cached, until a new
        // entry for that index arrives.
        if (obsoleteIndexes.contains(position) || !cellDeltas.containsKey(position))
            return ContestEntryCellDelta.IN_PROGRESS;

        return cellDeltas.get(position);
    }

    @Override
    public final void onVisibleRangeChanged(int first, int visibleCount) {

        visiblePositions.clear();
        // Builds ascending positions: first 10 and count 3 insert 12, then 11, then 10 at the
        // front, giving [10, 11, 12].
        for (int i = first + visibleCount; i > first; i--) {
            visiblePositions.add(0, i - 1);
        }

        // Send event if entries are available for a newly-visible event
        if (!"".equals(entriesUrl)) {
            eventBus.post(new ContestEntriesBecameVisibleEvent(visiblePositions, entriesUrl));
        }

        //quick jump logic
        if (!quickJumpTargets.isEmpty()) {
            // With row 0 on screen the list is at the top, so no jump is offered.
            if (!visiblePositions.contains(0)) {
                // Scrolling up: offers the nearest target at or above first; targets {0, 45, 120}
                // with first 50 give the target at 45.
                if (first < lastFirstVisible) {
                    if(quickJumpTargets.floorEntry(first)!=null){
                        quickJumpView.showJump("top", quickJumpTargets.floorEntry(first).getValue());
                    }
                } else if (first > lastFirstVisible) {
                    // Scrolling down: offers the nearest target at or below the last visible row,
                    // unless it is already on screen; rows 50 to 59 with targets {0, 45, 120} give
                    // 120.
                    if(quickJumpTargets.ceilingEntry(Collections.max(visiblePositions)) != null
                            && !visiblePositions.contains(quickJumpTargets.ceilingEntry(Collections.max(visiblePositions)).getKey())){
                        quickJumpView.showJump("bottom",
                                quickJumpTargets.ceilingEntry(Collections.max(visiblePositions)).getValue());
                    }else{
                        quickJumpView.hide();
                    }
                }
            } else {
                quickJumpView.hide();
            }
            // Updated only while targets exist; an unchanged first position leaves the jump view
            // as it was.
            lastFirstVisible = first;
        }
    }

    public void onEventMainThread(RetrievedContestSummaryEvent event) {

        contest = event.contestSummary.contest;
        entriesUrl = event.contestSummary.contest.entriesUrl;
        entryCount = event.contestSummary.contest.entryCount;

        //quick jump targets
        quickJumpTargets.clear();
        // The top target sits at key 0 so it is the floor for any position once a summary has
        // arrived.
        quickJumpTargets.put(0, new QuickJumpData("top", 1, 1,
                contest.highestScore.toString()));
        // A lastWinningIndex of 0 adds no last-prize target.
        if (contest.lastWinningIndex != 0) {
            quickJumpTargets.put(contest.lastWinningIndex,
                    new QuickJumpData("lastPrize", contest.lastWinningRank,
                    contest.lastWinningIndex, contest.lastWinningScore.toString()));
        }
        //add users' entries to quick jump targets
        for (Entry entry : event.contestSummary.userEntries) {
            // A user's entry replaces a top or last-prize target at the same index.
            quickJumpTargets.remove(entry.index);
            quickJumpTargets.put(entry.index,
                    new QuickJumpData("user", entry.rank, entry.index, entry.roster.score.toString()));
        }

        // Send event if entries are available for a newly-visible event
        if (!visiblePositions.isEmpty()) {
            // Rows already on screen are requested again, since the URL may only now be known.
            eventBus.post(new ContestEntriesBecameVisibleEvent(visiblePositions, entriesUrl));
        }

        // Only notify of changes while no entries are cached
        if (entriesByIndex.size() == 0) dataSetListener.onDataSetChanged();
    }

    public void onEvent(ContestEntryEvent event) {

        for (Entry entry : event.entries) {

            // Fresh data clears the obsolete mark, so getEntry returns the new delta.
            obsoleteIndexes.remove(entry.index);

            // A before-and-after delta is built only when both an entry and a delta already exist
            // at this index; otherwise the row starts over with a single cell.
            if (entriesByIndex.containsKey(entry.index) && cellDeltas.containsKey(entry.index)) {

                // Create a new delta containing the before and after cells
                ContestEntryCellData previousCell = cellDataFactory.create(entriesByIndex.get(entry.index), contest);
                ContestEntryCellData backupCell = null;
                // The backup cell comes from the last entry with this document id, which may have
                // been stored at another index.
                if (entriesByDocumentId.get(entry.documentId) != null)
                    backupCell = cellDataFactory.create(entriesByDocumentId.get(entry.documentId), contest);

                Entry previousEntry = entriesByIndex.get(entry.index);
                ContestEntryCellData newCell = cellDataFactory.createWithPrevious(entry, previousEntry, contest);
                // lastModified is stamped only on a non-null cell; a null cell still goes into the
                // delta.
                if (newCell != null) newCell.lastModified = event.modifiedTime;
                ContestEntryCellDelta delta = new ContestEntryCellDelta(newCell, previousCell, backupCell);
                cellDeltas.put(entry.index, delta);

            } else {

                // Create a brand new delta containing just the new cell
                ContestEntryCellData cell = cellDataFactory.create(entry, contest);
                if (cell != null) cell.lastModified = event.modifiedTime;
                cellDeltas.put(entry.index, new ContestEntryCellDelta(cell));
            }

            // The maps are updated after the delta is built so the lookups above still see the
            // previous state.
            entriesByDocumentId.put(entry.documentId, entry);
            entriesByIndex.put(entry.index, entry);
        }

        // One notification per event, however many entries it carries.
        dataSetListener.onDataSetChanged();
    }

    public void onEvent(ContestEntriesObsoleteEvent event) {

        // Cached deltas are kept; these rows show IN_PROGRESS until new data for them arrives.
        obsoleteIndexes.addAll(event.indexes);
        dataSetListener.onDataSetChanged();
    }

    public void onEventMainThread(ContestEntryFailureEvent event) {

        for (int index : event.indexes) {
            // Obsolete marks are untouched, so an index that is also obsolete still shows
            // IN_PROGRESS rather than the error.
            cellDeltas.put(index, ContestEntryCellDelta.IN_ERROR);
        }
        dataSetListener.onDataSetChanged();
    }

    @Override
    public final void bind(DataSetChangedListener dataSetListener, QuickJumpView quickJumpView,
                          ContestEntriesView entriesView) {

        // Clear cached entries
        entriesByIndex.clear();
        // Cell deltas survive a rebind, but with these maps empty the next entry event rebuilds
        // each row as a single-cell delta.
        entriesByDocumentId.clear();

        this.dataSetListener = dataSetListener;
        this.entriesView = entriesView;
        // Registering sticky may deliver the last summary at once, and its handler calls the
        // listener, so the listener must be set first.
        eventBus.registerSticky(this);
        this.quickJumpView = quickJumpView;
    }

    @Override
    public final void unbind() {

        eventBus.post(new UserLeftAllEntriesScreenEvent());
        // Cached data stays in place for the next bind.
        eventBus.unregister(this);
    }

    public void onEventMainThread(FailedToRetrieveContestSummaryEvent event) {

        // Stops a later bind from replaying an outdated summary.
        eventBus.removeStickyEvent(RetrievedContestSummaryEvent.class);

        // Set count to empty and force a change now; with no entries cached, the next summary
        // notifies again
        entryCount = 0;
        cellDeltas.clear();
        entriesByIndex.clear();
        // Quick-jump targets and the entries URL are left as they were.
        dataSetListener.onDataSetChanged();
    }

    @Override
    public final void openEntry(int position) {

        ContestEntryCellDelta delta = getEntry(position);
        // Rows still loading, obsolete or failed open nothing.
        if (delta != ContestEntryCellDelta.IN_PROGRESS && delta != ContestEntryCellDelta.IN_ERROR) {
            entriesView.showEntryLineup(getEntry(position).first.entryUrl, delta.first.isFinal, contest.sport);
        }
    }
}
