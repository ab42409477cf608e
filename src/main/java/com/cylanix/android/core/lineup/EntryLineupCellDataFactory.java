/*
 * Builds the display data for one lineup row from a selection, which may be null.
 */
package com.cylanix.android.core.lineup;

public interface EntryLineupCellDataFactory {
  EntryLineupCellData createCellData(LineupSelection selection);
}
