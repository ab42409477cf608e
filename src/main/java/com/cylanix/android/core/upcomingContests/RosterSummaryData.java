package com.cylanix.android.core.upcomingContests;

import java.math.BigDecimal;

/**
 * Summary figures for the upcoming or live list; live is true only for the live status.
 */
public class RosterSummaryData {

    public final BigDecimal topPrize;

    public final BigDecimal entryFee;

    public final boolean live;

    public RosterSummaryData(BigDecimal topPrize, BigDecimal entryFee, boolean live) {
        this.topPrize = topPrize;
        this.entryFee = entryFee;
        this.live = live;
    }

    /**
     * BigDecimal equals also compares scale, so 5.0 and 5.00 differ. Both amounts must be
     * non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof RosterSummaryData)) { return false; }

        RosterSummaryData that = (RosterSummaryData) o;

        if (live != that.live) { return false; }
        if (!entryFee.equals(that.entryFee)) { return false; }
        return topPrize.equals(that.topPrize);

    }

    @Override
    public int hashCode() {
        int result = live ? 1 : 0;
        result = 31 * result + topPrize.hashCode();
        result = 31 * result + entryFee.hashCode();
        return result;
    }
}
