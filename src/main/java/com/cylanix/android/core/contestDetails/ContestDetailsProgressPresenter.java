/*
 * Shows a progress indicator as soon as a view is bound and hides it when contest details arrive
 * or retrieval fails. It registers on the bus only after the view is set, since both handlers use
 * the view.
 */
package com.cylanix.android.core.contestDetails;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.events.FailedToRetrieveContestSummaryEvent;

public class ContestDetailsProgressPresenter {

    private final EventBus eventBus;

    private ContestDetailsView view;

    public ContestDetailsProgressPresenter(EventBus eventBus) {

        this.eventBus = eventBus;
    }

    public final void bindView(ContestDetailsView view) {
        this.view = view;

        this.view.showProgress();
        eventBus.register(this);
    }

    public void onEventMainThread(RetrievedContestDetailsEvent event) {
        view.hideProgress();
    }

    public void onEventMainThread(FailedToRetrieveContestSummaryEvent event) {
        view.hideProgress();
    }

    public final void unbind() {
        eventBus.unregister(this);
    }
}
