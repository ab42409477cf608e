/*
 * Registers with the event bus when constructed, so each FetchEntryCmd reaches onEvent, which
 * starts an asynchronous GET. The HTTP provider later calls onResponse, which parses the body with
 * EntryFactory and posts exactly one event per response. That event is either RetrievedEntryEvent,
 * carrying the first entry and the Last-Modified time in milliseconds, or
 * FailedToRetrieveEntryEvent.
 */
package com.cylanix.android.api.Entries;

import com.cylanix.android.api.AsyncHttpProvider;
import com.cylanix.android.api.CylaNixHttpResponse;
import com.cylanix.android.api.HttpRequest;
import com.cylanix.android.api.HttpRequestMethod;
import com.cylanix.android.api.WebDateTime;
import com.cylanix.android.core.Entries.Entry;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.api_document.ApiDocumentEntity;
import com.cylanix.android.core.commands.FetchEntryCmd;
import com.cylanix.android.core.events.FailedToRetrieveEntryEvent;
import com.cylanix.android.core.events.RetrievedEntryEvent;

import java.util.List;

/**
 * Fetches a single entry by URL on FetchEntryCmd and reports the outcome through the event bus.
 */
public class EntryGateway implements com.cylanix.android.api.AsyncHttpProvider$Callback
{
    private final EventBus eventBus;
    private final EntryFactory entryFactory;
    private final AsyncHttpProvider asyncHttpProvider;

    public EntryGateway(AsyncHttpProvider asyncHttpProvider, EventBus eventBus, EntryFactory entryFactory)
    {
        this.eventBus = eventBus;
        this.entryFactory = entryFactory;
        this.asyncHttpProvider = asyncHttpProvider;
        // Every field is assigned before registration, so a command delivered as soon as
        // registration happens finds the provider and factory ready.
        eventBus.register(this);
    }

    @Override
    public final void onResponse(CylaNixHttpResponse response, Object callbackParameter)
    {
        // Only 200 counts as success; any other code, including other 2xx codes, posts a failure.
        if (response.code == 200)
        {
            List<? extends ApiDocumentEntity> entries = entryFactory.parseEntities(response.body);

            // A 200 response whose body holds no entries is reported as a failure, just like an
            // HTTP error.
            if (entries.size() > 0)
            {
                // A missing header gives 0, and so does a header that cannot be parsed.
                long lastModifiedMilliseconds = (response.headers.containsKey("Last-Modified") ? parseLastModified(response.getHeader("Last-Modified")) : 0);

                // Only the first parsed entry is published; any others in the body are dropped.
                eventBus.post(new RetrievedEntryEvent((Entry)entries.get(0), lastModifiedMilliseconds));
            }
            else
            {
                notifyFailure();
            }
        }
        else
        {
            notifyFailure();
        }
    }

    /**
     * Parses an HTTP date header with the formatter from WebDateTime and returns epoch
     * milliseconds, or 0 when parsing throws IllegalArgumentException.
     */
    private static long parseLastModified(String text)
    {
        long lastModifiedMilliseconds = 0;

        try
        {
            lastModifiedMilliseconds = WebDateTime.getFormatter().parseDateTime(text).getMillis();

        }
        catch (IllegalArgumentException ex)
        {
            // an unparseable date leaves the value at 0
        }

        return lastModifiedMilliseconds;
    }

    private void notifyFailure()
    {
        eventBus.post(new FailedToRetrieveEntryEvent());
    }

    public void onEvent(FetchEntryCmd fetchEntryCmd)
    {
        // The entry URL serves as the request path, and the command travels along as
        // callbackParameter.
        HttpRequest httpRequest = new HttpRequest(HttpRequestMethod.Get, fetchEntryCmd.entryUrl);
        asyncHttpProvider.execute(httpRequest, this, fetchEntryCmd);
    }
}
