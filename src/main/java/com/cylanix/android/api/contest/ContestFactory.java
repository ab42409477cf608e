/*
 * Builds a Contest from one JSON object of the "contests" collection by reading flat fields,
 * nested objects such as scoring, size, prizes, entries, cancellation and h2h, and arrays of prize
 * groups, scoring rule groups and roster positions. Small static helpers each read one field from
 * a named sub-object or turn one array into model objects. createEntity stores the fixture list
 * and contest type ids, and linkReferences later resolves those ids against maps that
 * FixtureListFactory and ContestTypeFactory build from the same document.
 */
package com.cylanix.android.api.contest;

import com.cylanix.android.api.ValueFactory;
import com.cylanix.android.api.api_document.ApiDocumentEntityFactory;
import com.cylanix.android.api.fixtures.FixtureListFactory;
import com.cylanix.android.core.api_document.ApiDocumentEntity;
import com.cylanix.android.core.contest.Contest;
import com.cylanix.android.core.contest.ContestPrizeGroup;
import com.cylanix.android.core.contest.ContestRule;
import com.cylanix.android.core.contest.ContestRuleGroup;
import com.cylanix.android.core.contest.ContestScoringRules;
import com.cylanix.android.core.contest.ContestType;
import com.cylanix.android.core.fixtures.FixtureList;
import com.cylanix.android.core.roster.RosterPosition;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Creates {@link com.cylanix.android.core.contest.Contest} entities from their
 * JSON representation.
 *
 */
public class ContestFactory extends ApiDocumentEntityFactory {

    @Override
    public final ApiDocumentEntity createEntity(JsonObject object) {
        // An instance is needed here because getStringList is called on an instance, while every
        // other read in this method goes through the static ValueFactory methods.
        ValueFactory valueFactory = new ValueFactory();
        Contest item = new Contest();

        populateBase(item, object);
        item.sport = ValueFactory.getString("sport", object);
        item.name = ValueFactory.getString("name", object);

        item.startDate = ValueFactory.getDate("start_date", object);
        item.entryFee = ValueFactory.getBigDecimal("entry_fee", object);
        // The points fee has its own key, "entry_fee_fdp", separate from the money fee under
        // "entry_fee".
        item.entryFeePoints = ValueFactory.getBigDecimal("entry_fee_fdp", object);
        // These three scores live in the nested "scoring" object. For example,
        // scoringDecimal("highest_score", object) reads object.scoring.highest_score.
        item.lastWinningScore = scoringDecimal("last_winning_score", object);
        item.highestScore = scoringDecimal("highest_score", object);
        item.lowestScore = scoringDecimal("lowest_score", object);
        item.salaryCap = ValueFactory.getInt("salary_cap", object);

        // This "prizes" object supplies the summary, count and total below. It is read again as
        // prizeContainer for the prize groups.
        JsonObject prizes = ValueFactory.getObject("prizes", object);

        // Rank and index also come from the "scoring" sub-object through scoringInt, even though
        // they are read after prizes.
        item.lastWinningRank = scoringInt("last_winning_rank", object);
        item.lastWinningIndex = scoringInt("last_winning_index", object);
        item.prizeSummary = ValueFactory.getString("summary", prizes);
        item.prizeCount = ValueFactory.getInt("count", prizes);
        item.prizeTotal = ValueFactory.getBigDecimal("total", prizes);
        // The "entries" object is looked up twice, once for its count and once for its "_url".
        item.entryCount = ValueFactory.getInt("count", ValueFactory.getObject("entries", object));
        item.entriesUrl = ValueFactory.getString("_url", ValueFactory.getObject("entries", object));
        item.isStarted = ValueFactory.getBoolean("started", object);
        // isSettled comes from the JSON key "final".
        item.isSettled = ValueFactory.getBoolean("final", object);
        // fixtureListId holds the fixture list reference. linkReferences uses it as the key into the
        // fixture list map.
        item.fixtureListId = ValueFactory.getFirstMember("fixture_list", object);
        // minEntries and maxEntries are "min" and "max" inside the "size" object.
        item.minEntries = sizeValue("min", object);
        item.maxEntries = sizeValue("max", object);
        item.cancelledMessage =
                ValueFactory.getString("reason", ValueFactory.getObject("cancellation", object));
        item.maxEntriesPerUser = ValueFactory.getInt("max_entries_per_user", object);
        item.isGuaranteed = ValueFactory.getBoolean("guaranteed", object);
        item.openSpots = ValueFactory.getInt("open_count", object);
        // contestTypeId holds the contest type reference. linkReferences uses it to look up the
        // ContestType.
        item.contestTypeId = ValueFactory.getFirstMember("type", object);
        // Head-to-head is decided only by whether an "h2h" object is present. Its entrants are
        // read near the end of this method.
        item.isHeadToHead = ValueFactory.getObject("h2h", object) != null;

        // The list starts empty, so item.prizeGroups is an empty list rather than null when
        // "prizes" or its "groups" array is absent.
        List<ContestPrizeGroup> prizeGroups = new ArrayList<>();
        JsonObject prizeContainer = ValueFactory.getObject("prizes", object);
        if (prizeContainer != null) {
            JsonArray prizeGroupArray = ValueFactory.getArray("groups", prizeContainer);
            if (prizeGroupArray != null) {
                for (JsonElement groupElem : prizeGroupArray) {
                    // Each group must be a JSON object, because Gson's getAsJsonObject throws
                    // IllegalStateException for any other element.
                    JsonObject group = groupElem.getAsJsonObject();

                    int count = ValueFactory.getInt("count", group);
                    int end = ValueFactory.getInt("end_rank", group);
                    int start = ValueFactory.getInt("start_rank", group);
                    String name = ValueFactory.getString("name", group);
                    String value = ValueFactory.getString("value", group);
                    // The constructor takes name, count, start, end, value, which is not the order
                    // the fields were read in, so keep start before end here.
                    prizeGroups.add(new ContestPrizeGroup(name, count, start, end, value));
                }
            }
        }
        item.prizeGroups = prizeGroups;

        // Without "scoring_rules", a ContestScoringRules with empty notes and empty groups is
        // used, so item.scoringRules is never null.
        ContestScoringRules scoringRules;
        JsonObject scoringRulesElement = ValueFactory.getObject("scoring_rules", object);
        if (scoringRulesElement != null) {
            JsonObject rules = ValueFactory.getObject("scoring_rules", object);
            List<String> notes = new ArrayList<>();
            // notes stays an empty list unless a "notes" array exists.
            if (ValueFactory.getArray("notes", rules) != null) {
                notes = valueFactory.getStringList("notes", rules);
            }
            // The rule groups come from rules.groups, and each group's own rules come from
            // parseRules.
            scoringRules = new ContestScoringRules(notes, parseRuleGroups(rules));
        } else {
            scoringRules =
                    new ContestScoringRules(new ArrayList<String>(), new ArrayList<ContestRuleGroup>());
        }

        item.scoringRules = scoringRules;

        item.rosterPositions = parseRosterPositions(object, valueFactory);

        // Tags stay empty unless both "h2h" and its "entrants" object exist. In that case they are
        // the "_members" string list.
        List<String> tags = new ArrayList<>();
        JsonObject h2hObject = ValueFactory.getObject("h2h", object);
        if (null != h2hObject) {
            JsonObject entrants = ValueFactory.getObject("entrants", h2hObject);
            if (null != entrants) {
                tags = valueFactory.getStringList("_members", entrants);
            }
        }

        item.headToHeadEntrants = tags;

        return item;
    }

    /**
     * Reads a decimal named elementName from the "scoring" sub-object of object.
     */
    private static BigDecimal scoringDecimal(String elementName, JsonObject object) {
        return ValueFactory.getBigDecimal(elementName, ValueFactory.getObject("scoring", object));
    }

    private static int scoringInt(String elementName, JsonObject object) {
        return ValueFactory.getInt(elementName, ValueFactory.getObject("scoring", object));
    }

    /**
     * Reads an int from the "size" sub-object. For example, sizeValue("max", object) reads
     * object.size.max.
     */
    private static int sizeValue(String elementName, JsonObject object) {
        return ValueFactory.getInt(elementName, ValueFactory.getObject("size", object));
    }

    /**
     * Produces one ContestRuleGroup per element of "groups", each with its name and the rules
     * parsed from it. If the array is absent, the list is empty.
     */
    private static List<ContestRuleGroup> parseRuleGroups(JsonObject scoringRules) {
        List<ContestRuleGroup> groups = new ArrayList<>();
        JsonArray groupElements = ValueFactory.getArray("groups", scoringRules);
        if (groupElements != null) {
            for (JsonElement groupElem : groupElements) {
                JsonObject ruleGroup = groupElem.getAsJsonObject();
                String groupName = ValueFactory.getString("name", ruleGroup);
                groups.add(new ContestRuleGroup(groupName, parseRules(ruleGroup)));
            }
        }

        return groups;
    }

    /**
     * Each element of "rules" becomes a ContestRule with its abbr, full text and points. If the
     * array is absent, the list is empty.
     */
    private static List<ContestRule> parseRules(JsonObject entityRules) {
        List<ContestRule> rules = new ArrayList<>();
        JsonArray rulesElement = ValueFactory.getArray("rules", entityRules);
        if (rulesElement != null) {
            for (JsonElement ruleElement : rulesElement) {
                JsonObject entityRule = ruleElement.getAsJsonObject();
                String abbreviation = ValueFactory.getString("abbr", entityRule);
                String full = ValueFactory.getString("full", entityRule);
                BigDecimal points = ValueFactory.getBigDecimal("points", entityRule);
                rules.add(new ContestRule(abbreviation, full, points));
            }
        }
        return rules;
    }

    /**
     * Each roster position gets abbr, full and the "valid_player_positions" string list. The
     * caller's ValueFactory is passed in because getStringList needs an instance.
     */
    private static List<RosterPosition> parseRosterPositions(JsonObject object, ValueFactory valueFactory) {
        List<RosterPosition> positions = new ArrayList<>();
        JsonArray rosterPositions = ValueFactory.getArray("roster_positions", object);
        if (rosterPositions != null) {
            for (JsonElement posElem : rosterPositions) {
                JsonObject position = posElem.getAsJsonObject();
                String abbreviation = ValueFactory.getString("abbr", position);
                String full = ValueFactory.getString("full", position);
                List<String> validPositions = valueFactory.getStringList("valid_player_positions", position);

                positions.add(new RosterPosition(abbreviation, full, validPositions));
            }
        }
        return positions;
    }

    @Override
    public final String getCollectionName() {
        return "contests";
    }

    @Override
    public final boolean linkReferences(List<ApiDocumentEntity> items, JsonElement doc) {
        // items must be Contests. Each item is linked on its own, so one without a reference
        // leaves the others' links alone.
        Map fixtureLists = new FixtureListFactory().mapById(doc);
        for (ApiDocumentEntity e : items) {
            Contest item = (Contest) e;
            // Contests that are already linked are skipped, so a repeated call never replaces an
            // existing fixture list.
            if (needsFixtureList(item)) {
                item.fixtures = (FixtureList) fixtureLists.get(item.fixtureListId);
            }
        }
        // Contest types are linked the same way.
        Map contestTypes = new ContestTypeFactory().mapById(doc);
        for (ApiDocumentEntity e : items) {
            Contest item = (Contest) e;
            if (needsContestType(item)) {
                item.contestType = (ContestType) contestTypes.get(item.contestTypeId);
            }
        }
        // The result is true even when some references were not found.
        return true;
    }

    /**
     * True only when no fixture list is attached yet and the id is neither null nor empty.
     */
    private static boolean needsFixtureList(Contest item) {
        return item.fixtures == null && item.fixtureListId != null && !item.fixtureListId.equals("");
    }

    private static boolean needsContestType(Contest item) {
        return item.contestType == null && item.contestTypeId != null && !item.contestTypeId.equals("");
    }
}
