/*
 * Polls contest data and, while the summary screen is visible, the current user's entries, then
 * publishes the paired result as a sticky event. Screen lifecycle events set the shared URLs and
 * visibility flags. refreshFutures then either posts fetch commands at once, when 30 seconds have
 * passed since the last fetch, or schedules delayed posts for the time that remains. Each fetch
 * command carries a request timestamp. The retrieval handlers record responses under that
 * timestamp, and publishIfReady publishes a ContestSummary only once the contest and the entries
 * for the same timestamp have both arrived; otherwise, when the details screen is visible, it
 * publishes a contest-only RetrievedContestDetailsEvent. Every publish or failure schedules the
 * next poll, and the NoLongerVisible events cancel the pending posts.
 */
package com.cylanix.android.core.contest;

import com.cylanix.android.contest.ContestSummaryObsoleteEvent;
import com.cylanix.android.core.DateFactory;
import com.cylanix.android.core.DebugProvider;
import com.cylanix.android.core.Entries.Entry;
import com.cylanix.android.core.FutureEventBus;
import com.cylanix.android.core.FuturePost;
import com.cylanix.android.core.Log;
import com.cylanix.android.core.commands.FetchContestCmd;
import com.cylanix.android.core.commands.FetchContestUserEntriesCmd;
import com.cylanix.android.core.contestDetails.ContestDetailsBecameVisibleEvent;
import com.cylanix.android.core.contestDetails.ContestDetailsCreatedEvent;
import com.cylanix.android.core.contestDetails.ContestDetailsNoLongerVisibleEvent;
import com.cylanix.android.core.contestDetails.RetrievedContestDetailsEvent;
import com.cylanix.android.core.events.FailedToRetrieveContestEvent;
import com.cylanix.android.core.events.FailedToRetrieveContestSummaryEvent;
import com.cylanix.android.core.events.FailedToRetrieveContestUserEntriesEvent;
import com.cylanix.android.core.events.RetrievedContestEvent;
import com.cylanix.android.core.events.RetrievedContestSummaryEvent;
import com.cylanix.android.core.events.RetrievedContestUserEntriesEvent;
import com.cylanix.android.core.login.SessionRepository;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This use case handles all of the logic associated with the entity ContestSummary.  In particular, it is responsible for polling for
 * contest / entries data.  It publishes its completed model to the rest of the application.
 */
public class ContestUseCase {

    /**
     * Minimum gap between fetches, 30,000 ms; it is also the delay used after each publish or
     * failure.
     */
    private static final long TIME_BETWEEN_REFRESHES = 30 * 1000;

    private final FutureEventBus eventBus;
    private final SessionRepository sessionRepository;
    private final DebugProvider debugProvider;
    private final DateFactory dateFactory;

    /**
     * Pending delayed posts for the summary screen, keyed by the URL they fetch (contestUrl or
     * entriesUrl), so a cancel can find them from the current URLs.
     */
    private Map<String, FuturePost> summaryFutures = new ConcurrentHashMap<>();

    /**
     * Pending delayed post for the details screen, keyed by contestUrl only.
     */
    private Map<String, FuturePost> detailsFutures = new ConcurrentHashMap<>();

    /**
     * Epoch milliseconds of the last fetch or publish; 0 makes the next refresh fetch immediately.
     */
    private long summaryFetchTime = 0;
    private long detailsFetchTime = 0;

    /**
     * Shared by both screens; set on each BecameVisible event and read both when building commands
     * and when cancelling futures.
     */
    private String contestUrl = "";
    private String entriesUrl = "";

    private boolean summaryVisible = false;
    private boolean detailsVisible = false;

    /**
     * Latest responses; nulled before each immediate fetch so publishIfReady waits for fresh data.
     */
    private Contest contest;
    /**
     * Request timestamps whose entries response has arrived; a timestamp is removed once it is
     * paired and published.
     */
    private Set<Long> receivedEntriesTimestamps = new HashSet<>();
    /**
     * Request timestamp to contest lastModified; together with receivedEntriesTimestamps this
     * pairs the contest and entries responses of the same request.
     */
    private Map<Long, Long> contestLastModifiedTimes = new ConcurrentHashMap<>();
    private List<Entry> entries;

    public ContestUseCase(SessionRepository sessionRepository, FutureEventBus eventBus, DebugProvider debugProvider,
                          DateFactory dateFactory) {
        this.eventBus = eventBus;
        this.sessionRepository = sessionRepository;
        this.debugProvider = debugProvider;
        this.dateFactory = dateFactory;

        // Registers the onEvent handlers below; the bus dispatches to them by event type.
        eventBus.register(this);
    }

    public void onEvent(ContestSummaryCreatedEvent e)
    {
        // Cancelled while the URLs still name the previous screen's posts.
        cancelSummaryFutures();
        // Blanking the URLs and resetting the fetch time to 0 makes the next BecameVisible fetch
        // immediately with the new screen's URLs.
        entriesUrl = "";
        contestUrl = "";
        summaryFutures.clear();
        summaryFetchTime = 0;
    }

    public void onEvent(ContestDetailsCreatedEvent event) {
        // Details posts are keyed by contestUrl only, so clearing entriesUrl first does not stop
        // the cancel from finding them.
        entriesUrl = "";
        cancelDetailsFutures();
        detailsFutures.clear();
        detailsFetchTime = 0;
    }

    public void onEvent(ContestSummaryBecameVisibleEvent e)
    {
        summaryVisible = true;
        contestUrl = e.contestUrl;
        entriesUrl = e.entriesUrl;

        refreshFutures();
    }

    public void onEvent(ContestDetailsBecameVisibleEvent event) {
        detailsVisible = true;
        contestUrl = event.contestUrl;
        // The details screen requests no entries, so the entries URL is blanked.
        entriesUrl = "";

        refreshFutures();
    }

    public void onEvent(ContestSummaryObsoleteEvent e)
    {
        // Dropping pending posts and zeroing the fetch time makes refreshFutures below fetch at
        // once.
        cancelSummaryFutures();
        summaryFutures.clear();
        summaryFetchTime = 0;

        refreshFutures();
    }

    private void refreshFutures()
    {
        Date now = dateFactory.now();
        // The summary takes precedence when both screens are visible; when the summary is not
        // visible, the details branch runs whatever detailsVisible holds.
        if (summaryVisible) {
            // Example: last fetch at 100,000 ms and now at 140,000 ms is after 130,000, so fetch
            // now; if now were 110,000, the delay would be 130,000 - 110,000 = 20,000 ms.
            if (now.after(new Date(summaryFetchTime + TIME_BETWEEN_REFRESHES)))
            {
                //Trigger refresh immediately

                contest = null;
                entries = null;
                summaryFetchTime = now.getTime();

                // Both commands share summaryFetchTime as their id, which lets publishIfReady pair
                // their responses.
                eventBus.post(buildContestCmd(summaryFetchTime));
                eventBus.post(buildEntriesCmd(summaryFetchTime));
            }
            else
            {
                long delay = (summaryFetchTime + TIME_BETWEEN_REFRESHES) - now.getTime();

                // Keeps the map reference so the rescheduled posts replace the entries just
                // cancelled.
                Map<String, FuturePost> futures = summaryFutures;

                cancelSummaryFutures();
                scheduleFutures(delay, futures);
            }
        } else {
            if (now.after(new Date(detailsFetchTime + TIME_BETWEEN_REFRESHES))) {
                //Trigger refresh immediately

                contest = null;
                entries = null;
                detailsFetchTime = now.getTime();

                eventBus.post(buildContestCmd(detailsFetchTime));
            } else {
                long delay = (detailsFetchTime + TIME_BETWEEN_REFRESHES) - now.getTime();
                Map<String, FuturePost> futures = detailsFutures;

                cancelDetailsFutures();
                scheduleFutures(delay, futures);
            }
        }

    }

    /**
     * Only cancels; the fetch time is kept, so becoming visible again within 30 s schedules a post
     * instead of fetching.
     */
    public void onEvent(ContestSummaryNoLongerVisibleEvent event) {
        summaryVisible = false;
        cancelSummaryFutures();
    }

    public void onEvent(ContestDetailsNoLongerVisibleEvent event) {
        detailsVisible = false;
        cancelDetailsFutures();
    }

    private void cancelSummaryFutures() {
        // Looks the posts up by the current URLs, so it has to run before those URLs change.
        eventBus.cancel(summaryFutures.get(contestUrl));
        eventBus.cancel(summaryFutures.get(entriesUrl));
    }

    private void cancelDetailsFutures() {
        eventBus.cancel(detailsFutures.get(contestUrl));
    }

    private void scheduleFutures(long delay, Map<String, FuturePost> futures)
    {
        // One fresh timestamp is shared by both delayed commands so their responses can be paired.
        long now = dateFactory.now().getTime();

        futures.put(contestUrl, eventBus.postDelayed(buildContestCmd(now), delay));

        // The entries command is scheduled only while the summary screen is visible, whichever map
        // is passed.
        if (summaryVisible) {
            futures.put(entriesUrl, eventBus.postDelayed(buildEntriesCmd(now), delay));
        }
    }


    public void onEvent(RetrievedContestEvent event)
    {
        // An empty list is ignored: nothing is stored and nothing is published.
        if (event.contests.size() > 0) {
            Log.getLogger();
            new StringBuilder("Retrieved contest: ").append(new Date(event.lastModified));

            contest = event.contests.get(0);
            // Records the contest's lastModified under the request timestamp; this is the contest
            // half of the pairing.
            contestLastModifiedTimes.put(event.timestamp, event.lastModified);

            publishIfReady(event.timestamp);
        }
    }

    public void onEvent(RetrievedContestUserEntriesEvent event)
    {
        entries = event.entries;
        receivedEntriesTimestamps.add(event.timestamp);

        publishIfReady(event.timestamp);
    }

    public void onEvent(FailedToRetrieveContestEvent event) {
        // Swaps the sticky success for a sticky failure so subscribers that register later see the
        // failure, then retries after the full 30 s.
        eventBus.removeStickyEvent(RetrievedContestSummaryEvent.class);
        eventBus.postSticky(new FailedToRetrieveContestSummaryEvent());
        cancelSummaryFutures();
        scheduleFutures(TIME_BETWEEN_REFRESHES, summaryFutures);
    }

    public void onEvent(FailedToRetrieveContestUserEntriesEvent event) {
        eventBus.removeStickyEvent(RetrievedContestSummaryEvent.class);
        eventBus.postSticky(new FailedToRetrieveContestSummaryEvent());
        cancelSummaryFutures();
        scheduleFutures(TIME_BETWEEN_REFRESHES, summaryFutures);
    }

    private void publishIfReady(long timestamp)
    {
        // Publishes only when both responses for this exact timestamp are present; for example, a
        // contest from request 100,000 alongside entries from 70,000 keeps waiting.
        if (contest != null && entries != null && summaryVisible && contestLastModifiedTimes.containsKey(timestamp) && receivedEntriesTimestamps.contains(timestamp))
        {
            // Removing both records stops the same pair from being published twice.
            receivedEntriesTimestamps.remove(timestamp);

            long lastModified = contestLastModifiedTimes.remove(timestamp);

            // OK, both are received - publish the result
            cancelSummaryFutures();
            scheduleFutures(TIME_BETWEEN_REFRESHES, summaryFutures);

            // Restarts the 30 s window from the publish time rather than the request time.
            summaryFetchTime = dateFactory.now().getTime();

            // Clears any earlier failure so late subscribers see only the fresh summary.
            eventBus.removeStickyEvent(FailedToRetrieveContestSummaryEvent.class);
            eventBus.postSticky(new RetrievedContestSummaryEvent(new ContestSummary(contest, entries, lastModified)));
        } else if (contest != null && detailsVisible) {
            cancelDetailsFutures();
            scheduleFutures(TIME_BETWEEN_REFRESHES, detailsFutures);
            detailsFetchTime = dateFactory.now().getTime();
            eventBus.postSticky(new RetrievedContestDetailsEvent(contest));
        }
    }

    private FetchContestCmd buildContestCmd(long id)
    {
        return new FetchContestCmd(this.contestUrl, id);
    }

    private FetchContestUserEntriesCmd buildEntriesCmd(long id)
    {
        // Requests page 1, up to 100 entries, filtered to the current session's user id.
        return new FetchContestUserEntriesCmd(this.entriesUrl + "?page=1&page_size=100&user=" + sessionRepository.getCurrentSession().userId, id);
    }
}
