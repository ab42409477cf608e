/*
 * Event wrapping one Announcement; equals and hashCode delegate to it, so events with equal
 * announcements compare equal and announcement must be non-null when compared or hashed.
 */
package com.cylanix.android.core.announcement;

public class AnnouncementEvent
{
    public final Announcement announcement;

    public AnnouncementEvent(Announcement announcement)
    {
        this.announcement = announcement;
    }

    @Override public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }
        if(!(o instanceof AnnouncementEvent))
        {
            return false;
        }

        AnnouncementEvent that = (AnnouncementEvent) o;

        return announcement.equals(that.announcement);

    }

    @Override public int hashCode()
    {
        return announcement.hashCode();
    }
}
