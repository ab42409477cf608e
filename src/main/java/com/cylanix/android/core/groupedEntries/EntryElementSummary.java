/*
 * Holds one summary figure as a title, a value and a suffix, all fixed at construction. Its
 * textColor starts as Black and can be changed afterwards.
 */
package com.cylanix.android.core.groupedEntries;

public class EntryElementSummary {
  public final EntryElementSummaryTitle title;
  public final String value;
  public final String suffix;
  public TextColor textColor = TextColor.Black;

  public enum TextColor {
    Black,
    Green,
    Grey,
  }

  public EntryElementSummary(EntryElementSummaryTitle title, String value, String suffix) {
    this.title = title;
    this.value = value;
    this.suffix = suffix;
  }
}
