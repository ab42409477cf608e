/*
 * Checks for app updates. A CheckUpdatesCmd triggers an asynchronous GET to the URL carried by the
 * command. The response body is parsed with Gson into an Update, which is posted as a
 * RetrievedUpdatesEvent.
 */
package com.cylanix.android.api.updates;

import com.cylanix.android.api.AsyncHttpProvider;
import com.cylanix.android.api.CylaNixHttpResponse;
import com.cylanix.android.api.HttpRequest;
import com.cylanix.android.api.HttpRequestMethod;
import com.cylanix.android.api.PlainHttpProvider;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.commands.CheckUpdatesCmd;
import com.cylanix.android.core.events.RetrievedUpdatesEvent;
import com.cylanix.android.updates.Update;
import com.google.gson.Gson;

/**
 * Updates gateway
 */
public class UpdatesGateway implements com.cylanix.android.api.AsyncHttpProvider$Callback
{
    private final AsyncHttpProvider httpProvider;

    private final EventBus eventBus;

    /**
     * Construct
     *
     * @param httpProvider httpProvider
     */
    public UpdatesGateway(final PlainHttpProvider httpProvider, final EventBus eventBus)
    {
        this.eventBus = eventBus;
        this.httpProvider = httpProvider;
        // Registers with registerSticky, whereas the other gateways here use register.
        this.eventBus.registerSticky(this);
    }

    /**
     * Handles the http response, publishes a RetrievedUpdatesEvent
     */
    @Override
    public final void onResponse(final CylaNixHttpResponse response, final Object state)
    {
        // The HTTP status is not checked: whatever body arrives is parsed. An empty body gives a
        // null Update in the event.
        final Update update = new Gson().fromJson(response.body, Update.class);
        this.eventBus.post(new RetrievedUpdatesEvent(update));
    }

    /**
     * Executes the event
     */
    @SuppressWarnings("unused")
    public void onEvent(final CheckUpdatesCmd event)
    {
        // The URL comes straight from the command. The command is passed as state, but onResponse
        // does not read it.
        this.httpProvider.execute(new HttpRequest(HttpRequestMethod.Get, event.url), this, event);
    }
}
