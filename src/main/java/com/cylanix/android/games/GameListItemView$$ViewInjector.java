/*
 * Binds and unbinds the child views of a game row for ButterKnife. inject looks up each field by
 * resource id in the inflated source and casts it to the field's type, and reset sets the same
 * seven fields back to null. Both methods cover the same seven fields, so adding a view to the row
 * means adding it in both places.
 */
package com.cylanix.android.games;

import butterknife.ButterKnife;

import com.cylanix.android.live.R;

public class GameListItemView$$ViewInjector {
  /**
   * findRequiredView throws, with the given description, when an id is missing from the source, so
   * every id here must exist in the row layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.cylanix.android.games.GameListItemView target, Object source) {
    target.awayTeamScore = (com.cylanix.android.common.ui.textviews.EundMediumTextView) finder.findRequiredView(source, R.id.away_team_score, "field 'awayTeamScore'");
    target.awayTeamAbbr = (android.widget.TextView) finder.findRequiredView(source, R.id.away_team_abbr, "field 'awayTeamAbbr'");
    target.homeTeamScore = (com.cylanix.android.common.ui.textviews.EundMediumTextView) finder.findRequiredView(source, R.id.home_team_score, "field 'homeTeamScore'");
    target.homeTeamAbbr = (android.widget.TextView) finder.findRequiredView(source, R.id.home_team_abbr, "field 'homeTeamAbbr'");
    target.timeTextView = (android.widget.TextView) finder.findRequiredView(source, R.id.time_text_view, "field 'timeTextView'");
    target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.lastItemDivider = finder.findRequiredView(source, R.id.last_item_divider, "field 'lastItemdivider'");
  }

  public static void reset(com.cylanix.android.games.GameListItemView target) {
    target.awayTeamScore = null;
    target.awayTeamAbbr = null;
    target.homeTeamScore = null;
    target.homeTeamAbbr = null;
    target.timeTextView = null;
    target.divider = null;
    target.lastItemDivider = null;
  }
}
