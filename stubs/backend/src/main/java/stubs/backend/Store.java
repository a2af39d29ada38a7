// Stand-in for the data and services behind the app's GraphQL backend: an in-memory store seeded from seed.json,
// with tokens, sent e-mails and charging sessions that move through their states over time. Used by BackendStub.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.function.Predicate;

/** The stand-in's state. Records are plain maps, as read from the seed file; every access is synchronized on the store. */
public final class Store {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    /** Access token -> [userId, expiry ms, refresh token]; refresh token -> [userId, expiry ms]. */
    final Map<String, Object[]> accessTokens = new ConcurrentHashMap<>();
    final Map<String, Object[]> refreshTokens = new ConcurrentHashMap<>();
    /** Sign-up verification token -> e-mail; short-lived token -> [userId, expiry ms, claimed]. */
    final Map<String, String> verificationTokens = new ConcurrentHashMap<>();
    final Map<String, Object[]> shortLivedTokens = new ConcurrentHashMap<>();
    /** Password-reset token -> [userId, expiry ms]. */
    final Map<String, Object[]> resetTokens = new ConcurrentHashMap<>();
    /** E-mails the backend "sent": each {to, kind, link}. */
    final List<Map<String, Object>> outbox = new CopyOnWriteArrayList<>();
    private final Map<String, List<Consumer<Object>>> listeners = new ConcurrentHashMap<>();
    final long stepMillis;
    long accessTokenMillis = 3_600_000L;
    final long refreshTokenMillis = 7 * 86_400_000L;
    private long nextId = 10_000;

    Store(long stepMillis) {
        this.stepMillis = stepMillis;
        Map<String, Object> seed;
        try (var in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = GSON.fromJson(in, new TypeToken<Map<String, Object>>() { }.getType());
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
        for (String t : List.of("users", "accounts", "currencies", "countries", "operators", "connectorStandardGroups", "locations",
                "vehicles", "registrations", "userVehicles", "paymentMethods", "cards", "subscriptionOffers", "payments", "discounts",
                "creditCodes", "experimentalFeatures", "krakenAccounts", "memberships", "favourites", "plans", "sessions", "issues",
                "discountRegions",
                "photos", "cardOrders", "installations", "redemptions", "featureStates", "setupIntents", "oauthChallenges")) {
            List<Map<String, Object>> rows = new ArrayList<>();
            Object v = seed.get(t);
            if (v instanceof List<?> l) for (Object o : l) rows.add(map(o));
            tables.put(t, rows);
        }
        campaigns.addAll(list(seed.get("campaigns")));
    }

    final List<Object> campaigns = new ArrayList<>();

    // ---- plain helpers over map records ----

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) { return (Map<String, Object>) o; }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) { return o == null ? new ArrayList<>() : (List<Object>) o; }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static long num(Object o) { return o == null ? 0 : ((Number) o).longValue(); }

    static double dbl(Object o) { return o == null ? 0 : o instanceof Number n ? n.doubleValue() : Double.parseDouble(o.toString()); }

    static boolean same(Object a, Object b) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number x && b instanceof Number y) return x.longValue() == y.longValue();
        return a.toString().equals(b.toString());
    }

    List<Map<String, Object>> all(String table) { return tables.get(table); }

    List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> p) {
        return all(table).stream().filter(p).toList();
    }

    Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> r : all(table)) if (same(r.get(key), value)) return r;
        return null;
    }

    synchronized long newId() { return ++nextId; }

    static String token() { return UUID.randomUUID().toString().replace("-", ""); }

    // ---- users and tokens ----

    Map<String, Object> issueTokens(long userId) {
        String access = token(), refresh = token();
        long now = System.currentTimeMillis();
        accessTokens.put(access, new Object[]{userId, now + accessTokenMillis, refresh});
        refreshTokens.put(refresh, new Object[]{userId, now + refreshTokenMillis});
        return m("token", access, "refreshToken", refresh, "refreshExpiresIn", (int) ((now + refreshTokenMillis) / 1000));
    }

    /** The error code for a bad Authorization header value ("JWT token"), or the user id as a Long. */
    Object checkAccess(String header) {
        if (header == null || header.isBlank()) return null;
        String t = header.startsWith("JWT ") ? header.substring(4).trim() : header.trim();
        Object[] a = accessTokens.get(t);
        if (a == null) return "INVALID_JWT_TOKEN";
        if ((long) a[1] < System.currentTimeMillis()) return "JWT_TOKEN_EXPIRED";
        Map<String, Object> u = find("users", "id", a[0]);
        if (u == null || Boolean.TRUE.equals(u.get("disabled"))) return "USER_DISABLED";
        return a[0];
    }

    void revokeAll(long userId) {
        accessTokens.values().removeIf(a -> (long) a[0] == userId);
        refreshTokens.values().removeIf(a -> (long) a[0] == userId);
    }

    void mail(String to, String kind, String link) { outbox.add(m("to", to, "kind", kind, "link", link)); }

    // ---- events for subscriptions ----

    Runnable listen(String topic, Consumer<Object> l) {
        listeners.computeIfAbsent(topic, k -> new CopyOnWriteArrayList<>()).add(l);
        return () -> listeners.getOrDefault(topic, List.of()).remove(l);
    }

    boolean listening(String topic) {
        return !listeners.getOrDefault(topic, List.of()).isEmpty();
    }

    void publish(String topic, Object value) {
        for (Consumer<Object> l : listeners.getOrDefault(topic, List.of())) l.accept(value);
    }

    // ---- charging sessions: a timeline of [time ms, SessionStatus] ----

    static final List<String> ACTIVE = List.of("SESSION_ONGOING", "PROCESSING_STOP_COMMAND", "STOP_COMMAND_REJECTED_BY_CPO",
            "WAITING_FOR_SESSION_TO_STOP", "PROCESSING_UNLOCK_COMMAND", "WAITING_FOR_SESSION_TO_UNLOCK");
    static final List<String> ENDED = List.of("SESSION_COMPLETED", "SESSION_INVALIDATED_BY_CPO", "SESSION_INVALIDATED_BY_EJN",
            "SESSION_DISMISSED", "INVALID", "START_COMMAND_REJECTED_BY_CPO");

    Map<String, Object> startSession(long userId, long evsePk, Map<String, Object> location, Map<String, Object> connector) {
        long now = System.currentTimeMillis();
        List<Object> timeline = new ArrayList<>(List.of(
                List.of(now, "PROCESSING_START_COMMAND"),
                List.of(now + stepMillis, "WAITING_FOR_SESSION_TO_START"),
                List.of(now + 2 * stepMillis, "SESSION_ONGOING")));
        Map<String, Object> s = m("pk", newId(), "user", userId, "evse", evsePk, "location", location.get("pk"),
                "connector", connector.get("pk"), "sessionType", "IN_APP_CHARGING", "createdAt", now, "timeline", timeline);
        all("sessions").add(s);
        return s;
    }

    /** Replaces what is still to come of a session's timeline with the given steps, one step apart from now. */
    void endSession(Map<String, Object> s, String... statuses) {
        long now = System.currentTimeMillis();
        List<Object> timeline = list(s.get("timeline"));
        timeline.removeIf(e -> (long) list(e).get(0) > now);
        for (int i = 0; i < statuses.length; i++) timeline.add(List.of(now + i * stepMillis, statuses[i]));
    }

    static String status(Map<String, Object> s, long now) {
        String st = null;
        for (Object e : list(s.get("timeline"))) if ((long) list(e).get(0) <= now) st = (String) list(e).get(1);
        return st;
    }

    static long updatedAt(Map<String, Object> s, long now) {
        long t = (long) s.get("createdAt");
        for (Object e : list(s.get("timeline"))) if ((long) list(e).get(0) <= now) t = (long) list(e).get(0);
        return t;
    }

    /** Milliseconds the session spent delivering energy up to now. */
    static long chargingMillis(Map<String, Object> s, long now) {
        long total = 0, since = -1;
        for (Object e : list(s.get("timeline"))) {
            long t = (long) list(e).get(0);
            if (t > now) break;
            boolean on = ACTIVE.contains((String) list(e).get(1));
            if (on && since < 0) since = t;
            if (!on && since >= 0) { total += t - since; since = -1; }
        }
        return since >= 0 ? total + now - since : total;
    }

    Instant now() { return Instant.now(); }
}
