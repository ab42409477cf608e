package com.cylanix.android.core.upcomingContests;

import com.cylanix.android.core.DecimalFormatter;
import com.cylanix.android.core.DecimalString;
import com.cylanix.android.core.CylaNixDateFormatter;
import com.cylanix.android.core.SimpleDateFactory;
import com.cylanix.android.core.roster.Roster;
import com.cylanix.android.core.sport.SportProvider;

/**
 * Display values for one roster row, computed once from a Roster at construction.
 */
public class RosterCellData {

    public final String rosterId;

    public final String startLabel;

    public final String sportCode;

    public final int fillPercent;

    public final String primaryAmount;

    public final String secondaryAmount;

    public final String rosterKey;

    public final boolean active;

    public final int entryCount;

    private final SportProvider sportProvider;

    /**
     * roster.fixtures must be non-null: sportCode and isActiveRoster read it outside the null
     * check below.
     */
    public RosterCellData(Roster roster, SportProvider sportProvider, DecimalFormatter decimalFormatter) {

        final DecimalString score = decimalFormatter.formatDecimal(roster.score);

        this.sportProvider = sportProvider;
        this.rosterId = roster.name;
        this.sportCode = roster.fixtures.sport;

        String gameTime = "";

        // startLabel stays empty without a start date. A non-empty fixture label is appended in
        // parentheses after the time, such as " (Main)".
        if (roster.fixtures != null && roster.fixtures.startDate != null) {
            gameTime =  new CylaNixDateFormatter(new SimpleDateFactory()).formatTime(roster.fixtures.startDate);
            if (roster.fixtures.label != null && !roster.fixtures.label.equals("")) {
                gameTime += " (" + roster.fixtures.label + ")";
            }
        }

        this.startLabel = gameTime;
        // Rosters that are neither live nor started show 0. The float is truncated, so 33.3
        // becomes 33.
        this.fillPercent = isActiveRoster(roster) ? (int) this.sportProvider.getSport(roster.fixtures.sport).getPprPercentage(roster.playerPeriodsRemaining) : 0;
        this.primaryAmount = score.whole;
        this.secondaryAmount = score.fraction;
        this.active = isActiveRoster(roster);
        this.entryCount = roster.groupedEntryCount;
        this.rosterKey = roster.id;
    }

    private static boolean isActiveRoster(Roster roster) {
        return roster.fixtures.isStarted || roster.fixtures.isFinal;
    }

    /**
     * Compares every display field; sportProvider is left out.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof RosterCellData)) { return false; }

        RosterCellData that = (RosterCellData) o;

        if (active != that.active) { return false; }
        if (entryCount != that.entryCount) { return false; }
        if (fillPercent != that.fillPercent) { return false; }
        if (!startLabel.equals(that.startLabel)) { return false; }
        if (!rosterId.equals(that.rosterId)) { return false; }
        if (!rosterKey.equals(that.rosterKey)) { return false; }
        if (!secondaryAmount.equals(that.secondaryAmount)) { return false; }
        if (!primaryAmount.equals(that.primaryAmount)) { return false; }
        return sportCode.equals(that.sportCode);

    }

    @Override
    public int hashCode() {
        int result = rosterId.hashCode();
        result = 31 * result + startLabel.hashCode();
        result = 31 * result + sportCode.hashCode();
        result = 31 * result + primaryAmount.hashCode();
        result = 31 * result + secondaryAmount.hashCode();
        result = 31 * result + rosterKey.hashCode();
        result = 31 * result + fillPercent;
        result = 31 * result + (active ? 1 : 0);
        result = 31 * result + entryCount;
        result = 31 * result + (sportProvider != null ? sportProvider.hashCode() : 0);
        return result;
    }
}
