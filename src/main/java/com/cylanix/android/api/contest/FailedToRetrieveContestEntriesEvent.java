/*
 * Failure event for a single page fetch that carries the requested page number and page size, so
 * listeners can tell which page failed. Two events are equal when both page and size match.
 * hashCode combines them as 31 * page + size, so page 2 and size 25 give 87.
 */
package com.cylanix.android.api.contest;

/**
 * Event to be used when the request to return a list of Entries fails
 */
public class FailedToRetrieveContestEntriesEvent {

    public final int page;
    public final int size;

    public FailedToRetrieveContestEntriesEvent(int page, int size) {
        this.page = page;
        this.size = size;
    }

    @Override
    public String toString() {
        return "FailedToRetrieveContestEntriesEvent{"
                + "page=" + page
                + ", size=" + size
                + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        FailedToRetrieveContestEntriesEvent that = (FailedToRetrieveContestEntriesEvent) o;

        if (page != that.page)
            return false;
        if (size != that.size)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = page;
        result = 31 * result + size;

        return result;
    }
}
