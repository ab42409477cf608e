/*
 * Copies the four fields of an Update into its own final fields at construction, so later
 * reassignment of that Update's fields is not reflected here.
 */
package com.cylanix.android.core.events;

import com.cylanix.android.updates.Update;

public class RetrievedUpdatesEvent {
    public final String versionName;
    public final int versionNumber;
    public final String changeLog;
    public final String location;

    public RetrievedUpdatesEvent(Update update) {
        this.versionName = update.versionName;
        this.versionNumber = update.versionNumber;
        this.changeLog = update.changeLog;
        this.location = update.location;
    }
}
