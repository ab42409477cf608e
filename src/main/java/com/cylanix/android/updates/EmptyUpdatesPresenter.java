package com.cylanix.android.updates;

import com.cylanix.android.core.events.RetrievedUpdatesEvent;

/**
 * A presenter that ignores update events.
 */
public class EmptyUpdatesPresenter implements UpdatesPresenterInterface {
    /**
     * Does nothing, so update events received here have no effect.
     */
    @Override
    public void onEventMainThread(RetrievedUpdatesEvent updatesEvent) {

    }
}
