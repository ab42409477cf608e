/*
 * Binds the activity's header, pager and tab container fields to views found by id in the given
 * source, and clears them again. inject has to run once the layout exists, because every lookup is
 * required. reset drops each reference so the activity no longer holds the view tree.
 */
package com.cylanix.android.contestDetails;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylanix.android.common.ui.progress.ProgressView;
import com.cylanix.android.live.R;

public class ContestDetailsActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ContestDetailsActivity activity, Object source)
  {
    // findRequiredView throws if no view with this id exists; the quoted text names the field in
    // that error message.
    activity.headerProgress = ((ProgressView)finder.findRequiredView(source, R.id.progress, "field 'headerProgressView'"));
    activity.pager = ((ViewPager)finder.findRequiredView(source, R.id.pager, "field 'pager'"));
    activity.tabContainer = ((LinearLayout)finder.findRequiredView(source, R.id.tab_container, "field 'tabContainer'"));
    activity.contestTitle = ((TextView)finder.findRequiredView(source, R.id.contest_title, "field 'contestTitle'"));
    activity.entriesLabel = ((TextView)finder.findRequiredView(source, R.id.contest_entries_label, "field 'entriesLabel'"));
    activity.entriesCount = ((TextView)finder.findRequiredView(source, R.id.contest_entries_count, "field 'entriesCount'"));
    activity.entriesTotal = ((TextView)finder.findRequiredView(source, R.id.contest_entries_total, "field 'entriesTotal'"));
    activity.entriesDivider = ((TextView)finder.findRequiredView(source, R.id.contest_entries_divider, "field 'entriesDivider'"));
    activity.entryLabel = ((TextView)finder.findRequiredView(source, R.id.contest_entry_label, "field 'entryLabel'"));
    activity.entryValue = ((TextView)finder.findRequiredView(source, R.id.contest_entry_value, "field 'entryValue'"));
    activity.prizeLabel = ((TextView)finder.findRequiredView(source, R.id.contest_prizes_label, "field 'prizeLabel'"));
    activity.prizeValue = ((TextView)finder.findRequiredView(source, R.id.contest_prizes_value, "field 'prizeValue'"));
    // statusContainer is kept as a plain View, so no cast is needed; the state Runnables only
    // change its background and visibility.
    activity.statusContainer = finder.findRequiredView(source, R.id.contest_status_container, "field 'statusContainer'");
    activity.startTime = ((TextView)finder.findRequiredView(source, R.id.contest_status_start_time, "field 'startTime'"));
    activity.status = ((TextView)finder.findRequiredView(source, R.id.contest_status_value, "field 'status'"));
  }
  
  public static void reset(ContestDetailsActivity activity)
  {
    // Every field set by inject is nulled here in the same order, so after reset none of them
    // points at a detached view.
    activity.headerProgress = null;
    activity.pager = null;
    activity.tabContainer = null;
    activity.contestTitle = null;
    activity.entriesLabel = null;
    activity.entriesCount = null;
    activity.entriesTotal = null;
    activity.entriesDivider = null;
    activity.entryLabel = null;
    activity.entryValue = null;
    activity.prizeLabel = null;
    activity.prizeValue = null;
    activity.statusContainer = null;
    activity.startTime = null;
    activity.status = null;
  }
}
