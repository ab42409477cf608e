package com.cylanix.android.core;

import com.cylanix.android.core.contest.Contest;
import com.cylanix.android.core.contest.EntryRank;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the scoreline of a contest: the lowest (totalPrize), last winning (rake) and top
 * (guaranteedPrize) scores, the last winning rank (minEntries) and the given entry ranks, placed
 * among the contest's entries (sortOrder).
 */
public class ScorelinePresenter {

    private final DecimalFormatter decimalFormatter;

    public ScorelinePresenter(DecimalFormatter decimalFormatter) {
        this.decimalFormatter = decimalFormatter;
    }

    public final ScorelineParams buildParams(Contest contest, List<EntryRank> entryRanks) {
        List<Float> entryPositions = new ArrayList<>();
        for (EntryRank entryRank : entryRanks) {
            entryPositions.add(positionOf(entryRank.rank, contest.sortOrder));
        }

        return new ScorelineParams(
                decimalFormatter.formatDecimal(contest.totalPrize),
                decimalFormatter.formatDecimal(contest.rake),
                decimalFormatter.formatDecimal(contest.guaranteedPrize),
                positionOf(contest.minEntries, contest.sortOrder),
                entryPositions);
    }

    /**
     * Rank 1 gives 1 and the last rank gives 0, e.g. rank 3 of 5 entries gives 0.5. Ranks outside
     * the entries stay at the ends.
     */
    private static float positionOf(int rank, int entryCount) {
        if (entryCount <= 1) {
            return 1f;
        }
        float position = 1f - (rank - 1) / (float) (entryCount - 1);
        return Math.max(0f, Math.min(1f, position));
    }
}
