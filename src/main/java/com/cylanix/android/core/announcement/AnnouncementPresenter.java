/*
 * Bridges announcement events from the bus to an optional attached view, registering itself via
 * registerSticky on construction. attachView stores the view and runs show(), which sets visible,
 * posts AnnouncementBecameVisibleEvent and displays any stored message; hide() clears visible and
 * posts AnnouncementNoLongerVisibleEvent without touching the view.
 */
package com.cylanix.android.core.announcement;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.services.ServiceCreatedEvent;

/**
 * visible starts true, so a ServiceCreatedEvent arriving with a view attached and before any
 * hide() calls show().
 */
public class AnnouncementPresenter
{

    private final EventBus eventBus;

    private Announcement announcement;
    private boolean pendingHide = false;
    private AnnouncementPresenterView view;
    private boolean visible = true;

    public AnnouncementPresenter(EventBus eventBus)
    {
        this.eventBus = eventBus;
        this.eventBus.registerSticky(this);
    }

    public void onEventMainThread(ServiceCreatedEvent event)
    {
        if(visible && view != null)
        {
            show();
        }
    }

    public final void attachView(AnnouncementPresenterView view)
    {
        this.view = view;
        this.show();
    }

    private void show()
    {
        this.visible = true;
        eventBus.post(new AnnouncementBecameVisibleEvent());
        if(announcement != null)
        {
            this.view.showMessage(this.announcement.message);
        }
        if(this.pendingHide)
        {
            this.view.hideAnnouncement();
        }
    }

    public final void hide()
    {
        this.visible = false;
        this.eventBus.post(new AnnouncementNoLongerVisibleEvent());
    }

    public void onEventMainThread(AnnouncementEvent event)
    {
        // Only an announcement unequal to the stored one is stored and shown; without a view it is
        // still stored, so a later show() displays it.
        if(this.announcement == null || !this.announcement.equals(event.announcement))
        {
            this.announcement = event.announcement;
            if(this.view != null)
            {
                this.view.showMessage(event.announcement.message);
            }
        }
    }

    public void onEventMainThread(NoAnnouncementsEvent event)
    {
        // Clearing the stored announcement makes a later show() display nothing and lets the next
        // AnnouncementEvent count as new.
        this.announcement = null;
        if(this.view != null)
        {
            this.view.showNoAnnouncement();
        }
    }

    public final void unregister()
    {
        eventBus.unregister(this);
    }
}
