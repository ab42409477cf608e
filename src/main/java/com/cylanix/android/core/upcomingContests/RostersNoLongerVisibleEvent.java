/*
 * Posted by the presenter's onNoLongerVisible with its roster status, as the counterpart of
 * RosterStatusBecameVisibleEvent. The presenter clears its own visible flag before posting it.
 */
package com.cylanix.android.core.upcomingContests;

public class RostersNoLongerVisibleEvent {

    public final String rosterStatus;

    public RostersNoLongerVisibleEvent(String rosterStatus) {
        this.rosterStatus = rosterStatus;
    }

    @Override
    public String toString() {
        return "RostersNoLongerVisibleEvent{" +
                "rosterStatus='" + rosterStatus + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RostersNoLongerVisibleEvent that = (RostersNoLongerVisibleEvent) o;

        // Compared and hashed only by rosterStatus, with null allowed, so events for the same
        // status are equal.
        if (rosterStatus != null ? !rosterStatus.equals(that.rosterStatus) : that.rosterStatus != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return rosterStatus != null ? rosterStatus.hashCode() : 0;
    }
}
