/*
 * Runs one animation tick over every view currently attached to a window. For each view it asks
 * the view's animation controller for a state derived from the view's cell transition, then posts
 * the resulting colour, alpha and breakdown changes to the shared handler. Widgets are touched
 * only inside the posted runnables, because this tick runs on the scheduler's background thread.
 * Each tick repeats the same work, so a view whose transition stays marked as changed has its
 * breakdown rebound on every tick.
 */
package com.cylanix.android.entryLineup;

import java.util.Iterator;

/**
 * The animation thread, which updates the visual components
 * for the attached views.
 */
class AnimationThread implements Runnable {
    @Override
    public void run() {
        // The queue's iterator is weakly consistent, so views attaching or detaching during the
        // loop do not make it throw.
        for (Iterator<EntryLineupListItemView> iterator = EntryLineupListItemView.attachedViews.iterator(); iterator.hasNext(); ) {
            final EntryLineupListItemView view = iterator.next();
            // The state is computed here, off the main thread, and captured as final so both
            // posted runnables see the same snapshot.
            final EntryLineupAnimationController$EntryLineupAnimationState state =
                    view.animationController.getAnimationState(view.cellTransition);
            // Only a state that differs from the last one stored on the view is posted, which
            // skips redundant widget updates on ticks where nothing moved.
            if (!state.equals(view.animationState)) {
                view.animationState = state;
                EntryLineupListItemView.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.contentView.setBackgroundColor(state.color);
                        view.scoreDeltaTextView.setAlpha(state.scoreDeltaAlpha);
                        view.firstScoreBreakDown.setAlpha(state.breakdownAlpha);
                        view.secondScoreBreakDown.setAlpha(state.breakdownAlpha);
                        view.scoreWhole.setAlpha(state.scoreAlpha);
                        view.scoreFraction.setAlpha(state.scoreAlpha);
                    }
                });
            }
            if (view.cellTransition.changed) {
                EntryLineupListItemView.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // This matches the choice made at the end of bind: while in the first
                        // phase the previous data is shown if there is any, otherwise the current
                        // data.
                        if (state.firstPhase && view.cellTransition.previous != null) {
                            view.bindScoreBreakDown(view.cellTransition.previous);
                        } else {
                            view.bindScoreBreakDown(view.cellTransition.current);
                        }
                    }
                });
            }
        }
    }
}
