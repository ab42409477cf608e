/*
 * Immutable bundle that ScorelinePresenter fills and ScorelineView draws: three score texts, plus
 * positions the presenter has already clamped to 0..1.
 */
package com.cylanix.android.core;

import java.util.List;

/**
 * What a scoreline shows: the contest's lowest, last winning and top scores, and where the last
 * winning rank and the given entries sit on the line. Positions run from 0 (last rank, left end)
 * to 1 (first rank, right end).
 */
public class ScorelineParams {

    public final DecimalString lowestScore;
    public final DecimalString winningScore;
    public final DecimalString topScore;
    public final float winningPosition;
    /**
     * Holds one position per entry rank, in the order the ranks were given; ScorelineView colours
     * each dot by comparing it with winningPosition.
     */
    public final List<Float> entryPositions;

    public ScorelineParams(DecimalString lowestScore, DecimalString winningScore, DecimalString topScore,
                           float winningPosition, List<Float> entryPositions) {
        this.lowestScore = lowestScore;
        this.winningScore = winningScore;
        this.topScore = topScore;
        this.winningPosition = winningPosition;
        this.entryPositions = entryPositions;
    }
}
