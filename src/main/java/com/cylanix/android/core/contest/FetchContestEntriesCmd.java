/*
 * Command value naming one page of a contest's entries to fetch, with value equality so identical
 * requests compare equal and hash alike.
 */
package com.cylanix.android.core.contest;

public class FetchContestEntriesCmd {

    public final int page;
    public final int pageSize;
    public final String entriesUri;

    public FetchContestEntriesCmd(String entriesUri, int page) {
        this.page = page;
        // The page size is fixed at 10 for every command; callers choose only the URI and the
        // page.
        this.pageSize = 10;
        this.entriesUri = entriesUri;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FetchContestEntriesCmd that = (FetchContestEntriesCmd) o;

        // Compares the page size too, but since it is always 10, equality in practice rests on the
        // page and the URI.
        if (pageSize != that.pageSize) return false;
        if (page != that.page) return false;
        return entriesUri != null ? entriesUri.equals(that.entriesUri) : that.entriesUri == null;

    }

    @Override
    public int hashCode() {
        int result = page;
        result = 31 * result + pageSize;
        result = 31 * result + (entriesUri != null ? entriesUri.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The page size is printed under the label count.
        return "FetchContestEntriesCmd{" +
                "page=" + page +
                ", count=" + pageSize +
                ", entriesUri='" + entriesUri + '\'' +
                '}';
    }
}
