/*
 * Throttles entry fetches to one immediate fetch per 30 seconds and keeps refreshing while the
 * lineup is visible. It tracks the visible entry URL, the time of the last immediate fetch, and
 * delayed fetch posts keyed by URL. Every retrieval result, success or failure, cancels pending
 * posts and schedules the next fetch 30 seconds out. Creation and hiding both cancel pending
 * posts, and creation also resets the throttle and the URL.
 */
package com.cylanix.android.core.lineup;

import com.cylanix.android.core.DateFactory;
import com.cylanix.android.core.DebugProvider;
import com.cylanix.android.core.FutureEventBus;
import com.cylanix.android.core.FuturePost;
import com.cylanix.android.core.commands.FetchEntryCmd;
import com.cylanix.android.core.events.FailedToRetrieveEntryEvent;
import com.cylanix.android.core.events.RetrievedEntryEvent;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EntryLineupUseCase {
  private final FutureEventBus eventBus;
  private final DateFactory dateFactory;
  private final DebugProvider debugProvider;

  private long lastFetchTime;
  /**
   * Keyed by entry URL. Every cancel clears the whole map.
   */
  private Map<String, FuturePost> pendingFetches = new ConcurrentHashMap<>();
  private String entryUrl;

  public EntryLineupUseCase(FutureEventBus eventBus, DebugProvider debugProvider,
                            DateFactory dateFactory)
  {
    this.lastFetchTime = 0;
    this.eventBus = eventBus;
    this.debugProvider = debugProvider;
    this.dateFactory = dateFactory;

    eventBus.register(this);
  }

  public void onEvent(EntryLineupCreatedEvent event) {
    cancelPendingFetches();

    lastFetchTime = 0;
    entryUrl = "";
  }

  public void onEvent(EntryLineupBecameVisibleEvent event) {
    this.entryUrl = event.entryUrl;

    Date now = dateFactory.now();
    // A refresh is due 30,000 ms after the last immediate fetch. While lastFetchTime is 0, the
    // first visibility always fetches at once.
    Date refreshTime = new Date(lastFetchTime + 1000 * 30);

    if (now.after(refreshTime)) {
      eventBus.post(new FetchEntryCmd(entryUrl));

      // Only immediate fetches update lastFetchTime. Delayed and scheduled fetches leave it
      // unchanged.
      lastFetchTime = now.getTime();
    } else {
      // For example, a fetch at t=100,000 ms followed by visibility at t=110,000 ms gives a delay
      // of 100,000 + 30,000 - 110,000 = 20,000 ms.
      long delay = lastFetchTime + 1000 * 30 - now.getTime();

      cancelPendingFetches();

      pendingFetches.put(entryUrl, eventBus.postDelayed(new FetchEntryCmd(entryUrl), delay));
    }
  }

  private void scheduleRefresh() {
    // Uses the last recorded URL, which is "" after a creation event until the lineup becomes
    // visible.
    pendingFetches.put(entryUrl, eventBus.postDelayed(new FetchEntryCmd(entryUrl), 1000 * 30));
  }

  public void onEvent(EntryLineupNoLongerVisibleEvent event) {
    cancelPendingFetches();
  }

  private void cancelPendingFetches() {
    for (String key : pendingFetches.keySet()) {
      eventBus.cancel(pendingFetches.get(key));
    }

    pendingFetches.clear();
  }

  public void onEvent(RetrievedEntryEvent retrievedEntryEvent) {
    // Pending posts are cancelled before scheduling, so at most one refresh is queued after each
    // result.
    cancelPendingFetches();
    scheduleRefresh();

    if (retrievedEntryEvent.entry != null) {
      eventBus.postSticky(new EntryLineupEvent(retrievedEntryEvent.entry,
          retrievedEntryEvent.timestamp));
    } else {
      // A result with a null entry is passed on as a failure instead of an entry.
      eventBus.postSticky(new FailedToRetrieveEntryEvent());
    }
  }

  public void onEvent(FailedToRetrieveEntryEvent failedToRetrieveEntryEvent) {
    cancelPendingFetches();
    scheduleRefresh();
  }
}
