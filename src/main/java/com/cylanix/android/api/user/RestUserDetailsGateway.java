/*
 * Loads a user's details. Registering on the event bus in the constructor makes onEvent receive
 * FetchUserDetailsCmd, which issues an asynchronous GET for "users/" plus the user id. onResponse
 * parses the body into a User with AuthUserDeserializer. It then posts that user with the mapped
 * status code as a RetreivedUserDetailsEvent.
 */
package com.cylanix.android.api.user;

import com.cylanix.android.api.AsyncHttpProvider;
import com.cylanix.android.api.CylaNixHttpResponse;
import com.cylanix.android.api.HttpRequest;
import com.cylanix.android.api.HttpRequestMethod;
import com.cylanix.android.api.authentication.AuthUserDeserializer;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.CylaNixStatusCode;
import com.cylanix.android.core.events.FetchUserDetailsCmd;
import com.cylanix.android.core.user.RetreivedUserDetailsEvent;
import com.cylanix.android.core.user.User;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Rest user details gateway
 */
public class RestUserDetailsGateway implements com.cylanix.android.api.AsyncHttpProvider$Callback
{
    private final AsyncHttpProvider httpProvider;
    private final EventBus eventBus;

    /**
     * Constructs
     */
    public RestUserDetailsGateway(final EventBus eventBus, final AsyncHttpProvider httpProvider)
    {
        this.eventBus = eventBus;
        this.httpProvider = httpProvider;
        this.eventBus.register(this);
    }

    /**
     * Executes the event
     *
     * @param event FetchUserDetailsCmd
     */
    public void onEvent(final FetchUserDetailsCmd event)
    {
        final HttpRequest request = new HttpRequest(HttpRequestMethod.Get, "users/" + event.userId);
        // Uses the two-argument execute with no state, and onResponse does not read the state it
        // receives.
        this.httpProvider.execute(request, this);
    }

    /**
     * Handles the http response for the user details, publishes a RetreivedUserDetailsEvent
     *
     * @param response http response
     * @param state    state associated with the original request
     */
    @Override
    public final void onResponse(final CylaNixHttpResponse response, final Object state)
    {
        // A new Gson is built on every response with AuthUserDeserializer registered for User, so
        // User parsing goes through that deserializer.
        final Gson gson = (new GsonBuilder()).registerTypeAdapter(User.class, new AuthUserDeserializer()).create();
        final User user = gson.fromJson(response.body, User.class);
        // The event carries the HTTP status code whether or not the body yielded a user.
        this.eventBus.post(new RetreivedUserDetailsEvent(CylaNixStatusCode.fromValue(response.code), user));
    }
}
