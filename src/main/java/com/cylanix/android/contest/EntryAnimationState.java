/*
 * Holds what one entry cell should draw at a moment of the live animation: alphas for content,
 * score, ppr and score delta, a background color and the data to show, with value equality and a
 * readable toString.
 */
package com.cylanix.android.contest;

import android.graphics.Color;

public class EntryAnimationState {
   /**
    * The defaults describe a cell at rest: everything is visible except the score delta, on white,
    * and getAnimationState keeps them wherever no animation applies.
    */
   float contentAlpha = 1.0f;
   float scoreAlpha = 1.0f;
   float pprAlpha = 1.0f;
   float scoreDeltaAlpha = 0.0f;
   int backgroundColor = Color.WHITE;
   ContestEntryCellData dataToShow;

   @Override
   public String toString() {
      return "EntryAnimationState{"
            + "contentAlpha=" + contentAlpha + ", scoreAlpha=" + scoreAlpha
            + ", pprAlpha=" + pprAlpha + ", scoreDeltaAlpha=" + scoreDeltaAlpha
            + ", backgroundColor=" + backgroundColor + ", dataToShow=" + dataToShow + "}";
   }

   @Override
   public boolean equals(final Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof EntryAnimationState)) {
         return false;
      }

      final EntryAnimationState that = (EntryAnimationState) o;

      if (backgroundColor != that.backgroundColor) {
         return false;
      }
      // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==.
      if (Float.compare(that.contentAlpha, contentAlpha) != 0) {
         return false;
      }
      if (Float.compare(that.pprAlpha, pprAlpha) != 0) {
         return false;
      }
      if (Float.compare(that.scoreAlpha, scoreAlpha) != 0) {
         return false;
      }
      if (Float.compare(that.scoreDeltaAlpha, scoreDeltaAlpha) != 0) {
         return false;
      }
      return !(dataToShow != null ? !dataToShow.equals(that.dataToShow) : that.dataToShow != null);

   }

   @Override
   public int hashCode() {
      // -0.0f compares equal to +0.0f here, so both hash to 0, which stays consistent with equals.
      int result = contentAlpha != +0.0f ? Float.floatToIntBits(contentAlpha) : 0;
      result = 31 * result + (scoreAlpha != +0.0f ? Float.floatToIntBits(scoreAlpha) : 0);
      result = 31 * result + (pprAlpha != +0.0f ? Float.floatToIntBits(pprAlpha) : 0);
      result = 31 * result + (scoreDeltaAlpha != +0.0f ? Float.floatToIntBits(scoreDeltaAlpha) : 0);
      result = 31 * result + backgroundColor;
      result = 31 * result + (dataToShow != null ? dataToShow.hashCode() : 0);
      return result;
   }
}
