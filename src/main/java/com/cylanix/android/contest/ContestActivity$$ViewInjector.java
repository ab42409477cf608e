/*
 * Binds the contest activity's view fields to views in a layout source and clears them again.
 * inject looks up each id through the Finder and casts the view to its field's type. reset sets
 * the same eight fields back to null.
 */
package com.cylanix.android.contest;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.cylanix.android.common.ui.progress.ProgressView;
import com.cylanix.android.live.R;
import com.cylanix.android.scoreline.ScorelineView;

public class ContestActivity$$ViewInjector {
  /**
   * findRequiredView fails when the source has no view with that id, and the cast fails when the
   * view has another type. The quoted string names the field in that failure message.
   */
  public static void inject(Finder finder, final ContestActivity target, Object source) {
    target.headerProgressView = (ProgressView) finder.findRequiredView(source, R.id.progress, "field 'headerProgressView'");
    target.pager = (ViewPager) finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.allEntriesTab = (TextView) finder.findRequiredView(source, R.id.all_entries_tab, "field 'allEntriesTab'");
    target.myEntriesTab = (TextView) finder.findRequiredView(source, R.id.my_entries_tab, "field 'myEntriesTab'");
    target.gamesTab = (TextView) finder.findRequiredView(source, R.id.games_tab, "field 'gamesTab'");
    target.scoreLineView = (ScorelineView) finder.findRequiredView(source, R.id.score_line, "field 'scoreLineView'");
    target.prizeTitle = (TextView) finder.findRequiredView(source, R.id.prize_title, "field 'prizeTitle'");
    target.prizeDescription = (TextView) finder.findRequiredView(source, R.id.prize_description, "field 'prizeDescription'");
  }

  /**
   * After reset, any use of these fields finds null until inject runs again.
   */
  public static void reset(ContestActivity target) {
    target.headerProgressView = null;
    target.pager = null;
    target.allEntriesTab = null;
    target.myEntriesTab = null;
    target.gamesTab = null;
    target.scoreLineView = null;
    target.prizeTitle = null;
    target.prizeDescription = null;
  }
}
