/*
 * Event that merges several grouped-entry results into one map from roster id to that roster's
 * entries. The constructor does all of the work. equals, hashCode and toString then depend only on
 * that map.
 */
package com.cylanix.android.core.roster;

import com.cylanix.android.core.events.RetrievedGroupedEntriesEvent;
import com.cylanix.android.core.groupedEntries.GroupedEntry;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AggregatedGroupedEntriesEvent {

    /**
     * Holds the caller's entry lists by reference rather than copies, so later changes to those
     * lists show through this event.
     */
    public final Map<String, List<GroupedEntry>> entriesByRosterId = new HashMap<>();

    /**
     * Takes the events in the collection's iteration order; when two events share a rosterId, the
     * later one replaces the earlier. An empty collection gives an empty map.
     */
    public AggregatedGroupedEntriesEvent(Collection<RetrievedGroupedEntriesEvent> retrievedGroupedEntriesEvents) {
        for (RetrievedGroupedEntriesEvent entriesEvent : retrievedGroupedEntriesEvents) {
            entriesByRosterId.put(entriesEvent.rosterId, entriesEvent.entries);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a subclass instance never equals this class.
        if (o == null || getClass() != o.getClass()) return false;

        AggregatedGroupedEntriesEvent that = (AggregatedGroupedEntriesEvent) o;

        // entriesByRosterId is final and initialised when declared, so the null branches never run.
        return entriesByRosterId != null ? entriesByRosterId.equals(that.entriesByRosterId) : that.entriesByRosterId == null;

    }

    @Override
    public int hashCode() {
        return entriesByRosterId != null ? entriesByRosterId.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Labels the map as "entries", not by its field name.
        return "AggregatedGroupedEntriesEvent{" +
                "entries=" + entriesByRosterId +
                '}';
    }
}
