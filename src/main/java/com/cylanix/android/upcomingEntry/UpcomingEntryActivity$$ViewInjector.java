/*
 * Binds UpcomingEntryActivity's view fields to views found in a layout source, and clears them
 * again. inject looks up each id through ButterKnife's findRequiredView, which fails with the
 * quoted field description when a view is missing. reset sets the same seven fields to null.
 */
package com.cylanix.android.upcomingEntry;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.cylanix.android.common.ui.progress.ProgressView;
import com.cylanix.android.live.R;

public class UpcomingEntryActivity$$ViewInjector {
    /**
     * The source may be an activity or a view; the Finder decides how to look up ids in it.
     */
    public static void inject(Finder finder, final UpcomingEntryActivity target, Object source) {
        target.statusContainer = (FrameLayout) finder.findRequiredView(source, R.id.contest_status_container, "field 'statusContainer'");
        target.headerProgressView = (ProgressView) finder.findRequiredView(source, R.id.progress, "field 'headerProgressView'");
        target.progressView = (ProgressView) finder.findRequiredView(source, R.id.progress_view, "field 'progressView'");
        // errorView and emptyView are plain View fields, so no cast is needed.
        target.errorView = finder.findRequiredView(source, R.id.error_layout, "field 'errorView'");
        target.emptyView = finder.findRequiredView(source, R.id.empty, "field 'emptyView'");
        target.startTime = (TextView) finder.findRequiredView(source, R.id.contest_status_start_time, "field 'startTime'");
        target.status = (TextView) finder.findRequiredView(source, R.id.contest_status_value, "field 'status'");
    }

    public static void reset(UpcomingEntryActivity target) {
        target.statusContainer = null;
        target.headerProgressView = null;
        target.progressView = null;
        target.errorView = null;
        target.emptyView = null;
        target.startTime = null;
        target.status = null;
    }
}
