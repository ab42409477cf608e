/*
 * Posted by ContestDetailsPresenter with the first contest it shows; value equality is delegated
 * to the contest.
 */
package com.cylanix.android.core.contestDetails;

import com.cylanix.android.core.contest.Contest;

public class ViewedContestDetailsEvent {

    public final Contest contest;

    public ViewedContestDetailsEvent(Contest contest) {
        this.contest = contest;
    }

    @Override
    public String toString() {
        return "ViewedContestDetails{" +
                "contest=" + contest +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ViewedContestDetailsEvent that = (ViewedContestDetailsEvent) o;

        // Null-safe: two events with null contests are equal, and hashCode maps null to 0 to
        // match.
        return contest != null ? contest.equals(that.contest) : that.contest == null;

    }

    @Override
    public int hashCode() {
        return contest != null ? contest.hashCode() : 0;
    }
}
