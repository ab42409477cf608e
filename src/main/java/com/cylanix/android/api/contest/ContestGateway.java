/*
 * Fetches contests over HTTP when a FetchContestCmd arrives on the event bus, and posts the result
 * back on the bus. onEvent issues a GET for the command's url, passing the command's timestamp as
 * request state and this gateway as callback. onResponse parses the body with ContestFactory and
 * posts RetrievedContestEvent with that timestamp and the Last-Modified time, or posts
 * FailedToRetrieveContestEvent.
 */
package com.cylanix.android.api.contest;

import com.cylanix.android.api.AsyncHttpProvider;
import com.cylanix.android.api.AsyncHttpProvider$Callback;
import com.cylanix.android.api.CylaNixHttpResponse;
import com.cylanix.android.api.HttpRequest;
import com.cylanix.android.api.HttpRequestMethod;
import com.cylanix.android.api.WebDateTime;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.commands.FetchContestCmd;
import com.cylanix.android.core.events.FailedToRetrieveContestEvent;
import com.cylanix.android.core.events.RetrievedContestEvent;

import java.util.List;

/**
 * This controls the retrieval of information about a contest from the API.
 *
 */
public class ContestGateway implements AsyncHttpProvider$Callback {

    private final EventBus eventBus;
    private final ContestFactory contestFactory;
    private final AsyncHttpProvider httpProvider;

    /**
     * The constructor registers the gateway on the bus only after all fields are assigned.
     */
    public ContestGateway(
            AsyncHttpProvider httpProvider, EventBus eventBus, ContestFactory contestFactory) {

        this.eventBus = eventBus;
        this.contestFactory = contestFactory;
        this.httpProvider = httpProvider;
        eventBus.register(this);
    }

    @Override
    public final void onResponse(CylaNixHttpResponse response, Object state) {

        // Only status 200 counts as success. Any other code posts a failure without parsing the
        // body.
        if (response.code == 200) {
            // The value stays 0 when the header is absent or cannot be parsed.
            long lastModified = 0;
            if (response.headers.containsKey("Last-Modified")) {
                lastModified = parseLastModified(response.getHeader("Last-Modified"));
            }
            // state is the Long timestamp that onEvent passed to execute.
            eventBus.post(new RetrievedContestEvent((List) contestFactory.parseEntities(response.body),
                    (Long) state, lastModified));
        } else {
            eventBus.post(new FailedToRetrieveContestEvent());
        }
    }

    /**
     * Returns the header's time in epoch milliseconds, or 0 when the formatter throws
     * IllegalArgumentException.
     */
    private static long parseLastModified(String lastModifiedHeader) {
        long lastModified = 0;
        try {
            lastModified = WebDateTime.getFormatter().parseDateTime(lastModifiedHeader).getMillis();
        } catch (IllegalArgumentException x) {
            // we couldn't parse the date, so it's a big fat nothing.
        }
        return lastModified;
    }

    public void onEvent(FetchContestCmd command) {

        // command.timestamp travels as request state and comes back unchanged in onResponse.
        httpProvider.execute(new HttpRequest(HttpRequestMethod.Get, command.url),
                this, command.timestamp);
    }
}
