/*
 * Wraps one ContestSummary, with toString, equals and hashCode all delegating to it and accepting
 * null as a value.
 */
package com.cylanix.android.core.events;

import com.cylanix.android.core.contest.ContestSummary;

public class RetrievedContestSummaryEvent {
    public final ContestSummary contestSummary;

    public RetrievedContestSummaryEvent(ContestSummary contestSummary) {
        this.contestSummary = contestSummary;
    }

    @Override
    public String toString() {
        return "RetrievedContestSummaryEvent{" +
                "contestSummary=" + contestSummary +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RetrievedContestSummaryEvent that = (RetrievedContestSummaryEvent) o;

        // The double negation reads as "the summaries are equal, or both are null", so a null
        // summary compared with a non-null one gives false.
        return !(contestSummary != null ? !contestSummary.equals(that.contestSummary) : that.contestSummary != null);

    }

    @Override
    public int hashCode() {
        // A null summary hashes to 0, matching the null case that equals accepts.
        return contestSummary != null ? contestSummary.hashCode() : 0;
    }
}
