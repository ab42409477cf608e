/*
 * Builds grouped entries from the "grouped_entries" collection and links each one to its contest
 * and sport. createEntity reads the counts, rank and prize summary from a nested "entries" object,
 * and takes the contest and roster ids from the first element of each reference's "_members"
 * array. linkReferences then resolves those contest ids against side-loaded contests and asks the
 * SportProvider for the sport of each entry's contest.
 */
package com.cylanix.android.api.grouped_entries;

import com.cylanix.android.api.ValueFactory;
import com.cylanix.android.api.api_document.ApiDocumentEntityFactory;
import com.cylanix.android.api.contest.ContestFactory;
import com.cylanix.android.core.api_document.ApiDocumentEntity;
import com.cylanix.android.core.contest.Contest;
import com.cylanix.android.core.groupedEntries.GroupedEntry;
import com.cylanix.android.core.sport.SportProvider;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

public class DefaultGroupedEntriesFactory extends ApiDocumentEntityFactory {

    private SportProvider sportProvider;

    public DefaultGroupedEntriesFactory(SportProvider sportProvider) {
        super();
        this.sportProvider = sportProvider;
    }

    @Override
    public final String getCollectionName() {
        return "grouped_entries";
    }

    @Override
    public final boolean linkReferences(List<ApiDocumentEntity> insertedGroupedEntries, JsonElement sideLoadedElement) {
        // Only the first entry decides whether any linking happens at all, so if that entry
        // already has a contest, no entry gets a contest or sport set. The list must be non-empty.
        if (needsContestLookup((GroupedEntry) insertedGroupedEntries.get(0))) {
            final ContestFactory contestFactory = new ContestFactory();
            final HashMap<String, ApiDocumentEntity> contestMap = contestFactory.mapById(sideLoadedElement);

            for (ApiDocumentEntity entity : insertedGroupedEntries) {
                final GroupedEntry entry = (GroupedEntry) entity;
                if (needsContestLookup(entry)) {
                    entry.contest = (Contest) contestMap.get(entry.contestId);
                }
                // Once linking starts, this runs for every entry, including those whose contest
                // was already attached, and uses the contest's sport value as the provider key.
                entry.sport = sportProvider.getSport(entry.contest.sport);
            }
        }
        return true;
    }

    /**
     * True only when no contest is attached and the id is non-null and non-empty; for example, a
     * null contest with contestId "" gives false.
     */
    private static boolean needsContestLookup(GroupedEntry entry) {
        return entry.contest == null && entry.contestId != null && !entry.contestId.equals("");
    }

    @Override
    public final ApiDocumentEntity createEntity(JsonObject json) {
        GroupedEntry entity = new GroupedEntry();
        ValueFactory factory = new ValueFactory();
        populateBase(entity, json);

        entity.count = getEntryCount("count", json);
        entity.cancelledCount = getEntryCount("cancelled_count", json);
        entity.position = getEntryCount("rank", json);
        entity.winnings = factory.getString("summary", factory.getObject("prizes", factory.getObject("entries", json)));
        // For {"contest":{"_members":["42"]}} this yields contestId "42"; any later elements of
        // the array are ignored.
        entity.contestId = factory.asString(factory.getArray("_members", factory.getObject("contest", json)).get(0).getAsJsonPrimitive());
        entity.rosterId = factory.asString(factory.getArray("_members", factory.getObject("roster", json)).get(0).getAsJsonPrimitive());

        return entity;
    }

    private static int getEntryCount(String count, JsonObject objectMember) {
        return ValueFactory.getInt(count, ValueFactory.getObject("entries", objectMember));
    }
}
