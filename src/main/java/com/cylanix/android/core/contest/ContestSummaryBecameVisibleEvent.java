package com.cylanix.android.core.contest;

public class ContestSummaryBecameVisibleEvent {
    public final String contestUri;
    public final String contestTitle;

    public ContestSummaryBecameVisibleEvent(String contestUri, String contestTitle) {
        this.contestUri = contestUri;
        this.contestTitle = contestTitle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so a subclass instance can compare equal.
        if (!(o instanceof ContestSummaryBecameVisibleEvent)) return false;

        ContestSummaryBecameVisibleEvent that = (ContestSummaryBecameVisibleEvent) o;

        // Both fields must be non-null, because equals and hashCode use them without checks.
        if (!contestUri.equals(that.contestUri)) return false;
        return contestTitle.equals(that.contestTitle);

    }

    @Override
    public int hashCode() {
        int result = contestUri.hashCode();
        result = 31 * result + contestTitle.hashCode();
        return result;
    }
}
