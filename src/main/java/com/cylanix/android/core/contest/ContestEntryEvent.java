/*
 * Carries the entries of one page reply and its last modified time from ContestEntriesUseCase to
 * the entries lists.
 */
package com.cylanix.android.core.contest;

import com.cylanix.android.core.Entries.Entry;

import java.util.Collections;
import java.util.List;

public class ContestEntryEvent {

    public final List<Entry> entries;
    public final long modifiedTime;

    public ContestEntryEvent(List<Entry> entries, long modifiedTime) {
        // Wraps the caller's list without copying it.
        this.entries = Collections.unmodifiableList(entries);
        this.modifiedTime = modifiedTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than a class check, so an instance of a subclass can compare
        // equal.
        if (!(o instanceof ContestEntryEvent)) return false;

        ContestEntryEvent that = (ContestEntryEvent) o;

        if (modifiedTime != that.modifiedTime) return false;
        return entries != null ? entries.equals(that.entries) : that.entries == null;

    }

    @Override
    public int hashCode() {
        int result = entries != null ? entries.hashCode() : 0;
        // Folds the long into an int by taking the XOR of its high and low halves.
        result = 31 * result + (int) (modifiedTime ^ (modifiedTime >>> 32));
        return result;
    }
}
