package com.cylanix.android.core.commands;

/**
 * url is taken from debugProvider.getAnnouncementsUrl() by AnnouncementUseCase.
 */
public class FetchAnnouncementCmd
{
    public final String url;

    public FetchAnnouncementCmd(String url)
    {
        this.url = url;
    }
}
