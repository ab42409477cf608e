package com.cylanix.android.entryLineup;

import android.graphics.Color;

/**
 * Snapshot of one cell's animated properties. The controller is not part of equals or hashCode.
 */
public class EntryLineupAnimationController$EntryLineupAnimationState {
    final EntryLineupAnimationController controller;
    int color;
    float alpha;
    float translationX;
    float scale;
    boolean firstPhase;

    /**
     * These defaults describe a cell that is not animating.
     */
    public EntryLineupAnimationController$EntryLineupAnimationState(EntryLineupAnimationController controller) {
        this.controller = controller;
        color = Color.WHITE;
        alpha = 1F;
        translationX = 0F;
        scale = 1F;
        firstPhase = false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EntryLineupAnimationController$EntryLineupAnimationState that = (EntryLineupAnimationController$EntryLineupAnimationState) o;

        if (color != that.color) return false;
        // Float.compare treats NaN as equal to itself and keeps -0.0f apart from +0.0f.
        if (Float.compare(that.translationX, translationX) != 0) return false;
        if (Float.compare(that.alpha, alpha) != 0) return false;
        if (Float.compare(that.scale, scale) != 0) return false;
        return firstPhase == that.firstPhase;

    }

    @Override
    public int hashCode() {
        int result = color;
        // Both zeros hash to 0, so equal states still share a hash. For example, alpha 1f adds the
        // bits 0x3F800000.
        result = 31 * result + (alpha != +0.0f ? Float.floatToIntBits(alpha) : 0);
        result = 31 * result + (translationX != +0.0f ? Float.floatToIntBits(translationX) : 0);
        result = 31 * result + (scale != +0.0f ? Float.floatToIntBits(scale) : 0);
        result = 31 * result + (firstPhase ? 1 : 0);
        return result;
    }
}
