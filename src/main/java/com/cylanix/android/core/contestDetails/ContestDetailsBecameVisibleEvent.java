/*
 * Event carrying the contest URL when the details screen becomes visible; ContestUseCase reads
 * contestUrl from it to start polling that contest.
 */
package com.cylanix.android.core.contestDetails;

public class ContestDetailsBecameVisibleEvent {

    public final String contestUrl;

    public ContestDetailsBecameVisibleEvent(String contestUrl) {
        this.contestUrl = contestUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContestDetailsBecameVisibleEvent)) return false;

        ContestDetailsBecameVisibleEvent that = (ContestDetailsBecameVisibleEvent) o;

        // Dereferences contestUrl directly, so equals and hashCode expect a non-null URL.
        if (!contestUrl.equals(that.contestUrl)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return contestUrl.hashCode();
    }
}
