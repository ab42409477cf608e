/*
 * Sets EntriesRosterItemView's entry title, entry number and divider from the inflated layout by
 * resource id, and reset nulls all three. findRequiredView fails with the quoted field name if any
 * id is missing.
 */
package com.cylanix.android.upcomingEntry;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.cylanix.android.common.ui.textviews.EundBoldTextView;
import com.cylanix.android.live.R;

public class EntriesRosterItemView$$ViewInjector {
  public static void inject(Finder finder, final com.cylanix.android.upcomingEntry.EntriesRosterItemView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.upcoming_entries_entry_title, "field 'entryTitle'");
    // The cast requires the layout's title view to be an EundBoldTextView, not just any TextView.
    target.entryTitle = (EundBoldTextView)view;
    view = finder.findRequiredView(source, R.id.upcoming_entries_entry_number, "field 'entryNumber'");
    target.entryNumber = (TextView)view;
    view = finder.findRequiredView(source, R.id.roster_item_divider, "field 'divider'");
    // The divider is kept as a plain View, so any view type is accepted here.
    target.divider = view;
  }

  public static void reset(com.cylanix.android.upcomingEntry.EntriesRosterItemView target) {
    target.entryTitle = null;
    target.entryNumber = null;
    target.divider = null;
  }
}
