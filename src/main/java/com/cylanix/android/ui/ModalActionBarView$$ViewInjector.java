/*
 * Sets ModalActionBarView's title and version text views from the inflated layout by resource id,
 * and reset nulls both. A missing id makes findRequiredView fail, naming the quoted field.
 */
package com.cylanix.android.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.cylanix.android.live.R;

public class ModalActionBarView$$ViewInjector {
  public static void inject(Finder finder, final com.cylanix.android.ui.ModalActionBarView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = (TextView)view;
    view = finder.findRequiredView(source, R.id.version_text, "field 'versionText'");
    // The cast requires version_text to be a TextView.
    target.versionText = (TextView)view;
  }

  public static void reset(com.cylanix.android.ui.ModalActionBarView target) {
    target.titleText = null;
    target.versionText = null;
  }
}
