/*
 * Builds Player entities from API document JSON, then attaches Team objects found in the
 * response's references. createEntity copies the base fields, the scalar fields and a default
 * image URL, and keeps only the team id. linkReferences is given the created players and the
 * references. It maps the referenced teams by id through TeamFactory and sets a player's team when
 * that player's team id matches an entry.
 */
package com.cylanix.android.api.player;

import com.cylanix.android.api.ValueFactory;
import com.cylanix.android.api.api_document.ApiDocumentEntityFactory;
import com.cylanix.android.api.team.TeamFactory;
import com.cylanix.android.core.api_document.ApiDocumentEntity;
import com.cylanix.android.core.player.Player;
import com.cylanix.android.core.team.Team;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * Player factory
 */
public class PlayerFactory extends ApiDocumentEntityFactory
{

    /**
     * Creates a new entity, based on the api document
     */
    @Override
    public final ApiDocumentEntity createEntity(final JsonObject json)
    {
        final Player player = new Player();
        ApiDocumentEntityFactory.populateBase(player, json);

        player.firstName = ValueFactory.getString("first_name", json);
        player.lastName = ValueFactory.getString("last_name", json);
        player.position = ValueFactory.getString("position", json);

        // The image URL starts empty and stays empty when the images object or its default entry
        // is absent.
        String imgUrl = "";
        final JsonObject images = ValueFactory.getObject("images", json);
        if (images != null)
        {
            final JsonObject defaultImage = ValueFactory.getObject("default", images);
            if (defaultImage != null)
            {
                imgUrl = ValueFactory.getString("url", defaultImage);
                if (!imgUrl.equals("") && imgUrl.contains("https"))
                {
                    imgUrl = imgUrl.replace("https", "http");
                }
            }
        }

        player.imageUrl = imgUrl;

        player.fppg = ValueFactory.getBigDecimal("fppg", json);
        player.played = ValueFactory.getInt("played", json);
        player.salary = ValueFactory.getInt("salary", json);
        player.probablePitcher = ValueFactory.getBoolean("probable_pitcher", json);
        player.injured = ValueFactory.getBoolean("injured", json);
        player.injuryStatus = ValueFactory.getString("injury_status", json);
        player.injuryDetails = ValueFactory.getString("injury_details", json);
        player.playerCardUrl = ValueFactory.getString("player_card_url", json);
        // Only the first member of the team reference is kept as the id, and linkReferences later
        // resolves it to a Team.
        player.teamId = ValueFactory.getFirstMember("team", json);
        return player;
    }

    /**
     * Returns the collection name
     */
    @Override
    public final String getCollectionName()
    {
        return "players";
    }

    /**
     * Links references for an entity
     */
    @Override
    public final boolean linkReferences(final List<ApiDocumentEntity> entities, final JsonElement referencesObject)
    {
        // team
        final TeamFactory teamFactory = new TeamFactory();
        // The team map is built once from the references and shared by every player in the list.
        final Map<String, ApiDocumentEntity> teamDictionary = teamFactory.mapById(referencesObject);

        for (final ApiDocumentEntity entity : entities)
        {
            final Player player = (Player) entity;
            // A player with a null, empty or unknown team id keeps whatever team it already had.
            if (player.teamId != null && !player.teamId.equals("") && teamDictionary.containsKey(player.teamId))
            {
                player.team = (Team) teamDictionary.get(player.teamId);
            }
        }


        // Reports success whether or not any player was linked.
        return true;
    }


}
