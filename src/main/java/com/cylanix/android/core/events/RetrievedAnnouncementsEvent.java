/*
 * Keeps the given Announcement list reference as is, without copying, so later changes to that
 * list stay visible here.
 */
package com.cylanix.android.core.events;

import com.cylanix.android.core.announcement.Announcement;

import java.util.List;

public class RetrievedAnnouncementsEvent {
    public final List<Announcement> announcements;

    public RetrievedAnnouncementsEvent(List<Announcement> announcements) {
        this.announcements = announcements;
    }
}
