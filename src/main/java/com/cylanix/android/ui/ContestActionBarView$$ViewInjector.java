/*
 * Sets ContestActionBarView's title text view and info icon from the inflated layout by resource
 * id, and reset nulls both. findRequiredView fails with the quoted field name if an id is absent
 * from the layout.
 */
package com.cylanix.android.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.cylanix.android.live.R;

public class ContestActionBarView$$ViewInjector {
  public static void inject(Finder finder, final com.cylanix.android.ui.ContestActionBarView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'");
    // The cast requires the view under title_text_view to be a TextView.
    target.titleTextView = (TextView)view;
    view = finder.findRequiredView(source, R.id.info_icon, "field 'infoIcon'");
    target.infoIcon = view;
  }

  public static void reset(com.cylanix.android.ui.ContestActionBarView target) {
    target.titleTextView = null;
    target.infoIcon = null;
  }
}
