/*
 * Value object pairing a list of contests with two long values, timestamp and lastModified, and
 * defining equality over all three.
 */
package com.cylanix.android.core.events;

import com.cylanix.android.core.contest.Contest;

import java.util.List;

public class RetrievedContestEvent {
    public final List<Contest> contests;
    public final long timestamp;
    public final long lastModified;

    public RetrievedContestEvent(List<Contest> contests, long timestamp, long lastModified) {
        this.contests = contests;
        this.timestamp = timestamp;
        this.lastModified = lastModified;
    }

    @Override
    public String toString() {
        return "RetrievedContestEvent{" +
                "contests=" + contests +
                ", timestamp=" + timestamp +
                ", lastModified ="+lastModified+
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RetrievedContestEvent that = (RetrievedContestEvent) o;

        if (timestamp != that.timestamp) return false;
        // Equal only when timestamp, lastModified and the contest lists all match, and two null
        // lists count as matching.
        return (contests != null ? contests.equals(that.contests) : that.contests == null)&&(lastModified==that.lastModified);
    }

    @Override
    public int hashCode() {
        int result = contests != null ? contests.hashCode() : 0;
        // Folds the 64-bit timestamp into 32 bits by XORing its high and low halves. lastModified
        // is left out, which still keeps equal objects hashing alike.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }
}
