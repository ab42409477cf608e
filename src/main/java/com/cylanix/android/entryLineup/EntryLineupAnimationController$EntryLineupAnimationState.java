/*
 * Holds one cell's animation values: a color, three alphas and a phase flag. The constructor fills
 * in resting defaults, and the controller's getAnimationState overwrites them while a change is
 * animating. equals and hashCode use every field except the controller, so two snapshots with the
 * same values match whichever controller built them.
 */
package com.cylanix.android.entryLineup;

import android.graphics.Color;

public class EntryLineupAnimationController$EntryLineupAnimationState {
    final EntryLineupAnimationController controller;
    int color;
    float scoreAlpha;
    float scoreDeltaAlpha;
    float breakdownAlpha;
    boolean firstPhase;

    /**
     * The defaults describe a cell at rest: white, with score and breakdown fully visible and the
     * delta hidden. getAnimationState returns them unchanged when a cell's points did not change.
     */
    public EntryLineupAnimationController$EntryLineupAnimationState(EntryLineupAnimationController controller) {
        this.controller = controller;
        color = Color.WHITE;
        scoreAlpha = 1F;
        scoreDeltaAlpha = 0F;
        breakdownAlpha = 1F;
        firstPhase = false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EntryLineupAnimationController$EntryLineupAnimationState that = (EntryLineupAnimationController$EntryLineupAnimationState) o;

        if (color != that.color) return false;
        // Float.compare, not ==, makes NaN equal to itself, which keeps equals in line with the
        // floatToIntBits values used by hashCode.
        if (Float.compare(that.scoreDeltaAlpha, scoreDeltaAlpha) != 0) return false;
        if (Float.compare(that.scoreAlpha, scoreAlpha) != 0) return false;
        if (Float.compare(that.breakdownAlpha, breakdownAlpha) != 0) return false;
        return firstPhase == that.firstPhase;

    }

    @Override
    public int hashCode() {
        int result = color;
        // Both zeros hash to 0, so equal states still share a hash. For example, scoreAlpha 1f adds
        // the bits 0x3F800000.
        result = 31 * result + (scoreAlpha != +0.0f ? Float.floatToIntBits(scoreAlpha) : 0);
        result = 31 * result + (scoreDeltaAlpha != +0.0f ? Float.floatToIntBits(scoreDeltaAlpha) : 0);
        result = 31 * result + (breakdownAlpha != +0.0f ? Float.floatToIntBits(breakdownAlpha) : 0);
        result = 31 * result + (firstPhase ? 1 : 0);
        return result;
    }
}
