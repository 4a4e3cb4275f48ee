/*
 * Stand-in for the app's server, for runs and tests here: the in-memory state of the backend
 * stand-in (accounts, answers, streaks, community, pro tools) and the served lists of data.json,
 * with the counters computed from a user's answers and quit date the way the app computes them
 * offline (ProgressViewModel.calculateProgressTimer).
 */
package com.wellevo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

class Store {

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter LOOSE = DateTimeFormatter.ofPattern("yyyy-MM-dd H:m[:s]");
    private static final double WEEK = 60 * 24 * 7, MONTH = 60 * 24 * 30;

    final JsonObject data;
    final AtomicInteger ids = new AtomicInteger(100);
    final Map<Integer, User> users = new ConcurrentHashMap<>();
    final List<Post> posts = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Map<String, Object>> messages = new ArrayList<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();

    static class User {
        int id;
        String email, password, username = "", fullName = "", firstName = "", lastName = "", dob = "",
                imageUrl = "", fbImage, facebookId = "", userStats = "Yes", token, resetCode, createdAt = now();
        // a user who has not chosen a system yet has system 0, which the app routes to device selection
        String systemId = "0", podType = "", currency = "", quitDateTime = "";
        Map<String, String> answers = new LinkedHashMap<>();
        final List<Map<String, Object>> streaks = new ArrayList<>(), journal = new ArrayList<>(),
                cravings = new ArrayList<>(), goals = new ArrayList<>(), customNotifications = new ArrayList<>(),
                settings = new ArrayList<>(), notifications = new ArrayList<>(), accountability = new ArrayList<>(),
                blocks = new ArrayList<>(), reports = new ArrayList<>(), exercises = new ArrayList<>();
        final Set<Integer> readTips = new HashSet<>();
    }

    static class Post {
        int id, userId;
        String title, description, trophyId = "", createdAt = now(), updatedAt = createdAt;
        List<Integer> tagIds = new ArrayList<>();
        final Set<Integer> likes = new HashSet<>();
    }

    static class Comment {
        int id, postId, userId, parentId;
        String comment, createdAt = now(), updatedAt = createdAt;
        final Set<Integer> likes = new HashSet<>();
    }

    Store() {
        try (InputStreamReader in = new InputStreamReader(
                Store.class.getResourceAsStream("/data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("data.json missing", e);
        }
    }

    JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    int nextId() {
        return ids.incrementAndGet();
    }

    static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).format(STAMP);
    }

    /** Reads "yyyy-MM-dd H:m" with optional seconds (UTC as the app sends it); null if unreadable. */
    static LocalDateTime parse(String s) {
        try {
            return LocalDateTime.parse(s.trim(), LOOSE);
        } catch (Exception e) {
            try {
                return LocalDateTime.parse(s.trim().substring(0, 10) + " 0:0", LOOSE);
            } catch (Exception e2) {
                return null;
            }
        }
    }

    static long minutesSince(String quit) {
        LocalDateTime t = parse(quit);
        return t == null ? 0 : Math.max(0, Duration.between(t, LocalDateTime.now(ZoneOffset.UTC)).toMinutes());
    }

    User byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users.values()) if (token.equals(u.token)) return u;
        return null;
    }

    User byEmail(String email) {
        for (User u : users.values()) if (u.email != null && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    String currencySymbol(String currency) {
        for (JsonElement e : list("currency")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("currency").getAsString().equalsIgnoreCase(currency)) return c.get("symbol").getAsString();
        }
        return currency == null ? "" : currency;
    }

    /**
     * Per-minute rates {pods not vaped, money saved, nicotine mg, e-juice ml} from the answers,
     * with the question ids and formulas of the app's offline calculation; zeros when answers lack.
     */
    static double[] rates(String systemId, String podType, Map<String, String> a) {
        try {
            String type = podType == null ? "" : podType.toLowerCase();
            if ("1".equals(systemId)) {
                double q1 = n(a, "1"), q2 = n(a, "2"), q3 = n(a, "3"), q4 = n(a, "4"), q5 = n(a, "5");
                return new double[]{1 / ((q1 / q4) * WEEK), q4 * (q2 / q1) / WEEK + q5 / MONTH, q4 * q3 / WEEK, q4 / WEEK};
            } else if (type.equals("prefilled")) {
                double q6 = n(a, "6"), q7 = n(a, "7"), q8 = n(a, "8"), q9 = n(a, "9"), q10 = n(a, "10");
                return new double[]{q10 / WEEK, q6 / q7 * q10 / WEEK, q8 * q9 * q10 / WEEK, q8 * q10 / WEEK};
            } else if (type.equals("refilled")) {
                double q11 = n(a, "11"), q12 = n(a, "12"), q13 = n(a, "13"), q14 = n(a, "14"), q15 = n(a, "15"),
                        q16 = n(a, "16"), q17 = n(a, "17");
                return new double[]{q17 / WEEK, q15 / (q14 / q12) * q17 / WEEK + q11 / (q13 / q17) / WEEK,
                        q12 * q17 * q16 / WEEK, q12 * q17 / WEEK};
            } else if (type.equals("disposables")) {
                double q21 = n(a, "21"), q22 = n(a, "22"), q23 = n(a, "23"), q24 = n(a, "24");
                return new double[]{q24 / WEEK, q21 * q24 / WEEK, q22 * q23 * q24 / WEEK, q22 * q24 / WEEK};
            }
        } catch (NumberFormatException | NullPointerException e) {
            // an answer missing or not a number: no rates
        }
        return new double[4];
    }

    private static double n(Map<String, String> a, String id) {
        return Double.parseDouble(a.get(id).trim());
    }

    static double[] rates(User u) {
        return rates(u.systemId, u.podType, u.answers);
    }

    /** The answer of the free-text reason question (ids 18, 19, 20, 25). */
    static String reason(Map<String, String> a) {
        for (String id : new String[]{"18", "19", "20", "25"}) if (a.containsKey(id)) return a.get(id);
        return "";
    }

    static String fmt(double v) {
        if (Double.isNaN(v) || Double.isInfinite(v)) v = 0;
        return String.format(java.util.Locale.US, "%.5f", v);
    }

    static String money(double v) {
        if (Double.isNaN(v) || Double.isInfinite(v)) v = 0;
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    /** Stores the answers and quit settings a questionnaire request carries. */
    static void applyAnswers(User u, JsonObject body) {
        if (body.has("questionAnswer") && body.get("questionAnswer").isJsonArray()) {
            u.answers.clear();
            for (JsonElement e : body.getAsJsonArray("questionAnswer")) {
                JsonObject qa = e.getAsJsonObject();
                u.answers.put(str(qa, "question_id"), str(qa, "answer"));
            }
        }
        if (!str(body, "quit_date_time").isEmpty()) u.quitDateTime = normalise(str(body, "quit_date_time"));
        if (!str(body, "currency").isEmpty()) u.currency = str(body, "currency");
        if (!str(body, "system_id").isEmpty()) u.systemId = str(body, "system_id");
        if (body.has("pod_type")) u.podType = str(body, "pod_type");
    }

    static String normalise(String quit) {
        LocalDateTime t = parse(quit);
        return t == null ? quit : t.format(MINUTE);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Health milestones of data.json reached after the given minutes since quitting. */
    static long milestoneMinutes(JsonObject h) {
        long n = h.get("number").getAsLong();
        switch (h.get("type").getAsString().toLowerCase()) {
            case "hours": return n * 60;
            case "days": return n * 60 * 24;
            case "weeks": return n * 60 * 24 * 7;
            case "months": return n * 60 * 24 * 30;
            case "years": return n * 60 * 24 * 365;
            default: return n;
        }
    }

    /** Posts, comments and likes a user made: the measure of the community trophies. */
    int engagement(int userId) {
        int n = 0;
        for (Post p : posts) {
            if (p.userId == userId) n++;
            if (p.likes.contains(userId)) n++;
        }
        for (Comment c : comments) if (c.userId == userId) n++;
        return n;
    }

    Map<String, Object> notify(User to, User from, String type, String message, Map<String, Object> payload) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", nextId());
        n.put("type", type);
        n.put("to_id", String.valueOf(to.id));
        n.put("from_id", from == null ? "" : String.valueOf(from.id));
        n.put("message", message);
        n.put("notification_data", BackendServer.GSON.toJson(payload));
        n.put("status", "0");
        n.put("created_at", now());
        n.put("updated_at", now());
        to.notifications.add(0, n);
        return n;
    }
}
