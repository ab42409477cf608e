/*
 * Keeps roster data fresh while it is on screen, working entirely through events on a
 * FutureEventBus it subscribes to when built. A roster fetch result records its fetch time and
 * caches the result for that status. It then reschedules a refetch 30 seconds later if the status
 * is visible, and either fetches each roster's grouped entries or defers that fetch until the
 * roster id becomes visible. When a status becomes visible again, it fetches at once or
 * republishes cached data and waits out the rest of the 30 seconds. Outcomes are posted as sticky
 * success or failure events.
 */
package com.cylanix.android.core.roster;

import com.cylanix.android.core.DateFactory;
import com.cylanix.android.core.DebugProvider;
import com.cylanix.android.core.CylaNixStatusCode;
import com.cylanix.android.core.FutureEventBus;
import com.cylanix.android.core.FuturePost;
import com.cylanix.android.core.Log;
import com.cylanix.android.core.commands.FetchGroupedEntriesCmd;
import com.cylanix.android.core.commands.FetchRostersCmd;
import com.cylanix.android.core.events.RetreivedRostersEvent;
import com.cylanix.android.core.events.RetrievedGroupedEntriesEvent;
import com.cylanix.android.core.login.SessionRepository;
import com.cylanix.android.core.roster.events.RostersBecameVisibleEvent;
import com.cylanix.android.core.roster.events.RostersFailedEvent;
import com.cylanix.android.core.roster.events.RostersSuccessfulEvent;
import com.cylanix.android.core.upcomingContests.RosterStatusBecameVisibleEvent;
import com.cylanix.android.core.upcomingContests.RostersNoLongerVisibleEvent;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RostersUseCase {

    /**
     * ConcurrentHashMap rejects null values, so the visibility maps use this one shared object as
     * their value and work as sets.
     */
    private static final Object visibleMarker = new Object();

    /**
     * These four maps are keyed by the string that visibility events carry as rosterStatus, which
     * is also passed on in the roster fetch.
     */
    private Map<String, Long> lastFetchTimes = new ConcurrentHashMap<>();
    /**
     * Keyed by roster id, not by status, and fully replaced by each RostersBecameVisibleEvent.
     */
    private Map<String, Object> visibleRosters = new ConcurrentHashMap<>();
    private Map<String, Object> visibleStatuses = new ConcurrentHashMap<>();

    /**
     * Keeps the handle of each status's delayed fetch so a later result or visibility change can
     * cancel it.
     */
    private Map<String, FuturePost> scheduledUpdates = new ConcurrentHashMap<>();
    private Map<String, RetreivedRostersEvent> lastRosterEvents = new ConcurrentHashMap<>();

    /**
     * Holds at most one deferred command for each roster id; a newer fetch result replaces an
     * older one that was not yet sent.
     */
    private Map<String, FetchGroupedEntriesCmd> pendingGroupedEntries = new ConcurrentHashMap<>();
    /**
     * Collects the latest grouped-entry result for each roster across all statuses; it is what
     * gets republished as an AggregatedGroupedEntriesEvent.
     */
    private Map<String, RetrievedGroupedEntriesEvent> groupedEntriesByRosterId = new ConcurrentHashMap<>();

    private final SessionRepository sessionRepository;
    private final FutureEventBus eventBus;
    private final DateFactory dateFactory;
    private final DebugProvider debugProvider;

    public RostersUseCase(SessionRepository sessionRepository, FutureEventBus eventBus, DateFactory dateFactory, DebugProvider debugProvider) {
        this.eventBus = eventBus;
        this.dateFactory = dateFactory;
        this.sessionRepository = sessionRepository;
        this.debugProvider = debugProvider;
        // Registration comes after every dependency is assigned, so no handler runs against a
        // half-set-up instance.
        eventBus.register(this);
    }

    public void onEvent(RetreivedRostersEvent event) {
        String rosterStatus = event.result.rosterStatus;

        // Any pending delayed fetch is cancelled first so that at most one is scheduled for each
        // status.
        eventBus.cancel(scheduledUpdates.get(rosterStatus));

        Log.getLogger();

        // While the status is visible, rosters are refetched every 30 seconds
        if (visibleStatuses.containsKey(rosterStatus)) {
            scheduledUpdates.put(rosterStatus, eventBus.postDelayed(buildFetchRostersCmd(rosterStatus), 30000));
        } else {
            scheduledUpdates.remove(rosterStatus);
        }

        // The time recorded is when the result arrived, so the 30-second window counts from
        // arrival and not from the request.
        lastFetchTimes.put(rosterStatus, dateFactory.now().getTime());
        lastRosterEvents.put(rosterStatus, event);

        // Each roster gets a grouped-entries command: it is posted now if the roster id is
        // currently visible, otherwise it is stored until RostersBecameVisibleEvent lists that id.
        for (Roster roster : event.result.rosters) {

            FetchGroupedEntriesCmd fetchGroupedEntries = new FetchGroupedEntriesCmd(
                    roster.groupedEntriesUrl,
                    roster.id,
                    roster.groupedEntryCount
            );

            if (visibleRosters.containsKey(roster.id)) {
                eventBus.post(fetchGroupedEntries);
            } else {
                pendingGroupedEntries.put(roster.id, fetchGroupedEntries);
            }
        }

        // The outcome is published only after the cache, the schedule and the grouped-entry
        // commands are all updated.
        publishRostersResult(event);
    }

    public void onEvent(RostersNoLongerVisibleEvent event) {
        Log.getLogger();
        new StringBuilder("event => RostersNoLongerVisibleEvent: ").append(event.rosterStatus);
        // Once removed, the next fetch result for this status stops rescheduling, which ends the
        // 30-second refresh cycle.
        visibleStatuses.remove(event.rosterStatus);
        eventBus.cancel(scheduledUpdates.get(event.rosterStatus));
    }


    public void onEvent(RosterStatusBecameVisibleEvent event) {
        Log.getLogger();
        new StringBuilder("event => RostersBecameVisibleEvent: ").append(event.rosterStatus);

        Date now = dateFactory.now();
        String rosterStatus = event.rosterStatus;

        // A status never fetched keeps 0, so the check below always treats it as stale and fetches
        // at once.
        long lastFetch = 0;

        if (lastFetchTimes.containsKey(rosterStatus)) {
            lastFetch = lastFetchTimes.get(rosterStatus);
        }

        visibleStatuses.put(rosterStatus, visibleMarker);

        Log.getLogger();
        new StringBuilder("         last fetched: ").append(new Date().getTime() - lastFetch).append("ms ago");

        // Example: lastFetch 100000 and now 110000 is not after 130000, so the else branch
        // schedules a fetch in 130000 - 110000 = 20000 ms. Date.after is strict, so exactly 30000
        // ms after lastFetch also takes the else branch with a delay of 0.
        if (now.after(new Date(lastFetch + 30000))) {
            Log.getLogger();
            eventBus.post(buildFetchRostersCmd(rosterStatus));
            // The time is stamped at request time here, so a second visibility event within 30
            // seconds schedules a fetch instead of posting another one at once.
            lastFetchTimes.put(rosterStatus, now.getTime());
        } else {
            Log.getLogger();
            eventBus.cancel(scheduledUpdates.get(rosterStatus));
            long delay = (lastFetch + 30000) - now.getTime();
            Log.getLogger();
            new StringBuilder("         scheduling update for ").append(delay).append("ms from now");
            scheduledUpdates.put(rosterStatus, eventBus.postDelayed(buildFetchRostersCmd(rosterStatus), delay));
            // Republishes the cached result; if none has arrived yet, publishRostersResult
            // receives null and posts nothing.
            publishRostersResult(lastRosterEvents.get(rosterStatus));
            eventBus.postSticky(new AggregatedGroupedEntriesEvent(groupedEntriesByRosterId.values()));
        }
    }

    public void onEvent(RostersBecameVisibleEvent event) {
        // Clearing first makes the set match exactly the ids in this event, so rosters no longer
        // listed count as hidden.
        visibleRosters.clear();

        for (String rosterId : event.visibleRosterIds) {
            visibleRosters.put(rosterId, visibleMarker);

            if (pendingGroupedEntries.containsKey(rosterId)) {
                // remove both returns and drops the deferred command, so each one is posted only
                // once.
                eventBus.post(pendingGroupedEntries.remove(rosterId));
            }
        }
    }

    public void onEvent(RetrievedGroupedEntriesEvent event) {
        // A later result for the same roster id replaces the earlier one.
        groupedEntriesByRosterId.put(event.rosterId, event);
    }

    private FetchRostersCmd buildFetchRostersCmd(String rosterStatus) {
        // Needs a current session, since its userId goes into every roster fetch.
        return new FetchRostersCmd(sessionRepository.getCurrentSession().userId, rosterStatus);
    }

    private void publishRostersResult(RetreivedRostersEvent event) {
        if (event != null) {
            // Sticky posting lets subscribers that register later still receive the latest outcome
            // for this status.
            if (CylaNixStatusCode.isSuccess(event.result.statusCode)) {
                eventBus.postSticky(new RostersSuccessfulEvent(event.result.rosters, event.result.rosterStatus));
            } else {
                eventBus.postSticky(new RostersFailedEvent(event.result.statusCode, event.result.rosterStatus));
            }
        }
    }
}
