package com.cylanix.android.core.contest;

import com.cylanix.android.core.Entries.Entry;
import com.cylanix.android.core.CylaNixNumberFormatter;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A contest together with the user's entries in it; winnings helpers read the entry prizes as
 * prize values.
 */
public class ContestSummary {

    public final Contest contest;
    public final List<Entry> userEntries;
    public final List<EntryRank> entryRanks = new ArrayList<>();
    public final boolean contestCancelled;
    public final long lastModified;

    public ContestSummary(
            Contest contest,
            List<Entry> userEntries,
            long lastModified) {
        this.contest = contest;
        this.lastModified = lastModified;
        // Wraps the entries without copying them; one EntryRank is added per entry, in the same
        // order.
        this.userEntries = Collections.unmodifiableList(userEntries);
        for (Entry userEntry : this.userEntries) {
            entryRanks.add(new EntryRank(userEntry.rank, userEntry.documentId));
        }
        // Cancelled means a non-null, non-empty cancelledMessage.
        contestCancelled = contest.cancelledMessage != null && !contest.cancelledMessage.equals("");
    }

    /**
     * Needs at least one user entry, since the first entry's rank is read. True only when all
     * three conditions hold.
     */
    public final boolean hasNoWinnings() {
        boolean wonNoMoney = totalWinnings().equals("$0");
        boolean rankedBelowPrizes = userEntries.get(0).rank > contest.lastWinningRank;
        return wonNoMoney && rankedBelowPrizes && !hasNonCurrencyPrize();
    }

    /**
     * Requires at least one non-currency prize among two or more entries with a prize.
     */
    public final boolean hasMultiplePrizes() {
        return hasNonCurrencyPrize() && prizeCount() > 1;
    }

    /**
     * A non-currency prize is returned unchanged; any other prize is parsed and reformatted.
     */
    public final String formattedFirstPrize() {
        String prize = firstPrize();
        return CylaNixNumberFormatter.isNonCurrency(prize) ? prize : CylaNixNumberFormatter.format(CylaNixNumberFormatter.parse(prize));
    }

    /**
     * Entries with empty prizes are skipped. Each addition rounds to seven significant digits
     * under DECIMAL32.
     */
    public final String totalWinnings() {
        BigDecimal sum = new BigDecimal(0);
        for (Entry entry : userEntries) {
            String entryTitle = entry.prize;
            if (entryTitle.length() > 0) {
                sum = sum.add(CylaNixNumberFormatter.parse(entryTitle), MathContext.DECIMAL32);
            }
        }
        return CylaNixNumberFormatter.format(sum);
    }

    /**
     * Returns the first non-empty prize in entry order, or "" when none exists.
     */
    private String firstPrize() {
        for (Entry entry : userEntries) {
            if (entry.prize.length() > 0) {
                return entry.prize;
            }
        }
        return "";
    }

    private boolean hasNonCurrencyPrize() {
        for (Entry entry : userEntries) {
            if (entry.prize.length() > 0 && CylaNixNumberFormatter.isNonCurrency(entry.prize)) {
                return true;
            }
        }
        return false;
    }

    public final int prizeCount() {
        int count = 0;
        for (Entry entry : userEntries) {
            if (entry.prize.length() > 0) {
                count += 1;
            }
        }
        return count;
    }

    @Override
    public String toString() {
        return "ContestSummary{" +
                "contest=" + contest +
                ", userEntries=" + userEntries +
                ", entryRanks=" + entryRanks +
                ", contestCancelled=" + contestCancelled +
                ", lastModified=" + lastModified +
                '}';
    }

    /**
     * Contest does not override equals, so contest is compared by reference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContestSummary summary = (ContestSummary) o;

        if (contestCancelled != summary.contestCancelled) return false;
        if (contest != null ? !contest.equals(summary.contest) : summary.contest != null)
            return false;
        if (entryRanks != null ? !entryRanks.equals(summary.entryRanks) : summary.entryRanks != null)
            return false;
        if (userEntries != null ? !userEntries.equals(summary.userEntries) : summary.userEntries != null)
            return false;
        if (lastModified != summary.lastModified) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // lastModified is left out of the hash even though equals checks it; equal objects still
        // get equal hashes.
        int result = contest != null ? contest.hashCode() : 0;
        result = 31 * result + (userEntries != null ? userEntries.hashCode() : 0);
        result = 31 * result + (entryRanks != null ? entryRanks.hashCode() : 0);
        result = 31 * result + (contestCancelled ? 1 : 0);
        return result;
    }
}
