/*
 * Fetches contest entries over HTTP for two bus commands. For FetchContestUserEntriesCmd it
 * follows paged Link headers, collecting each page's entries in pendingEntries under a key parsed
 * from the response. It posts a new command for the next page and, once no next link remains,
 * posts everything collected as one RetrievedContestUserEntriesEvent. For FetchContestEntriesCmd
 * it requests a single page by number and size and posts RetrievedContestEntriesEvent or
 * FailedToRetrieveContestEntriesEvent.
 */
package com.cylanix.android.api.contest;

import com.cylanix.android.api.AsyncHttpProvider;
import com.cylanix.android.api.AsyncHttpProvider$Callback;
import com.cylanix.android.api.Entries.EntryFactory;
import com.cylanix.android.api.CylaNixHttpResponse;
import com.cylanix.android.api.HttpRequest;
import com.cylanix.android.api.HttpRequestMethod;
import com.cylanix.android.api.WebDateTime;
import com.cylanix.android.core.Entries.Entry;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.commands.FetchContestUserEntriesCmd;
import com.cylanix.android.core.contest.FetchContestEntriesCmd;
import com.cylanix.android.core.events.FailedToRetrieveContestUserEntriesEvent;
import com.cylanix.android.core.events.RetrievedContestUserEntriesEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContestUserEntriesGateway {

    private final AsyncHttpProvider httpProvider;
    final EntryFactory entryFactory;
    final EventBus eventBus;
    /**
     * Maps the key from parseLinkPath to the entries of every page received so far in one paged
     * fetch. A key is removed once its combined list has been posted.
     */
    HashMap<String, List<Entry>> pendingEntries;

    /**
     * Takes the first Link value and captures the text between ".com" and "?". For a value whose
     * URL ends in .com/contests/5/entries?page=2, the key is /contests/5/entries, so pages that
     * differ only in their query share one key. Returns null when there is no Link header.
     */
    static String parseLinkPath(CylaNixHttpResponse response) {
        String hrefGroup = null;

        if (response.hasHeader("Link")) {
            String header = response.getHeaderValues("Link").get(0);
            Pattern urlPattern = Pattern.compile(".*\\.com(.*)\\?.*");
            Matcher matcher = urlPattern.matcher(header);
            matcher.find();
            hrefGroup = matcher.group(1);
        }

        return hrefGroup;
    }

    /**
     * Splits each Link value on "=" and checks whether the piece after the fourth "=" is exactly
     * next. For that value it returns the path after ".com/" up to ">", without a leading slash.
     * Returns null when no value matches, which ends the paging.
     */
    static String parseNextLinkPath(CylaNixHttpResponse response) {
        String hrefGroup = null;

        List<String> linkHeaders = response.getHeaderValues("Link");
        if (linkHeaders != null) {
            for (String linkHeader : linkHeaders) {
                String relVal = linkHeader.split("=")[4];
                if (relVal.equals("next")) {
                    Pattern pattern = Pattern.compile("<.*\\.com/(.*)>.*");
                    Matcher matcher = pattern.matcher(linkHeader);
                    matcher.find();
                    return matcher.group(1);
                }
            }
        }
        return hrefGroup;
    }

    public ContestUserEntriesGateway(
            AsyncHttpProvider httpProvider, EventBus eventBus, EntryFactory entryFactory) {
        this.httpProvider = httpProvider;
        this.eventBus = eventBus;
        this.entryFactory = entryFactory;

        eventBus.register(this);

        pendingEntries = new HashMap<>();
    }

    /**
     * The callback is an anonymous class so it can reach pendingEntries, entryFactory and
     * eventBus.
     */
    public void onEvent(final FetchContestUserEntriesCmd command) {

        httpProvider.execute(new HttpRequest(HttpRequestMethod.Get, command.url),
                new AsyncHttpProvider$Callback() {
                    @Override
                    public final void onResponse(CylaNixHttpResponse response, Object state) {

                        if (response.code == 200) {
                            String key = parseLinkPath(response);
                            String nextLink = parseNextLinkPath(response);

                            // save what we got
                            if (!pendingEntries.containsKey(key)) {
                                pendingEntries.put(key, new ArrayList<Entry>());
                            }
                            pendingEntries.get(key).addAll(
                                    (Collection<? extends Entry>) entryFactory.parseEntities(response.body));

                            // The new command comes back to this same onEvent through the bus and
                            // carries the original timestamp, so the final event reports the first
                            // request's timestamp.
                            if (nextLink != null) {
                                // go fetch the next link so we can batch things up!
                                eventBus.post(
                                        new FetchContestUserEntriesCmd(nextLink, (Long) state));
                            } else {
                                eventBus.post(new RetrievedContestUserEntriesEvent(
                                        pendingEntries.get(key), (Long) state));
                                // Removing the key lets a later fetch of the same listing start
                                // from an empty list.
                                pendingEntries.remove(key);
                            }
                        } else {
                            eventBus.post(new FailedToRetrieveContestUserEntriesEvent());
                        }
                    }
                }, command.timestamp);
    }

    /**
     * Builds the URL from the command. For example, entriesUri /contests/5/entries, page 2 and
     * pageSize 25 give /contests/5/entries?page=2&page_size=25. The callback reads cmd directly,
     * because no request state is passed.
     */
    public void onEvent(final FetchContestEntriesCmd cmd) {
        String path = String.format("%s?page=%s&page_size=%s", cmd.entriesUri,
                cmd.page, cmd.pageSize);
        httpProvider.execute(new HttpRequest(HttpRequestMethod.Get, path),
                new AsyncHttpProvider$Callback() {
                    @Override
                    public final void onResponse(CylaNixHttpResponse response, Object state) {

                        if (response.code == 200) {
                            long lastModified = 0;
                            if (response.headers.containsKey("Last-Modified")) {
                                lastModified = parseLastModified(response.getHeader("Last-Modified"));
                            }

                            // page and pageSize go to the event, which uses them to number each
                            // entry's sequence.
                            eventBus.post(
                                    new RetrievedContestEntriesEvent((List) entryFactory.parseEntities(response.body),
                                            cmd.page, cmd.pageSize, lastModified));
                        } else {
                            eventBus.post(new FailedToRetrieveContestEntriesEvent(cmd.page, cmd.pageSize));
                        }
                    }
                });
    }

    /**
     * Used by the single-page callback. An unparseable or rejected date gives 0.
     */
    static long parseLastModified(String lastModifiedHeader) {
        long lastModified = 0;
        try {
            lastModified = WebDateTime.getFormatter().parseDateTime(lastModifiedHeader).getMillis();
        } catch (IllegalArgumentException x) {
            // we couldn't parse the date, so it's a big fat nothing.
        }
        return lastModified;
    }
}
