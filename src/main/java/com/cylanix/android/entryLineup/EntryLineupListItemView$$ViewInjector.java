/*
 * Binds the list item view's widget fields to children of the inflated layout by resource id, and
 * clears them again. inject looks up each id through the finder in the given source and casts the
 * result to the field's type. A missing id makes findRequiredView fail with the quoted field
 * description, and a child of a different type fails the cast. reset nulls every field that inject
 * sets, so the two lists must be kept matched whenever a field is added or removed.
 */
package com.cylanix.android.entryLineup;

import com.cylanix.android.live.R;

public class EntryLineupListItemView$$ViewInjector {

  public static void inject(butterknife.ButterKnife.Finder finder, final com.cylanix.android.entryLineup.EntryLineupListItemView target, Object source) {
    // statusIndicator needs no cast because the field is a plain View.
    target.statusIndicator = finder.findRequiredView(source, R.id.status_indicator, "field 'statusIndicator'");
    target.hiddenPlayerTextView = (android.widget.TextView) finder.findRequiredView(source, R.id.hidden_player_text_view, "field 'hiddenPlayerTextView'");
    target.playerImage = (android.widget.ImageView) finder.findRequiredView(source, R.id.player_image, "field 'playerImage'");
    target.positionText = (com.cylanix.android.common.ui.textviews.EundBoldTextView) finder.findRequiredView(source, R.id.position_text, "field 'positionText'");
    target.playerInitialText = (com.cylanix.android.common.ui.textviews.EundTextView) finder.findRequiredView(source, R.id.player_initial, "field 'playerInitialText'");
    target.playerSecondName = (com.cylanix.android.common.ui.textviews.EundBoldTextView) finder.findRequiredView(source, R.id.player_second_name, "field 'playerSecondName'");
    // scoreFraction and scoreWhole are faded together by the animation state's scoreAlpha.
    target.scoreFraction = (com.cylanix.android.common.ui.textviews.EundMediumTextView) finder.findRequiredView(source, R.id.score_fraction_number, "field 'scoreFraction'");
    target.scoreWhole = (com.cylanix.android.common.ui.textviews.EundMediumTextView) finder.findRequiredView(source, R.id.score_whole_number, "field 'scoreWhole'");
    // Both breakdown views share the animation state's breakdownAlpha and are rebound from either
    // the previous or the current cell data.
    target.firstScoreBreakDown = (android.widget.TextView) finder.findRequiredView(source, R.id.first_score_break_down, "field 'firstScoreBreakDown'");
    target.secondScoreBreakDown = (android.widget.TextView) finder.findRequiredView(source, R.id.second_score_break_down, "field 'secondScoreBreakDown'");
    target.awayTeamScore = (android.widget.TextView) finder.findRequiredView(source, R.id.away_team_label, "field 'awayTeamScore'");
    target.homeTeamScore = (android.widget.TextView) finder.findRequiredView(source, R.id.home_team_label, "field 'homeTeamScore'");
    target.timeRemaining = (android.widget.TextView) finder.findRequiredView(source, R.id.time_remaining, "field 'timeRemaining'");
    // contentView receives the animated background colour, and it is made invisible when the cell
    // is locked.
    target.contentView = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.expandedScoringContent = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.expanded_scoring_content, "field 'expandedScoringContent'");
    target.salaryTextView = (android.widget.TextView) finder.findRequiredView(source, R.id.salary_text_view, "field 'salaryTextView'");
    target.ownedTextView = (android.widget.TextView) finder.findRequiredView(source, R.id.owned_text_view, "field 'ownedTextView'");
    target.scoreDescriptionsLayout = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.score_description_layout, "field 'scoreDescriptionsLayout'");
    target.scoreValuesLayout = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.score_values_layout, "field 'scoreValuesLayout'");
    target.scoreDeltaTextView = (android.widget.TextView) finder.findRequiredView(source, R.id.score_delta, "field 'scoreDeltaTextView'");
  }

  /**
   * After reset, any path that reaches these fields, including a pending animation runnable, would
   * see null.
   */
  public static void reset(com.cylanix.android.entryLineup.EntryLineupListItemView target) {
    target.statusIndicator = null;
    target.hiddenPlayerTextView = null;
    target.playerImage = null;
    target.positionText = null;
    target.playerInitialText = null;
    target.playerSecondName = null;
    target.scoreFraction = null;
    target.scoreWhole = null;
    target.firstScoreBreakDown = null;
    target.secondScoreBreakDown = null;
    target.awayTeamScore = null;
    target.homeTeamScore = null;
    target.timeRemaining = null;
    target.contentView = null;
    target.expandedScoringContent = null;
    target.salaryTextView = null;
    target.ownedTextView = null;
    target.scoreDescriptionsLayout = null;
    target.scoreValuesLayout = null;
    target.scoreDeltaTextView = null;
  }
}
