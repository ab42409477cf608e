/*
 * Parses lineup selections from the "lineup" collection, then attaches the fixtures and players
 * they reference. createEntity copies scalar fields, builds a status and a stats list, and records
 * fixture and player ids. linkReferences later looks those ids up in maps built from the
 * side-loaded data, fixtures first and then players. A selection whose id is empty or not found
 * among the side-loaded entities has that field left unset.
 */
package com.cylanix.android.api.lineup;

import com.cylanix.android.api.ValueFactory;
import com.cylanix.android.api.api_document.ApiDocumentEntityFactory;
import com.cylanix.android.api.fixtures.FixtureFactory;
import com.cylanix.android.api.player.PlayerFactory;
import com.cylanix.android.core.api_document.ApiDocumentEntity;
import com.cylanix.android.core.fixtures.Fixture;
import com.cylanix.android.core.lineup.LineupSelection;
import com.cylanix.android.core.lineup.LineupSelectionStatus;
import com.cylanix.android.core.player.Player;
import com.cylanix.android.core.player.PlayerStat;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LineupSelectionFactory extends ApiDocumentEntityFactory {

    @Override
    public final String getCollectionName() {
        return "lineup";
    }

    @Override
    public final ApiDocumentEntity createEntity(JsonObject json) {
        ValueFactory factory = new ValueFactory();
        LineupSelection entity = new LineupSelection();
        entity.position = factory.getString("position", json);
        entity.points = factory.getBigDecimal("score", json);

        // The player reference may be either an id list or an embedded object. When the
        // first-member lookup yields an empty string and "player" is an object, the id is taken
        // from that object's "id" field instead.
        String playerId = factory.getFirstMember("player", json);

        if (playerId.equals("") && ValueFactory.getObject("player", json) != null) {
            playerId = ValueFactory.getString("id", ValueFactory.getObject("player", json));
        }


        entity.playerId = playerId;
        entity.fixtureId = factory.getFirstMember("fixture", json);
        entity.playerPeriodsRemaining = factory.getInt("ppr", json);
        entity.ownership = factory.getBigDecimal("ppo", json);
        entity.salary = factory.getInt("salary", json);

        // A status object is always assigned; when the JSON has no "status" object, its fields
        // keep their defaults.
        LineupSelectionStatus status = new LineupSelectionStatus();

        final JsonObject statusObj = factory.getObject("status", json);
        if (statusObj != null) {
            // The "hidden" flag is what marks the selection as locked.
            status.locked = factory.getBoolean("hidden", statusObj);
            status.missing = factory.getBoolean("missing", statusObj);
            status.missingReason = factory.getString("missing_reason", statusObj);
        }

        entity.status = status;

        // Starting with an empty list means stats is never null: with no "stats" key the selection
        // gets an empty list, and each array element must be an object.
        List<PlayerStat> playerStats = new ArrayList<>();
        if (json.has("stats")) {
            for(JsonElement jsonElement : json.get("stats").getAsJsonArray()) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                PlayerStat playerStat = new PlayerStat();
                playerStat.abbreviation = factory.getString("abbr", jsonObject);
                playerStat.label = factory.getString("label", jsonObject);
                playerStat.score = factory.getBigDecimal("score", jsonObject);
                playerStat.value = factory.getBigDecimal("value", jsonObject);
                playerStat.quantity = factory.getInt("quantity", jsonObject);
                playerStats.add(playerStat);
            }
        }

        entity.stats = playerStats;
        return entity;
    }

    @Override
    public final boolean linkReferences(List<ApiDocumentEntity> insertedLineupSelections, JsonElement sideLoadedElement) {
        final FixtureFactory fixtureFactory = new FixtureFactory();
        final Map<String, ApiDocumentEntity> fixtureMap = fixtureFactory.mapById(sideLoadedElement);
        for (ApiDocumentEntity entity : insertedLineupSelections) {
            final LineupSelection selection = (LineupSelection) entity;
            // A fixture is linked only when the id is non-empty and present in the side-loaded
            // map; otherwise the fixture field is left untouched.
            if (selection.fixtureId != null
                && !selection.fixtureId.equals("")
                && fixtureMap.containsKey(selection.fixtureId)) {
                selection.fixture = (Fixture) fixtureMap.get(selection.fixtureId);
            }
        }

        final PlayerFactory playerFactory = new PlayerFactory();
        final Map<String, ApiDocumentEntity> playerMap = playerFactory.mapById(sideLoadedElement);
        // This second pass does the same for players, using a separate map built from the same
        // side-loaded element.
        for (ApiDocumentEntity entity : insertedLineupSelections) {
            final LineupSelection selection = (LineupSelection) entity;
            if (selection.playerId != null
                && !selection.playerId.equals("")
                && playerMap.containsKey(selection.playerId)) {
                selection.player = (Player) playerMap.get(selection.playerId);
            }
        }

        // Always reports success, whether or not any reference was resolved.
        return true;
    }
}
