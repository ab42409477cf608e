/*
 * Carries a retrieved entry from EntryLineupUseCase to EntryLineupPresenter. Equality and hash use
 * only entry, so events with equal entries but different timestamps compare equal. entry must be
 * non-null for equals and hashCode.
 */
package com.cylanix.android.core.lineup;

import com.cylanix.android.core.Entries.Entry;

public class EntryLineupEvent {

  public final Entry entry;
  public final long timestamp;

  public EntryLineupEvent(Entry entry, long timestamp) {
    this.entry = entry;
    this.timestamp = timestamp;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EntryLineupEvent)) return false;

    EntryLineupEvent that = (EntryLineupEvent) o;

    if (!entry.equals(that.entry)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    return entry.hashCode();
  }
}
