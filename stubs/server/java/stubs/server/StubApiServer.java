// Stand-in for the fantasy-sports API server that can't be had: the HTTP server, its routes, sessions, counters and test controls.
package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * A plain REST server on 127.0.0.1 that answers the app's calls (notes/http-api.md §2) from the data
 * in stubs/server/resources, plus a Mixpanel sink on 127.0.0.1:18765 (best effort).
 *
 * <pre>
 * StubApiServer server = new StubApiServer();
 * String baseUrl = server.start();          // "http://127.0.0.1:PORT/"
 * System.setProperty("cylanix.api.url", baseUrl);
 * ...
 * server.stop();
 * </pre>
 *
 * Routes (relative to the base URL; every one but the first five needs a valid X-Auth-Token):
 * POST sessions (email+password, or login_token), DELETE sessions/{token}, POST password-resets,
 * GET announcements?platform=, GET images/**, GET users/{id}, GET users/{id}/rosters?status=&amp;page=&amp;page_size=,
 * GET rosters/{id}/grouped_entries, GET contests/{id}, GET contests/{id}/entries?page=&amp;page_size=[&amp;user=],
 * GET entries/{id}. Error answers have an empty body.
 */
public class StubApiServer {
    /** The Mixpanel endpoints of the manifest point here. */
    public static final int MIXPANEL_PORT = 18765;

    private static final class Session {
        String authToken, loginToken, userId;
        boolean valid = true;
    }

    private static final class Failure {
        Pattern route;
        int status;
        int remaining;
    }

    private static final class Response {
        int status;
        byte[] body = new byte[0];
        String contentType;
        final Map<String, String> headers = new LinkedHashMap<>();

        static Response empty(int status) {
            Response r = new Response();
            r.status = status;
            return r;
        }

        static Response json(int status, JsonObject document) {
            Response r = empty(status);
            r.body = document.toString().getBytes(StandardCharsets.UTF_8);
            r.contentType = "application/json; charset=utf-8";
            return r;
        }
    }

    private static final DateTimeFormatter HTTP_DATE =
            DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).withZone(ZoneOffset.UTC);

    private final StubData data;
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final List<Failure> failures = new ArrayList<>();
    private final Map<String, Integer> countsByPath = new LinkedHashMap<>();
    private final Map<String, Integer> countsByMethodAndPath = new LinkedHashMap<>();
    private final List<String> requestLog = new ArrayList<>();
    private final Map<String, Integer> mixpanelCounts = new LinkedHashMap<>();
    private HttpServer server;
    private HttpServer mixpanel;
    private ExecutorService executor;
    private String baseUrl;

    public StubApiServer() {
        data = new StubData(System.currentTimeMillis());
    }

    // ------------------------------------------------------------------------------ lifecycle

    /** Starts on an ephemeral port and returns the base URL, e.g. "http://127.0.0.1:41234/". */
    public String start() throws IOException {
        return start(0);
    }

    /** Starts on the given port (0 = ephemeral) and returns the base URL. */
    public synchronized String start(int port) throws IOException {
        if (server != null) {
            return baseUrl;
        }
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-api-server");
            thread.setDaemon(true);
            return thread;
        });
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        server.createContext("/", this::handleApi);
        server.setExecutor(executor);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        data.baseUrl = baseUrl;
        try {
            mixpanel = HttpServer.create(new InetSocketAddress(loopback, MIXPANEL_PORT), 0);
            mixpanel.createContext("/", this::handleMixpanel);
            mixpanel.setExecutor(executor);
            mixpanel.start();
        } catch (IOException e) {
            // Best effort: another server (or another run) holds the port.
            mixpanel = null;
        }
        return baseUrl;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (mixpanel != null) {
            mixpanel.stop(0);
            mixpanel = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public synchronized String getBaseUrl() {
        return baseUrl;
    }

    public synchronized boolean isMixpanelListening() {
        return mixpanel != null;
    }

    // ------------------------------------------------------------------------------- sessions

    /** The auth token stops working (401) while its login token still renews the session. */
    public synchronized void expireAuthToken(String authToken) {
        Session session = sessions.get(authToken);
        if (session != null) {
            session.valid = false;
        }
    }

    /**
     * As DELETE sessions/{token}: the auth token and its login token stop working, with every other session of that
     * login token, and the login token no longer renews.
     */
    public synchronized void revokeSession(String authToken) {
        Session session = sessions.get(authToken);
        if (session == null) {
            return;
        }
        String loginToken = session.loginToken;
        for (Session s : sessions.values()) {
            if (s.loginToken.equals(loginToken)) {
                s.valid = false;
                s.loginToken = "revoked:" + s.loginToken;
            }
        }
    }

    /** The auth tokens issued so far (valid or not), oldest first. */
    public synchronized List<String> issuedAuthTokens() {
        return new ArrayList<>(sessions.keySet());
    }

    // ---------------------------------------------------------------------------- data changes

    public synchronized void setBalance(String userId, String balance) {
        requireUser(userId).balance = new BigDecimal(balance).setScale(2, RoundingMode.HALF_UP);
        data.touch();
    }

    public synchronized void setPendingBonus(String userId, String bonus) {
        requireUser(userId).pendingBonus = new BigDecimal(bonus).setScale(2, RoundingMode.HALF_UP);
        data.touch();
    }

    public synchronized void setPoints(String userId, int points) {
        requireUser(userId).fdpBalance = points;
        data.touch();
    }

    /** Puts a game in play: period and ISO-8601 time remaining (e.g. "PT4M30S"). */
    public synchronized void setFixtureLive(String fixtureId, int period, String timeRemaining) {
        StubData.Fixture f = requireFixture(fixtureId);
        f.state = StubData.LIVE;
        f.period = period;
        f.timeRemaining = timeRemaining;
        data.touch();
    }

    public synchronized void setFixtureUpcoming(String fixtureId) {
        StubData.Fixture f = requireFixture(fixtureId);
        f.state = StubData.UPCOMING;
        f.period = 0;
        f.inning = 0;
        f.timeRemaining = "";
        f.topBottom = "";
        data.touch();
    }

    /** Sets one stat of a player's line in a slate (its other stats keep their current values). */
    public synchronized void setPlayerStat(String fixtureListId, String playerId, String abbreviation, int quantity) {
        StubData.FixtureList fl = data.fixtureLists.get(fixtureListId);
        StubData.Player player = data.players.get(playerId);
        if (fl == null || player == null) {
            throw new IllegalArgumentException("unknown slate " + fixtureListId + " or player " + playerId);
        }
        Map<String, Integer> line = new LinkedHashMap<>(data.statLine(fl, player));
        line.put(abbreviation, quantity);
        fl.stats.put(playerId, line);
        data.touch();
    }

    /** Current score of a roster (the sum of its players' scores). */
    public synchronized BigDecimal rosterScore(String rosterId) {
        StubData.Roster roster = data.roster(rosterId);
        if (roster == null) {
            throw new IllegalArgumentException("unknown roster " + rosterId);
        }
        return data.rosterScore(roster);
    }

    /** Current rank of an entry in its contest (0 before the contest starts or when cancelled). */
    public synchronized int entryRank(String entryId) {
        StubData.Entry entry = data.entry(entryId);
        if (entry == null) {
            throw new IllegalArgumentException("unknown entry " + entryId);
        }
        return data.standing(entry).rank;
    }

    /** Number of entries in a contest. */
    public synchronized int contestEntryCount(String contestId) {
        StubData.Contest contest = data.contests.get(contestId);
        if (contest == null) {
            throw new IllegalArgumentException("unknown contest " + contestId);
        }
        return data.entriesOf(contest).size();
    }

    public synchronized void clearAnnouncements() {
        data.announcements.clear();
        data.touch();
    }

    public synchronized void addAnnouncement(String id, String message, String... platforms) {
        StubData.Announcement a = new StubData.Announcement();
        a.id = id;
        a.message = message;
        Collections.addAll(a.platforms, platforms);
        data.announcements.add(a);
        data.touch();
    }

    /**
     * Requests whose path (no query, no leading "/"), or path and query ("contests/411/entries?page=2&amp;..."), matches
     * the regex get this status and an empty body.
     */
    public void failRoute(String pathRegex, int status) {
        failRoute(pathRegex, status, -1);
    }

    /** As failRoute, for the next {@code times} matching requests only (-1 = until clearFailures). */
    public synchronized void failRoute(String pathRegex, int status, int times) {
        Failure f = new Failure();
        f.route = Pattern.compile(pathRegex);
        f.status = status;
        f.remaining = times;
        failures.add(f);
    }

    public synchronized void clearFailures() {
        failures.clear();
    }

    // -------------------------------------------------------------------------------- counters

    /** Requests received for a path such as "users/101/rosters" (no query, no leading "/"). */
    public synchronized int requestCount(String path) {
        return count(countsByPath, path);
    }

    /** Requests received for a method and path, e.g. ("POST", "sessions"). */
    public synchronized int requestCount(String method, String path) {
        return count(countsByMethodAndPath, method + " " + path);
    }

    /** One line per request: "METHOD path?query token=... user=... -> status". */
    public synchronized List<String> requestLog() {
        return new ArrayList<>(requestLog);
    }

    /** Hits of a Mixpanel endpoint: "/track", "/engage" or "/decide". */
    public synchronized int mixpanelHits(String endpoint) {
        return count(mixpanelCounts, endpoint);
    }

    public synchronized void resetCounters() {
        countsByPath.clear();
        countsByMethodAndPath.clear();
        requestLog.clear();
        mixpanelCounts.clear();
    }

    private static int count(Map<String, Integer> counts, String key) {
        Integer n = counts.get(key);
        return n != null ? n : 0;
    }

    private static void increment(Map<String, Integer> counts, String key) {
        counts.put(key, count(counts, key) + 1);
    }

    // ---------------------------------------------------------------------------------- routes

    private void handleApi(HttpExchange exchange) throws IOException {
        Response response;
        try {
            String method = exchange.getRequestMethod().toUpperCase(Locale.US);
            String path = exchange.getRequestURI().getRawPath();
            path = path.startsWith("/") ? path.substring(1) : path;
            String rawQuery = exchange.getRequestURI().getRawQuery();
            Map<String, String> query = parseForm(rawQuery);
            Map<String, String> form = parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            String token = exchange.getRequestHeaders().getFirst("X-Auth-Token");
            String ifModifiedSince = exchange.getRequestHeaders().getFirst("If-Modified-Since");
            synchronized (this) {
                Session session = token != null ? sessions.get(token) : null;
                String userId = session != null && session.valid ? session.userId : null;
                increment(countsByPath, path);
                increment(countsByMethodAndPath, method + " " + path);
                response = route(method, path, rawQuery, query, form, userId, ifModifiedSince);
                requestLog.add(method + " " + path + (rawQuery != null ? "?" + rawQuery : "")
                        + " token=" + token + " user=" + userId + " -> " + response.status);
            }
        } catch (RuntimeException e) {
            response = Response.empty(500);
        }
        send(exchange, response);
    }

    private Response route(String method, String path, String rawQuery, Map<String, String> query, Map<String, String> form,
                           String userId, String ifModifiedSince) {
        for (Failure f : failures) {
            if (f.remaining != 0 && (f.route.matcher(path).matches()
                    || rawQuery != null && f.route.matcher(path + "?" + rawQuery).matches())) {
                if (f.remaining > 0) {
                    f.remaining--;
                }
                return Response.empty(f.status);
            }
        }
        String[] parts = path.split("/");
        if (path.equals("sessions")) {
            return "POST".equals(method) ? postSession(form) : Response.empty(405);
        }
        if (parts.length == 2 && parts[0].equals("sessions")) {
            return "DELETE".equals(method) ? deleteSession(parts[1]) : Response.empty(405);
        }
        if (path.equals("password-resets")) {
            return "POST".equals(method) ? passwordReset(form) : Response.empty(405);
        }
        if (path.equals("announcements")) {
            return "GET".equals(method) ? document(data.announcementsDocument(query.get("platform")), ifModifiedSince) : Response.empty(405);
        }
        if (parts[0].equals("images") && "GET".equals(method)) {
            return image(path);
        }
        if (userId == null) {
            return Response.empty(401);
        }
        if (!"GET".equals(method)) {
            return Response.empty(405);
        }
        if (parts.length == 2 && parts[0].equals("users")) {
            if (!parts[1].equals(userId)) {
                return Response.empty(403);
            }
            return document(data.userDocument(data.users.get(userId)), ifModifiedSince);
        }
        if (parts.length == 3 && parts[0].equals("users") && parts[2].equals("rosters")) {
            if (!parts[1].equals(userId)) {
                return Response.empty(403);
            }
            String status = query.get("status");
            if (status != null && !status.equals(StubData.UPCOMING) && !status.equals(StubData.LIVE) && !status.equals("settled")) {
                return Response.empty(422);
            }
            List<StubData.Roster> rosters = data.rostersOf(userId, status);
            return document(data.rostersDocument(StubData.slice(rosters, number(query, "page", 1), number(query, "page_size", 250))), ifModifiedSince);
        }
        if (parts.length == 3 && parts[0].equals("rosters") && parts[2].equals("grouped_entries")) {
            StubData.Roster roster = data.rosters.get(parts[1]);
            if (roster == null || !roster.userId.equals(userId)) {
                return Response.empty(404);
            }
            return document(data.groupedEntriesDocument(roster, number(query, "page", 1), number(query, "page_size", 250)), ifModifiedSince);
        }
        if (parts.length == 2 && parts[0].equals("contests")) {
            StubData.Contest contest = data.contests.get(parts[1]);
            return contest == null ? Response.empty(404) : document(data.contestDocument(contest), ifModifiedSince);
        }
        if (parts.length == 3 && parts[0].equals("contests") && parts[2].equals("entries")) {
            StubData.Contest contest = data.contests.get(parts[1]);
            return contest == null ? Response.empty(404) : contestEntries(path, contest, query, userId, ifModifiedSince);
        }
        if (parts.length == 2 && parts[0].equals("entries")) {
            StubData.Entry entry = data.entry(parts[1]);
            return entry == null ? Response.empty(404) : document(data.entryDocument(entry, userId), ifModifiedSince);
        }
        return Response.empty(404);
    }

    private Response postSession(Map<String, String> form) {
        String loginToken = form.get("login_token");
        if (loginToken != null) {
            // Renewal: a new auth token for the same login token.
            for (Session s : new ArrayList<>(sessions.values())) {
                if (s.loginToken.equals(loginToken)) {
                    Session renewed = newSession(s.userId, loginToken);
                    return Response.json(201, data.sessionDocument(renewed.authToken, loginToken, data.users.get(s.userId)));
                }
            }
            return Response.empty(401);
        }
        String email = form.get("email");
        String password = form.get("password");
        if (email == null || email.trim().isEmpty() || password == null || password.isEmpty()) {
            return Response.empty(422);
        }
        Session session = logIn(email, password);
        return session == null ? Response.empty(401)
                : Response.json(201, data.sessionDocument(session.authToken, session.loginToken, data.users.get(session.userId)));
    }

    /** A new session with a new login token for this email and password; null when either is wrong. */
    private Session logIn(String email, String password) {
        StubData.User user = userByEmail(email);
        return user != null && user.password.equals(password) ? newSession(user.id, newToken("login")) : null;
    }

    private Response deleteSession(String authToken) {
        Session session = sessions.get(authToken);
        if (session == null) {
            return Response.empty(404);
        }
        revokeSession(authToken);
        return Response.empty(204);
    }

    private Response passwordReset(Map<String, String> form) {
        String email = form.get("email");
        return email != null && userByEmail(email) != null ? Response.empty(204) : Response.empty(422);
    }

    private Response contestEntries(String path, StubData.Contest contest, Map<String, String> query, String viewerId,
                                    String ifModifiedSince) {
        int page = number(query, "page", 1);
        int pageSize = number(query, "page_size", 25);
        String user = query.get("user");
        List<StubData.Standing> standings = data.standings(contest);
        if (user != null) {
            List<StubData.Standing> mine = new ArrayList<>();
            for (StubData.Standing s : standings) {
                if (s.entry.userId.equals(user)) {
                    mine.add(s);
                }
            }
            standings = mine;
        }
        Response response = document(data.entriesDocument(StubData.slice(standings, page, pageSize), viewerId), ifModifiedSince);
        int pages = (standings.size() + pageSize - 1) / pageSize;
        if (user != null && pages > 1) {
            // Exactly the shape ContestUserEntriesGateway parses: one value, a ".com" host, three
            // query parameters and an unquoted rel; every page of a listing carries one.
            String link = page < pages
                    ? "<http://stub.com/" + path + "?page=" + (page + 1) + "&page_size=" + pageSize + "&user=" + user + ">; rel=next"
                    : "<http://stub.com/" + path + "?page=1&page_size=" + pageSize + "&user=" + user + ">; rel=first";
            response.headers.put("Link", link);
        }
        return response;
    }

    private Response document(JsonObject document, String ifModifiedSince) {
        if (ifModifiedSince != null) {
            try {
                long since = ZonedDateTime.parse(ifModifiedSince, HTTP_DATE).toInstant().toEpochMilli();
                if (data.modifiedMillis <= since) {
                    Response notModified = Response.empty(304);
                    notModified.headers.put("Last-Modified", HTTP_DATE.format(Instant.ofEpochMilli(data.modifiedMillis)));
                    return notModified;
                }
            } catch (RuntimeException e) {
                // An unreadable date is ignored.
            }
        }
        Response response = Response.json(200, document);
        response.headers.put("Last-Modified", HTTP_DATE.format(Instant.ofEpochMilli(data.modifiedMillis)));
        return response;
    }

    private Response image(String path) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f)));
        g.fillRect(0, 0, 64, 64);
        g.setColor(Color.WHITE);
        g.fillOval(20, 10, 24, 24);
        g.fillRoundRect(12, 38, 40, 26, 16, 16);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            return Response.empty(500);
        }
        Response response = Response.empty(200);
        response.body = png.toByteArray();
        response.contentType = "image/png";
        return response;
    }

    // ------------------------------------------------------------------------------- Mixpanel

    private void handleMixpanel(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath();
        Response response;
        synchronized (this) {
            increment(mixpanelCounts, endpoint);
        }
        if (endpoint.equals("/track") || endpoint.equals("/engage")) {
            response = Response.empty(200);
            response.body = "1".getBytes(StandardCharsets.UTF_8);
            response.contentType = "text/plain";
        } else if (endpoint.equals("/decide")) {
            response = Response.json(200, new JsonObject());
        } else {
            response = Response.empty(404);
        }
        send(exchange, response);
    }

    // -------------------------------------------------------------------------------- helpers

    private Session newSession(String userId, String loginToken) {
        Session session = new Session();
        session.authToken = newToken("auth");
        session.loginToken = loginToken;
        session.userId = userId;
        sessions.put(session.authToken, session);
        return session;
    }

    private static String newToken(String kind) {
        return kind + "-" + UUID.randomUUID().toString().replace("-", "");
    }

    private StubData.User userByEmail(String email) {
        for (StubData.User u : data.users.values()) {
            if (u.email.equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }

    private StubData.User requireUser(String userId) {
        StubData.User user = data.users.get(userId);
        if (user == null) {
            throw new IllegalArgumentException("unknown user " + userId);
        }
        return user;
    }

    private StubData.Fixture requireFixture(String fixtureId) {
        StubData.Fixture fixture = data.fixtures.get(fixtureId);
        if (fixture == null) {
            throw new IllegalArgumentException("unknown fixture " + fixtureId);
        }
        return fixture;
    }

    private static int number(Map<String, String> query, String key, int fallback) {
        try {
            int n = Integer.parseInt(query.get(key));
            return n > 0 ? n : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> values = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return values;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            try {
                values.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                values.put(key, value);
            }
        }
        return values;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private static void send(HttpExchange exchange, Response response) throws IOException {
        for (Map.Entry<String, String> header : response.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        if (response.contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", response.contentType);
        }
        boolean noBody = response.body.length == 0 || response.status == 204 || response.status == 304;
        exchange.sendResponseHeaders(response.status, noBody ? -1 : response.body.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(response.body);
            }
        }
        exchange.close();
    }

    // ----------------------------------------------------------------------------------- main

    /** Runs the stand-in until the process ends: {@code java stubs.server.StubApiServer [port]}. */
    public static void main(String[] args) throws Exception {
        StubApiServer stub = new StubApiServer();
        String url = stub.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println("Stand-in API server at " + url
                + (stub.isMixpanelListening() ? " (Mixpanel stand-in on 127.0.0.1:" + MIXPANEL_PORT + ")" : " (Mixpanel port busy)"));
        for (StubData.User user : stub.data.users.values()) {
            System.out.println("User " + user.id + ": " + user.email + " / " + user.password);
        }
        System.out.println("Run the app with -Dcylanix.api.url=" + url);
        Thread.currentThread().join();
    }
}
