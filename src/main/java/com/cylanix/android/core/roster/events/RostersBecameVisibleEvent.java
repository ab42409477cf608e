/*
 * Carries the ids of rosters whose first cell lies in a visible range of the list.
 * RosterEntriesListPresenter.publishVisibleRosters builds it and posts it.
 */
package com.cylanix.android.core.roster.events;

import java.util.Collections;
import java.util.Set;

/**
 * Posted to announce that the user can see the given roster IDs.
 */
public class RostersBecameVisibleEvent {

    public final Set<String> visibleRosterIds;

    public RostersBecameVisibleEvent(Set<String> visibleRosterIds) {
        // The set is wrapped in a read-only view, not copied, so later changes to the caller's set
        // still show through. The argument must be non-null, since Collections.unmodifiableSet
        // rejects null. The presenter passes a fresh set that it does not keep.
        this.visibleRosterIds = Collections.unmodifiableSet(visibleRosterIds);
    }

    @Override
    public String toString() {
        return "RostersBecameVisibleEvent{" +
                "visibleRosterIds=" + visibleRosterIds +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RostersBecameVisibleEvent that = (RostersBecameVisibleEvent) o;

        // Equality and hash depend only on the id set, so two events with the same ids in any
        // order are equal.
        if (visibleRosterIds != null ? !visibleRosterIds.equals(that.visibleRosterIds) : that.visibleRosterIds != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return visibleRosterIds != null ? visibleRosterIds.hashCode() : 0;
    }
}
