/*
 * Carries the time the contest entries were last modified. Equality and hashing depend only on
 * that one long value.
 */
package com.cylanix.android.contest;

public class ContestEntriesUpdatedEvent {
    public final long lastModified;

    public ContestEntriesUpdatedEvent(long lastModified) {
        this.lastModified = lastModified;
    }

    @Override
    public String toString() {
        return "ContestEntriesUpdatedEvent{" +
                "lastModified=" + lastModified +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContestEntriesUpdatedEvent that = (ContestEntriesUpdatedEvent) o;

        return lastModified == that.lastModified;

    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low ones, as Long.hashCode does. For example, 4294967297
        // (2^32+1) XOR 1 gives 4294967296, which casts to int 0.
        return (int) (lastModified ^ (lastModified >>> 32));
    }
}
