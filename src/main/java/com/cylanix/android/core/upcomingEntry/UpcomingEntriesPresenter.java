package com.cylanix.android.core.upcomingEntry;

import com.cylanix.android.core.Entries.Entry;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.events.FailedToRetrieveContestSummaryEvent;
import com.cylanix.android.core.events.RetrievedContestSummaryEvent;
import com.cylanix.android.core.events.ScreenViewEvent;
import com.cylanix.android.core.roster.DataSetChangedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Turns a contest summary into a flat list of entries grouped by roster id. Row i of entryData,
 * titles and groupNumbers always describes the same entry.
 */
public class UpcomingEntriesPresenter {

    public HashMap<String, String> rosterNames;
    private final List<String> titles = new ArrayList<>();
    private final List<Integer> groupNumbers = new ArrayList<>();
    private final List<UpcomingEntryData> entryData = new ArrayList<>();
    private final EventBus eventBus;

    private UpcomingEntriesView view;
    private DataSetChangedListener listener;

    /**
     * -1 means no max entries value has been received yet, and updateMaxEntries ignores it.
     */
    private int maxEntriesPerUser = -1;
    private String headerText = "";
    private String contestUrl = "";

    public UpcomingEntriesPresenter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public final int getEntryCount() {
        return entryData.size();
    }

    public final UpcomingEntryData getEntryData(int position) {
        // Positions past the end return EMPTY instead of throwing, but a negative position still
        // throws.
        return entryData.size() > position ? entryData.get(position) : UpcomingEntryData.EMPTY;
    }

    public final void bind(DataSetChangedListener listener, HashMap<String, String> rosterNames) {
        this.listener = listener;

        // A null map is replaced so later lookups need no null check. A non-null map is kept by
        // reference, so names added in onEventMainThread also appear in the caller's map.
        if (rosterNames == null) {
            this.rosterNames = new HashMap<>();
        } else {
            this.rosterNames = rosterNames;
        }

        eventBus.registerSticky(this);
        eventBus.post(new ScreenViewEvent("upcoming_contest"));
    }

    public synchronized void onEventMainThread(RetrievedContestSummaryEvent event) {

        this.contestUrl = event.contestSummary.contest.url;

        if (event.contestSummary.userEntries.size() > 0) {
            // TreeMap orders groups by roster id, while group numbers follow first appearance.
            // For example, roster ids b, a, b give group a (numbered 2) first, then group b
            // (numbered 1).
            Map<String, List<Entry>> entriesByRoster = new TreeMap<>();
            Map<String, Integer> rosterNumbers = new HashMap<>();

            int index = 1;
            for (Entry entry : event.contestSummary.userEntries) {
                if (!entriesByRoster.containsKey(entry.roster.id)) {
                    entriesByRoster.put(entry.roster.id, new ArrayList<Entry>());

                    // A name already known for a roster id wins over the roster's own name.
                    if (!rosterNames.containsKey(entry.roster.id)) {
                        rosterNames.put(entry.roster.id, entry.roster.name);
                    }

                    rosterNumbers.put(entry.roster.id, index++);
                }
                entriesByRoster.get(entry.roster.id).add(entry);
            }

            List<UpcomingEntryData> tempEntryData = new ArrayList<>();
            List<String> tempTitles = new ArrayList<>();
            List<Integer> tempGroupNumbers = new ArrayList<>();

            for (String rosterId : entriesByRoster.keySet()) {
                List<Entry> entries = entriesByRoster.get(rosterId);
                final int length = entries.size();
                for (int i = 0; i < length; i++) {
                    Entry entry = entries.get(i);
                    // i + 1 is the entry's 1-based position within its group.
                    tempEntryData.add(new UpcomingEntryData(i + 1, entry.getPrefixedDocumentId(), entry.documentLabel, entry.getPrefixedDocumentId()));
                    tempTitles.add(rosterNames.get(rosterId));
                    tempGroupNumbers.add(rosterNumbers.get(rosterId));
                }
            }

            // All three lists are built first and swapped in together, so they stay the same
            // length before the listener is told.
            entryData.clear();
            entryData.addAll(tempEntryData);
            titles.clear();
            titles.addAll(tempTitles);
            groupNumbers.clear();
            groupNumbers.addAll(tempGroupNumbers);

            listener.onDataSetChanged();

            int entryCount = event.contestSummary.userEntries.size();

            // For example, 3 entries give "Your 3 Entries" and exactly 1 gives "Your Entry".
            if (entryCount != 1) {
                headerText = "Your " + Integer.toString(entryCount) + " Entries";
            } else {
                headerText = "Your Entry";
            }

            if (view != null) {
                view.setHeader(headerText, "");
            }

            maxEntriesPerUser = event.contestSummary.contest.maxEntriesPerUser;
            updateMaxEntries(maxEntriesPerUser);

            if (view != null) {
                view.showEntries();
            }

        } else if (view != null) {
            // With no entries, the lists, header and max entries keep the values from any earlier
            // summary.
            view.showNoEntries();
        }

        if (view != null) {
            view.hideProgress();
        }
    }

    public void onEventMainThread(FailedToRetrieveContestSummaryEvent event) {
        entryData.clear();

        if (view != null) {
            view.hideProgress();
            view.showError();
        }

        // Only entryData is cleared here, and the listener must already be set by bind.
        listener.onDataSetChanged();
    }

    /**
     * Replays the cached header and max entries, so a view attached after data arrived still shows
     * them.
     */
    public final void attachView(UpcomingEntriesView view) {
        this.view = view;
        this.view.setHeader(headerText, "");
        this.view.showProgress();
        updateMaxEntries(maxEntriesPerUser);
    }

    public final void unregister() {
        eventBus.unregister(this);
    }

    public final void openEntry(int position) {
        // Throws for a position past the end, unlike getEntryData.
        UpcomingEntryData data = entryData.get(position);
        this.view.showEntry(contestUrl, contestUrl + "/entries", data.url, data.formattedId);
    }

    private void updateMaxEntries(int maxEntriesPerUser) {
        this.maxEntriesPerUser = maxEntriesPerUser;
        if (this.maxEntriesPerUser != -1) {
            // maxEntriesPerUser values 9999 and 0 show unlimited entries instead of a number
            if (this.maxEntriesPerUser == 9999 || this.maxEntriesPerUser == 0) {
                if (view != null) {
                    view.showUnlimitedEntries();
                }
            } else {
                if (view != null) {
                    view.showMaxEntries(this.maxEntriesPerUser);
                }
            }
        }
    }

    public final String getTitle(int position) {
        return titles.size() > position ? titles.get(position) : "";
    }

    public final int getGroupNumber(int position) {
        return groupNumbers.size() > position ? groupNumbers.get(position) : 0;
    }
}
