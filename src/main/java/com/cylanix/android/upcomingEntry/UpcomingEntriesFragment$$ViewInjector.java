/*
 * Finds each widget in UpcomingEntriesFragment's inflated layout by its id, casts it where the
 * field is typed, and stores it in the matching field. findRequiredView fails when an id is
 * absent, and its message names the field taken from the description string. reset clears the same
 * six fields to null, so the fragment keeps no references to a view that is gone.
 */
package com.cylanix.android.upcomingEntry;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylanix.android.common.ui.progress.ProgressView;
import com.cylanix.android.live.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Binds the views of {@link UpcomingEntriesFragment} to its fields.
 */
public class UpcomingEntriesFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UpcomingEntriesFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.upcoming_entry_lineup_view, "field 'entriesListView'");
    target.entriesListView = (StickyListHeadersListView) view;
    // emptyView and errorView are stored as plain View, so these two are not cast.
    view = finder.findRequiredView(source, R.id.empty, "field 'emptyView'");
    target.emptyView = view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorView'");
    target.errorView = view;
    view = finder.findRequiredView(source, R.id.empty_list_title, "field 'errorTitleTextView'");
    target.errorTitleTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.empty_list_message, "field 'errorMessageTextView'");
    target.errorMessageTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.progressView = (ProgressView) view;
  }

  public static void reset(UpcomingEntriesFragment target) {
    target.entriesListView = null;
    target.emptyView = null;
    target.errorView = null;
    target.errorTitleTextView = null;
    target.errorMessageTextView = null;
    target.progressView = null;
  }
}
