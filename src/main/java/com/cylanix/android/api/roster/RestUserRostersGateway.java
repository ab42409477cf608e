/*
 * Fetches a user's rosters when a FetchRostersCmd arrives and publishes the outcome as a
 * RetreivedRostersEvent. The constructor registers the instance on the event bus so that onEvent
 * is called. onEvent either posts an error result at once when no user id is given, or issues an
 * asynchronous GET. That GET passes the roster status as request state, so onResponse can tag the
 * parsed result with it.
 */
package com.cylanix.android.api.roster;

import com.cylanix.android.api.AsyncHttpProvider;
import com.cylanix.android.api.CylaNixHttpResponse;
import com.cylanix.android.api.HttpRequest;
import com.cylanix.android.api.HttpRequestMethod;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.CylaNixStatusCode;
import com.cylanix.android.core.Log;
import com.cylanix.android.core.api_document.ApiDocumentEntity;
import com.cylanix.android.core.commands.FetchRostersCmd;
import com.cylanix.android.core.events.RetreivedRostersEvent;
import com.cylanix.android.core.roster.RostersGatewayResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Rest user rosters gateway
 */
public class RestUserRostersGateway implements com.cylanix.android.api.AsyncHttpProvider$Callback
{
    private final AsyncHttpProvider httpProvider;
    private final EventBus eventBus;

    public RestUserRostersGateway(final AsyncHttpProvider httpProvider, final EventBus eventBus)
    {
        this.httpProvider = httpProvider;
        this.eventBus = eventBus;
        this.eventBus.register(this);
    }

    /**
     * Executes the FetchRostersCmd
     */
    @SuppressWarnings("unused")
    public void onEvent(final FetchRostersCmd event)
    {
        Log.getLogger();
        new StringBuilder("event => FetchRostersCmd: ").append(event.getRosterStatus());

        if(event.getUserId() == null)
        {
            // Without a user id no request is made. The posted result carries the requested status
            // and a generic error code, and no roster list.
            this.eventBus.post(new RetreivedRostersEvent(new RostersGatewayResult(event.getRosterStatus(), CylaNixStatusCode.HTTP_ERROR_Generic)));
        }
        else
        {
            // Only the first page is requested, capped at 250 rosters. For example, user 42 with
            // status "live" gives users/42/rosters?page=1&page_size=250&status=live.
            final String route = "users/" + event.getUserId() + "/rosters?page=1&page_size=250&status=" + event.getRosterStatus();
            final HttpRequest request = new HttpRequest(HttpRequestMethod.Get, route);
            // The roster status is passed as state and comes back to onResponse, which casts it to
            // String.
            this.httpProvider.execute(request, this, event.getRosterStatus());
        }
    }

    /**
     * Handles the http response, publishes a RetreivedRostersEvent
     */
    @Override
    public final void onResponse(final CylaNixHttpResponse response, final Object state)
    {
        Log.getLogger();
        new StringBuilder("Dispatching RetreivedRostersEvent: ").append(state);
        RostersGatewayResult rostersResult = null;
        List<ApiDocumentEntity> rosterList;

        try
        {
            RostersFactory factory = new RostersFactory();
            // Any exception while parsing is turned into an empty list, so an event is still
            // posted for every response.
            rosterList = (List<ApiDocumentEntity>) factory.parseEntities(response.body);
        }
        catch (Exception ex)
        {
            rosterList = new ArrayList<ApiDocumentEntity>();
        }
        // The status code comes from the HTTP response even when parsing failed and the list is
        // empty.
        rostersResult = new RostersGatewayResult((String) state, CylaNixStatusCode.fromValue(response.code), (List) rosterList);


        this.eventBus.post(new RetreivedRostersEvent(rostersResult));
    }

}
