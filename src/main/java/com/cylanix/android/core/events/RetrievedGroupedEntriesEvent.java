/*
 * Value object tying a roster id to its list of GroupedEntry items, with equality, hashing and
 * text form over both fields.
 */
package com.cylanix.android.core.events;

import com.cylanix.android.core.groupedEntries.GroupedEntry;

import java.util.List;

public class RetrievedGroupedEntriesEvent {
    public final String rosterId;
    public final List<GroupedEntry> entries;


    public RetrievedGroupedEntriesEvent(String rosterId, List<GroupedEntry> entries) {
        this.rosterId = rosterId;
        this.entries = entries;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RetrievedGroupedEntriesEvent that = (RetrievedGroupedEntriesEvent) o;

        // Entry lists are compared before the id, either field may be null, and two nulls match.
        if (entries != null ? !entries.equals(that.entries) : that.entries != null) return false;
        return rosterId != null ? rosterId.equals(that.rosterId) : that.rosterId == null;
    }

    @Override
    public int hashCode() {
        int result = rosterId != null ? rosterId.hashCode() : 0;
        // Result is 31 * idHash + listHash, with 0 used for any null field, so an event with both
        // fields null hashes to 0.
        result = 31 * result + (entries != null ? entries.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RetrievedGroupedEntriesEvent{" +
                "rosterId='" + rosterId + '\'' +
                ", entries=" + entries +
                '}';
    }
}
