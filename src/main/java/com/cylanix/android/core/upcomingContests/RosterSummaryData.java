/*
 * Immutable totals for a list's summary area. The presenter builds it from an EntrySummary's stake
 * and prize totals, with live true only for the "live" status.
 */
package com.cylanix.android.core.upcomingContests;

import java.math.BigDecimal;

public class RosterSummaryData {

    public final BigDecimal stakeTotal;

    public final BigDecimal prizeTotal;

    public final boolean live;

    public RosterSummaryData(BigDecimal stakeTotal, BigDecimal prizeTotal, boolean live) {
        this.stakeTotal = stakeTotal;
        this.prizeTotal = prizeTotal;
        this.live = live;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof RosterSummaryData)) { return false; }

        RosterSummaryData that = (RosterSummaryData) o;

        if (live != that.live) { return false; }
        // BigDecimal.equals also compares scale, so totals of 1.0 and 1.00 make unequal summaries.
        // Both totals must be non-null.
        if (!prizeTotal.equals(that.prizeTotal)) { return false; }
        return stakeTotal.equals(that.stakeTotal);

    }

    @Override
    public int hashCode() {
        int result = live ? 1 : 0;
        result = 31 * result + stakeTotal.hashCode();
        result = 31 * result + prizeTotal.hashCode();
        return result;
    }
}
