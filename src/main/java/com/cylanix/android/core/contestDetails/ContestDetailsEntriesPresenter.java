/*
 * Supplies the entries list on the details screen from bus events. RetrievedContestDetailsEvent
 * sets the entries URI and the row count, while ContestEntryEvent and ContestEntryFailureEvent
 * fill per-row cells keyed by position. The view reports its visible range, which becomes an index
 * list that is posted as a ContestEntriesBecameVisibleEvent once the URI is known. bind has to run
 * before events arrive, since every handler calls the listener, and it registers sticky so the
 * latest contest is replayed at once.
 */
package com.cylanix.android.core.contestDetails;

import com.cylanix.android.contest.ContestEntriesPresenter;
import com.cylanix.android.contest.ContestEntriesView;
import com.cylanix.android.contest.ContestEntryCellDataFactory;
import com.cylanix.android.contest.ContestEntryCellDelta;
import com.cylanix.android.contest.QuickJumpView;
import com.cylanix.android.core.Entries.Entry;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.contest.Contest;
import com.cylanix.android.core.contest.ContestEntriesBecameVisibleEvent;
import com.cylanix.android.core.contest.ContestEntryEvent;
import com.cylanix.android.core.contest.ContestEntryFailureEvent;
import com.cylanix.android.core.events.FailedToRetrieveContestSummaryEvent;
import com.cylanix.android.core.events.RetrievedContestSummaryEvent;
import com.cylanix.android.core.roster.DataSetChangedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Backs the entries list on the details screen. Rows not loaded yet show IN_PROGRESS. Loads are
 * requested for the visible index range through ContestEntriesBecameVisibleEvent.
 */
public class ContestDetailsEntriesPresenter implements ContestEntriesPresenter {

    private final EventBus eventBus;
    private final ContestEntryCellDataFactory cellDataFactory;
    /**
     * Indices currently on screen; rebuilt on each range change and kept so they can be resent
     * once the URI arrives.
     */
    private final ArrayList<Integer> visibleIndices = new ArrayList<>();
    private DataSetChangedListener listener;
    private ContestEntriesView entriesView;
    /**
     * Row count reported to the list; it equals the contest's entryCount, not the number of loaded
     * cells.
     */
    private int totalEntries = 0;
    private String entriesUri = "";
    /**
     * Loaded or failed cells by list position; positions missing here are still pending.
     */
    private Map<Integer, ContestEntryCellDelta> cellDeltas = new HashMap<>();
    private Contest contest;

    public ContestDetailsEntriesPresenter(EventBus eventBus, ContestEntryCellDataFactory cellDataFactory) {
        this.eventBus = eventBus;
        this.cellDataFactory = cellDataFactory;
    }

    @Override
    public final int getCount() {
        return totalEntries;
    }

    @Override
    public final ContestEntryCellDelta getEntry(int position) {
        // Positions never loaded report IN_PROGRESS; failed positions report IN_ERROR.
        return cellDeltas.containsKey(position) ? cellDeltas.get(position) : ContestEntryCellDelta.IN_PROGRESS;
    }

    @Override
    public final void onVisibleRangeChanged(int start, int count) {

        visibleIndices.clear();

        // Fills start through start+count-1 in ascending order by inserting at the front while
        // counting down; for example, start 5 and count 3 give [5, 6, 7], and count 0 leaves the
        // list empty.
        for (int i = start + count; i > start; i--) {
            visibleIndices.add(0, i - 1);
        }

        // Skipped while the URI is still empty, which is the case before contest details arrive.
        if (!"".equals(entriesUri)) {
            eventBus.post(new ContestEntriesBecameVisibleEvent(visibleIndices, entriesUri));
        }
    }

    @Override
    public final void openEntry(int position) {

    }

    public void onEventMainThread(RetrievedContestDetailsEvent event) {
        if (event != null) {
            contest = event.contest;
            entriesUri = contest.entriesUrl;
            totalEntries = contest.entryCount;
            // Sends the range already scrolled to, because onVisibleRangeChanged skipped the request
            // while the URI was unknown.
            if (!visibleIndices.isEmpty()) {
                eventBus.post(new ContestEntriesBecameVisibleEvent(visibleIndices, entriesUri));
            }
        }
        listener.onDataSetChanged();
    }

    public void onEventMainThread(ContestEntryEvent event) {
        for (Entry entry : event.entries) {
            // Cells are keyed by the entry's sequence, so sequence has to match the list position
            // that was requested.
            cellDeltas.put(entry.sequence, new ContestEntryCellDelta(cellDataFactory.create(entry, contest)));
        }
        listener.onDataSetChanged();
    }

    public void onEventMainThread(ContestEntryFailureEvent event) {

        for (int index : event.indexes) {
            // Marks each requested index as failed so getEntry shows the error state instead of
            // loading.
            cellDeltas.put(index, ContestEntryCellDelta.IN_ERROR);
        }
        listener.onDataSetChanged();
    }

    @Override
    public final void bind(DataSetChangedListener listener, QuickJumpView quickJumpView, ContestEntriesView entriesView) {
        this.listener = listener;
        this.entriesView = entriesView;
        // Sticky registration can deliver the last RetrievedContestDetailsEvent right away, which
        // is why the listener is set first.
        eventBus.registerSticky(this);
    }

    @Override
    public final void unbind() {
        eventBus.unregister(this);
    }

    public void onEventMainThread(FailedToRetrieveContestSummaryEvent event) {
        // Removes the sticky details so a later bind does not replay stale data, then empties the
        // list.
        eventBus.removeStickyEvent(RetrievedContestDetailsEvent.class);

        totalEntries = 0;
        cellDeltas.clear();

        listener.onDataSetChanged();
    }
}
