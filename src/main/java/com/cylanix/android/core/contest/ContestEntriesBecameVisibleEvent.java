/*
 * Carries the row indexes that came into view on an entries list, together with that list's
 * entries url; ContestEntriesUseCase turns the indexes into page fetches. Two events compare equal
 * when both fields match.
 */
package com.cylanix.android.core.contest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContestEntriesBecameVisibleEvent {
    public final List<Integer> indexes;
    public final String entriesUrl;

    public ContestEntriesBecameVisibleEvent(List<Integer> indexes, String entriesUrl) {
        // Copies the indexes before wrapping them, so later changes to the caller's list do not
        // reach the event; a null list fails here.
        this.indexes = Collections.unmodifiableList(new ArrayList<Integer>(indexes));
        this.entriesUrl = entriesUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContestEntriesBecameVisibleEvent that = (ContestEntriesBecameVisibleEvent) o;

        if (entriesUrl != null ? !entriesUrl.equals(that.entriesUrl) : that.entriesUrl != null)
            return false;

        return indexes != null ? indexes.equals(that.indexes) : that.indexes == null;

    }

    @Override
    public int hashCode() {
        int result = indexes != null ? indexes.hashCode() : 0;
        result = 31 * result + (entriesUrl != null ? entriesUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ContestEntriesBecameVisibleEvent{" +
                "index=" + indexes +
                ", entriesUrl='" + entriesUrl + '\'' +
                '}';
    }
}
