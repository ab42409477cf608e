/*
 * Event carrying the roster id and expected entry count of a grouped-entries fetch that did not
 * succeed, with value equality over both fields.
 */
package com.cylanix.android.api.grouped_entries;

public class FailedToRetreiveGroupedEntriesEvent {

    public final String rosterId;
    public final int expectedCount;

    public FailedToRetreiveGroupedEntriesEvent(String rosterId, int expectedCount) {
        this.rosterId = rosterId;
        this.expectedCount = expectedCount;
    }

    @Override
    public String toString() {
        return "FailedToRetreiveGroupedEntriesEvent{" +
                "rosterId='" + rosterId + '\'' +
                ", expectedCount=" + expectedCount +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FailedToRetreiveGroupedEntriesEvent that = (FailedToRetreiveGroupedEntriesEvent) o;

        if (expectedCount != that.expectedCount) return false;
        // The check is null-safe: two null roster ids count as equal, while a null and a non-null
        // id do not.
        return !(rosterId != null ? !rosterId.equals(that.rosterId) : that.rosterId != null);

    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal events hash alike.
        int result = rosterId != null ? rosterId.hashCode() : 0;
        result = 31 * result + expectedCount;
        return result;
    }
}
