/*
 * Holds one Entry and a timestamp, with equality and hashing taken from the entry alone.
 */
package com.cylanix.android.core.events;

import com.cylanix.android.core.Entries.Entry;

public class RetrievedEntryEvent {
    public final Entry entry;
    public final long timestamp;

    public RetrievedEntryEvent(Entry entry, long timestamp) {
        this.entry = entry;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof  RetrievedEntryEvent)){
            return false;
        }

        RetrievedEntryEvent that = (RetrievedEntryEvent) object;
        // The timestamp is ignored, so two events for the same entry at different times compare
        // equal.
        return entry.equals(that.entry);
    }

    @Override
    public int hashCode() {
        return entry.hashCode();
    }
}
