/*
 * Binds the footer's single website link text view by id for ButterKnife and clears it in reset.
 * The footer's constructor runs inject right after inflating its layout.
 */
package com.cylanix.android.groupedEntries;

import butterknife.ButterKnife;

import com.cylanix.android.live.R;

public class RecentRostersFooterView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cylanix.android.groupedEntries.RecentRostersFooterView target, Object source) {
    target.websiteLink = (android.widget.TextView) finder.findRequiredView(source, R.id.recent_link_to_website, "field 'websiteLink'");
  }

  public static void reset(com.cylanix.android.groupedEntries.RecentRostersFooterView target) {
    target.websiteLink = null;
  }
}
