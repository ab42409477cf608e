/*
 * Finds every child view of a grouped entry row by resource id and stores it, cast, in the
 * matching field of GroupedEntryListItemView. reset sets the same fifteen fields back to null. The
 * row's constructor runs inject right after inflating, and bindCellData then assumes that every
 * field is set, so each id must be present in the row layout.
 */
package com.cylanix.android.groupedEntries;

import butterknife.ButterKnife;

import com.cylanix.android.live.R;

public class GroupedEntryListItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cylanix.android.groupedEntries.GroupedEntryListItemView target, Object source) {
    // divider is kept as a plain View, because showHighlighted and showBottomSection only change
    // its visibility.
    target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.progressView = (com.cylanix.android.common.ui.progress.ProgressView) finder.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.errorMessage = (android.widget.TextView) finder.findRequiredView(source, R.id.error_message_text_view, "field 'errorMessage'");
    target.contentLayout = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.item_content, "field 'contentLayout'");
    target.entryNameTextView = (com.cylanix.android.common.ui.textviews.EundBoldTextView) finder.findRequiredView(source, R.id.name_text_view, "field 'entryNameTextView'");
    target.multiEntryIcon = (android.widget.ImageView) finder.findRequiredView(source, R.id.multi_entry_image_view, "field 'multiEntryIcon'");
    target.guaranteedPrizeIcon = (android.widget.ImageView) finder.findRequiredView(source, R.id.guaranteed_image_view, "field 'guaranteedPrizeIcon'");
    // iconLinearLayout wraps both icons, so it can be hidden as a whole when neither icon is
    // showing.
    target.iconLinearLayout = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.icon_layout, "field 'iconLinearLayout'");
    // The three title and text pairs hold the position, entry and result summaries from left to
    // right, as bindCellData fills them.
    target.leftTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.left_title, "field 'leftTitle'");
    target.middleTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.middle_title, "field 'middleTitle'");
    target.rightTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.right_title, "field 'rightTitle'");
    target.leftTextView = (android.widget.TextView) finder.findRequiredView(source, R.id.left_text, "field 'leftTextView'");
    target.middleTextView = (android.widget.TextView) finder.findRequiredView(source, R.id.middle_text, "field 'middleTextView'");
    target.rightTextView = (android.widget.TextView) finder.findRequiredView(source, R.id.right_text, "field 'rightTextView'");
    // The scoreline is required here even though the constructor hides it for non-live rows, so
    // the layout must always contain it.
    target.scoreline = (com.cylanix.android.scoreline.ScorelineView) finder.findRequiredView(source, R.id.scoreline, "field 'scoreline'");
  }

  /**
   * Once this runs the fields are null, so any later bindCellData call would throw a
   * NullPointerException.
   */
  public static void reset(com.cylanix.android.groupedEntries.GroupedEntryListItemView target) {
    target.divider = null;
    target.progressView = null;
    target.errorMessage = null;
    target.contentLayout = null;
    target.entryNameTextView = null;
    target.multiEntryIcon = null;
    target.guaranteedPrizeIcon = null;
    target.iconLinearLayout = null;
    target.leftTitle = null;
    target.middleTitle = null;
    target.rightTitle = null;
    target.leftTextView = null;
    target.middleTextView = null;
    target.rightTextView = null;
    target.scoreline = null;
  }
}
