/*
 * Carries the rosters loaded for one roster status. The presenter rebuilds its cells only when
 * rosterStatus matches its own, and an empty list leads it to show the empty state.
 */
package com.cylanix.android.core.roster.events;

import com.cylanix.android.core.roster.Roster;

import java.util.List;

public class RostersSuccessfulEvent extends RostersEvent {

    public final List<Roster> rosters;

    public final String rosterStatus;

    public RostersSuccessfulEvent(List<Roster> rosters, String rosterStatus) {
        this.rosters = rosters;
        this.rosterStatus = rosterStatus;
    }

    @Override
    public String toString() {
        // Prints the roster count, not the rosters themselves, so rosters must be non-null here.
        return "RostersSuccessfulEvent{" +
                "rosters=" + rosters.size() +
                ", rosterStatus='" + rosterStatus + '\'' +
                '}';
    }

}
