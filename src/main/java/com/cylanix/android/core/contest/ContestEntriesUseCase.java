/*
 * Tracks which pages of ten entry rows are loaded or being fetched, and turns visibility, reply
 * and failure events into fetch commands and staleness events on the bus. Visible indexes map to
 * pages. At most two fetches run at once, and the rest wait in a queue that keeps only pages that
 * are still visible. Each reply stamps its page with a modified time, marks older pages obsolete
 * and frees a slot for the next waiting fetch. Details, screen-leave and new-contest summary
 * events clear the page state, so pages are fetched again.
 */
package com.cylanix.android.core.contest;

import com.cylanix.android.api.contest.FailedToRetrieveContestEntriesEvent;
import com.cylanix.android.api.contest.RetrievedContestEntriesEvent;
import com.cylanix.android.contest.ContestEntriesUpdatedEvent;
import com.cylanix.android.contest.ContestSummaryObsoleteEvent;
import com.cylanix.android.core.DebugProvider;
import com.cylanix.android.core.FutureEventBus;
import com.cylanix.android.core.Log;
import com.cylanix.android.core.contestDetails.RetrievedContestDetailsEvent;
import com.cylanix.android.core.events.FailedToRetrieveContestSummaryEvent;
import com.cylanix.android.core.events.RetrievedContestSummaryEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Manager class that is registered to the event bus and coordinates publishing events
 * when updates occur in the contest entry data.
 */
public class ContestEntriesUseCase {

    /**
     * Upper bound on pages in inFlightPages; further visible pages wait in pendingFetches.
     */
    private static final int MAX_CONCURRENT_FETCHES = 2;
    private final FutureEventBus eventBus;
    private final DebugProvider debugProvider;
    private final Set<Integer> inFlightPages = Collections.synchronizedSet(new HashSet<>());
    /**
     * Last modified time of each loaded page; a page found here is not fetched again until it is
     * removed.
     */
    private final Map<Integer, Long> pageModifiedTimes = new ConcurrentHashMap<>();
    private final Queue<FetchContestEntriesCmd> pendingFetches = new ConcurrentLinkedQueue<FetchContestEntriesCmd>();
    private String contestId = "";
    private long latestSummaryTime = 0;
    private long latestEntriesTime = 0;

    public ContestEntriesUseCase(FutureEventBus eventBus, DebugProvider debugProvider){
        this.eventBus=eventBus;
        this.debugProvider=debugProvider;
        eventBus.register(this);
    }

    /**
    * When entries become visible a fetch entries event is triggered (either immediately or queued
    * for later.)
     */
    public void onEvent(ContestEntriesBecameVisibleEvent event) {

        Set<FetchContestEntriesCmd> outstandingFetches = new HashSet<>();

        for (int index : event.indexes) {

            // Rows group into pages of ten starting at page 1: index 23 gives (23 - 3) / 10 + 1 =
            // 3, and indexes 0 to 9 give page 1.
            int page = ((index - index % 10) / 10) + 1;
            FetchContestEntriesCmd fetchContestEntriesCmd
                    = new FetchContestEntriesCmd(event.entriesUrl, page);
            // Every visible page is kept here, even the skipped ones, so the pruning below keeps
            // their queued fetches; the set relies on the command's equals and hashCode.
            outstandingFetches.add(fetchContestEntriesCmd);

            if (inFlightPages.contains(page) || pageModifiedTimes.containsKey(page)) {
                continue;
            }
            if (hasFreeFetchSlot()) {
                // Recorded before the fetch is posted, so a fast reply cannot free the slot first.
                inFlightPages.add(page);
                eventBus.post(fetchContestEntriesCmd);
            } else {
                if(!pendingFetches.contains(fetchContestEntriesCmd)) {
                    pendingFetches.add(fetchContestEntriesCmd);
                }
            }
        }

        // Iterates a copy while removing from the queue, and drops waiting fetches for pages that
        // are not visible in this event.
        List<FetchContestEntriesCmd> copyOfPendingFetches = new ArrayList<>(pendingFetches);
        for(FetchContestEntriesCmd pendingFetch : copyOfPendingFetches){
            if(!outstandingFetches.contains(pendingFetch)) {
                pendingFetches.remove(pendingFetch);
            }
        }
    }

    private boolean hasFreeFetchSlot() {
        return inFlightPages.size() < MAX_CONCURRENT_FETCHES;
    }

    public void onEvent(RetrievedContestEntriesEvent event) {
        // The page's own time equals lastModified, so the scan below never drops it.
        pageModifiedTimes.put(event.page, event.lastModified);

        // Any other loaded page stamped earlier is removed and reported with all ten of its
        // indexes; for example, page 3 yields 20 to 29.
        List<Integer> indexes = collectObsoleteIndexes(event.lastModified);
        if (!indexes.isEmpty()) {
            eventBus.post(new ContestEntriesObsoleteEvent(indexes));
        }

        // Entries newer than the last summary mean the summary is stale too.
        if(latestSummaryTime<event.lastModified) {
            eventBus.post(ContestSummaryObsoleteEvent.INSTANCE);
        }

        if(latestEntriesTime<event.lastModified){
            // Posted sticky, so subscribers that register later still receive the latest entries
            // time.
            eventBus.postSticky(new ContestEntriesUpdatedEvent(event.lastModified));
        }
        latestEntriesTime=event.lastModified;

        eventBus.post(new ContestEntryEvent(event.entries, event.lastModified));

        // The slot is freed only after the reply is handled.
        freeFetchSlot(event.page);
    }

    /**
     * Waiting fetches start in queue order until the limit is reached again.
     */
    private void freeFetchSlot(int page) {
        inFlightPages.remove(page);

        // Each started fetch is recorded in inFlightPages before it is posted, which ends the loop
        // once the limit is reached or the queue empties.
        while (hasFreeFetchSlot() && !pendingFetches.isEmpty()) {
            FetchContestEntriesCmd fetchContestEntries = pendingFetches.poll();
            inFlightPages.add(fetchContestEntries.page);
            eventBus.post(fetchContestEntries);
        }
    }

    private List<Integer> collectObsoleteIndexes(long lastModified) {
        Set<Integer> modifiedPages = new HashSet<>();
        for (Map.Entry<Integer, Long> entry : pageModifiedTimes.entrySet()) {
            if (entry.getValue() < lastModified) {
                Log.getLogger();
                new StringBuilder("Page modified:    ").append(new Date(entry.getValue()));
                modifiedPages.add(entry.getKey());
                pageModifiedTimes.remove(entry.getKey());
            }
        }
        List<Integer> obsoleteIndexes = new ArrayList<>();
        for (Integer page : modifiedPages) {
            obsoleteIndexes.addAll(indexesForPage(page));
        }
        return obsoleteIndexes;
    }

    /**
     * Lists the ten row indexes of a page: page 1 gives 0 to 9, and page 3 gives 20 to 29.
     */
    private static List<Integer> indexesForPage(int page) {
        List<Integer> indexes = new ArrayList<>();
        int startIndex = (page - 1) * 10;
        int endIndex = startIndex + 10;
        for (int i = startIndex; i < endIndex; i++) {
            indexes.add(i);
        }
        return indexes;
    }

    public void onEvent(RetrievedContestSummaryEvent event) {
        // A summary for another contest discards all page state, since the pages and their times
        // belong to the previous contest's entries.
        if (!contestId.equals(event.contestSummary.contest.id)) {
            pageModifiedTimes.clear();
            pendingFetches.clear();
            inFlightPages.clear();
        }
        contestId = event.contestSummary.contest.id;
        Log.getLogger();
        new StringBuilder("Previous summary: ").append(new Date(latestSummaryTime));
        latestSummaryTime = event.contestSummary.lastModified;
        // Only the side effect is used here: loaded pages older than this summary are removed, so
        // they are fetched again when next visible.
        collectObsoleteIndexes(latestSummaryTime);
    }

    public void onEvent(RetrievedContestDetailsEvent event) {
        pageModifiedTimes.clear();
        pendingFetches.clear();
        inFlightPages.clear();
    }

    /**
     * The entries lists drop their rows when the summary fails, so each page is fetched again once
     * visible.
     */
    public void onEvent(FailedToRetrieveContestSummaryEvent event) {
        pageModifiedTimes.clear();
    }

    public void onEvent(UserLeftAllEntriesScreenEvent event) {
        // Leaving the entries screen forgets all pages, so returning fetches every visible page
        // afresh.
        pageModifiedTimes.clear();
        pendingFetches.clear();
        inFlightPages.clear();
    }

    public void onEvent(FailedToRetrieveContestEntriesEvent event) {
        // Rebuilds the failed page's indexes front to back: page 2 with size 10 gives start 10 and
        // stop 20, and the loop inserts 19 down to 10 at the front, leaving 10 to 19 in order.
        int startIndex = (event.page-1) * event.size;
        int stopIndex = startIndex+event.size;
        List<Integer> indexes = new ArrayList<>(event.size);
        int currentIndex = stopIndex;
        while(currentIndex-- > startIndex){
            indexes.add(0, currentIndex);
        }

        eventBus.post(new ContestEntryFailureEvent(indexes));

        // The failed page counts as loaded long ago, so it is fetched again once newer entries or
        // a newer summary make it obsolete, and its slot goes to the waiting fetches.
        pageModifiedTimes.put(event.page, 0L);
        freeFetchSlot(event.page);
    }
}
