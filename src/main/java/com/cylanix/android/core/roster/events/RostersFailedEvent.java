/*
 * Reports that loading rosters for one status failed. When the status matches, the presenter's
 * handler ends the loading state and shows its error view.
 */
package com.cylanix.android.core.roster.events;

import com.cylanix.android.core.CylaNixStatusCode;

/**
 * The presenter compares rosterStatus, not statusCode, against its own roster status.
 */
public class RostersFailedEvent extends RostersEvent {

    public final CylaNixStatusCode statusCode;

    public final String rosterStatus;

    public RostersFailedEvent(CylaNixStatusCode statusCode, String rosterStatus) {
        this.statusCode = statusCode;
        this.rosterStatus = rosterStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RostersFailedEvent that = (RostersFailedEvent) o;

        // statusCode is compared by reference, while rosterStatus is compared by value and may be
        // null on both sides.
        if (statusCode != that.statusCode) return false;
        return rosterStatus != null ? rosterStatus.equals(that.rosterStatus) : that.rosterStatus == null;

    }

    @Override
    public int hashCode() {
        // Combines both fields with the usual 31 multiplier, with null counting as 0, so events
        // that are equal hash alike.
        int result = statusCode != null ? statusCode.hashCode() : 0;
        result = 31 * result + (rosterStatus != null ? rosterStatus.hashCode() : 0);
        return result;
    }
}
