/*
 * Drives the contest summary screen: it forwards visibility changes to the bus as events and turns
 * each retrieved summary into view calls. attach must run before any summary event arrives, since
 * the handlers call the stored view. A settled contest shows a prize outcome and the settled
 * layout. A live one shows the live layout and posts analytics only on its first summary.
 */
package com.cylanix.android.core.contest;

import com.cylanix.android.analytics.ViewLiveContest;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.events.FailedToRetrieveContestSummaryEvent;
import com.cylanix.android.core.events.RetrievedContestSummaryEvent;
import com.cylanix.android.core.events.ScreenViewEvent;

public class ContestPresenter {

    private final EventBus eventBus;
    private ContestPresenterView view;
    private String contestUrl;
    private String entriesUrl;
    private String contestName;
    private boolean isFirstView = true;

    public ContestPresenter(EventBus eventBus) {
        this.eventBus = eventBus;
        this.eventBus.register(this);
    }

    public final void attach(ContestPresenterView view, String contestUrl, String entriesUrl,
                             String contestName) {
        // Drops any sticky summary left on the bus, so the summary of an earlier contest is not
        // delivered again, then announces the new screen before storing the view.
        eventBus.removeStickyEvent(RetrievedContestSummaryEvent.class);
        eventBus.post(new ContestSummaryCreatedEvent());

        this.view = view;
        this.contestUrl = contestUrl;
        this.entriesUrl = entriesUrl;
        this.contestName = contestName;
        this.view.onAttached();
    }

    public final void onBecameVisible() {
        eventBus.post(new ContestSummaryBecameVisibleEvent(contestUrl, entriesUrl));
    }

    public final void onNoLongerVisible() {
        eventBus.post(new ContestSummaryNoLongerVisibleEvent());
    }

    public void onEvent(RetrievedContestSummaryEvent event) {
        if (event.contestSummary.contest.isSettled) {
            // The outcome checks run in order: cancelled first, then no winnings, then several
            // prizes including a non-currency one, then a single prize, and otherwise the currency
            // total.
            if (event.contestSummary.contestCancelled) {
                view.showCancelled(event.contestSummary.contest.cancelledMessage);
            } else if (event.contestSummary.hasNoWinnings()) {
                view.showNoWinnings();
            } else if (event.contestSummary.hasMultiplePrizes()) {
                String firstPrize = event.contestSummary.formattedFirstPrize();
                // Counts the prizes besides the first, so three prizes give "2".
                Integer otherPrizeCount = event.contestSummary.prizeCount() - 1;
                view.showMultipleWinnings(firstPrize, otherPrizeCount.toString());
            } else if (event.contestSummary.prizeCount() == 1) { // single winner
                String firstPrize = event.contestSummary.formattedFirstPrize();
                view.showWinnings(firstPrize);
            } else {
                view.showWinnings(event.contestSummary.totalWinnings());
            }

            view.showSettledSummary(event.contestSummary);
            view.showSettledLayout();

            eventBus.post(new ScreenViewEvent("recent_contest"));
        } else {
            // Live analytics are posted once per presenter, while the settled screen view is
            // posted on every summary.
            if (isFirstView) {
                eventBus.post(new ViewLiveContest(event.contestSummary.contest));
                eventBus.post(new ScreenViewEvent("live_contest"));
                isFirstView = false;
            }

            view.showLiveLayout();
            view.showLiveSummary(event.contestSummary);
        }

        view.onLoadFinished();
    }

    public void onEvent(FailedToRetrieveContestSummaryEvent event) {
        view.onLoadFinished();
    }

    public final void showContestDetails() {
        view.openContestDetails(contestUrl, contestName);
    }

    public final void detach() {
        // Only unregisters from the bus; the stored view is kept.
        eventBus.unregister(this);
    }
}
