/*
 * Binds the lineup screen's views into EntryLineupActivity's fields by resource id and clears them
 * again. inject looks up each of the twelve views through the finder, casting those declared with
 * a concrete widget type, and reset nulls the same twelve fields, so the two lists must change
 * together when a view is added or removed.
 */
package com.cylanix.android.entryLineup;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylanix.android.common.ui.playerScore.PlayerScoreView;
import com.cylanix.android.common.ui.progress.ProgressView;
import com.cylanix.android.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EntryLineupActivity$$ViewInjector {
  /**
   * findRequiredView fails when the id is absent from source, using the quoted description in its
   * message; a view whose widget type differs from the field's type fails the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final com.cylanix.android.entryLineup.EntryLineupActivity target, Object source) {
    target.progressView = (ProgressView) finder.findRequiredView(source, R.id.progress_view, "field 'progress'");
    target.emptyView =finder.findRequiredView(source, R.id.empty, "field 'emptyView'");
    target.errorLayout =finder.findRequiredView(source, R.id.error_layout, "field 'error'");
    target.listView = (ListView) finder.findRequiredView(source, R.id.lineup_list_view, "field 'listView'");
    target.playerAvatar = (CircleImageView) finder.findRequiredView(source, R.id.player_avatar, "field 'playerAvatar'");
    target.playerScoreView = (PlayerScoreView) finder.findRequiredView(source, R.id.player_score_view, "field 'playerScoreView'");
    target.playerName = (TextView) finder.findRequiredView(source, R.id.player_name, "field 'playerName'");
    target.prizeDescription = (TextView) finder.findRequiredView(source, R.id.prize_description, "field 'prizeDescription'");
    target.rank = (TextView) finder.findRequiredView(source, R.id.rank, "field 'rank'");
    target.content =finder.findRequiredView(source, R.id.content, "field 'content'");
    target.trophy = (ImageView) finder.findRequiredView(source, R.id.trophy, "field 'trophy'");
    target.headerBackground =finder.findRequiredView(source, R.id.header_background, "field 'headerBackground'");
  }

  /**
   * Drops every reference set by inject, leaving the activity holding none of these views.
   */
  public static void reset(com.cylanix.android.entryLineup.EntryLineupActivity target) {
    target.progressView = null;
    target.emptyView = null;
    target.errorLayout = null;
    target.listView = null;
    target.playerAvatar = null;
    target.playerScoreView = null;
    target.playerName = null;
    target.prizeDescription = null;
    target.rank = null;
    target.content = null;
    target.trophy = null;
    target.headerBackground = null;
  }
}
