/*
 * Names the row indexes whose loaded entries are older than a newer reply. ContestEntriesUseCase
 * posts it with whole pages of ten indexes each.
 */
package com.cylanix.android.core.contest;

import java.util.Collections;
import java.util.List;

public class ContestEntriesObsoleteEvent {
    public final List<Integer> indexes;

    public ContestEntriesObsoleteEvent(List<Integer> indexes) {
        // Wraps the caller's list without copying it, so the event reflects any later change to
        // that list.
        this.indexes = Collections.unmodifiableList(indexes);
    }

    @Override
    public String toString() {
        return "ContestEntriesObsoleteEvent{" +
                "indexes=" + indexes +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContestEntriesObsoleteEvent that = (ContestEntriesObsoleteEvent) o;

        return indexes != null ? indexes.equals(that.indexes) : that.indexes == null;

    }

    @Override
    public int hashCode() {
        return indexes != null ? indexes.hashCode() : 0;
    }
}
