/*
 * Builds Team entities from team JSON documents, filling the base fields plus code, city and name.
 * PlayerFactory uses this factory's id map to attach teams to players.
 */
package com.cylanix.android.api.team;

import com.cylanix.android.api.ValueFactory;
import com.cylanix.android.api.api_document.ApiDocumentEntityFactory;
import com.cylanix.android.core.api_document.ApiDocumentEntity;
import com.cylanix.android.core.team.Team;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Team factory
 */
public class TeamFactory extends ApiDocumentEntityFactory
{

    /**
     * Creates a new entity, based on the api document
     */
    @Override
    public final ApiDocumentEntity createEntity(final JsonObject json)
    {
        // Unlike the roster and user factories, there is no null or empty-id check here, so each
        // document becomes a team.
        final Team team = new Team();

        ApiDocumentEntityFactory.populateBase(team, json);

        team.code = ValueFactory.getString("code", json);
        team.city = ValueFactory.getString("city", json);
        team.name = ValueFactory.getString("name", json);
        return team;
    }

    /**
     * Returns the collection name
     */
    @Override
    public final String getCollectionName()
    {
        return "teams";
    }

    /**
     * Links references for an entity
     */
    @Override
    public final boolean linkReferences(final List<ApiDocumentEntity> entities, final JsonElement referencesObject)
    {
        // Teams carry no references, so linking does nothing and reports success.
        return true;
    }


}
