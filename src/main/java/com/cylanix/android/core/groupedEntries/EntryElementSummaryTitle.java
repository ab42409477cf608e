/*
 * Names the label a summary figure shows, chosen from the contest's state.
 */
package com.cylanix.android.core.groupedEntries;

public enum EntryElementSummaryTitle {
  EntriesTitle,
  EntryTitle,
  PrizesTitle,
  PositionTitle,
  WinningTitle,
  WonTitle
}
