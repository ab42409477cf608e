/*
 * Callbacks a presenter uses to show, hide or clear announcement messages.
 */
package com.cylanix.android.core.announcement;

public interface AnnouncementPresenterView
{
    public void showMessage(String message);

    public void hideAnnouncement();

    public void showNoAnnouncement();
}
