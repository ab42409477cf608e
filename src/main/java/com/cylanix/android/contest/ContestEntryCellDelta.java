/*
 * Carries up to three ContestEntryCellData snapshots for one contest row. Two shared sentinel
 * instances stand for the loading and failed states. ContestEntryView.setDelta and
 * EntryStateAnimator receive these objects, and equality and hashing work by value over the three
 * snapshots.
 */
package com.cylanix.android.contest;

public class ContestEntryCellDelta
{
    /**
     * The sentinels are told apart by identity, since setDelta uses ==. All three of their fields
     * are null, so equals makes IN_PROGRESS, IN_ERROR and any no-argument instance equal to each
     * other.
     */
    public static final ContestEntryCellDelta IN_PROGRESS = new ContestEntryCellDelta()
    {
        @Override
        public final String toString()
        {
            return "ContestEntryCellDelta.IN_PROGRESS";
        }
    };
    public static final ContestEntryCellDelta IN_ERROR = new ContestEntryCellDelta()
    {
        @Override
        public final String toString()
        {
            return "ContestEntryCellDelta.IN_ERROR";
        }
    };
    public final ContestEntryCellData first;
    public final ContestEntryCellData second;
    public final ContestEntryCellData third;
    public boolean pending = false;

    public ContestEntryCellDelta(ContestEntryCellData first, ContestEntryCellData second,
                                 ContestEntryCellData third)
    {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Single-snapshot form. second and third stay null, and equals and hashCode treat a null as
     * matching only another null.
     */
    public ContestEntryCellDelta(ContestEntryCellData first)
    {
        this.first = first;
        this.second = null;
        this.third = null;
    }

    // used by the IN_PROGRESS and IN_ERROR sentinels
    public ContestEntryCellDelta()
    {
        this.first = null;
        this.second = null;
        this.third = null;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (!(o instanceof ContestEntryCellDelta))
            return false;

        ContestEntryCellDelta that = (ContestEntryCellDelta) o;

        if (first != null ? !first.equals(that.first) : that.first != null)
            return false;
        if (third != null ? !third.equals(that.third) : that.third != null)
            return false;
        if (second != null ? !second.equals(that.second) : that.second != null)
            return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // Folds first, second and third in that order with multiplier 31. A delta whose fields are
        // all null hashes to 0, as both sentinels do.
        int result = 0;
        result = 31 * result + (first != null ? first.hashCode() : 0);
        result = 31 * result + (second != null ? second.hashCode() : 0);
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }
}
