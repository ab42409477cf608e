// Stand-in for the fantasy-sports API server that can't be had: its data (JSON files on the class path) and the documents computed from it.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The stand-in's world: users, sports, teams, players, slates (fixture lists) with their games,
 * contests, rosters with lineups and entries, announcements. Scores, ranks, prizes, entry counts and
 * the users' entry summaries are computed on every request from the games' states and stat lines,
 * so changing a game or a stat changes every document that depends on it. Not thread-safe: the
 * server calls it under its own lock.
 */
final class StubData {
    static final String UPCOMING = "upcoming";
    static final String LIVE = "live";
    static final String FINAL = "final";
    /** Generated entrants are users FILLER_USER_BASE + n (n from 1). */
    static final int FILLER_USER_BASE = 10000;

    static final class User {
        String id, username, email, password, firstName, lastName;
        BigDecimal balance, pendingBonus;
        int fdpBalance;
    }

    static final class Sport {
        String code;
        int periods, periodMinutes;
        double averageFppg;
        JsonArray rosterPositions, notes, scoringGroups;
        final List<List<String>> slotPositions = new ArrayList<>();
        final List<String> slotNames = new ArrayList<>();
        final Map<String, BigDecimal> points = new LinkedHashMap<>();
        final Map<String, String> labels = new LinkedHashMap<>();
        final Map<String, Map<String, Double>> statLines = new LinkedHashMap<>();
    }

    static final class Team {
        String id, code, city, name;
    }

    static final class Player {
        String id, teamId, position, firstName, lastName, injuryStatus, injuryDetails;
        int salary, played;
        BigDecimal fppg;
        boolean injured;
    }

    static final class Fixture {
        String id, fixtureListId, homeTeamId, awayTeamId, state, timeRemaining, topBottom;
        long startMillis;
        int period, inning, homeScore, awayScore;
    }

    static final class FixtureList {
        String id, sport, label;
        int salaryCap;
        long startMillis;
        final List<String> fixtureIds = new ArrayList<>();
        final Map<String, Map<String, Integer>> stats = new LinkedHashMap<>();
    }

    static final class ContestType {
        String id, label, description;
    }

    static final class PrizeGroup {
        String name, value, payout;
        int startRank, endRank;
    }

    static final class Contest {
        String id, fixtureListId, typeId, name, cancellation;
        BigDecimal entryFee;
        int entryFeeFdp, maxEntriesPerUser, sizeMin, sizeMax, fillerEntries;
        boolean guaranteed, h2h;
        final List<PrizeGroup> prizes = new ArrayList<>();
    }

    static final class Roster {
        String id, userId, fixtureListId, name;
        final List<String> lineup = new ArrayList<>();
    }

    static final class Entry {
        String id, contestId, rosterId, userId;
    }

    static final class Announcement {
        String id, message;
        final List<String> platforms = new ArrayList<>();
    }

    /** One entry's place in its contest. */
    static final class Standing {
        Entry entry;
        BigDecimal score;
        int rank, index;
        String prize = "";
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Sport> sports = new LinkedHashMap<>();
    final Map<String, Team> teams = new LinkedHashMap<>();
    final Map<String, Player> players = new LinkedHashMap<>();
    final Map<String, Fixture> fixtures = new LinkedHashMap<>();
    final Map<String, FixtureList> fixtureLists = new LinkedHashMap<>();
    final Map<String, ContestType> contestTypes = new LinkedHashMap<>();
    final Map<String, Contest> contests = new LinkedHashMap<>();
    final Map<String, Roster> rosters = new LinkedHashMap<>();
    final Map<String, Entry> entries = new LinkedHashMap<>();
    final List<Announcement> announcements = new ArrayList<>();
    private final List<String> fillerFirst = new ArrayList<>();
    private final List<String> fillerSecond = new ArrayList<>();

    /** Base URL of the server, ending in "/", used for every _url. */
    String baseUrl = "http://127.0.0.1/";
    /** Time of the last change of the data (Last-Modified), whole seconds. */
    long modifiedMillis;

    StubData(long nowMillis) {
        modifiedMillis = nowMillis / 1000 * 1000;
        load(nowMillis);
    }

    void touch() {
        // Whole seconds, strictly later than before, so If-Modified-Since always sees a change.
        modifiedMillis = Math.max(System.currentTimeMillis() / 1000 * 1000, modifiedMillis + 1000);
    }

    // ---------------------------------------------------------------------------------- loading

    private static JsonObject resource(String name) {
        String path = "/stubs/server/" + name;
        try (InputStream in = StubData.class.getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalStateException("data file not on the class path: " + path);
            }
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + path, e);
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    private void load(long now) {
        JsonObject usersDoc = resource("users.json");
        for (JsonElement e : usersDoc.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = str(o, "id");
            u.username = str(o, "username");
            u.email = str(o, "email");
            u.password = str(o, "password");
            u.firstName = str(o, "first_name");
            u.lastName = str(o, "last_name");
            u.balance = new BigDecimal(str(o, "balance")).setScale(2, RoundingMode.HALF_UP);
            u.pendingBonus = new BigDecimal(str(o, "pending_bonus")).setScale(2, RoundingMode.HALF_UP);
            u.fdpBalance = num(o, "fdp_balance");
            users.put(u.id, u);
        }
        JsonObject names = usersDoc.getAsJsonObject("filler_usernames");
        for (JsonElement e : names.getAsJsonArray("first")) {
            fillerFirst.add(e.getAsString());
        }
        for (JsonElement e : names.getAsJsonArray("second")) {
            fillerSecond.add(e.getAsString());
        }

        for (Map.Entry<String, JsonElement> s : resource("sports.json").getAsJsonObject("sports").entrySet()) {
            JsonObject o = s.getValue().getAsJsonObject();
            Sport sport = new Sport();
            sport.code = s.getKey();
            sport.periods = num(o, "periods");
            sport.periodMinutes = num(o, "period_minutes");
            sport.averageFppg = o.get("average_fppg").getAsDouble();
            sport.rosterPositions = o.getAsJsonArray("roster_positions");
            sport.notes = o.getAsJsonArray("scoring_notes");
            sport.scoringGroups = new JsonArray();
            for (JsonElement p : sport.rosterPositions) {
                sport.slotNames.add(str(p.getAsJsonObject(), "abbr"));
                List<String> valid = new ArrayList<>();
                for (JsonElement v : p.getAsJsonObject().getAsJsonArray("valid_player_positions")) {
                    valid.add(v.getAsString());
                }
                sport.slotPositions.add(valid);
            }
            for (JsonElement g : o.getAsJsonArray("scoring_groups")) {
                JsonObject group = new JsonObject();
                group.addProperty("name", str(g.getAsJsonObject(), "name"));
                JsonArray rules = new JsonArray();
                for (JsonElement r : g.getAsJsonObject().getAsJsonArray("rules")) {
                    JsonObject rule = r.getAsJsonObject();
                    BigDecimal points = new BigDecimal(str(rule, "points"));
                    sport.points.put(str(rule, "abbr"), points);
                    sport.labels.put(str(rule, "abbr"), str(rule, "full"));
                    JsonObject out = new JsonObject();
                    out.addProperty("abbr", str(rule, "abbr"));
                    out.addProperty("full", str(rule, "full"));
                    out.add("points", new JsonPrimitive(points));
                    rules.add(out);
                }
                group.add("rules", rules);
                sport.scoringGroups.add(group);
            }
            for (Map.Entry<String, JsonElement> line : o.getAsJsonObject("stat_lines").entrySet()) {
                Map<String, Double> averages = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> stat : line.getValue().getAsJsonObject().entrySet()) {
                    averages.put(stat.getKey(), stat.getValue().getAsDouble());
                }
                sport.statLines.put(line.getKey(), averages);
            }
            sports.put(sport.code, sport);
        }

        for (JsonElement e : resource("teams.json").getAsJsonArray("teams")) {
            JsonObject o = e.getAsJsonObject();
            Team t = new Team();
            t.id = str(o, "id");
            t.code = str(o, "code");
            t.city = str(o, "city");
            t.name = str(o, "name");
            teams.put(t.id, t);
        }

        for (JsonElement e : resource("players.json").getAsJsonArray("players")) {
            JsonObject o = e.getAsJsonObject();
            Player p = new Player();
            p.id = str(o, "id");
            p.teamId = str(o, "team");
            p.position = str(o, "position");
            p.firstName = str(o, "first_name");
            p.lastName = str(o, "last_name");
            p.salary = num(o, "salary");
            p.fppg = new BigDecimal(str(o, "fppg"));
            p.played = num(o, "played");
            p.injured = o.has("injured") && o.get("injured").getAsBoolean();
            p.injuryStatus = o.has("injury_status") ? str(o, "injury_status") : "";
            p.injuryDetails = o.has("injury_details") ? str(o, "injury_details") : "";
            players.put(p.id, p);
        }

        for (JsonElement e : resource("fixture_lists.json").getAsJsonArray("fixture_lists")) {
            JsonObject o = e.getAsJsonObject();
            FixtureList fl = new FixtureList();
            fl.id = str(o, "id");
            fl.sport = str(o, "sport");
            fl.label = str(o, "label");
            fl.salaryCap = num(o, "salary_cap");
            fl.startMillis = minutesFrom(now, num(o, "start_in_minutes"));
            for (JsonElement fe : o.getAsJsonArray("fixtures")) {
                JsonObject fo = fe.getAsJsonObject();
                Fixture f = new Fixture();
                f.id = str(fo, "id");
                f.fixtureListId = fl.id;
                f.homeTeamId = str(fo, "home");
                f.awayTeamId = str(fo, "away");
                f.startMillis = minutesFrom(now, num(fo, "start_in_minutes"));
                f.state = str(fo, "state");
                f.period = num(fo, "period");
                f.timeRemaining = fo.has("time_remaining") ? str(fo, "time_remaining") : "";
                f.inning = num(fo, "inning");
                f.topBottom = fo.has("top_bottom") ? str(fo, "top_bottom") : "";
                f.homeScore = num(fo, "home_score");
                f.awayScore = num(fo, "away_score");
                fixtures.put(f.id, f);
                fl.fixtureIds.add(f.id);
            }
            if (o.has("stats")) {
                for (Map.Entry<String, JsonElement> line : o.getAsJsonObject("stats").entrySet()) {
                    Map<String, Integer> quantities = new LinkedHashMap<>();
                    for (Map.Entry<String, JsonElement> stat : line.getValue().getAsJsonObject().entrySet()) {
                        quantities.put(stat.getKey(), stat.getValue().getAsInt());
                    }
                    fl.stats.put(line.getKey(), quantities);
                }
            }
            fixtureLists.put(fl.id, fl);
        }

        JsonObject contestsDoc = resource("contests.json");
        for (JsonElement e : contestsDoc.getAsJsonArray("contest_types")) {
            JsonObject o = e.getAsJsonObject();
            ContestType t = new ContestType();
            t.id = str(o, "id");
            t.label = str(o, "label");
            t.description = str(o, "description");
            contestTypes.put(t.id, t);
        }
        for (JsonElement e : contestsDoc.getAsJsonArray("contests")) {
            JsonObject o = e.getAsJsonObject();
            Contest c = new Contest();
            c.id = str(o, "id");
            c.fixtureListId = str(o, "fixture_list");
            c.typeId = str(o, "type");
            c.name = str(o, "name");
            c.cancellation = str(o, "cancellation");
            c.entryFee = new BigDecimal(str(o, "entry_fee"));
            c.entryFeeFdp = num(o, "entry_fee_fdp");
            c.maxEntriesPerUser = num(o, "max_entries_per_user");
            c.guaranteed = o.has("guaranteed") && o.get("guaranteed").getAsBoolean();
            c.h2h = o.has("h2h") && o.get("h2h").getAsBoolean();
            c.sizeMin = num(o.getAsJsonObject("size"), "min");
            c.sizeMax = num(o.getAsJsonObject("size"), "max");
            c.fillerEntries = num(o, "filler_entries");
            for (JsonElement pe : o.getAsJsonArray("prizes")) {
                JsonObject po = pe.getAsJsonObject();
                PrizeGroup g = new PrizeGroup();
                g.name = str(po, "name");
                g.value = str(po, "value");
                g.payout = str(po, "payout");
                g.startRank = num(po, "start_rank");
                g.endRank = num(po, "end_rank");
                c.prizes.add(g);
            }
            contests.put(c.id, c);
        }

        for (JsonElement e : resource("rosters.json").getAsJsonArray("rosters")) {
            JsonObject o = e.getAsJsonObject();
            Roster r = new Roster();
            r.id = str(o, "id");
            r.userId = str(o, "user");
            r.fixtureListId = str(o, "fixture_list");
            r.name = str(o, "name");
            for (JsonElement p : o.getAsJsonArray("lineup")) {
                r.lineup.add(p.getAsString());
            }
            rosters.put(r.id, r);
            for (JsonElement ee : o.getAsJsonArray("entries")) {
                Entry entry = new Entry();
                entry.id = str(ee.getAsJsonObject(), "id");
                entry.contestId = str(ee.getAsJsonObject(), "contest");
                entry.rosterId = r.id;
                entry.userId = r.userId;
                entries.put(entry.id, entry);
            }
        }

        for (JsonElement e : resource("announcements.json").getAsJsonArray("announcements")) {
            JsonObject o = e.getAsJsonObject();
            Announcement a = new Announcement();
            a.id = str(o, "id");
            a.message = str(o, "message");
            for (JsonElement p : o.getAsJsonArray("platforms")) {
                a.platforms.add(p.getAsString());
            }
            announcements.add(a);
        }
    }

    private static long minutesFrom(long now, int minutes) {
        // Whole minutes, so the dates read well.
        return (now / 60000 + minutes) * 60000;
    }

    // ---------------------------------------------------------------------- generated entrants

    User user(String id) {
        User user = users.get(id);
        if (user == null && isNumber(id)) {
            int n = Integer.parseInt(id) - FILLER_USER_BASE;
            if (n >= 1 && n <= maxFillers(null)) {
                user = new User();
                user.id = id;
                user.username = fillerFirst.get((n - 1) % fillerFirst.size())
                        + fillerSecond.get(((n - 1) / fillerFirst.size() + (n - 1) * 7) % fillerSecond.size()) + n;
                user.email = user.username + "@players.example";
                user.firstName = "";
                user.lastName = "";
                user.balance = BigDecimal.ZERO.setScale(2);
                user.pendingBonus = BigDecimal.ZERO.setScale(2);
            }
        }
        return user;
    }

    /** The most generated entrants of a contest on this slate (null: on any slate). */
    private int maxFillers(String fixtureListId) {
        int max = 0;
        for (Contest c : contests.values()) {
            if (fixtureListId == null || c.fixtureListId.equals(fixtureListId)) {
                max = Math.max(max, c.fillerEntries);
            }
        }
        return max;
    }

    /** A generated entrant's roster (slate id + n) or entry (contest id + n), n in three digits. */
    private static String fillerId(String ownerId, int n) {
        return ownerId + String.format(Locale.US, "%03d", n);
    }

    /** n of a fillerId. */
    private static int fillerNumber(String id) {
        return Integer.parseInt(id.substring(id.length() - 3));
    }

    /** The slate or contest id of a fillerId. */
    private static String fillerOwner(String id) {
        return id.substring(0, id.length() - 3);
    }

    Roster roster(String id) {
        Roster roster = rosters.get(id);
        if (roster == null && isNumber(id) && id.length() > 3) {
            String fixtureListId = fillerOwner(id);
            int n = fillerNumber(id);
            FixtureList fl = fixtureLists.get(fixtureListId);
            if (fl != null && n >= 1 && n <= maxFillers(fixtureListId)) {
                roster = new Roster();
                roster.id = id;
                roster.userId = String.valueOf(FILLER_USER_BASE + n);
                roster.fixtureListId = fixtureListId;
                roster.name = "Lineup " + n;
                roster.lineup.addAll(randomLineup(fl, new Random(Long.parseLong(id) * 7919L)));
            }
        }
        return roster;
    }

    private List<String> randomLineup(FixtureList fl, Random random) {
        Sport sport = sports.get(fl.sport);
        List<String> pool = playersOf(fl);
        List<String> lineup = new ArrayList<>();
        for (List<String> valid : sport.slotPositions) {
            List<String> candidates = new ArrayList<>();
            for (String id : pool) {
                if (valid.contains(players.get(id).position) && !lineup.contains(id)) {
                    candidates.add(id);
                }
            }
            lineup.add(candidates.get(random.nextInt(candidates.size())));
        }
        return lineup;
    }

    Entry entry(String id) {
        Entry entry = entries.get(id);
        if (entry == null && isNumber(id) && id.length() > 3) {
            Contest contest = contests.get(fillerOwner(id));
            int n = fillerNumber(id);
            if (contest != null && n >= 1 && n <= contest.fillerEntries) {
                entry = new Entry();
                entry.id = id;
                entry.contestId = contest.id;
                entry.userId = String.valueOf(FILLER_USER_BASE + n);
                entry.rosterId = fillerId(contest.fixtureListId, n);
            }
        }
        return entry;
    }

    List<Entry> entriesOf(Contest contest) {
        List<Entry> list = new ArrayList<>();
        for (Entry e : entries.values()) {
            if (e.contestId.equals(contest.id)) {
                list.add(e);
            }
        }
        for (int n = 1; n <= contest.fillerEntries; n++) {
            list.add(entry(fillerId(contest.id, n)));
        }
        return list;
    }

    private static boolean isNumber(String s) {
        return s != null && s.matches("\\d{1,9}");
    }

    private static final Comparator<String> BY_NUMBER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            return Long.compare(Long.parseLong(a), Long.parseLong(b));
        }
    };

    // ---------------------------------------------------------------------- states and scores

    boolean started(Fixture f) {
        return !UPCOMING.equals(f.state);
    }

    boolean isFinal(Fixture f) {
        return FINAL.equals(f.state);
    }

    boolean started(FixtureList fl) {
        for (String id : fl.fixtureIds) {
            if (started(fixtures.get(id))) {
                return true;
            }
        }
        return false;
    }

    boolean isFinal(FixtureList fl) {
        for (String id : fl.fixtureIds) {
            if (!isFinal(fixtures.get(id))) {
                return false;
            }
        }
        return true;
    }

    /** upcoming, live or settled. */
    String status(FixtureList fl) {
        return isFinal(fl) ? "settled" : started(fl) ? LIVE : UPCOMING;
    }

    List<String> playersOf(FixtureList fl) {
        Set<String> teamIds = new HashSet<>();
        for (String id : fl.fixtureIds) {
            teamIds.add(fixtures.get(id).homeTeamId);
            teamIds.add(fixtures.get(id).awayTeamId);
        }
        List<String> list = new ArrayList<>();
        for (Player p : players.values()) {
            if (teamIds.contains(p.teamId)) {
                list.add(p.id);
            }
        }
        return list;
    }

    Fixture fixtureOf(FixtureList fl, Player player) {
        for (String id : fl.fixtureIds) {
            Fixture f = fixtures.get(id);
            if (f.homeTeamId.equals(player.teamId) || f.awayTeamId.equals(player.teamId)) {
                return f;
            }
        }
        return null;
    }

    private double progress(Fixture f, Sport sport) {
        if (!started(f)) {
            return 0;
        }
        if (isFinal(f)) {
            return 1;
        }
        double periodSeconds = sport.periodMinutes * 60.0;
        double remaining = remainingSeconds(f);
        double done = (Math.max(f.period, 1) - 1) + Math.max(0, Math.min(1, 1 - remaining / periodSeconds));
        return Math.max(0, Math.min(1, done / sport.periods));
    }

    private static double remainingSeconds(Fixture f) {
        try {
            return f.timeRemaining.isEmpty() ? 0 : Duration.parse(f.timeRemaining).getSeconds();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Player periods remaining in the player's game. */
    int ppr(FixtureList fl, Player player) {
        Sport sport = sports.get(fl.sport);
        Fixture f = fixtureOf(fl, player);
        if (f == null || isFinal(f)) {
            return 0;
        }
        if (!started(f)) {
            return sport.periods;
        }
        return Math.max(0, sport.periods - f.period + (remainingSeconds(f) > 0 ? 1 : 0));
    }

    /** The player's stat line so far: exact lines from the data, otherwise computed from fppg. */
    Map<String, Integer> statLine(FixtureList fl, Player player) {
        Fixture f = fixtureOf(fl, player);
        if (f == null || !started(f)) {
            return Collections.emptyMap();
        }
        Map<String, Integer> exact = fl.stats.get(player.id);
        if (exact != null) {
            return exact;
        }
        Sport sport = sports.get(fl.sport);
        Map<String, Double> averages = sport.statLines.containsKey(player.position)
                ? sport.statLines.get(player.position) : sport.statLines.get("*");
        Random random = new Random(Long.parseLong(fl.id) * 100003L + Long.parseLong(player.id));
        double scale = player.fppg.doubleValue() / sport.averageFppg * progress(f, sport);
        Map<String, Integer> line = new LinkedHashMap<>();
        for (Map.Entry<String, Double> stat : averages.entrySet()) {
            double factor = 0.4 + random.nextDouble() * 1.2;
            line.put(stat.getKey(), (int) Math.round(stat.getValue() * scale * factor));
        }
        return line;
    }

    BigDecimal playerScore(FixtureList fl, Player player) {
        Sport sport = sports.get(fl.sport);
        BigDecimal score = BigDecimal.ZERO;
        for (Map.Entry<String, Integer> stat : statLine(fl, player).entrySet()) {
            BigDecimal points = sport.points.get(stat.getKey());
            if (points != null) {
                score = score.add(points.multiply(BigDecimal.valueOf(stat.getValue())));
            }
        }
        return score.setScale(2, RoundingMode.HALF_UP);
    }

    BigDecimal rosterScore(Roster roster) {
        FixtureList fl = fixtureLists.get(roster.fixtureListId);
        BigDecimal score = BigDecimal.ZERO;
        for (String id : roster.lineup) {
            score = score.add(playerScore(fl, players.get(id)));
        }
        return score.setScale(2, RoundingMode.HALF_UP);
    }

    int rosterPpr(Roster roster) {
        FixtureList fl = fixtureLists.get(roster.fixtureListId);
        int ppr = 0;
        for (String id : roster.lineup) {
            ppr += ppr(fl, players.get(id));
        }
        return ppr;
    }

    /** Share (percent) of the slate's rosters holding the player. */
    BigDecimal ownership(FixtureList fl, String playerId) {
        int holding = 0;
        List<Roster> all = new ArrayList<>();
        for (Roster r : rosters.values()) {
            if (r.fixtureListId.equals(fl.id)) {
                all.add(r);
            }
        }
        for (int n = 1; n <= maxFillers(fl.id); n++) {
            all.add(roster(fillerId(fl.id, n)));
        }
        for (Roster r : all) {
            if (r.lineup.contains(playerId)) {
                holding++;
            }
        }
        return all.isEmpty() ? BigDecimal.ZERO.setScale(1)
                : BigDecimal.valueOf(holding * 100L).divide(BigDecimal.valueOf(all.size()), 1, RoundingMode.HALF_UP);
    }

    // ------------------------------------------------------------------------ standings, prizes

    boolean cancelled(Contest c) {
        return c.cancellation != null && !c.cancellation.isEmpty();
    }

    List<Standing> standings(Contest contest) {
        FixtureList fl = fixtureLists.get(contest.fixtureListId);
        final boolean ranked = started(fl) && !cancelled(contest);
        List<Standing> list = new ArrayList<>();
        for (Entry e : entriesOf(contest)) {
            Standing s = new Standing();
            s.entry = e;
            s.score = started(fl) ? rosterScore(roster(e.rosterId)) : BigDecimal.ZERO.setScale(2);
            list.add(s);
        }
        Collections.sort(list, new Comparator<Standing>() {
            @Override
            public int compare(Standing a, Standing b) {
                int byScore = ranked ? b.score.compareTo(a.score) : 0;
                return byScore != 0 ? byScore : BY_NUMBER.compare(a.entry.id, b.entry.id);
            }
        });
        for (int i = 0; i < list.size(); i++) {
            Standing s = list.get(i);
            s.index = i;
            if (ranked) {
                s.rank = i > 0 && list.get(i - 1).score.compareTo(s.score) == 0 ? list.get(i - 1).rank : i + 1;
                PrizeGroup group = prizeGroup(contest, s.rank, list.size());
                if (group != null) {
                    s.prize = prizeText(group.value);
                }
            }
        }
        return list;
    }

    Standing standing(Entry entry) {
        for (Standing s : standings(contests.get(entry.contestId))) {
            if (s.entry.id.equals(entry.id)) {
                return s;
            }
        }
        return null;
    }

    private int start(PrizeGroup g) {
        return "half".equals(g.payout) ? 1 : g.startRank;
    }

    private int end(PrizeGroup g, int entrants) {
        return "half".equals(g.payout) ? entrants / 2 : g.endRank;
    }

    private PrizeGroup prizeGroup(Contest c, int rank, int entrants) {
        for (PrizeGroup g : c.prizes) {
            if (rank >= start(g) && rank <= end(g, entrants)) {
                return g;
            }
        }
        return null;
    }

    private int places(PrizeGroup g, int entrants) {
        return Math.max(0, end(g, entrants) - start(g) + 1);
    }

    int paidPlaces(Contest c, int entrants) {
        int paid = 0;
        for (PrizeGroup g : c.prizes) {
            paid = Math.max(paid, end(g, entrants));
        }
        return paid;
    }

    /** The amount of a currency prize ("1,000", "$22.50"), or null for another prize (a seat) or none (""). */
    static BigDecimal money(String value) {
        try {
            return new BigDecimal(value.replace("$", "").replace(",", "").trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String prizeText(String value) {
        BigDecimal amount = money(value);
        return amount != null ? formatMoney(amount) : value;
    }

    static String formatMoney(BigDecimal amount) {
        boolean whole = amount.stripTrailingZeros().scale() <= 0;
        DecimalFormat format = new DecimalFormat(whole ? "$#,##0" : "$#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return format.format(amount);
    }

    /** "$2,500", or "$2 + 2 × Seat in ..." when some prizes are not money. */
    private String prizeSummary(Contest c, int entrants) {
        List<String> others = new ArrayList<>();
        for (PrizeGroup g : c.prizes) {
            if (money(g.value) == null && places(g, entrants) > 0) {
                others.add(places(g, entrants) + " × " + g.value);
            }
        }
        return totalAndOthers(prizeTotal(c, entrants), others);
    }

    private BigDecimal prizeTotal(Contest c, int entrants) {
        BigDecimal total = BigDecimal.ZERO;
        for (PrizeGroup g : c.prizes) {
            BigDecimal amount = money(g.value);
            if (amount != null) {
                total = total.add(amount.multiply(BigDecimal.valueOf(places(g, entrants))));
            }
        }
        return total;
    }

    /** Sum of currency prizes and the names of other prizes, "$0" when nothing is won. */
    private static String winnings(List<Standing> standings) {
        BigDecimal total = BigDecimal.ZERO;
        Set<String> others = new LinkedHashSet<>();
        for (Standing s : standings) {
            BigDecimal amount = money(s.prize);
            if (amount != null) {
                total = total.add(amount);
            } else if (!s.prize.isEmpty()) {
                others.add(s.prize);
            }
        }
        return totalAndOthers(total, others);
    }

    /** "$2,500 + 2 × Seat in ...": the total (left out when zero and there are others), then the others. */
    private static String totalAndOthers(BigDecimal total, Collection<String> others) {
        StringBuilder text = new StringBuilder();
        if (total.signum() > 0 || others.isEmpty()) {
            text.append(formatMoney(total));
        }
        for (String other : others) {
            text.append(text.length() > 0 ? " + " : "").append(other);
        }
        return text.toString();
    }

    // ------------------------------------------------------------------------------- documents

    private String url(String route) {
        return baseUrl + route;
    }

    static String isoDate(long millis) {
        return Instant.ofEpochMilli(millis).truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private static JsonObject members(String... ids) {
        JsonArray array = new JsonArray();
        for (String id : ids) {
            array.add(new JsonPrimitive(id));
        }
        JsonObject reference = new JsonObject();
        reference.add("_members", array);
        return reference;
    }

    private static JsonArray array(Iterable<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("_url", url("users/" + u.id));
        o.addProperty("username", u.username);
        o.addProperty("email", u.email);
        o.addProperty("first_name", u.firstName);
        o.addProperty("last_name", u.lastName);
        o.addProperty("avatar", url("images/avatars/" + u.id + ".png"));
        o.add("balance", new JsonPrimitive(u.balance));
        o.addProperty("fdp_balance", u.fdpBalance);
        o.add("pending_bonus", new JsonPrimitive(u.pendingBonus));
        JsonObject summaries = new JsonObject();
        summaries.add("live", entrySummary(u, LIVE));
        summaries.add("upcoming", entrySummary(u, UPCOMING));
        o.add("entries", summaries);
        return o;
    }

    /** count, stakes and prizes of the user's entries in live contests (prizes so far) or upcoming ones (first prizes). */
    private JsonObject entrySummary(User u, String status) {
        int count = 0;
        BigDecimal stake = BigDecimal.ZERO;
        BigDecimal prize = BigDecimal.ZERO;
        for (Entry e : entries.values()) {
            Contest c = contests.get(e.contestId);
            FixtureList fl = fixtureLists.get(c.fixtureListId);
            if (!e.userId.equals(u.id) || cancelled(c) || !status.equals(status(fl))) {
                continue;
            }
            count++;
            stake = stake.add(c.entryFee);
            String value;
            if (LIVE.equals(status)) {
                value = standing(e).prize;
            } else {
                PrizeGroup first = prizeGroup(c, 1, entriesOf(c).size());
                value = first != null ? first.value : "";
            }
            BigDecimal amount = money(value);
            prize = prize.add(amount != null ? amount : BigDecimal.ZERO);
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", count);
        o.add("stake_total", new JsonPrimitive(stake.setScale(2, RoundingMode.HALF_UP)));
        o.add("prize_total", new JsonPrimitive(prize.setScale(2, RoundingMode.HALF_UP)));
        return o;
    }

    private JsonObject userReference(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("_url", url("users/" + u.id));
        o.addProperty("avatar", url("images/avatars/" + u.id + ".png"));
        o.addProperty("username", u.username);
        return o;
    }

    private JsonObject teamJson(Team t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("_url", url("teams/" + t.id));
        o.addProperty("code", t.code);
        o.addProperty("city", t.city);
        o.addProperty("name", t.name);
        return o;
    }

    private JsonObject fixtureJson(Fixture f) {
        Sport sport = sports.get(fixtureLists.get(f.fixtureListId).sport);
        JsonObject o = new JsonObject();
        o.addProperty("id", f.id);
        o.addProperty("_url", url("fixtures/" + f.id));
        o.addProperty("sport", sport.code);
        o.addProperty("start_date", isoDate(f.startMillis));
        JsonObject status = new JsonObject();
        status.addProperty("started", started(f));
        status.addProperty("final", isFinal(f));
        status.addProperty("time_remaining", isFinal(f) ? "PT0S" : f.timeRemaining);
        status.addProperty("period", isFinal(f) ? sport.periods : f.period);
        status.addProperty("inning", f.inning);
        status.addProperty("top_bottom", f.topBottom);
        o.add("status", status);
        o.add("home_team", side(f.homeTeamId, started(f) ? f.homeScore : 0));
        o.add("away_team", side(f.awayTeamId, started(f) ? f.awayScore : 0));
        return o;
    }

    private static JsonObject side(String teamId, int score) {
        JsonObject o = new JsonObject();
        o.add("team", members(teamId));
        o.addProperty("score", score);
        return o;
    }

    private JsonObject fixtureListJson(FixtureList fl) {
        JsonObject o = new JsonObject();
        o.addProperty("id", fl.id);
        o.addProperty("_url", url("fixture_lists/" + fl.id));
        JsonObject status = new JsonObject();
        status.addProperty("final", isFinal(fl));
        status.addProperty("started", started(fl));
        o.add("status", status);
        o.addProperty("label", fl.label);
        o.addProperty("salary_cap", fl.salaryCap);
        o.addProperty("sport", fl.sport);
        o.addProperty("start_date", isoDate(fl.startMillis));
        int open = 0;
        for (Contest c : contests.values()) {
            if (c.fixtureListId.equals(fl.id) && !started(fl) && !cancelled(c)) {
                open++;
            }
        }
        JsonObject openCount = new JsonObject();
        openCount.addProperty("count", open);
        JsonObject contestCounts = new JsonObject();
        contestCounts.add("open", openCount);
        o.add("contests", contestCounts);
        o.add("fixtures", members(fl.fixtureIds.toArray(new String[0])));
        return o;
    }

    private JsonObject playerJson(Player p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("_url", url("players/" + p.id));
        o.addProperty("first_name", p.firstName);
        o.addProperty("last_name", p.lastName);
        o.addProperty("position", p.position);
        JsonObject image = new JsonObject();
        image.addProperty("url", url("images/players/" + p.id + ".png"));
        JsonObject images = new JsonObject();
        images.add("default", image);
        o.add("images", images);
        o.add("fppg", new JsonPrimitive(p.fppg));
        o.addProperty("played", p.played);
        o.addProperty("salary", p.salary);
        o.addProperty("probable_pitcher", false);
        o.addProperty("injured", p.injured);
        o.addProperty("injury_status", p.injuryStatus);
        o.addProperty("injury_details", p.injuryDetails);
        o.addProperty("player_card_url", url("players/" + p.id));
        o.add("team", members(p.teamId));
        return o;
    }

    private JsonObject contestTypeJson(ContestType t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("_url", url("contest_types/" + t.id));
        o.addProperty("description", t.description);
        o.addProperty("label", t.label);
        return o;
    }

    JsonObject contestJson(Contest c) {
        FixtureList fl = fixtureLists.get(c.fixtureListId);
        Sport sport = sports.get(fl.sport);
        List<Standing> standings = standings(c);
        int entrants = standings.size();
        boolean ranked = started(fl) && !cancelled(c) && entrants > 0;

        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("_url", url("contests/" + c.id));
        o.addProperty("sport", fl.sport);
        o.addProperty("name", c.name);
        o.addProperty("start_date", isoDate(fl.startMillis));
        o.add("entry_fee", new JsonPrimitive(c.entryFee));
        o.addProperty("entry_fee_fdp", c.entryFeeFdp);
        o.addProperty("salary_cap", fl.salaryCap);
        o.addProperty("started", started(fl));
        o.addProperty("final", isFinal(fl));
        o.addProperty("max_entries_per_user", c.maxEntriesPerUser);
        o.addProperty("guaranteed", c.guaranteed);
        o.addProperty("open_count", started(fl) || cancelled(c) ? 0 : Math.max(0, c.sizeMax - entrants));

        JsonObject scoring = new JsonObject();
        Standing lastWinning = null;
        if (ranked) {
            int paid = paidPlaces(c, entrants);
            for (Standing s : standings) {
                if (s.rank <= paid) {
                    lastWinning = s;
                }
            }
        }
        scoring.add("last_winning_score", new JsonPrimitive(lastWinning != null ? lastWinning.score : BigDecimal.ZERO.setScale(2)));
        scoring.add("highest_score", new JsonPrimitive(ranked ? standings.get(0).score : BigDecimal.ZERO.setScale(2)));
        scoring.add("lowest_score", new JsonPrimitive(ranked ? standings.get(entrants - 1).score : BigDecimal.ZERO.setScale(2)));
        scoring.addProperty("last_winning_rank", lastWinning != null ? lastWinning.rank : 0);
        scoring.addProperty("last_winning_index", lastWinning != null ? lastWinning.index : 0);
        o.add("scoring", scoring);

        JsonObject prizes = new JsonObject();
        prizes.addProperty("summary", prizeSummary(c, entrants));
        prizes.addProperty("count", paidPlaces(c, entrants));
        prizes.add("total", new JsonPrimitive(prizeTotal(c, entrants).setScale(2, RoundingMode.HALF_UP)));
        JsonArray groups = new JsonArray();
        for (PrizeGroup g : c.prizes) {
            JsonObject group = new JsonObject();
            group.addProperty("name", g.name);
            group.addProperty("count", places(g, entrants));
            group.addProperty("start_rank", start(g));
            group.addProperty("end_rank", end(g, entrants));
            group.addProperty("value", prizeText(g.value));
            groups.add(group);
        }
        prizes.add("groups", groups);
        o.add("prizes", prizes);

        JsonObject entryCounts = new JsonObject();
        entryCounts.addProperty("count", entrants);
        entryCounts.addProperty("_url", url("contests/" + c.id + "/entries"));
        o.add("entries", entryCounts);
        o.add("fixture_list", members(fl.id));
        o.add("type", members(c.typeId));
        JsonObject size = new JsonObject();
        size.addProperty("min", c.sizeMin);
        size.addProperty("max", c.sizeMax);
        o.add("size", size);
        if (cancelled(c)) {
            JsonObject cancellation = new JsonObject();
            cancellation.addProperty("reason", c.cancellation);
            o.add("cancellation", cancellation);
        }
        if (c.h2h) {
            List<String> entrantIds = new ArrayList<>();
            for (Standing s : standings) {
                entrantIds.add(s.entry.userId);
            }
            JsonObject h2h = new JsonObject();
            h2h.add("entrants", members(entrantIds.toArray(new String[0])));
            o.add("h2h", h2h);
        }
        JsonObject rules = new JsonObject();
        rules.add("notes", sport.notes);
        rules.add("groups", sport.scoringGroups);
        o.add("scoring_rules", rules);
        o.add("roster_positions", sport.rosterPositions);
        return o;
    }

    private void sideloadSlates(JsonObject doc, Set<String> fixtureListIds) {
        List<JsonObject> lists = new ArrayList<>();
        List<JsonObject> games = new ArrayList<>();
        Set<String> teamIds = new LinkedHashSet<>();
        for (String id : fixtureListIds) {
            FixtureList fl = fixtureLists.get(id);
            lists.add(fixtureListJson(fl));
            for (String fixtureId : fl.fixtureIds) {
                Fixture f = fixtures.get(fixtureId);
                games.add(fixtureJson(f));
                teamIds.add(f.homeTeamId);
                teamIds.add(f.awayTeamId);
            }
        }
        List<JsonObject> teamList = new ArrayList<>();
        for (String id : teamIds) {
            teamList.add(teamJson(teams.get(id)));
        }
        doc.add("fixture_lists", array(lists));
        doc.add("fixtures", array(games));
        doc.add("teams", array(teamList));
    }

    /** The user's document with the session. */
    JsonObject sessionDocument(String authToken, String loginToken, User user) {
        JsonObject session = new JsonObject();
        session.addProperty("id", authToken);
        session.addProperty("_url", url("sessions/" + authToken));
        session.addProperty("login_token", loginToken);
        session.add("user", members(user.id));
        JsonObject doc = userDocument(user);
        doc.add("sessions", array(Collections.singletonList(session)));
        return doc;
    }

    JsonObject userDocument(User user) {
        JsonObject doc = new JsonObject();
        doc.add("users", array(Collections.singletonList(userJson(user))));
        return doc;
    }

    List<Roster> rostersOf(String userId, String status) {
        List<Roster> list = new ArrayList<>();
        for (Roster r : rosters.values()) {
            if (r.userId.equals(userId) && (status == null || status.equals(status(fixtureLists.get(r.fixtureListId))))) {
                list.add(r);
            }
        }
        final boolean latestFirst = "settled".equals(status);
        Collections.sort(list, new Comparator<Roster>() {
            @Override
            public int compare(Roster a, Roster b) {
                int byStart = Long.compare(fixtureLists.get(a.fixtureListId).startMillis, fixtureLists.get(b.fixtureListId).startMillis);
                return latestFirst ? -byStart : byStart;
            }
        });
        return list;
    }

    /** The roster's entries: those of rosters.json, or a generated entrant's one per contest of its slate. */
    List<Entry> entriesOf(Roster roster) {
        List<Entry> list = new ArrayList<>();
        for (Entry e : entries.values()) {
            if (e.rosterId.equals(roster.id)) {
                list.add(e);
            }
        }
        if (!rosters.containsKey(roster.id)) {
            int n = fillerNumber(roster.id);
            for (Contest c : contests.values()) {
                Entry e = c.fixtureListId.equals(roster.fixtureListId) ? entry(fillerId(c.id, n)) : null;
                if (e != null) {
                    list.add(e);
                }
            }
        }
        return list;
    }

    private Set<String> contestIdsOf(Roster roster) {
        Set<String> ids = new LinkedHashSet<>();
        for (Entry e : entriesOf(roster)) {
            ids.add(e.contestId);
        }
        return ids;
    }

    JsonObject rosterJson(Roster r, boolean withLineup, String viewerId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("_url", url("rosters/" + r.id));
        o.addProperty("name", r.name);
        o.add("fixture_list", members(r.fixtureListId));
        int entryCount = entriesOf(r).size();
        JsonObject grouped = new JsonObject();
        grouped.addProperty("_url", url("rosters/" + r.id + "/grouped_entries"));
        grouped.addProperty("count", contestIdsOf(r).size());
        o.add("grouped_entries", grouped);
        o.addProperty("ppr", rosterPpr(r));
        JsonObject entryCounts = new JsonObject();
        entryCounts.addProperty("count", entryCount);
        o.add("entries", entryCounts);
        o.add("score", new JsonPrimitive(rosterScore(r)));
        if (withLineup) {
            o.add("lineup", lineupJson(r, viewerId));
        }
        return o;
    }

    private JsonArray lineupJson(Roster r, String viewerId) {
        FixtureList fl = fixtureLists.get(r.fixtureListId);
        Sport sport = sports.get(fl.sport);
        JsonArray lineup = new JsonArray();
        for (int slot = 0; slot < r.lineup.size(); slot++) {
            Player p = players.get(r.lineup.get(slot));
            Fixture f = fixtureOf(fl, p);
            boolean gameStarted = f != null && started(f);
            JsonObject o = new JsonObject();
            o.addProperty("position", slot < sport.slotNames.size() ? sport.slotNames.get(slot) : p.position);
            o.add("score", new JsonPrimitive(playerScore(fl, p)));
            o.add("player", members(p.id));
            o.add("fixture", members(f != null ? f.id : ""));
            o.addProperty("ppr", ppr(fl, p));
            o.add("ppo", new JsonPrimitive(ownership(fl, p.id)));
            o.addProperty("salary", p.salary);
            JsonObject status = new JsonObject();
            // Another user's players stay hidden until their game starts.
            status.addProperty("hidden", !gameStarted && !r.userId.equals(viewerId));
            status.addProperty("missing", !gameStarted && "O".equals(p.injuryStatus));
            status.addProperty("missing_reason", !gameStarted && "O".equals(p.injuryStatus) ? p.injuryDetails : "");
            o.add("status", status);
            JsonArray stats = new JsonArray();
            for (Map.Entry<String, Integer> stat : statLine(fl, p).entrySet()) {
                BigDecimal points = sport.points.containsKey(stat.getKey()) ? sport.points.get(stat.getKey()) : BigDecimal.ZERO;
                JsonObject s = new JsonObject();
                s.addProperty("abbr", stat.getKey());
                s.addProperty("label", sport.labels.containsKey(stat.getKey()) ? sport.labels.get(stat.getKey()) : stat.getKey());
                s.add("score", new JsonPrimitive(points.multiply(BigDecimal.valueOf(stat.getValue())).setScale(2, RoundingMode.HALF_UP)));
                s.add("value", new JsonPrimitive(points));
                s.addProperty("quantity", stat.getValue());
                stats.add(s);
            }
            o.add("stats", stats);
            lineup.add(o);
        }
        return lineup;
    }

    JsonObject rostersDocument(List<Roster> page) {
        JsonObject doc = new JsonObject();
        List<JsonObject> list = new ArrayList<>();
        Set<String> slates = new LinkedHashSet<>();
        for (Roster r : page) {
            list.add(rosterJson(r, false, r.userId));
            slates.add(r.fixtureListId);
        }
        doc.add("rosters", array(list));
        sideloadSlates(doc, slates);
        return doc;
    }

    /** One grouped entry per contest the roster is entered in, with the contests side-loaded. */
    JsonObject groupedEntriesDocument(Roster roster, int page, int pageSize) {
        List<String> contestIds = new ArrayList<>(contestIdsOf(roster));
        Collections.sort(contestIds, BY_NUMBER);
        contestIds = slice(contestIds, page, pageSize);
        List<JsonObject> grouped = new ArrayList<>();
        List<JsonObject> contestList = new ArrayList<>();
        Set<String> typeIds = new LinkedHashSet<>();
        for (String contestId : contestIds) {
            Contest c = contests.get(contestId);
            List<Standing> mine = new ArrayList<>();
            for (Standing s : standings(c)) {
                if (s.entry.rosterId.equals(roster.id)) {
                    mine.add(s);
                }
            }
            int best = 0;
            for (Standing s : mine) {
                if (s.rank > 0 && (best == 0 || s.rank < best)) {
                    best = s.rank;
                }
            }
            JsonObject prizes = new JsonObject();
            prizes.addProperty("summary", winnings(mine));
            JsonObject counts = new JsonObject();
            counts.addProperty("count", mine.size());
            counts.addProperty("cancelled_count", cancelled(c) ? mine.size() : 0);
            counts.addProperty("rank", best);
            counts.add("prizes", prizes);
            JsonObject o = new JsonObject();
            o.addProperty("id", roster.id + "-" + c.id);
            o.add("entries", counts);
            o.add("contest", members(c.id));
            o.add("roster", members(roster.id));
            grouped.add(o);
            contestList.add(contestJson(c));
            typeIds.add(c.typeId);
        }
        JsonObject doc = new JsonObject();
        doc.add("grouped_entries", array(grouped));
        doc.add("contests", array(contestList));
        List<JsonObject> types = new ArrayList<>();
        for (String id : typeIds) {
            types.add(contestTypeJson(contestTypes.get(id)));
        }
        doc.add("contest_types", array(types));
        sideloadSlates(doc, Collections.singleton(roster.fixtureListId));
        return doc;
    }

    JsonObject contestDocument(Contest c) {
        JsonObject doc = new JsonObject();
        doc.add("contests", array(Collections.singletonList(contestJson(c))));
        doc.add("contest_types", array(Collections.singletonList(contestTypeJson(contestTypes.get(c.typeId)))));
        sideloadSlates(doc, Collections.singleton(c.fixtureListId));
        return doc;
    }

    private JsonObject entryJson(Standing s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.entry.id);
        o.addProperty("_url", url("entries/" + s.entry.id));
        o.addProperty("index", s.index);
        o.addProperty("rank", s.rank);
        o.add("score", new JsonPrimitive(s.score));
        JsonObject prizes = new JsonObject();
        prizes.addProperty("summary", s.prize);
        o.add("prizes", prizes);
        o.add("user", members(s.entry.userId));
        o.add("roster", members(s.entry.rosterId));
        o.add("contest", members(s.entry.contestId));
        return o;
    }

    /** A page of a contest's standings, optionally only one user's entries. */
    JsonObject entriesDocument(List<Standing> page, String viewerId) {
        List<JsonObject> list = new ArrayList<>();
        Map<String, JsonObject> userList = new LinkedHashMap<>();
        Map<String, JsonObject> rosterList = new LinkedHashMap<>();
        for (Standing s : page) {
            list.add(entryJson(s));
            userList.put(s.entry.userId, userReference(user(s.entry.userId)));
            if (!rosterList.containsKey(s.entry.rosterId)) {
                rosterList.put(s.entry.rosterId, rosterJson(roster(s.entry.rosterId), false, viewerId));
            }
        }
        JsonObject doc = new JsonObject();
        doc.add("entries", array(list));
        doc.add("users", array(userList.values()));
        doc.add("rosters", array(rosterList.values()));
        return doc;
    }

    /** One entry with its roster's lineup and the players, games and teams it refers to. */
    JsonObject entryDocument(Entry entry, String viewerId) {
        Roster roster = roster(entry.rosterId);
        JsonObject doc = new JsonObject();
        doc.add("entries", array(Collections.singletonList(entryJson(standing(entry)))));
        doc.add("users", array(Collections.singletonList(userReference(user(entry.userId)))));
        doc.add("rosters", array(Collections.singletonList(rosterJson(roster, true, viewerId))));
        List<JsonObject> playerList = new ArrayList<>();
        for (String id : roster.lineup) {
            playerList.add(playerJson(players.get(id)));
        }
        doc.add("players", array(playerList));
        sideloadSlates(doc, Collections.singleton(roster.fixtureListId));
        return doc;
    }

    /** The announcements for one platform. */
    JsonObject announcementsDocument(String platform) {
        List<JsonObject> list = new ArrayList<>();
        for (Announcement a : announcements) {
            if (!a.platforms.contains(platform)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", a.id);
            o.addProperty("_url", url("announcements/" + a.id));
            o.addProperty("message", a.message);
            JsonArray platforms = new JsonArray();
            for (String p : a.platforms) {
                platforms.add(new JsonPrimitive(p));
            }
            o.add("platforms", platforms);
            list.add(o);
        }
        JsonObject doc = new JsonObject();
        doc.add("announcements", array(list));
        return doc;
    }

    static <T> List<T> slice(List<T> list, int page, int pageSize) {
        int from = Math.max(0, (page - 1) * pageSize);
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }
}
