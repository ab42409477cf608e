/*
 * Turns contest summary events into ContestEntriesView states: a retrieved summary hides the
 * loading indicator, and a failure shows the empty view.
 */
package com.cylanix.android.contest;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.events.FailedToRetrieveContestSummaryEvent;
import com.cylanix.android.core.events.RetrievedContestSummaryEvent;

public class ContestProgressPresenter
{
    private final EventBus eventBus;
    private ContestEntriesView entriesView;

    public ContestProgressPresenter(EventBus eventBus)
    {
        this.eventBus = eventBus;
    }

    public final void attachView(ContestEntriesView view)
    {
        entriesView = view;
        entriesView.showLoading();
        // Registered after showLoading, so a result delivered during registration hides or
        // replaces the loading state rather than being overwritten by it.
        eventBus.registerSticky(this);
    }

    public void onEventMainThread(RetrievedContestSummaryEvent event)
    {
        entriesView.hideLoading();
    }

    public void onEventMainThread(FailedToRetrieveContestSummaryEvent event)
    {
        entriesView.showEmpty();
    }

    public final void detach()
    {
        eventBus.unregister(this);
    }
}
