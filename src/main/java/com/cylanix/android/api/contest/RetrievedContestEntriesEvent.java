/*
 * Success event for one page of contest entries. The constructor stamps each entry's sequence with
 * its position across all pages, then keeps the list as an unmodifiable view. Equality and
 * hashCode look only at entries, so events with equal entries but different page or lastModified
 * compare equal.
 */
package com.cylanix.android.api.contest;

import com.cylanix.android.core.Entries.Entry;

import java.util.Collections;
import java.util.List;

/**
 * Event to be used when a list of Entries is retrieved
 */
public class RetrievedContestEntriesEvent {

    public final int page;
    public final List<Entry> entries;
    public final long lastModified;

    public RetrievedContestEntriesEvent(List<Entry> entries, int page, int size, long lastModified) {
        this.page = page;

        for (int i = 0; i < entries.size(); i++) {
            // Sequence numbers start at 0 on page 1. For example, page 3 with size 25 gives index
            // 0 a sequence of 50. The Entry objects passed in are modified directly.
            entries.get(i).sequence = (page - 1) * size + i;
        }

        // This is a view, so later changes to the caller's list still show through.
        this.entries = Collections.unmodifiableList(entries);
        this.lastModified = lastModified;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RetrievedContestEntriesEvent that = (RetrievedContestEntriesEvent) o;

        if (entries != null ? !entries.equals(that.entries) : that.entries != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return entries != null ? entries.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RetrievedContestEntriesEvent{"
                + "entries=" + entries
                + '}';
    }
}
