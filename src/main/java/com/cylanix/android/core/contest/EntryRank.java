/*
 * Immutable pairing of an entry id with its rank, with value equality over both fields so
 * instances can be compared or used as hash keys.
 */
package com.cylanix.android.core.contest;

public class EntryRank {

    public final String entryId;
    public final int rank;

    public EntryRank(int rank, String entryId) {
        this.entryId = entryId;
        this.rank = rank;
    }

    @Override
    public String toString() {
        return "UserRank{" +
                "rank=" + rank +
                ", id='" + entryId + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EntryRank entryRank = (EntryRank) o;

        if (rank != entryRank.rank) return false;
        return entryId != null ? entryId.equals(entryRank.entryId) : entryRank.entryId == null;

    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination; a null entryId contributes 0, which matches equals
        // treating two null ids as equal.
        int result = rank;
        result = 31 * result + (entryId != null ? entryId.hashCode() : 0);
        return result;
    }
}
