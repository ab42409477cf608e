/*
 * Binds the four child views of a PlayerScoreView by resource id into its public fields, and
 * clears them again in reset. ButterKnife.inject in PlayerScoreView is what runs inject.
 */
package com.cylanix.android.common.ui.playerScore;

import android.widget.ProgressBar;

import butterknife.ButterKnife.Finder;

import com.cylanix.android.common.ui.textviews.EundMediumTextView;
import com.cylanix.android.live.R;

public class PlayerScoreView$$ViewInjector {

  public static void inject(Finder finder, final PlayerScoreView target, Object source) {
    // findRequiredView fails when the id is absent from source, and the quoted string names the
    // field in that error.
    target.periodsRemainProgressBar = (ProgressBar) finder.findRequiredView(source, R.id.ppr_view, "field 'periodsRemainProgressBar'");
    target.wholeNumberTextView = (EundMediumTextView) finder.findRequiredView(source, R.id.score_whole_number, "field 'wholeNumberTextView'");
    target.fractionNumberTextView = (EundMediumTextView) finder.findRequiredView(source, R.id.score_fraction_number, "field 'fractionNumberTextView'");
    target.scoreDeltaTextView = (EundMediumTextView) finder.findRequiredView(source, R.id.score_delta, "field 'scoreDeltaTextView'");
  }

  /**
   * Drops the view references so that the target no longer holds its children.
   */
  public static void reset(PlayerScoreView target) {
    target.periodsRemainProgressBar = null;
    target.wholeNumberTextView = null;
    target.fractionNumberTextView = null;
    target.scoreDeltaTextView = null;
  }
}
