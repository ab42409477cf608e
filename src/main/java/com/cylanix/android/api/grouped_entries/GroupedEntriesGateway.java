/*
 * Turns FetchGroupedEntriesCmd events from the event bus into HTTP GET requests and turns their
 * responses back into bus events. The command object travels as the request state, so onResponse
 * can recover its roster id and expected count. A 200 response is parsed into grouped entries and
 * posted as a retrieved event; any other code posts a failed event.
 */
package com.cylanix.android.api.grouped_entries;

import com.cylanix.android.api.AsyncHttpProvider;
import com.cylanix.android.api.AsyncHttpProvider$Callback;
import com.cylanix.android.api.CylaNixHttpResponse;
import com.cylanix.android.api.HttpRequest;
import com.cylanix.android.api.HttpRequestMethod;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.commands.FetchGroupedEntriesCmd;
import com.cylanix.android.core.events.RetrievedGroupedEntriesEvent;

import java.util.List;

public class GroupedEntriesGateway implements AsyncHttpProvider$Callback {

    private final AsyncHttpProvider httpProvider;
    private final EventBus eventBus;
    private final DefaultGroupedEntriesFactory groupedEntriesFactory;

    public GroupedEntriesGateway(AsyncHttpProvider httpProvider, EventBus eventBus, DefaultGroupedEntriesFactory groupedEntriesFactory) {
        this.eventBus = eventBus;
        this.groupedEntriesFactory = groupedEntriesFactory;
        this.httpProvider = httpProvider;
        // Registers with the bus so that fetch commands posted there can reach this gateway.
        this.eventBus.register(this);
    }

    @SuppressWarnings("unused")
    public void onEvent(FetchGroupedEntriesCmd event) {
        // Inserts paging parameters after every "?", so "/entries?roster=7" becomes
        // "/entries?page=1&page_size=250&roster=7". A URL without "?" is sent unchanged.
        String url = event.url.replace("?", "?page=1&page_size=250&");

        httpProvider.execute(new HttpRequest(HttpRequestMethod.Get, url), this, event);
    }

    @Override
    public final void onResponse(CylaNixHttpResponse response, Object state) {
        // The state is the command passed to execute in onEvent, which is why this cast holds.
        FetchGroupedEntriesCmd command = (FetchGroupedEntriesCmd) state;
        if (response.code == 200) {
            eventBus.post(new RetrievedGroupedEntriesEvent(
                command.rosterId,
                (List) groupedEntriesFactory.parseEntities(response.body)));
        } else {
            // Any non-200 code, including other 2xx codes, ends up here.
            eventBus.post(new FailedToRetreiveGroupedEntriesEvent(command.rosterId, command.expectedEntriesCount));
        }
    }

}
