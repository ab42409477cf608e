/*
 * Receives FetchAnnouncementCmd events from the bus, GETs the URL carried by each command, and
 * passes the reply to the injected parser. It then posts the resulting list as a
 * RetrievedAnnouncementsEvent. The HTTP call is asynchronous, so the event is posted from the
 * provider's callback, not from onEvent.
 */
package com.cylanix.android.api.announcement;

import com.cylanix.android.api.AsyncHttpProvider;
import com.cylanix.android.api.CylaNixHttpResponse;
import com.cylanix.android.api.HttpRequest;
import com.cylanix.android.api.HttpRequestMethod;
import com.cylanix.android.api.api_document.ApiDocumentEntityParser;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.announcement.Announcement;
import com.cylanix.android.core.commands.FetchAnnouncementCmd;
import com.cylanix.android.core.events.RetrievedAnnouncementsEvent;

import java.util.List;

public class AnnouncementGateway implements com.cylanix.android.api.AsyncHttpProvider$Callback{

    private final EventBus eventBus;
    private final ApiDocumentEntityParser announcementParser;
    private final AsyncHttpProvider asyncHttpProvider;
    private final String url;

    public AnnouncementGateway(AsyncHttpProvider asyncHttpProvider, EventBus eventBus, ApiDocumentEntityParser announcementParser, String url)
    {
        this.eventBus = eventBus;
        this.asyncHttpProvider = asyncHttpProvider;
        // Registration happens before the parser and url fields are assigned, so they must not be
        // used by an event delivered during construction.
        this.eventBus.register(this);
        this.announcementParser = announcementParser;
        this.url = url;
    }

    public void onEvent(FetchAnnouncementCmd fetchAnnouncementCmd)
    {
        HttpRequest httpRequest = new HttpRequest(HttpRequestMethod.Get, fetchAnnouncementCmd.url);
        // The command itself is passed along as callbackParameter.
        asyncHttpProvider.execute(httpRequest, this, fetchAnnouncementCmd);
    }

    @Override
    public final void onResponse(CylaNixHttpResponse response, Object callbackParameter) {

        // The status code is not checked, so every response body is parsed and posted. The cast
        // assumes the injected parser produces Announcement objects.
        List<Announcement> announcements = (List<Announcement>) announcementParser.parseEntities(response.body);

        eventBus.post(new RetrievedAnnouncementsEvent(announcements));
    }
}
