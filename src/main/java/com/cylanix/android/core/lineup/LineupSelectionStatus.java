package com.cylanix.android.core.lineup;

/**
 * Lock and missing state for a selection. missingReason must stay non-null, since equals and
 * hashCode call it directly.
 */
public class LineupSelectionStatus {
  public boolean locked = false;
  public boolean missing = false;
  public String missingReason = "";

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LineupSelectionStatus)) return false;

    LineupSelectionStatus status = (LineupSelectionStatus) o;

    if (locked != status.locked) return false;
    if (missing != status.missing) return false;
    if (!missingReason.equals(status.missingReason)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = (locked ? 1 : 0);
    result = 31 * result + (missing ? 1 : 0);
    result = 31 * result + missingReason.hashCode();
    return result;
  }
}
