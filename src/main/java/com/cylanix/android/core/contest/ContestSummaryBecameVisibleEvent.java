/*
 * Carries the contest and entries urls that ContestPresenter.onBecameVisible posts when the
 * summary screen comes into view.
 */
package com.cylanix.android.core.contest;

public class ContestSummaryBecameVisibleEvent {
    public final String contestUrl;
    public final String entriesUrl;

    public ContestSummaryBecameVisibleEvent(String contestUrl, String entriesUrl) {
        this.contestUrl = contestUrl;
        this.entriesUrl = entriesUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContestSummaryBecameVisibleEvent)) return false;

        ContestSummaryBecameVisibleEvent that = (ContestSummaryBecameVisibleEvent) o;

        // Both urls must be non-null, since equals and hashCode call their methods directly.
        if (!contestUrl.equals(that.contestUrl)) return false;
        return entriesUrl.equals(that.entriesUrl);

    }

    @Override
    public int hashCode() {
        int result = contestUrl.hashCode();
        result = 31 * result + entriesUrl.hashCode();
        return result;
    }
}
