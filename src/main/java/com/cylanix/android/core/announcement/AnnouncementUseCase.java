/*
 * Schedules announcement fetches on a 30-second cycle while announcements are visible. A
 * visibility event cancels pending fetches, then posts a FetchAnnouncementCmd at once if 30
 * seconds have passed, or delays one for the rest of the interval; hiding only cancels. Each
 * RetrievedAnnouncementsEvent restarts the cycle and publishes either the first announcement as a
 * sticky AnnouncementEvent or a NoAnnouncementsEvent.
 */
package com.cylanix.android.core.announcement;

import com.cylanix.android.core.DateFactory;
import com.cylanix.android.core.DebugProvider;
import com.cylanix.android.core.FutureEventBus;
import com.cylanix.android.core.FuturePost;
import com.cylanix.android.core.commands.FetchAnnouncementCmd;
import com.cylanix.android.core.events.RetrievedAnnouncementsEvent;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AnnouncementUseCase
{
    private final FutureEventBus              eventBus;
    private final DebugProvider               debugProvider;
    private final DateFactory                 dateFactory;
    /**
     * Only the key "announcement" is used, so each scheduleFetch replaces the previous handle;
     * every caller cancels first, so no replaced post stays scheduled.
     */
    private final Map<String, FuturePost>     pendingFetches = new ConcurrentHashMap<String, FuturePost>();
    /**
     * Zero makes the first visibility event fetch immediately, since any current time is past 30
     * seconds after the epoch.
     */
    private       long                        lastFetchTime  = 0;

    public AnnouncementUseCase(FutureEventBus eventBus, DebugProvider debugProvider, DateFactory dateFactory)
    {
        this.eventBus = eventBus;
        this.debugProvider = debugProvider;
        this.dateFactory = dateFactory;
        eventBus.register(this);
    }

    @SuppressWarnings("unused")
    public void onEvent(AnnouncementBecameVisibleEvent event)
    {
        Date now = this.dateFactory.now();
        cancelPendingFetches();
        // Fetch right away if the last fetch is older than 30 seconds, otherwise wait for the rest of the interval
        if(now.after(new Date(this.lastFetchTime + 30000)))
        {
            this.eventBus.post(createFetchCommand());
            this.lastFetchTime = now.getTime();
            scheduleFetch(30000);
        }
        else
        {
            // Example: last fetch at 100000 ms and now at 112000 ms gives a delay of 100000 +
            // 30000 - 112000 = 18000 ms.
            scheduleFetch(lastFetchTime + 30000 - now.getTime());
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(AnnouncementNoLongerVisibleEvent event)
    {
        cancelPendingFetches();
    }

    @SuppressWarnings("unused")
    public void onEvent(RetrievedAnnouncementsEvent event)
    {
        // The interval is timed from when results arrive, not from when the request was sent.
        this.lastFetchTime = this.dateFactory.now().getTime();
        cancelPendingFetches();
        scheduleFetch(30000);
        if(event.announcements.size() > 0)
        {
            // Only the first announcement of the list is published.
            this.eventBus.postSticky(new AnnouncementEvent(event.announcements.get(0)));
        }
        else
        {
            this.eventBus.removeStickyEvent(AnnouncementEvent.class);
            this.eventBus.post(new NoAnnouncementsEvent());
        }
    }

    private void scheduleFetch(long delay)
    {
        FuturePost futurePost = this.eventBus.postDelayed(createFetchCommand(), delay);
        pendingFetches.put("announcement", futurePost);
    }

    private FetchAnnouncementCmd createFetchCommand()
    {
        return new FetchAnnouncementCmd(debugProvider.getAnnouncementsUrl());
    }

    private void cancelPendingFetches()
    {
        for(String key : this.pendingFetches.keySet())
        {
            this.eventBus.cancel(this.pendingFetches.get(key));
        }
        this.pendingFetches.clear();
    }

}
