/*
 * Looks up the list, the progress indicator, the empty view and the error layout for
 * GamesListFragment by resource id and casts them. reset nulls the same four fields. onCreateView
 * relies on these fields being set before it wires up the adapter and the empty view.
 */
package com.cylanix.android.games;

import butterknife.ButterKnife;

import com.cylanix.android.live.R;

public class GamesListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cylanix.android.games.GamesListFragment target, Object source) {
    target.gamesListView = (android.widget.ListView) finder.findRequiredView(source, R.id.games_list_view, "field 'gamesListView'");
    target.progressView = (com.cylanix.android.common.ui.progress.ProgressView) finder.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.emptyView = finder.findRequiredView(source, R.id.empty, "field 'emptyView'");
    target.errorView = finder.findRequiredView(source, R.id.error_layout, "field 'error'");
  }

  public static void reset(com.cylanix.android.games.GamesListFragment target) {
    target.gamesListView = null;
    target.progressView = null;
    target.emptyView = null;
    target.errorView = null;
  }
}
