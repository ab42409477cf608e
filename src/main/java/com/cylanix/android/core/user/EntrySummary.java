/*
 * Holds a count with prize and stake totals as a value object: copy and clone produce an equal,
 * independent instance, and equals and hashCode compare all three fields so summaries can be
 * compared or used as keys.
 */
package com.cylanix.android.core.user;

import java.math.BigDecimal;

public class EntrySummary implements Cloneable {
    public int count = 0;
    public BigDecimal prizeTotal = new BigDecimal(0);
    public BigDecimal stakeTotal = new BigDecimal(0);

    public EntrySummary() {
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * BigDecimal is immutable, so reusing the same total references still leaves the copy
     * independent of this one.
     */
    public final EntrySummary copy() {
        try {
            EntrySummary cloned = (EntrySummary) super.clone();
            cloned.count = count;
            cloned.prizeTotal = prizeTotal;
            cloned.stakeTotal = stakeTotal;
            return cloned;
        } catch (CloneNotSupportedException e) {
            // This should never happen so return empty class
            return new EntrySummary();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EntrySummary)) return false;

        EntrySummary that = (EntrySummary) o;

        if (count != that.count) return false;
        // BigDecimal.equals also compares scale, so totals of 5.0 and 5.00 make two summaries
        // unequal; both totals are assumed non-null here, as the initializers make them.
        if (!prizeTotal.equals(that.prizeTotal)) return false;
        return stakeTotal.equals(that.stakeTotal);

    }

    @Override
    public int hashCode() {
        int result = count;
        result = 31 * result + prizeTotal.hashCode();
        result = 31 * result + stakeTotal.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "EntrySummary{" +
                "count=" + count +
                ", prizeTotal=" + prizeTotal +
                ", stakeTotal=" + stakeTotal +
                '}';
    }

}
