package com.cylanix.android.core.lineup;

/**
 * Lock and bench state for a selection. reason must stay non-null, since equals and hashCode call
 * it directly.
 */
public class LineupSelectionStatus {
  public boolean locked = false;
  public boolean benched = false;
  public String reason = "";

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LineupSelectionStatus)) return false;

    LineupSelectionStatus status = (LineupSelectionStatus) o;

    if (locked != status.locked) return false;
    if (benched != status.benched) return false;
    if (!reason.equals(status.reason)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = (locked ? 1 : 0);
    result = 31 * result + (benched ? 1 : 0);
    result = 31 * result + reason.hashCode();
    return result;
  }
}
