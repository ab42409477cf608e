/*
 * Drives the contest details header. bindView clears stale details, announces a new details screen
 * and shows loading; each RetrievedContestDetailsEvent then fills in the title, counts, prize
 * pool, fee and start date. It derives a live, final or upcoming state from the contest flags and
 * asks the view to reload with a new config whenever that state changes between updates.
 * notifyBecameVisible and notifyNoLongerVisible post the events that start and stop polling.
 */
package com.cylanix.android.core.contestDetails;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.CylaNixNumberFormatter;

public class ContestDetailsPresenter {

    private final EventBus eventBus;

    private String contestUrl = "";
    private String contestName = "";
    private ContestDetailsPresenterView view;
    private boolean firstLoad = true;
    private String lastState = "";

    public ContestDetailsPresenter(EventBus eventBus) {
        this.eventBus = eventBus;
        // onEvent uses the view, so bindView is expected to run before the first details event
        // arrives.
        this.eventBus.register(this);
    }

    public final void bindView(ContestDetailsPresenterView view, String contestUrl, String contestName) {
        // Drops the previous contest's sticky details before the new screen starts listening.
        eventBus.removeStickyEvent(RetrievedContestDetailsEvent.class);
        eventBus.post(new ContestDetailsCreatedEvent());
        this.view = view;
        this.contestUrl = contestUrl;
        this.contestName = contestName;
        this.view.showLoading();
    }

    public void onEvent(RetrievedContestDetailsEvent event) {
        final String state;

        // ViewedContestDetailsEvent is posted only for the first details this presenter instance
        // receives.
        if (firstLoad) {
            firstLoad = false;
            eventBus.post(new ViewedContestDetailsEvent(event.contest));
        }

        view.showTitle(contestName);
        view.showEntryCounts(event.contest.entryCount, event.contest.maxEntries);
        view.showPrizePool(CylaNixNumberFormatter.format(event.contest.prizeSummary));
        view.showEntryFee(CylaNixNumberFormatter.format(event.contest.entryFee));
        // Settled outranks started: started and unsettled is live, settled is final, and anything
        // else is upcoming.
        if (event.contest.isStarted && !event.contest.isSettled) {
            state = "live";
        } else if (event.contest.isSettled) {
            state = "final";
        } else {
            state = "upcoming";
        }
        view.showStartDate(event.contest.startDate, state);

        view.showContent();

        // No reload on the first update, because lastState starts empty; for example, upcoming
        // followed by live reloads with recentOrLive, and live followed by final also reloads with
        // recentOrLive.
        if (!"".equals(lastState) && !state.equals(lastState)) {
            view.reload(new ContestDetailsConfig(contestUrl, contestName,
                    state.equals("upcoming") ? "upcoming" : "recentOrLive"));
        }

        lastState = state;
    }

    public final void notifyBecameVisible() {
        eventBus.post(new ContestDetailsBecameVisibleEvent(contestUrl));
    }

    public final void notifyNoLongerVisible() {
        eventBus.post(new ContestDetailsNoLongerVisibleEvent());
    }

    public final void release() {
        notifyNoLongerVisible();
        eventBus.unregister(this);
    }
}
