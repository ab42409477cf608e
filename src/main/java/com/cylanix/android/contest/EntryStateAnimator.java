/*
 * Turns a cell's data delta into the EntryAnimationState to draw now.
 */
package com.cylanix.android.contest;

public interface EntryStateAnimator {

   EntryAnimationState getAnimationState(final ContestEntryCellDelta deltaToShow);

}
