/*
 * Sets EntriesRosterHeaderView's headerTitle from the inflated layout by resource id and nulls it
 * on reset. findRequiredView fails with the quoted field name if the id is missing, and the cast
 * requires a TextView.
 */
package com.cylanix.android.upcomingEntry;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.cylanix.android.live.R;

public class EntriesRosterHeaderView$$ViewInjector {
  public static void inject(Finder finder, final com.cylanix.android.upcomingEntry.EntriesRosterHeaderView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.upcoming_entries_roster_title, "field 'headerTitle'");
    target.headerTitle = (TextView)view;
  }

  public static void reset(com.cylanix.android.upcomingEntry.EntriesRosterHeaderView target) {
    target.headerTitle = null;
  }
}
