/*
 * Posted by EntryLineupPresenter.notifyVisible with the entry URL. EntryLineupUseCase records the
 * URL and then either fetches the entry at once or schedules a delayed fetch.
 */
package com.cylanix.android.core.lineup;

/**
 * Equality and hash depend only on entryUrl, so entryUrl must be non-null.
 */
public class EntryLineupBecameVisibleEvent {
  public final String entryUrl;

  public EntryLineupBecameVisibleEvent(String entryUrl) {
    this.entryUrl = entryUrl;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EntryLineupBecameVisibleEvent)) return false;

    EntryLineupBecameVisibleEvent that = (EntryLineupBecameVisibleEvent) o;

    // Two separate instances that carry the same URL compare equal.
    if (!entryUrl.equals(that.entryUrl)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    return entryUrl.hashCode();
  }
}
