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

/**
 * Builds LineupSelection entities for the "lineup" collection and links each one to its sideloaded
 * fixture and player.
 */
public class LineupSelectionFactory extends ApiDocumentEntityFactory {

    @Override
    public final String getCollectionName() {
        return "lineup";
    }

    @Override
    public final ApiDocumentEntity createEntity(JsonObject obj) {
        ValueFactory factory = new ValueFactory();
        LineupSelection entity = new LineupSelection();
        entity.mPositionId = factory.getString("position", obj);
        entity.mScore = factory.getBigDecimal("score", obj);

        // The id comes first from the "player" link's first member. If that gives "" and "player"
        // is an object, its "id" field is used instead.
        String playerId = factory.getFirstMember("player", obj);

        if (playerId.equals("") && ValueFactory.getObject("player", obj) != null) {
            playerId = ValueFactory.getString("id", ValueFactory.getObject("player", obj));
        }


        entity.mPlayerId = playerId;
        entity.mFixtureId = factory.getFirstMember("fixture", obj);
        entity.mPointsPerRule = factory.getInt("ppr", obj);
        entity.mPointsPerOpportunity = factory.getBigDecimal("ppo", obj);
        entity.mSalary = factory.getInt("salary", obj);

        LineupSelectionStatus status = new LineupSelectionStatus();

        // Without a status object, the LineupSelectionStatus is kept as constructed.
        final JsonObject statusObj = factory.getObject("status", obj);
        if (statusObj != null) {
            status.mIsHidden = factory.getBoolean("hidden", statusObj);
            status.mIsMissing = factory.getBoolean("missing", statusObj);
            status.mMissingReason = factory.getString("missing_reason", statusObj);
        }

        entity.mStatus = status;

        List<PlayerStat> playerStats = new ArrayList<>();
        // When "stats" is present it must be an array of objects, or Gson's
        // getAsJsonArray/getAsJsonObject throw. A missing key yields an empty list, never null.
        if (obj.has("stats")) {
            for(JsonElement jsonElement : obj.get("stats").getAsJsonArray()) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                PlayerStat playerStat = new PlayerStat();
                playerStat.mAbbreviation = factory.getString("abbr", jsonObject);
                playerStat.mLabel = factory.getString("label", jsonObject);
                playerStat.mScore = factory.getBigDecimal("score", jsonObject);
                playerStat.mValue = factory.getBigDecimal("value", jsonObject);
                playerStat.mQuantity = factory.getInt("quantity", jsonObject);
                playerStats.add(playerStat);
            }
        }

        entity.mStats = playerStats;
        return entity;
    }

    @Override
    public final boolean linkReferences(List<ApiDocumentEntity> insertedLineupSelections, JsonElement sideLoadedElement) {
        final FixtureFactory fixtureFactory = new FixtureFactory();
        final Map<String, ApiDocumentEntity> fixtureMap = fixtureFactory.mapById(sideLoadedElement);
        for (ApiDocumentEntity entity : insertedLineupSelections) {
            final LineupSelection selection = (LineupSelection) entity;
            // The fixture is assigned only when its id is in the sideloaded map, so an unresolved
            // id keeps any existing reference.
            if (selection.mFixtureId != null
                && !selection.mFixtureId.equals("")
                && fixtureMap.containsKey(selection.mFixtureId)) {
                selection.mFixture = (Fixture) fixtureMap.get(selection.mFixtureId);
            }
        }

        // Players are resolved in a second pass over the same sideloaded element, under the same
        // rule as fixtures.
        final PlayerFactory playerFactory = new PlayerFactory();
        final Map<String, ApiDocumentEntity> playerMap = playerFactory.mapById(sideLoadedElement);
        for (ApiDocumentEntity entity : insertedLineupSelections) {
            final LineupSelection selection = (LineupSelection) entity;
            if (selection.mPlayerId != null
                && !selection.mPlayerId.equals("")
                && playerMap.containsKey(selection.mPlayerId)) {
                selection.mPlayer = (Player) playerMap.get(selection.mPlayerId);
            }
        }

        return true;
    }
}
