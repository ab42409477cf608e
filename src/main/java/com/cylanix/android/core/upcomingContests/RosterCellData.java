/*
 * Precomputes the display values for one roster's cell, all in the constructor, and keeps them in
 * final fields. It formats the score, the start time and the fixture label. A sport-based fill
 * percent is worked out only once play has started or ended. On each matching roster load, the
 * presenter builds one of these per roster and maps every cell that roster occupies to it.
 */
package com.cylanix.android.core.upcomingContests;

import com.cylanix.android.core.DecimalFormatter;
import com.cylanix.android.core.DecimalString;
import com.cylanix.android.core.CylaNixDateFormatter;
import com.cylanix.android.core.SimpleDateFactory;
import com.cylanix.android.core.roster.Roster;
import com.cylanix.android.core.sport.SportProvider;

public class RosterCellData {

    public final String rosterName;

    public final String startLabel;

    public final String sportCode;

    /**
     * Stays 0 unless the roster is active. Otherwise it is the sport's ppr percentage truncated by
     * the int cast: CFB with ppr 1 gives 3.57, and 3 is stored.
     */
    public final int fillPercent;

    public final String scoreWhole;

    public final String scoreFraction;

    public final String rosterId;

    public final boolean active;

    public final int groupedEntryCount;

    /**
     * Used by the constructor to find the Sport that computes fillPercent.
     */
    private final SportProvider sportProvider;

    public RosterCellData(Roster roster, SportProvider sportProvider, DecimalFormatter decimalFormatter) {

        // The DecimalFormatter splits roster.score into the whole and fraction strings stored
        // below.
        final DecimalString score = decimalFormatter.formatDecimal(roster.score);

        this.sportProvider = sportProvider;
        this.rosterName = roster.name;
        this.sportCode = roster.fixtures.sport;

        String gameTime = "";

        // The start label stays empty when fixtures or startDate is null. Otherwise it is the
        // formatted time, with " (label)" appended only when the fixture label is non-null and
        // non-empty.
        if (roster.fixtures != null && roster.fixtures.startDate != null) {
            gameTime =  new CylaNixDateFormatter(new SimpleDateFactory()).formatTime(roster.fixtures.startDate);
            if (roster.fixtures.label != null && !roster.fixtures.label.equals("")) {
                gameTime += " (" + roster.fixtures.label + ")";
            }
        }

        this.startLabel = gameTime;
        this.fillPercent = isActiveRoster(roster) ? (int) this.sportProvider.getSport(roster.fixtures.sport).getPprPercentage(roster.playerPeriodsRemaining) : 0;
        this.scoreWhole = score.whole;
        this.scoreFraction = score.fraction;
        this.active = isActiveRoster(roster);
        this.groupedEntryCount = roster.groupedEntryCount;
        this.rosterId = roster.id;
    }

    /**
     * A roster counts as active once its fixtures have started or are final. Before that, active
     * is false and fillPercent is 0.
     */
    private static boolean isActiveRoster(Roster roster) {
        return roster.fixtures.isStarted || roster.fixtures.isFinal;
    }

    /**
     * Compares every public field. Each string must be non-null, since equals and hashCode call
     * methods on them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof RosterCellData)) { return false; }

        RosterCellData that = (RosterCellData) o;

        if (active != that.active) { return false; }
        if (groupedEntryCount != that.groupedEntryCount) { return false; }
        if (fillPercent != that.fillPercent) { return false; }
        if (!startLabel.equals(that.startLabel)) { return false; }
        if (!rosterName.equals(that.rosterName)) { return false; }
        if (!rosterId.equals(that.rosterId)) { return false; }
        if (!scoreFraction.equals(that.scoreFraction)) { return false; }
        if (!scoreWhole.equals(that.scoreWhole)) { return false; }
        return sportCode.equals(that.sportCode);

    }

    @Override
    public int hashCode() {
        int result = rosterName.hashCode();
        result = 31 * result + startLabel.hashCode();
        result = 31 * result + sportCode.hashCode();
        result = 31 * result + scoreWhole.hashCode();
        result = 31 * result + scoreFraction.hashCode();
        result = 31 * result + rosterId.hashCode();
        result = 31 * result + fillPercent;
        result = 31 * result + (active ? 1 : 0);
        result = 31 * result + groupedEntryCount;
        result = 31 * result + (sportProvider != null ? sportProvider.hashCode() : 0);
        return result;
    }
}
