/*
 * Drives a contest screen's header through the event bus. The constructor subscribes, and
 * attachView posts the created events and stores the URLs and name. A retrieved summary then sets
 * the start time, announces the lineup, and picks a live or upcoming header. headerShown and
 * lineupVisibleSent keep those steps from repeating on later summaries. Visibility changes post
 * matching bus events, while showCountdown and showStartTime put a formatted remaining time or the
 * stored start time on the view.
 */
package com.cylanix.android.core.upcomingEntry;

import com.cylanix.android.analytics.ViewUpcomingContest;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.contest.ContestSummaryBecameVisibleEvent;
import com.cylanix.android.core.contest.ContestSummaryCreatedEvent;
import com.cylanix.android.core.contest.ContestSummaryNoLongerVisibleEvent;
import com.cylanix.android.core.contestDetails.ContestDetailsConfig;
import com.cylanix.android.core.events.FailedToRetrieveContestSummaryEvent;
import com.cylanix.android.core.events.RetrievedContestSummaryEvent;
import com.cylanix.android.core.lineup.EntryLineupBecameVisibleEvent;
import com.cylanix.android.core.lineup.EntryLineupCreatedEvent;
import com.cylanix.android.core.lineup.EntryLineupNoLongerVisibleEvent;

import java.util.Date;

import org.joda.time.Period;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

public class UpcomingEntryPresenter {
    private final EventBus eventBus;
    private String contestUrl;
    private String contestName;
    private String entriesUrl;
    /**
     * Set once an EntryLineupBecameVisibleEvent has been posted. After that, attachView skips
     * showLoading.
     */
    private boolean lineupVisibleSent = false;
    private boolean headerShown = false;
    private UpcomingEntryPresenterView view;
    private String entryUrl;
    private Date contestStartTime;
    private String contestState = "upcoming";

    public UpcomingEntryPresenter(EventBus eventBus) {
        this.eventBus = eventBus;
        // A summary that arrives before attachView finds view null and changes only contestState.
        this.eventBus.register(this);
    }

    public final void attachView(UpcomingEntryPresenterView view, String contestUrl, String entriesUrl, String contestName) {
        this.eventBus.post(new ContestSummaryCreatedEvent());
        this.eventBus.post(new EntryLineupCreatedEvent());

        this.view = view;
        this.contestUrl = contestUrl;
        this.contestName = contestName;
        this.entriesUrl = entriesUrl;

        // Loading is shown only until the lineup event has been posted, so a later attach goes
        // straight to the content.
        if (!lineupVisibleSent) {
            this.view.showLoading();
        }
        this.view.showContent();
    }

    public void onEvent(RetrievedContestSummaryEvent event) {
        // Updated even while no view is attached, because showContestDetails reads it.
        contestState = event.contestSummary.contest.isStarted ? "recentOrLive" : "upcoming";

        if (view != null) {
            if (!headerShown) {
                // Captured only with the first header, so showStartTime reuses this value. It is
                // null until a summary arrives while a view is attached.
                contestStartTime = event.contestSummary.contest.startDate;
                view.setStartTime(event.contestSummary.contest.startDate, "upcoming");
                eventBus.post(new ViewUpcomingContest(event.contestSummary.contest));
            }

            // When the summary has no entries, entryUrl keeps its previous value (null at
            // first).
            if (!lineupVisibleSent && !event.contestSummary.contest.isStarted) {
                if (event.contestSummary.userEntries.size() > 0) {
                    entryUrl = event.contestSummary.userEntries.get(0).documentLabel;
                }

                eventBus.post(new EntryLineupBecameVisibleEvent(entryUrl));
                lineupVisibleSent = true;
            }

            if (!headerShown) {
                if (event.contestSummary.contest.isStarted) {
                    view.showLive();
                } else {
                    view.showUpcoming();
                }
            }

            // Set for started contests too, so the live or upcoming header is chosen just once.
            headerShown = true;

            view.hideLoading();
            view.hideError();
        }
    }

    public void onEvent(FailedToRetrieveContestSummaryEvent event) {
        // As on the success path, a failure before attachView is ignored. hideError runs before
        // showError, so the screen ends in the error state.
        if (view == null) {
            return;
        }
        view.hideLoading();
        view.hideError();
        view.showError();
    }

    public final void unregister() {
        eventBus.unregister(this);
    }

    public final void onBecameVisible() {
        this.eventBus.post(new ContestSummaryBecameVisibleEvent(contestUrl, this.entriesUrl));
    }

    public final void onNoLongerVisible() {
        this.eventBus.post(new EntryLineupNoLongerVisibleEvent());
        this.eventBus.post(new ContestSummaryNoLongerVisibleEvent());
    }

    public final void showContestDetails() {
        // contestState stays upcoming until a summary reports the contest as started.
        view.openContestDetails(new ContestDetailsConfig(contestUrl, this.contestName, contestState));
    }

    /**
     * diff is a millisecond duration, which Period turns into time fields only, so days are not
     * split off. For example, 3,723,000 ms prints 1:02:03: hours unpadded, then minutes and
     * seconds with two digits, and zeros printed.
     */
    public final void showCountdown(long diff) {
        Period period = new Period(diff);

        PeriodFormatter startTimeFormat = new PeriodFormatterBuilder()
                .printZeroAlways()
                    .appendHours()
                    .appendSeparator(":")
                    .minimumPrintedDigits(2)
                    .appendMinutes()
                    .appendSeparator(":")
                    .appendSeconds()
                .toFormatter();

        view.setCountdown(startTimeFormat.print(period));
    }

    /**
     * The start time is null until a summary has arrived while a view was attached.
     */
    public final void showStartTime() {
        view.setStartTime(contestStartTime, "live");
    }
}
