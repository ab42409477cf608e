/*
 * Runs one shared timeline of eight value animators, all started together, that moves an entry
 * cell from its previous data to its new data by fading content, score, ppr and score delta and
 * tinting the background. Listeners on the animators set boolean phase flags as each stage starts.
 * getAnimationState reads those flags and the current animated values to fill an
 * EntryAnimationState. The flags and the start time are shared by every delta passed in, and reset
 * clears the flags left by a previous run so that the next startAnimations replays from the start.
 */
package com.cylanix.android.contest;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class LiveAnimationController implements EntryStateAnimator {
   private static final String TAG = LiveAnimationController.class.getSimpleName();
   private ValueAnimator colorAnimatorIn;
   private ValueAnimator colorAnimatorOut;
   private ValueAnimator contentAlphaIn;
   private ValueAnimator contentAlphaOut;
   public ValueAnimator scoreAlphaOut;
   public ValueAnimator scoreAlphaIn;
   public ValueAnimator deltaAlphaOut;
   public ValueAnimator deltaAlphaIn;

   private long startTime;


   private List<ValueAnimator> animators = null;

   public LiveAnimationController() {
      if (colorAnimatorIn == null) {
         // Measured from startAnimations, the stages are: content fades out from 1000 to 1500 ms
         // and back in from 1500 to 2000. The tint and the score fade-out run from 2000 to 2330,
         // and the score fade-in from 2330 to 2660. The delta fades out from 5000 to 5330, and the
         // tint clears and the ppr returns from 5330 to 5660.
         colorAnimatorIn = ValueAnimator.ofObject(new ArgbEvaluator(), Color.WHITE, 0x408CCC3E);
         colorAnimatorIn.setDuration(330);
         colorAnimatorIn.setStartDelay(2000);

         colorAnimatorOut = ValueAnimator.ofObject(new ArgbEvaluator(), 0x408CCC3E, Color.WHITE);
         colorAnimatorOut.setDuration(330);
         colorAnimatorOut.setStartDelay(5330);
         // Once the tint starts clearing, colorSwapped makes getAnimationState read this animator
         // instead of colorAnimatorIn.
         colorAnimatorOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(final Animator animation) {
               colorSwapped = true;
            }
         });

         contentAlphaIn = ValueAnimator.ofFloat(0, 1);
         contentAlphaIn.setDuration(500);
         contentAlphaIn.setStartDelay(1500);
         // Starting the fade-in ends the fade-out phase and clears firstPlay, which changes which
         // data the cell shows.
         contentAlphaIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(final Animator animation) {
               contentFadingOut = false;
               contentFadingIn = true;
               firstPlay = false;
            }
         });

         contentAlphaOut = ValueAnimator.ofFloat(1, 0);
         contentAlphaOut.setDuration(500);
         contentAlphaOut.setStartDelay(1000);
         contentAlphaOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
               contentFadingOut = true;
            }
         });

         // pprAlpha also follows this animator until deltaFadingIn is set, so the ppr fades out
         // with the score and stays at 0 until 5330 ms.
         scoreAlphaOut = ValueAnimator.ofFloat(1, 0);
         scoreAlphaOut.setStartDelay(2000);
         scoreAlphaOut.setDuration(330);
         scoreAlphaOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
               scoreFadingOut = true;
            }
         });
         scoreAlphaIn = ValueAnimator.ofFloat(0, 1);
         scoreAlphaIn.setStartDelay(2330);
         scoreAlphaIn.setDuration(330);

         // Once scoreFadingIn is set, old score values are no longer swapped into the display, and
         // the score delta starts appearing along with the new score.
         scoreAlphaIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
               scoreFadingOut = false;
               scoreFadingIn = true;
            }
         });

         deltaAlphaOut = ValueAnimator.ofFloat(1, 0);
         deltaAlphaOut.setDuration(330);
         deltaAlphaOut.setStartDelay(5000);
         deltaAlphaOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
               deltaFadingOut = true;
            }
         });

         // Read for pprAlpha once deltaFadingIn is set, bringing the ppr back from 0 to 1 between
         // 5330 and 5660 ms.
         deltaAlphaIn = ValueAnimator.ofFloat(0, 1);
         deltaAlphaIn.setDuration(330);
         deltaAlphaIn.setStartDelay(5330);
         deltaAlphaIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
               deltaFadingIn = true;
            }
         });
      }

      List<ValueAnimator> list = new ArrayList<>();
      list.add(colorAnimatorIn);
      list.add(colorAnimatorOut);
      list.add(contentAlphaIn);
      list.add(contentAlphaOut);
      list.add(scoreAlphaOut);
      list.add(scoreAlphaIn);
      list.add(deltaAlphaOut);
      list.add(deltaAlphaIn);
      animators = list;
   }

   /**
    * Each delta's lastModified is compared with this start time, so both have to come from the
    * same clock.
    */
   public final void startAnimations(final long time) {
      startTime = time;
      for (ValueAnimator anim : animators) {
         anim.start();
      }
   }

   /**
    * Sets each animator's play time to zero and restores the initial flags, firstPlay included.
    */
   public final void reset() {
      for (ValueAnimator animator : animators) {
         animator.setCurrentPlayTime(0);
      }
      colorSwapped = false;
      contentFadingOut = false;
      contentFadingIn = false;
      scoreFadingOut = false;
      scoreFadingIn = false;
      deltaFadingOut = false;
      deltaFadingIn = false;
      firstPlay = true;

   }

   @Override
   public final EntryAnimationState getAnimationState(final ContestEntryCellDelta deltaToShow) {
      final EntryAnimationState state = new EntryAnimationState();

      if (deltaToShow != null && deltaToShow.first != null) {
         // The previous data (second) is shown while firstPlay holds, that is, until the content
         // fade-in starts at 1500 ms, or whenever the new data's lastModified is later than
         // startTime. Otherwise the new data (first) is shown. A copy is taken because score and
         // pprPercentage may be overwritten below.
         boolean viewUpdatedForDeltaToShow = firstPlay || (deltaToShow.first.lastModified > startTime);

         ContestEntryCellData display;
         if (deltaToShow.second != null && viewUpdatedForDeltaToShow) {
            display = deltaToShow.second.copy();
         } else {
            display = deltaToShow.first.copy();
         }

         // Only a row that now holds a different entry fades its content. Outside both fade
         // phases, or when the animator gives null, alpha stays 1.
         if (deltaToShow.first.entryChanged) {
            final Object contentAlphaValue = contentFadingOut
                  ? contentAlphaOut.getAnimatedValue()
                  : contentFadingIn
                  ? contentAlphaIn.getAnimatedValue()
                  : null;
            state.contentAlpha = contentAlphaValue == null
                  ? 1
                  : (float) contentAlphaValue;
         }

         // The score animation needs earlier data for this entry and a non-empty formatted delta.
         // Without them, scoreAlpha, pprAlpha and scoreDeltaAlpha keep their defaults and the
         // background stays white.
         if (deltaToShow.third != null && deltaToShow.first.scoreDelta.toString().length() > 0) {
            final Object backgroundColorValue = colorSwapped ? colorAnimatorOut.getAnimatedValue() : colorAnimatorIn.getAnimatedValue();
            state.backgroundColor = backgroundColorValue == null
                  ? Color.WHITE
                  : (int) backgroundColorValue;
            // Between 1500 and 2330 ms the display carries this entry's earlier score and ppr from
            // third, so the old values fade out before the new ones fade in.
            if (!firstPlay && !scoreFadingIn) {
               display.score = deltaToShow.third.score;
               display.pprPercentage = deltaToShow.third.pprPercentage;
            }

            final Object scoreAlphaValue = scoreFadingOut
                  ? scoreAlphaOut.getAnimatedValue()
                  : scoreFadingIn
                  ? scoreAlphaIn.getAnimatedValue()
                  : null;
            state.scoreAlpha = scoreAlphaValue == null
                  ? 1
                  : (float) scoreAlphaValue;

            // Example at 3000 ms: deltaFadingIn is false, so pprAlpha reads scoreAlphaOut, which
            // has ended at 0.
            if (deltaFadingIn) {
               state.pprAlpha = deltaAlphaIn.getAnimatedValue() == null ? 0 : (float) deltaAlphaIn.getAnimatedValue();
            } else {
               state.pprAlpha = scoreAlphaOut.getAnimatedValue() == null ? 1 : (float) scoreAlphaOut.getAnimatedValue();
            }

            // The delta appears with the new score. From 2330 ms it tracks scoreAlphaIn up to 1,
            // and from 5000 ms deltaAlphaOut takes it back to 0.
            if (scoreFadingIn) {
               if (deltaFadingOut) {
                  state.scoreDeltaAlpha = deltaAlphaOut.getAnimatedValue() == null ? 1 : (float) deltaAlphaOut.getAnimatedValue();
               } else {
                  state.scoreDeltaAlpha = scoreAlphaValue == null ? 0 : (float) scoreAlphaValue;
               }
            } else if (!deltaToShow.first.entryChanged) {
               // Before the score fades in, an entry that stayed in its row shows the score of the
               // previous data (second), replacing the value taken from third above.
               display.score = deltaToShow.second.score;
            }
         }
         state.dataToShow = display;
      }

      return state;
   }

   /**
    * Phase flags are set by the listeners as stages start and are cleared by reset. contentAlphaIn
    * also clears contentFadingOut, and scoreAlphaIn also clears scoreFadingOut.
    */
   boolean firstPlay = true;
   boolean colorSwapped = false;
   boolean contentFadingOut = false;
   boolean contentFadingIn = false;
   boolean scoreFadingOut = false;
   boolean scoreFadingIn = false;
   boolean deltaFadingOut = false;
   boolean deltaFadingIn = false;

}
