package com.cylanix.android.updates;

import com.cylanix.android.core.events.RetrievedUpdatesEvent;

/**
 * A presenter interface for update events.
 */
public interface UpdatesPresenterInterface {
    /**
     * The name follows the event-bus convention for main-thread delivery, so keep it unchanged.
     */
    @SuppressWarnings("unused")
    void onEventMainThread(RetrievedUpdatesEvent updatesEvent);
}
