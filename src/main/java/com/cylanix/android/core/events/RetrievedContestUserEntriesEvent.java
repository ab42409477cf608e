/*
 * Value object holding a list of Entry items plus a long timestamp, compared and hashed by both
 * fields.
 */
package com.cylanix.android.core.events;

import com.cylanix.android.core.Entries.Entry;

import java.util.List;

public class RetrievedContestUserEntriesEvent {
    public final List<Entry> entries;
    public final long timestamp;

    public RetrievedContestUserEntriesEvent(List<Entry> entries, long timestamp) {
        this.entries = entries;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "RetrievedContestUserEntriesEvent{" +
                "timestamp=" + timestamp +
                ", entries=" + entries +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RetrievedContestUserEntriesEvent that = (RetrievedContestUserEntriesEvent) o;

        // The cheap primitive timestamp check runs first, so the list comparison happens only when
        // the timestamps agree.
        if (timestamp != that.timestamp) return false;
        return entries != null ? entries.equals(that.entries) : that.entries == null;

    }

    @Override
    public int hashCode() {
        // Starts from the timestamp's high and low 32-bit halves XORed together, then mixes in the
        // list hash with multiplier 31, and a null list adds 0.
        int result = (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (entries != null ? entries.hashCode() : 0);
        return result;
    }
}
