/*
 * Binds the five views that UpcomingEntryLineupFragment declares to views in its inflated layout
 * by resource id, and clears them again in reset.
 */
package com.cylanix.android.upcomingEntry;

import android.widget.ListView;

import butterknife.ButterKnife.Finder;

import com.cylanix.android.common.ui.progress.ProgressView;
import com.cylanix.android.common.ui.textviews.EundBoldTextView;
import com.cylanix.android.live.R;

public class UpcomingEntryLineupFragment$$ViewInjector
{
    public static void inject(Finder finder, final UpcomingEntryLineupFragment target, Object source)
    {
        // findRequiredView throws when source has no view with the id, and the quoted field text
        // goes into that error; a cast fails if the layout uses a different view class.
        target.lineupView = (ListView) finder.findRequiredView(source, R.id.upcoming_entry_lineup_view, "field 'lineupView'");
        target.emptyView = finder.findRequiredView(source, R.id.empty, "field 'emptyView'");
        target.progressView = (ProgressView) finder.findRequiredView(source, R.id.progress_view, "field 'progressView'");
        target.errorView = finder.findRequiredView(source, R.id.error_layout, "field 'errorView'");
        target.salaryRemaining = (EundBoldTextView) finder.findRequiredView(source, R.id.contest_roster_salary_remaining, "field 'salaryRemaining'");
    }

    public static void reset(UpcomingEntryLineupFragment target)
    {
        // After reset the fragment holds no reference to the old view hierarchy until inject runs
        // again.
        target.lineupView = null;
        target.emptyView = null;
        target.progressView = null;
        target.errorView = null;
        target.salaryRemaining = null;
    }
}
