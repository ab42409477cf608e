/*
 * Runs a timed, two-stage highlight for lineup cells whose points changed. The constructor builds
 * seven ValueAnimators with fixed start delays and registers with the event bus. Each
 * EntryLineupUpdatedEvent clears three phase flags and restarts all animators from zero. End
 * listeners set the flags as animators finish, and getAnimationState, called for each cell, reads
 * them to pick which animator supplies each value. Every cell shares the flags and animators, so
 * all changed cells animate in step.
 */
package com.cylanix.android.entryLineup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.lineup.EntryLineupCellTransition;
import com.cylanix.android.core.lineup.EntryLineupUpdatedEvent;

import java.util.ArrayList;
import java.util.List;

public class EntryLineupAnimationController {
    /**
     * These three flags are set by end listeners and cleared on each update; each one tells
     * getAnimationState to switch a value over to its later animator.
     */
    boolean useReturnColor = false;
    boolean useFadeOut = false;
    boolean secondPhase = false;
    /**
     * Keeps all seven animators together so that an update restarts them as one sequence.
     */
    private final List<ValueAnimator> animators = new ArrayList<>();
    private ValueAnimator primaryColorIn;
    private ValueAnimator primaryColorOut;
    private ValueAnimator firstFadeIn;
    private ValueAnimator secondFadeOut;
    private ValueAnimator secondFadeIn;
    private ValueAnimator firstFadeOut;
    private ValueAnimator thirdFadeIn;

    public EntryLineupAnimationController(EventBus eventBus) {

        if (primaryColorIn == null) {
            // The color goes from white to a fixed ARGB value at 1000–1330 ms. At the end,
            // useReturnColor moves reads to primaryColorOut, which goes back to white at 4660–4990
            // ms.
            primaryColorIn = ValueAnimator.ofObject(new ArgbEvaluator(), Color.WHITE, 0x408CCC3E);
            primaryColorIn.setDuration(330);
            primaryColorIn.setStartDelay(1000);
            primaryColorIn.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    useReturnColor = true;
                }
            });

            primaryColorOut = ValueAnimator.ofObject(new ArgbEvaluator(), 0x408CCC3E,  Color.WHITE);
            primaryColorOut.setDuration(330);
            primaryColorOut.setStartDelay(4660);

            // The score delta's alpha runs 0 to 1 at 1660–1990 ms, then back to 0 through
            // secondFadeOut at 4000–4330 ms.
            firstFadeIn = ValueAnimator.ofFloat(0.0f, 1.0f);
            firstFadeIn.setDuration(330);
            firstFadeIn.setStartDelay(1660);
            firstFadeIn.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    useFadeOut = true;
                }
            });
            secondFadeOut = ValueAnimator.ofFloat(1.0f, 0.0f);
            secondFadeOut.setDuration(330);
            secondFadeOut.setStartDelay(4000);

            secondFadeIn = ValueAnimator.ofFloat(0.0f, 1.0f);
            secondFadeIn.setDuration(330);
            secondFadeIn.setStartDelay(4660);

            // The breakdown and score alphas drop to 0 at 1000–1330 ms. The breakdown's then
            // returns through secondFadeIn at 4660–4990 ms, and the score's through thirdFadeIn at
            // 1660–1990 ms.
            firstFadeOut = ValueAnimator.ofFloat(1.0f, 0.0f);
            firstFadeOut.setDuration(330);
            firstFadeOut.setStartDelay(1000);

            firstFadeOut.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // secondPhase hands the breakdown to secondFadeIn and the score to
                    // thirdFadeIn, which both begin at 0, so the values that just faded out stay
                    // hidden until those delays pass.
                    secondPhase = true;
                }
            });

            thirdFadeIn = ValueAnimator.ofFloat(0.0f, 1.0f);
            thirdFadeIn.setDuration(330);
            thirdFadeIn.setStartDelay(1660);


        }
        animators.add(primaryColorIn);
        animators.add(primaryColorOut);
        animators.add(firstFadeIn);
        animators.add(secondFadeOut);
        animators.add(secondFadeIn);
        animators.add(firstFadeOut);
        animators.add(thirdFadeIn);

        eventBus.register(this);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(EntryLineupUpdatedEvent event) {
        // The flags are cleared before the restart so reads return to the first-stage animators;
        // without this, an update arriving mid-sequence would keep reading the later ones.
        useReturnColor = false;
        useFadeOut = false;
        secondPhase = false;
        for (ValueAnimator animator : animators) {
            // Rewinding to time 0 restarts any animator still running from an earlier update at
            // the start of the sequence.
            animator.setCurrentPlayTime(0);
            animator.start();
        }
    }

    public final EntryLineupAnimationController$EntryLineupAnimationState getAnimationState(EntryLineupCellTransition transition) {
        final EntryLineupAnimationController$EntryLineupAnimationState state = new EntryLineupAnimationController$EntryLineupAnimationState(this);

        // A cell animates only when both snapshots exist, the current points are non-null and they
        // differ from the previous points. For example, previous points of null against current
        // points of 12 animate, while equal points return the defaults.
        final boolean animate =
            transition != null
                && (transition.current != null
                && transition.current.points != null
                && transition.previous != null
                && !transition.current.points.equals(transition.previous.points));
        if (animate) {
            Object animatedValue;
            if (useReturnColor) {
                animatedValue = primaryColorOut.getAnimatedValue();
            } else {
                animatedValue = primaryColorIn.getAnimatedValue();
            }
            // If the chosen animator gives no value, the cell uses white.
            state.color = (Integer) (animatedValue != null ? animatedValue : Color.WHITE);
            // At 2000 ms firstFadeIn has ended and set useFadeOut, so the delta reads
            // secondFadeOut, which starts at 1 and does not fall until 4000 ms.
            state.scoreDeltaAlpha = useFadeOut ? (Float) secondFadeOut.getAnimatedValue() : (Float) firstFadeIn.getAnimatedValue();
            // Before secondPhase, breakdownAlpha and scoreAlpha both follow firstFadeOut.
            state.breakdownAlpha = secondPhase ? (Float) secondFadeIn.getAnimatedValue() : (Float) firstFadeOut.getAnimatedValue();
            // firstPhase is true until firstFadeOut ends at 1330 ms.
            state.firstPhase = !secondPhase;
            state.scoreAlpha = secondPhase ? (Float) thirdFadeIn.getAnimatedValue() : (Float) firstFadeOut.getAnimatedValue();
        }
        return state;
    }
}
