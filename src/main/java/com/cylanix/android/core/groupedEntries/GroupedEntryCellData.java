/*
 * Flattens a grouped entry into the strings, flags and summaries that one list cell shows. All of
 * them are derived once in the constructor from the contest's started and settled state. A null
 * entry yields empty text, false flags and blank summaries. The three shared static cells use a
 * null entry and set only enabled and highlighted.
 */
package com.cylanix.android.core.groupedEntries;

import com.cylanix.android.core.CylaNixNumberFormatter;

public class GroupedEntryCellData {

  public final String name;
  public final String entryId;
  public final boolean isGuaranteed;
  public final boolean isMultiEntry;
  public final EntryElementSummary positionSummary;
  public final EntryElementSummary entrySummary;
  public final EntryElementSummary resultSummary;
  public final boolean isWinning;
  public final String contestUrl;
  public final String entriesUrl;
  public final GroupedEntry entry;
  public static final GroupedEntryCellData enabledCell = new GroupedEntryCellData(true, false, null);
  public static final GroupedEntryCellData disabledCell = new GroupedEntryCellData(false, false, null);
  public static final GroupedEntryCellData highlightedCell = new GroupedEntryCellData(true, true, null);
  public final boolean highlighted;
  public final boolean enabled;

  public GroupedEntryCellData(boolean enabled, boolean highlighted, GroupedEntry entry) {
    this.highlighted = highlighted;
    this.enabled = enabled;
    this.entry = entry;
    name = entry != null ? entry.contest.name : "";
    entryId = entry != null ? entry.id : "";
    // The guaranteed and multi-entry badges apply only before the contest starts, and both are
    // false once it has started.
    isGuaranteed = (entry != null && !entry.contest.isStarted) ? entry.contest.isGuaranteed : false;
    isMultiEntry = (entry != null && !entry.contest.isStarted) ? entry.contest.allowsMultipleEntries() : false;
    // A started contest shows position out of entryCount. Otherwise it shows entryCount out of
    // maxEntries. With no entry, the title is PositionTitle and both strings are empty.
    positionSummary = (entry != null) ? (entry.contest.isStarted) ? new EntryElementSummary(EntryElementSummaryTitle.PositionTitle, CylaNixNumberFormatter.format(entry.position), " / " + CylaNixNumberFormatter.formatCount(entry.contest.entryCount)) : new EntryElementSummary(EntryElementSummaryTitle.EntriesTitle, CylaNixNumberFormatter.formatCount(entry.contest.entryCount), " / " + CylaNixNumberFormatter.formatCount(entry.contest.maxEntries)) : new EntryElementSummary(EntryElementSummaryTitle.PositionTitle, "", "");
    // The entry fee is the value, and the suffix shows the count only above one: a count of 3
    // gives " x 3", while a count of 1 gives no suffix.
    entrySummary = (entry != null) ? new EntryElementSummary(EntryElementSummaryTitle.EntryTitle, CylaNixNumberFormatter.format(entry.contest.entryFee), (entry.count > 1) ? " x " + Integer.toString(entry.count) : "") : new EntryElementSummary(EntryElementSummaryTitle.EntryTitle, "", "");
    // Settled is checked after started-and-unsettled, so a settled contest shows Won whether or
    // not it is flagged started. A contest that is neither started nor settled shows its prize
    // summary.
    resultSummary = (entry != null) ? (entry.contest.isStarted && !entry.contest.isSettled) ? new EntryElementSummary(EntryElementSummaryTitle.WinningTitle, CylaNixNumberFormatter.format(entry.winnings), "") : entry.contest.isSettled ? new EntryElementSummary(EntryElementSummaryTitle.WonTitle, CylaNixNumberFormatter.format(entry.winnings), "") : new EntryElementSummary(EntryElementSummaryTitle.PrizesTitle, CylaNixNumberFormatter.format(entry.contest.prizeSummary), "") : new EntryElementSummary(EntryElementSummaryTitle.WinningTitle, "", "");
    // Only started or settled contests recolour the result, and the others keep Black. Grey
    // applies only when the formatted winnings read exactly "$0", and any other string turns
    // green.
    if((entry != null) && (entry.contest.isStarted || entry.contest.isSettled))
    {
      if(resultSummary.value.equals("$0"))
        resultSummary.textColor = EntryElementSummary.TextColor.Grey;
      else
        resultSummary.textColor = EntryElementSummary.TextColor.Green;
    }
    // True under the same condition that picks the Winning title for an existing entry.
    isWinning = entry != null && entry.contest != null && entry.contest.isStarted && !entry.contest.isSettled;
    contestUrl = entry != null ? entry.contest.url : "";
    entriesUrl = entry != null ? entry.contest.entriesUrl : "";
  }

}
