/*
 * Holds one upcoming entry row as four final values and gives it value equality. Two rows are
 * equal and hash alike when the position and all three strings match, with two null strings
 * counted as a match.
 */
package com.cylanix.android.core.upcomingEntry;

/**
 * One upcoming entry row. positionInGroup is an int holding the entry's 1-based position within
 * its group, not text.
 */
public class UpcomingEntryData {
    /**
     * Fallback for out-of-range positions. Its positionInGroup 0 never matches rows built by
     * UpcomingEntriesPresenter, which start at 1.
     */
    public static final UpcomingEntryData EMPTY = new UpcomingEntryData(0, "", "", "");
    public final int positionInGroup;
    public final String number;
    public final String url;
    public final String formattedId;

    /**
     * The fourth argument is stored in formattedId. UpcomingEntriesPresenter passes the prefixed
     * document id as both number and formattedEntryId, and the entry's documentLabel as url.
     */
    public UpcomingEntryData(int positionInGroup, String number, String url, String formattedEntryId) {
        this.positionInGroup = positionInGroup;
        this.number = number;
        this.url = url;
        this.formattedId = formattedEntryId;
    }

    @Override
    public String toString() {
        // The printed labels entryNumber, entryUrl and formattedEntryId differ from the field
        // names number, url and formattedId.
        return "UpcomingEntryData{" +
                "positionInGroup=" + positionInGroup +
                ", entryNumber='" + number + '\'' +
                ", entryUrl='" + url + '\'' +
                ", formattedEntryId='" + formattedId + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UpcomingEntryData that = (UpcomingEntryData) o;

        // The last clause negates a negated comparison, so it holds exactly when formattedId
        // matches, with two nulls counting as a match.
        return positionInGroup == that.positionInGroup &&
                (number != null ? number.equals(that.number) : that.number == null) &&
                (url != null ? url.equals(that.url) : that.url == null) &&
                !(formattedId != null ? !formattedId.equals(that.formattedId) : that.formattedId != null);

    }

    @Override
    public int hashCode() {
        // Starts from positionInGroup and folds in each string with the factor 31, using 0 for
        // null, so rows that are equal under equals get the same hash.
        int result = positionInGroup;
        result = 31 * result + (number != null ? number.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (formattedId != null ? formattedId.hashCode() : 0);
        return result;
    }
}
