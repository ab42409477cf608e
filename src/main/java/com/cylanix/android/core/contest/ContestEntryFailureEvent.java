/*
 * Names the row indexes of one page whose fetch failed, in ascending order, as posted by
 * ContestEntriesUseCase.
 */
package com.cylanix.android.core.contest;

import java.util.Collections;
import java.util.List;

public class ContestEntryFailureEvent {

    public final List<Integer> indexes;

    public ContestEntryFailureEvent(List<Integer> indexes) {
        // Wraps the given list as a read-only view without copying it.
        this.indexes = Collections.unmodifiableList(indexes);
    }

    @Override
    public String toString() {
        return "ContestEntryFailureEvent{" +
                "indexes=" + indexes +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContestEntryFailureEvent that = (ContestEntryFailureEvent) o;

        return indexes != null ? indexes.equals(that.indexes) : that.indexes == null;

    }

    @Override
    public int hashCode() {
        return indexes != null ? indexes.hashCode() : 0;
    }
}
