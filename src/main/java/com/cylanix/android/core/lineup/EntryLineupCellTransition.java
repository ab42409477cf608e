/*
 * Pairs the new display data for a row with the data it replaces. It records whether the row
 * changed and builds a signed, formatted points difference for display.
 */
package com.cylanix.android.core.lineup;

import com.cylanix.android.core.DecimalFormatter;
import com.cylanix.android.core.DecimalString;

import java.math.BigDecimal;

public class EntryLineupCellTransition {
  public final EntryLineupCellData current;
  public final EntryLineupCellData previous;
  public final DecimalString difference;
  public final boolean changed;

  /**
   * Used for a row with no history. There is no previous data, the difference is blank and changed
   * is false.
   */
  public EntryLineupCellTransition(EntryLineupCellData current) {
    this.current = current;
    this.previous = null;
    this.difference = new DecimalString("", "");
    this.changed = false;
  }

  public EntryLineupCellTransition(EntryLineupCellData current,
                                   EntryLineupCellData previous,
                                   DecimalFormatter formatter)
  {
    this.current = current;
    this.previous = previous;
    // With a null previous, changed is false, so rows seen for the first time never count as
    // updates.
    this.changed = (previous != null) && !current.equals(previous);

    if (previous != null && previous.points != null && current.points != null) {
      // The difference is rounded half-even to 2 places. For example, 12.345 minus 10 gives 2.345,
      // which rounds to 2.34.
      BigDecimal difference = current.points.subtract(previous.points).setScale(2,
          BigDecimal.ROUND_HALF_EVEN);
      DecimalString decimal = formatter.formatDecimal(difference);
      String whole = decimal.whole;

      // "+" is added only when points rose. A drop keeps whatever sign the formatter produces, and
      // equal points get no sign.
      if (current.points.compareTo(previous.points) == 1) {
        whole = "+" + whole;
      }

      this.difference = new DecimalString(whole, decimal.fraction);
    } else {
      this.difference = new DecimalString("", "");
    }
  }
}
