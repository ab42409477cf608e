/*
 * Turns a contest and a list of entry ranks into ScorelineParams. Each score goes through the
 * injected DecimalFormatter, and each rank becomes a 0..1 position through positionOf. The view
 * then only has to scale those positions by its width.
 */
package com.cylanix.android.core;

import com.cylanix.android.core.contest.Contest;
import com.cylanix.android.core.contest.EntryRank;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the scoreline of a contest: the lowest (lowestScore), last winning (lastWinningScore) and
 * top (highestScore) scores, the last winning rank (lastWinningRank) and the given entry ranks,
 * placed among the contest's entries (entryCount).
 */
public class ScorelinePresenter {

    private final DecimalFormatter decimalFormatter;

    public ScorelinePresenter(DecimalFormatter decimalFormatter) {
        this.decimalFormatter = decimalFormatter;
    }

    public final ScorelineParams buildParams(Contest contest, List<EntryRank> entryRanks) {
        List<Float> entryPositions = new ArrayList<>();
        for (EntryRank entryRank : entryRanks) {
            // The entry positions keep the order of entryRanks; an empty list gives an empty list.
            entryPositions.add(positionOf(entryRank.rank, contest.entryCount));
        }

        return new ScorelineParams(
                decimalFormatter.formatDecimal(contest.lowestScore),
                decimalFormatter.formatDecimal(contest.lastWinningScore),
                decimalFormatter.formatDecimal(contest.highestScore),
                positionOf(contest.lastWinningRank, contest.entryCount),
                entryPositions);
    }

    /**
     * Rank 1 gives 1 and the last rank gives 0, e.g. rank 3 of 5 entries gives 0.5. Ranks outside
     * the entries stay at the ends.
     */
    private static float positionOf(int rank, int entryCount) {
        // With zero or one entry there is no range to divide by, so every rank sits at the right
        // end.
        if (entryCount <= 1) {
            return 1f;
        }
        // Example: rank 1 of 5 gives 1 - 0/4 = 1, and rank 7 of 5 gives -0.5, which the next line
        // clamps to 0.
        float position = 1f - (rank - 1) / (float) (entryCount - 1);
        return Math.max(0f, Math.min(1f, position));
    }
}
