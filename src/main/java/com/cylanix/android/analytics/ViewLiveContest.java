/*
 * Event holding a final reference to the contest for a live-scoring view. Equality and hash code
 * follow the contest alone, and a null contest is allowed.
 */
package com.cylanix.android.analytics;

import com.cylanix.android.core.contest.Contest;

public class ViewLiveContest {
    public final Contest contest;

    public ViewLiveContest(Contest contest) {
        this.contest = contest;
    }

    @Override public String toString() {
        return "ViewLiveContest{" +
                "contest=" + contest +
                '}';
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ViewLiveContest that = (ViewLiveContest) o;

        // Two events are equal when both contests are null or when the contests are equal.
        if (contest != null ? !contest.equals(that.contest) : that.contest != null) return false;

        return true;
    }

    @Override public int hashCode() {
        return contest != null ? contest.hashCode() : 0;
    }
}
