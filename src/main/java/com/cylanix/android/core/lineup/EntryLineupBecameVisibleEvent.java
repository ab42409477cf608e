package com.cylanix.android.core.lineup;

/**
 * Equality and hash depend only on entryId, so entryId must be non-null.
 */
public class EntryLineupBecameVisibleEvent {
  public final String entryId;

  public EntryLineupBecameVisibleEvent(String entryId) {
    this.entryId = entryId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EntryLineupBecameVisibleEvent)) return false;

    EntryLineupBecameVisibleEvent that = (EntryLineupBecameVisibleEvent) o;

    if (!entryId.equals(that.entryId)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    return entryId.hashCode();
  }
}
