/*
 * Turns roster JSON documents into Roster entities and links each roster to its fixture list from
 * the response's references. createEntity returns null for a null document or for one whose base
 * id is empty. Otherwise it fills in the name, fixture list id, grouped-entries URL, entry counts
 * and score. linkReferences resolves fixture lists through FixtureListFactory's id map. It does so
 * only for rosters that hold a fixture list id but no fixtures yet.
 */
package com.cylanix.android.api.roster;

import com.cylanix.android.api.ValueFactory;
import com.cylanix.android.api.api_document.ApiDocumentEntityFactory;
import com.cylanix.android.api.fixtures.FixtureListFactory;
import com.cylanix.android.core.api_document.ApiDocumentEntity;
import com.cylanix.android.core.fixtures.FixtureList;
import com.cylanix.android.core.roster.Roster;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

/**
 * Rosters factory
 */
public class RostersFactory extends ApiDocumentEntityFactory
{

    /**
     * Creates a new entity, based on the api document
     */
    @Override
    public final ApiDocumentEntity createEntity(final JsonObject json)
    {
        Roster roster = null;

        if (json != null)
        {
            roster = new Roster();
            ApiDocumentEntityFactory.populateBase(roster, json);
            if (!roster.id.equals(""))
            {
                roster.name = ValueFactory.getString("name", json);

                // The fixture_list object and its _members array are required here. If either is
                // missing, or the array is empty, this chain throws. Only the first member is used
                // as the id.
                final JsonElement fixtureListMembers = json.get("fixture_list").getAsJsonObject().get("_members");
                roster.fixtureListId = ValueFactory.asString(fixtureListMembers.getAsJsonArray().get(0).getAsJsonPrimitive());

                // grouped_entries supplies this URL and is read again below for the grouped entry
                // count.
                final JsonObject groupedEntriesObj = ValueFactory.getObject("grouped_entries", json);
                String urlStr = "";
                if (groupedEntriesObj != null)
                {
                    urlStr = ValueFactory.getString("_url", groupedEntriesObj);
                }
                roster.groupedEntriesUrl = urlStr;

                roster.playerPeriodsRemaining = ValueFactory.getInt("ppr", json);

                final JsonObject entriesObj = ValueFactory.getObject("entries", json);
                int entryCount = 0;
                if (entriesObj != null)
                {
                    // A missing entries object leaves the count at 0, but an entries object
                    // without a count member throws.
                    entryCount = ValueFactory.asInt(entriesObj.get("count").getAsJsonPrimitive());
                }
                roster.entryCount = entryCount;


                final JsonObject groupEntriesObj = ValueFactory.getObject("grouped_entries", json);
                int groupedEntryCount = 0;
                if (groupEntriesObj != null)
                {
                    groupedEntryCount = ValueFactory.asInt(groupEntriesObj.get("count").getAsJsonPrimitive());
                }
                roster.groupedEntryCount = groupedEntryCount;

                roster.score = ValueFactory.getBigDecimal("score", json);
            }
            else
            {
                // rosters without an id are discarded
                roster = null;
            }
        }

        return roster;
    }

    /**
     * Returns the collection name
     */
    @Override
    public final String getCollectionName()
    {
        return "rosters";
    }

    /**
     * Links references for an entity
     */
    @Override
    public final boolean linkReferences(final List<ApiDocumentEntity> entities, final JsonElement referencesObject)
    {
        // The first roster decides whether the fixture map is built at all. If that roster needs
        // no linking, the loop is skipped for the whole list. An empty list makes get(0) throw.
        if(hasUnlinkedFixture((Roster) entities.get(0)))
        {
            final FixtureListFactory fixtureListFactory = new FixtureListFactory();
            final HashMap<String, ApiDocumentEntity> fixtureListDictionary = fixtureListFactory.mapById(referencesObject);

            for (final ApiDocumentEntity entity : entities)
            {
                final Roster roster = (Roster) entity;

                if(hasUnlinkedFixture(roster))
                {
                    // A fixture list id absent from the references sets fixtures to null, which
                    // leaves the roster eligible for linking on a later call.
                    roster.fixtures = (FixtureList) fixtureListDictionary.get(roster.fixtureListId);
                }
            }
        }


        // Returns true whether or not any roster was linked.
        return true;
    }

    /**
     * True when fixtures are still unset and the fixture list id is non-null and non-empty.
     */
    private static boolean hasUnlinkedFixture(final Roster roster)
    {
        return roster.fixtures == null && roster.fixtureListId != null && !roster.fixtureListId.equals("");
    }
}
