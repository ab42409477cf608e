/*
 * Converts each document in the "entries" collection into an Entry, then joins it to data found
 * elsewhere in the same JSON root. createEntity reads index, rank, a prize text and the first
 * linked user and roster ids. The base parser calls linkReferences only after the whole collection
 * is built. It resolves those ids through maps built from sibling collections, and when the first
 * roster carries a lineup it attaches one list of lineup selections, with fixtures and players
 * resolved, to every entry.
 */
package com.cylanix.android.api.Entries;

import com.cylanix.android.api.ValueFactory;
import com.cylanix.android.api.api_document.ApiDocumentEntityFactory;
import com.cylanix.android.api.fixtures.FixtureFactory;
import com.cylanix.android.api.lineup.LineupSelectionFactory;
import com.cylanix.android.api.player.PlayerFactory;
import com.cylanix.android.api.roster.RostersFactory;
import com.cylanix.android.api.roster.UsersFactory;
import com.cylanix.android.core.Entries.Entry;
import com.cylanix.android.core.api_document.ApiDocumentEntity;
import com.cylanix.android.core.fixtures.Fixture;
import com.cylanix.android.core.lineup.LineupSelection;
import com.cylanix.android.core.player.Player;
import com.cylanix.android.core.roster.Roster;
import com.cylanix.android.core.user.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntryFactory extends ApiDocumentEntityFactory
{
    @Override
    public final String getCollectionName()
    {
        return "entries";
    }

    @Override
    public final ApiDocumentEntity createEntity(JsonObject jsonObject)
    {
        ValueFactory valueFactory = new ValueFactory();

        Entry entry = new Entry();
        populateBase(entry, jsonObject);

        entry.index = valueFactory.getInt("index", jsonObject);
        entry.rank = valueFactory.getInt("rank", jsonObject);

        JsonObject prizesJson = valueFactory.getObject("prizes", jsonObject);
        // A "prizes" object takes precedence and its "summary" becomes the prize; only when that
        // object is missing is the flat "prize" field read instead.
        entry.prize = prizesJson != null ? valueFactory.getString("summary", prizesJson) : valueFactory.getString("prize", jsonObject);

        // Both ids come back as "" when the link object or its "_members" array is absent, so a
        // later map lookup simply finds nothing.
        entry.userId = readFirstMemberId("user", jsonObject);
        entry.rosterId = readFirstMemberId("roster", jsonObject);

        return entry;
    }

    @Override
    public final boolean linkReferences(List<ApiDocumentEntity> entities, JsonElement element)
    {
        // mapById builds users from the "users" array of the same root, so an id with no matching
        // user leaves entry.user null.
        HashMap<String, ApiDocumentEntity> userPlaceholders = new UsersFactory().mapById(element);

        for (ApiDocumentEntity entity : entities)
        {
            Entry currentEntry = (Entry) entity;
            currentEntry.user = (User) userPlaceholders.get(currentEntry.userId);
        }

        // Rosters are resolved the same way, from the "rosters" array of the same root, by the
        // rosterId read in createEntity.
        HashMap<String, ApiDocumentEntity> rosterPlaceholders = new RostersFactory().mapById(element);

        for (ApiDocumentEntity entity : entities)
        {
            Entry currentEntry = (Entry) entity;
            currentEntry.roster = (Roster) rosterPlaceholders.get(currentEntry.rosterId);
        }

        JsonObject root = element.getAsJsonObject();
        if (root.has("rosters")){
            JsonArray rostersJson = root.get("rosters").getAsJsonArray();
            if (rostersJson.size() > 0){
                // Only the first roster is examined, whatever roster each entry points to.
                JsonObject firstRoster = rostersJson.get(0).getAsJsonObject();
                if (firstRoster.has("lineup")){
                    // The first roster object is turned back into a JSON string so
                    // LineupSelectionFactory can parse it as if it were a root document.
                    String lineupJsonString = rostersJson.get(0).getAsJsonObject().toString();
                    List selections =  new LineupSelectionFactory()
                            .parseEntities(lineupJsonString);

                    // Fixtures and players are looked up in the outer root document, not inside
                    // the roster.
                    Map<String, ApiDocumentEntity> fixtures = new FixtureFactory().mapById(element);
                    for (LineupSelection selection: (List<LineupSelection>) selections)
                    {
                        // Fixtures are matched by fixtureId and players by playerId; a blank or
                        // unknown key leaves that field untouched.
                        if (selection.fixtureId != null && !selection.fixtureId.equals(""))
                        {
                            if(fixtures.containsKey(selection.fixtureId))
                                selection.fixture = (Fixture) fixtures.get(selection.fixtureId);
                        }
                    }

                    Map<String, ApiDocumentEntity> players = new PlayerFactory().mapById(element);
                    for (LineupSelection selection : (List<LineupSelection>) selections)
                    {
                        if (selection.playerId != null && !selection.playerId.equals(""))
                        {
                            if (players.containsKey(selection.playerId))
                                selection.player = (Player) players.get(selection.playerId);
                        }
                    }

                    // All entries receive the same list instance, so changing one entry's
                    // selections changes them for every entry.
                    for (ApiDocumentEntity entity: entities){
                        Entry entry = (Entry) entity;
                        entry.selections = selections;
                    }

                }
            }
        }

        // The result is true whether or not any link was found.
        return true;
    }

    /**
     * Returns the first id of the link's "_members" array, for example {"user": {"_members":
     * ["42"]}} gives "42". It returns "" when the link or its array is absent.
     */
    private static String readFirstMemberId(String member, JsonObject jsonObject){
        JsonObject from = ValueFactory.getObject(member, jsonObject);
        if (from != null){
            JsonArray membersJson = ValueFactory.getArray("_members", from);
            if (membersJson != null){
                return ValueFactory.asString(membersJson.get(0).getAsJsonPrimitive());
            }
        }
        return "";
    }
}
