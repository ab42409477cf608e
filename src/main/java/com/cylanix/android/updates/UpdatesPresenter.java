package com.cylanix.android.updates;

import com.cylanix.android.core.Log;
import com.cylanix.android.core.events.RetrievedUpdatesEvent;

/**
 * A presenter for available update events.
 */
public class UpdatesPresenter
{
    public RetrievedUpdatesEvent updatesEvent;

    /**
     * Never assigned in this class, so it stays 0.
     */
    private int currentVersion;

    @SuppressWarnings("unused")
    public void onEventMainThread(RetrievedUpdatesEvent updatesEvent)
    {
        // Keeps only the latest event; each call replaces the previous one.
        this.updatesEvent = updatesEvent;
        Log.getLogger();
        // The version message is built but not logged
        new StringBuilder("Current Version:").append(currentVersion).append(" Available Version: ").append(updatesEvent.versionNumber);
    }
}
