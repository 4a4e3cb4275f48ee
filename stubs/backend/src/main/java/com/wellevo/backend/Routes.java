/*
 * Stand-in for the app's server, for runs and tests here: the endpoints of the app's
 * data/remote/ApiInterface.kt, each answering the JSON shape its *Response parser reads
 * ({"success", "message", "data"}, Laravel-style pages with current_page ... data).
 */
package com.wellevo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wellevo.backend.BackendServer.ApiError;
import com.wellevo.backend.BackendServer.Req;
import com.wellevo.backend.Store.Comment;
import com.wellevo.backend.Store.Post;
import com.wellevo.backend.Store.User;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class Routes {

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final int PER_PAGE = 10;
    final Store store;
    private final Map<String, Handler> open = new HashMap<>(), auth = new HashMap<>();
    private final Random random = new Random();

    Routes(Store store) {
        this.store = store;
        // start and questionnaire
        open.put("GET systems", this::systems);
        open.put("GET get-all-questions", r -> ok("", questions(null, null, null, "syatem_id")));
        auth.put("GET questions", r -> ok("", questions(r.arg, r.s("pod_type"), r.user, "system_id")));
        open.put("GET questions_no", r -> ok("", questions(r.arg, r.s("pod_type"), null, "system_id")));
        // accounts and answers
        open.put("POST register", this::register);
        open.put("POST login", this::login);
        open.put("POST facebook-login", this::facebookLogin);
        open.put("POST forgot-password", this::forgotPassword);
        open.put("POST verify-otp", this::verifyOtp);
        open.put("POST reset-password", this::resetPassword);
        auth.put("POST logout", r -> {
            r.user.token = null;
            return ok("Logged out successfully", null);
        });
        auth.put("POST change-password", this::changePassword);
        auth.put("POST update-profile", this::updateProfile);
        auth.put("DELETE delete-account", this::deleteAccount);
        open.put("GET get-users-list", this::usersList);
        auth.put("POST question-answer", r -> {
            Store.applyAnswers(r.user, r.json);
            return ok("Answers saved successfully", null);
        });
        open.put("POST question-answer-guest", r -> ok("", timer(guest(r), 0)));
        auth.put("POST add-health", this::addHealth);
        // dashboard and streaks
        auth.put("GET dashboard", r -> ok("", timer(r.user, unread(r.user))));
        auth.put("POST reset-timer", this::resetTimer);
        auth.put("GET user-streak-history", r -> ok("", r.user.streaks));
        auth.put("GET streak-total", this::streakTotal);
        // the rest, in the order of ApiInterface
        open.put("GET articles", r -> ok("", page(r, all("articles"))));
        auth.put("GET posts", this::posts);
        auth.put("GET notification-list", this::notifications);
        auth.put("GET messages", this::messages);
        auth.put("GET user-comments", this::userComments);
        auth.put("POST add-accountability", r -> addItems(r, r.user.accountability, "Post shared successfully"));
        auth.put("GET list-accountability-posts", r -> ok("", page(r, r.user.accountability)));
        auth.put("POST add-post", r -> savePost(r, new Post()));
        auth.put("POST like-unlike", this::likeUnlike);
        open.put("GET get-product-list", r -> ok("", page(r, all("products"))));
        auth.put("POST quit-journal", r -> addItems(r, r.user.journal, "Journal saved successfully"));
        auth.put("POST record-cravings", this::recordCravings);
        auth.put("DELETE delete-post", this::deletePost);
        auth.put("DELETE delete-notifications", r -> {
            if (r.arg != null) return remove(r.user.customNotifications, r.argInt(), "Notification deleted successfully");
            r.user.notifications.clear();
            return ok("Notifications deleted successfully", null);
        });
        auth.put("POST update-post", r -> savePost(r, post(r.i("id", -1))));
        auth.put("DELETE delete-comment", this::deleteComment);
        auth.put("POST comment", this::addComment);
        auth.put("GET comments", this::comments);
        auth.put("GET child-comment", this::childComments);
        auth.put("GET block-user-list", this::blockList);
        auth.put("GET dashboard-other-user", r -> ok("", timer(user(r.argInt()), 0)));
        auth.put("POST block-user", this::block);
        auth.put("POST report-user", this::report);
        open.put("GET user-health-improvement", r -> health(r, r.user));
        open.put("POST get-health-data", r -> health(r, guest(r)));
        auth.put("POST verify-details", r -> BackendServer.fail("Payment could not be verified"));
        open.put("GET get-trophies", this::guestTrophies);
        auth.put("GET trophies", r -> trophies(r.user, Store.minutesSince(r.user.quitDateTime), savedMoney(r.user),
                Store.rates(r.user)[2] * Store.minutesSince(r.user.quitDateTime)));
        auth.put("GET get-notification-setting", r -> ok("", r.user.settings));
        auth.put("POST change-notification-settings", this::changeSetting);
        auth.put("GET list-notifications", r -> ok("", r.user.customNotifications));
        auth.put("POST add-custom-notification", r -> addItems(r, r.user.customNotifications, "Notification added successfully"));
        auth.put("POST update-notification", this::updateNotification);
        auth.put("GET categories-count", r -> categories(r.user));
        auth.put("GET tag-list", r -> ok("", all("tags")));
        open.put("GET categories-count-guest", r -> categories(null));
        open.put("GET breathing-exercises", r -> ok("", all("breathing_exercises")));
        auth.put("POST finished-with-exercise", r -> addItems(r, r.user.exercises, "Exercise finished"));
        open.put("POST saving-goals-guest", this::guestGoal);
        auth.put("POST add-saving-goals", r -> addItems(r, r.user.goals, "Goal created successfully"));
        auth.put("POST adjust-saving-goals", this::adjustGoal);
        auth.put("POST list-saving-goals", this::goals);
        auth.put("DELETE delete-goals", r -> remove(r.user.goals, r.argInt(), "Goal deleted successfully"));
        auth.put("POST read-withdrawal-tips", this::readTips);
        auth.put("GET withdrawal-tips", r -> ok("", page(r, tips(r.user))));
        open.put("GET withdrawal-tips-guest", r -> ok("", page(r, tips(null))));
        auth.put("GET list-recorded-cravings", r -> ok("", page(r, newestFirst(r.user.cravings))));
        auth.put("GET list-quit-journal", r -> ok("", page(r, newestFirst(r.user.journal))));
        auth.put("GET user-transaction-details", r -> BackendServer.fail("No active subscription"));
    }

    /** Answers one request; routes in auth need the access-token header of a logged-in user. */
    Object call(Req r) throws Exception {
        String key = r.method + " " + r.name;
        Handler h = open.get(key);
        synchronized (store) {
            if (h == null && (h = auth.get(key)) != null && store.byToken(r.token) == null)
                throw new ApiError(401, "Your session has expired, please log in again");
            if (h == null) throw new ApiError(404, "Not found: " + key);
            r.user = store.byToken(r.token);
            return h.handle(r);
        }
    }

    // ---- answers

    static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", true);
        m.put("message", message);
        if (data != null) m.put("data", data);
        return m;
    }

    /** A Laravel-style page of the list for the request's "page" (10 a page). */
    static Map<String, Object> page(Req r, List<?> items) {
        int total = items.size(), last = Math.max(1, (total + PER_PAGE - 1) / PER_PAGE);
        int page = Math.max(1, r.i("page", 1)), from = (page - 1) * PER_PAGE;
        List<?> slice = from >= total ? List.of() : items.subList(from, Math.min(total, from + PER_PAGE));
        String path = r.url(r.name + (r.arg == null ? "" : "/" + r.arg));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("current_page", page);
        m.put("data", new ArrayList<>(slice));
        m.put("from", slice.isEmpty() ? null : from + 1);
        m.put("last_page", last);
        m.put("next_page_url", page < last ? path + "?page=" + (page + 1) : null);
        m.put("path", path);
        m.put("per_page", PER_PAGE);
        m.put("prev_page_url", page > 1 ? path + "?page=" + (page - 1) : null);
        m.put("to", slice.isEmpty() ? null : from + slice.size());
        m.put("total", total);
        return m;
    }

    private List<Object> all(String name) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : store.list(name)) out.add(e);
        return out;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> list) {
        List<Map<String, Object>> out = new ArrayList<>(list);
        java.util.Collections.reverse(out);
        return out;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private User user(int id) {
        User u = store.users.get(id);
        if (u == null) throw new ApiError(200, "User not found");
        return u;
    }

    private Post post(int id) {
        for (Post p : store.posts) if (p.id == id) return p;
        throw new ApiError(200, "Post not found");
    }

    // ---- start and questionnaire

    private Object systems(Req r) {
        Map<String, Object> m = ok("", store.list("systems"));
        m.put("currency", store.list("currency"));
        return m;
    }

    /** Questions of a system and pod type (all when systemId is null), with the user's answers. */
    private List<Object> questions(String systemId, String podType, User u, String systemKey) {
        List<Object> out = new ArrayList<>();
        String type = podType == null ? "" : podType.toLowerCase();
        for (JsonElement e : store.list("questions")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            String sys = q.get("system_id").getAsString();
            if (systemId != null && (!sys.equals(systemId) || !"1".equals(sys) && !q.get("type").getAsString().equals(type)))
                continue;
            if (!systemKey.equals("system_id")) q.add(systemKey, q.remove("system_id"));
            String answer = u == null ? null : u.answers.get(q.get("id").getAsString());
            if (answer != null) q.add("question_answer", BackendServer.GSON.toJsonTree(map("answer", answer)));
            out.add(q);
        }
        return out;
    }

    // ---- accounts

    private Map<String, Object> userJson(User u) {
        Map<String, Object> m = map("id", u.id, "access_token", u.token, "email", u.email, "username", u.username,
                "full_name", u.fullName, "first_name", u.firstName, "last_name", u.lastName, "role", "user",
                "date_of_birth", u.dob, "image_url", image(u), "profile_image", u.imageUrl,
                "facebook_profile_image", u.fbImage, "facebook_id", u.facebookId, "user_stats", u.userStats,
                "system_id", u.systemId, "pod_type", u.podType, "currency", u.currency,
                "quit_date_time", u.quitDateTime, "packageName", "", "request_body", "", "subscriptionId", "",
                "atoken", "", "subscription_created_by", "", "payment_status", "Unpaid");
        return m;
    }

    /** The user's uploaded image, else the Facebook one, else an avatar of data.json. */
    private String image(User u) {
        if (!u.imageUrl.isEmpty()) return u.imageUrl;
        if (u.fbImage != null && !u.fbImage.isEmpty()) return u.fbImage;
        JsonArray avatars = store.list("avatars");
        return avatars.get(u.id % avatars.size()).getAsString();
    }

    Map<String, Object> userDetail(User u) {
        return map("id", u.id, "image_url", image(u), "full_name", u.fullName, "username", u.username,
                "first_name", u.firstName, "last_name", u.lastName, "user_stats", u.userStats,
                "pro_subscription", "No", "all_post_comment_like_count", store.engagement(u.id));
    }

    private String saveFile(Req r, String part) {
        byte[] bytes = r.files.get(part);
        if (bytes == null || bytes.length == 0) return null;
        String name = store.nextId() + "-" + r.fileNames.get(part).replaceAll("[^A-Za-z0-9._-]", "_");
        store.files.put(name, bytes);
        return r.url("files/" + name);
    }

    private Object register(Req r) {
        String email = r.s("email", "").trim(), password = r.s("password", "");
        if (email.isEmpty() || !email.contains("@")) throw new ApiError(200, "Please enter a valid email address");
        if (password.length() < 6) throw new ApiError(200, "The password must be at least 6 characters");
        if (!"true".equalsIgnoreCase(r.s("is_terms_condition_accepted", "true")))
            throw new ApiError(200, "Please accept the terms and conditions");
        if (store.byEmail(email) != null) throw new ApiError(200, "The email has already been taken");
        User u = new User();
        u.id = store.nextId();
        u.email = email;
        u.password = password;
        u.username = r.s("username", "");
        u.fullName = u.username;
        u.dob = r.s("date_of_birth", "");
        String image = saveFile(r, "image");
        if (image != null) u.imageUrl = image;
        u.token = store.newToken();
        store.users.put(u.id, u);
        return ok("Registered successfully", userJson(u));
    }

    private Object login(Req r) {
        User u = store.byEmail(r.s("email", ""));
        if (u == null || u.password == null || !u.password.equals(r.s("password")))
            throw new ApiError(200, "Invalid email or password");
        u.token = store.newToken();
        return ok("Logged in successfully", userJson(u));
    }

    private Object facebookLogin(Req r) {
        String fbId = r.s("facebook_id", ""), email = r.s("email", "");
        if (fbId.isEmpty()) throw new ApiError(200, "Facebook id is required");
        User u = null;
        for (User x : store.users.values()) if (fbId.equals(x.facebookId)) u = x;
        if (u == null && !email.isEmpty()) u = store.byEmail(email);
        if (u == null) {
            u = new User();
            u.id = store.nextId();
            u.email = email;
            store.users.put(u.id, u);
        }
        u.facebookId = fbId;
        u.firstName = r.s("first_name", u.firstName);
        u.lastName = r.s("last_name", u.lastName);
        if (u.fullName.isEmpty()) u.fullName = (u.firstName + " " + u.lastName).trim();
        if (u.username.isEmpty()) u.username = u.firstName;
        u.fbImage = r.s("image", u.fbImage);
        u.token = store.newToken();
        return ok("Logged in successfully", userJson(u));
    }

    /** Stands in for the reset e-mail: the code goes to the server's log. */
    private Object forgotPassword(Req r) {
        User u = store.byEmail(r.s("email", ""));
        if (u == null) throw new ApiError(200, "We can't find a user with that email address");
        u.resetCode = String.format("%04d", random.nextInt(10000));
        System.out.println("[backend] password reset code for " + u.email + ": " + u.resetCode);
        return ok("A verification code has been sent to your email", null);
    }

    private User byCode(String code) {
        for (User u : store.users.values()) if (code != null && code.equals(u.resetCode)) return u;
        throw new ApiError(200, "The verification code is invalid");
    }

    private Object verifyOtp(Req r) {
        User u = byCode(r.s("code", r.s("otp")));
        if (r.s("email") != null && !u.email.equalsIgnoreCase(r.s("email")))
            throw new ApiError(200, "The verification code is invalid");
        return ok("Code verified", null);
    }

    private Object resetPassword(Req r) {
        User u = byCode(r.s("code"));
        String password = r.s("new_password", "");
        if (password.length() < 6) throw new ApiError(200, "The password must be at least 6 characters");
        u.password = password;
        u.resetCode = null;
        return ok("Password reset successfully", null);
    }

    private Object changePassword(Req r) {
        if (r.user.password == null || !r.user.password.equals(r.s("current_password")))
            throw new ApiError(200, "The current password is incorrect");
        String password = r.s("new_password", "");
        if (password.length() < 6) throw new ApiError(200, "The password must be at least 6 characters");
        r.user.password = password;
        return ok("Password changed successfully", null);
    }

    private Object updateProfile(Req r) {
        User u = r.user;
        u.fullName = r.s("full_name", u.fullName);
        u.username = r.s("username", u.username);
        u.dob = r.s("date_of_birth", u.dob);
        u.userStats = r.s("user_stats", u.userStats);
        String image = saveFile(r, "image");
        if (image != null) u.imageUrl = image;
        return ok("Profile updated successfully", userJson(u));
    }

    private Object deleteAccount(Req r) {
        int id = r.user.id;
        store.users.remove(id);
        store.posts.removeIf(p -> p.userId == id);
        store.comments.removeIf(c -> c.userId == id);
        return ok("Account deleted successfully", null);
    }

    private Object usersList(Req r) {
        List<Object> list = new ArrayList<>();
        for (User u : store.users.values())
            list.add(map("id", u.id, "image_url", image(u), "facebook_profile_image", u.fbImage,
                    "all_post_comment_like_count", store.engagement(u.id)));
        return ok("", page(r, list));
    }

    private Object addHealth(Req r) {
        Store.applyAnswers(r.user, r.json);
        return ok("Health data saved successfully", null);
    }

    /** A guest's answers and quit date as the request carries them, in a throwaway user. */
    private User guest(Req r) {
        User g = new User();
        Store.applyAnswers(g, r.json);
        if (g.quitDateTime.isEmpty() && r.s("quit_date_time") != null) g.quitDateTime = Store.normalise(r.s("quit_date_time"));
        return g;
    }

    // ---- dashboard and streaks

    private int unread(User u) {
        return (int) u.notifications.stream().filter(n -> "0".equals(n.get("status"))).count();
    }

    /** The dashboard: per-minute rates the app multiplies by the minutes since quit_date_time. */
    private Map<String, Object> timer(User u, int notifications) {
        double[] rate = Store.rates(u);
        return map("pods_not_vaped", Store.fmt(rate[0]), "money_saved", Store.fmt(rate[1]),
                "nicotine_not_consumed", Store.fmt(rate[2]), "ejuice_not_inhaled", Store.fmt(rate[3]),
                "quit_date_time", u.quitDateTime, "currency_symbol", store.currencySymbol(u.currency),
                "notification_count", String.valueOf(notifications), "quit_reason", Store.reason(u.answers),
                "subscription_price", "2", "subscription_id", "com.pro.purchase");
    }

    private double savedMoney(User u) {
        return Store.rates(u)[1] * Store.minutesSince(u.quitDateTime);
    }

    /** Closes the running streak into the history and starts a new one at date_time. */
    private Object resetTimer(Req r) {
        User u = r.user;
        String start = r.s("date_time", "");
        if (Store.parse(start) == null) throw new ApiError(200, "Please select a valid date and time");
        if (!u.quitDateTime.isEmpty()) {
            // the old streak ends where the new one starts, or now for a start in the future
            LocalDateTime end = Store.parse(start), now = LocalDateTime.now(ZoneOffset.UTC);
            if (end.isAfter(now)) end = now;
            long minutes = Math.max(0, java.time.Duration.between(Store.parse(u.quitDateTime), end).toMinutes());
            double[] rate = Store.rates(u);
            u.streaks.add(0, map("id", store.nextId(), "user_id", u.id, "system_id", u.systemId, "pod_type", u.podType,
                    "quit_date_time", Store.parse(u.quitDateTime).format(Store.STAMP), "created_at", end.format(Store.STAMP),
                    "updated_at", Store.now(), "saved_money", Store.money(rate[1] * minutes),
                    "pods_not_vaped", Store.money(rate[0] * minutes), "nicotine_not_consumed", Store.money(rate[2] * minutes),
                    "ejuice_not_inhaled", Store.money(rate[3] * minutes), "days", String.valueOf(minutes / (60 * 24)),
                    "currency_symbol", store.currencySymbol(u.currency)));
        }
        u.quitDateTime = Store.normalise(start);
        return ok("Timer reset successfully", null);
    }

    /** Totals of all streaks, the running one included. */
    private Object streakTotal(Req r) {
        User u = r.user;
        double[] rate = Store.rates(u), sum = new double[4];
        long minutes = Store.minutesSince(u.quitDateTime);
        for (int i = 0; i < 4; i++) sum[i] = rate[i] * minutes;
        String[] keys = {"pods_not_vaped", "saved_money", "nicotine_not_consumed", "ejuice_not_inhaled"};
        for (Map<String, Object> s : u.streaks)
            for (int i = 0; i < 4; i++) sum[i] += Double.parseDouble((String) s.get(keys[i]));
        return ok("", map("total_saved_money", Store.money(sum[1]), "total_pods_not_vaped", Store.money(sum[0]),
                "total_nicotine_not_consumed", Store.money(sum[2]), "total_ejuice_not_inhaled", Store.money(sum[3])));
    }

    // ---- community

    private boolean blocked(User me, int other) {
        User o = store.users.get(other);
        return isBlocking(me, other) || o != null && isBlocking(o, me.id);
    }

    private static boolean isBlocking(User u, int other) {
        return u.blocks.stream().anyMatch(b -> String.valueOf(other).equals(b.get("to_id")));
    }

    private Map<String, Object> postJson(Post p, User me) {
        User author = store.users.get(p.userId);
        long comments = store.comments.stream().filter(c -> c.postId == p.id).count();
        List<Object> tags = new ArrayList<>();
        for (JsonElement e : store.list("tags"))
            if (p.tagIds.contains(e.getAsJsonObject().get("id").getAsInt()))
                tags.add(map("post_id", p.id, "tag_id", e.getAsJsonObject().get("id"), "tag_detail", e));
        Object trophy = null;
        for (JsonElement e : store.list("trophies"))
            if (e.getAsJsonObject().get("id").getAsString().equals(p.trophyId)) trophy = e;
        return map("id", p.id, "user_id", p.userId, "title", p.title, "description", p.description,
                "is_liked", p.likes.contains(me.id) ? 1 : 0, "total_like_count", p.likes.size(),
                "total_comment_count", comments, "created_at", p.createdAt, "updated_at", p.updatedAt,
                "post_tag", tags, "trophy_image", trophy, "user_detail", author == null ? null : userDetail(author));
    }

    /** Whether another user has reported this one: the app then hides its post and chat inputs. */
    private boolean reported(User me) {
        return store.users.values().stream().flatMap(u -> u.reports.stream())
                .anyMatch(x -> String.valueOf(me.id).equals(x.get("to_id")));
    }

    private Object posts(Req r) {
        String search = r.s("search", "").toLowerCase(), type = r.s("type", "").toLowerCase();
        List<String> tags = List.of(r.s("post_tag", "").replace(" ", "").split(","));
        Predicate<Post> keep = p -> !blocked(r.user, p.userId)
                && (type.isEmpty() || type.contains("all") || p.userId == r.user.id)
                && (search.isEmpty() || (p.title + " " + p.description).toLowerCase().contains(search))
                && (tags.get(0).isEmpty() || p.tagIds.stream().anyMatch(t -> tags.contains(String.valueOf(t))));
        List<Post> list = store.posts.stream().filter(keep).collect(Collectors.toList());
        java.util.Collections.reverse(list);
        Comparator<Post> likes = Comparator.comparingInt(p -> p.likes.size());
        Comparator<Post> comments = Comparator.comparingLong(p -> store.comments.stream().filter(c -> c.postId == p.id).count());
        if ("low_to_high".equals(r.s("post_like"))) list.sort(likes);
        if ("high_to_low".equals(r.s("post_like"))) list.sort(likes.reversed());
        if ("low_to_high".equals(r.s("post_comment"))) list.sort(comments);
        if ("high_to_low".equals(r.s("post_comment"))) list.sort(comments.reversed());
        Map<String, Object> m = ok("", page(r, list.stream().map(p -> postJson(p, r.user)).collect(Collectors.toList())));
        m.put("is_reported", reported(r.user) ? "1" : "0");
        return m;
    }

    private Object savePost(Req r, Post p) {
        String title = r.s("title", "").trim(), description = r.s("description", "").trim();
        if (title.isEmpty() || description.isEmpty()) throw new ApiError(200, "Please enter a title and a description");
        boolean created = p.id == 0;
        if (!created && p.userId != r.user.id) throw new ApiError(200, "You can only edit your own posts");
        if (created) {
            p.id = store.nextId();
            p.userId = r.user.id;
            store.posts.add(p);
        }
        p.title = title;
        p.description = description;
        p.trophyId = r.s("trophy_id", "");
        p.tagIds.clear();
        for (String t : r.s("tag_ids", "").split(","))
            if (t.trim().matches("\\d+")) p.tagIds.add(Integer.parseInt(t.trim()));
        p.updatedAt = Store.now();
        return ok(created ? "Post added successfully" : "Post updated successfully", postJson(p, r.user));
    }

    private Object likeUnlike(Req r) {
        Post p = post(r.argInt());
        boolean like = "like".equalsIgnoreCase(r.s("type"));
        String commentId = r.s("comment_id", "");
        if (!commentId.isEmpty()) {
            Comment c = comment(Integer.parseInt(commentId));
            if (like && c.likes.add(r.user.id) && c.userId != r.user.id)
                store.notify(user(c.userId), r.user, c.parentId == 0 ? "comment_like" : "reply_like",
                        r.user.username + " liked your comment", map("post_id", p.id, "comment_id", c.parentId == 0 ? c.id : c.parentId, "user_id", p.userId,
                                "total_comment_count", store.comments.stream().filter(x -> x.postId == p.id).count(),
                                "all_post_comment_like_count", store.engagement(p.userId)));
            if (!like) c.likes.remove(r.user.id);
        } else {
            if (like && p.likes.add(r.user.id) && p.userId != r.user.id)
                store.notify(user(p.userId), r.user, "post_like", r.user.username + " liked your post", map("post_id", p.id));
            if (!like) p.likes.remove(r.user.id);
        }
        return ok(like ? "Liked successfully" : "Unliked successfully", null);
    }

    private Comment comment(int id) {
        for (Comment c : store.comments) if (c.id == id) return c;
        throw new ApiError(200, "Comment not found");
    }

    private Object deletePost(Req r) {
        Post p = post(r.argInt());
        if (p.userId != r.user.id) throw new ApiError(200, "You can only delete your own posts");
        store.posts.remove(p);
        store.comments.removeIf(c -> c.postId == p.id);
        return ok("Post deleted successfully", null);
    }

    private Object deleteComment(Req r) {
        Comment c = comment(r.argInt());
        if (c.userId != r.user.id) throw new ApiError(200, "You can only delete your own comments");
        store.comments.removeIf(x -> x.id == c.id || x.parentId == c.id);
        return ok("Comment deleted successfully", null);
    }

    private Object addComment(Req r) {
        Post p = post(r.argInt());
        String text = r.s("comment", "").trim();
        if (text.isEmpty()) throw new ApiError(200, "Please enter a comment");
        Comment c = new Comment();
        c.id = store.nextId();
        c.postId = p.id;
        c.userId = r.user.id;
        c.parentId = r.i("parent_id", 0);
        c.comment = text;
        store.comments.add(c);
        int to = c.parentId == 0 ? p.userId : comment(c.parentId).userId;
        if (to != r.user.id)
            store.notify(user(to), r.user, c.parentId == 0 ? "comment" : "reply",
                    r.user.username + (c.parentId == 0 ? " commented on your post" : " replied to your comment"),
                    map("post_id", p.id, "comment_id", c.parentId == 0 ? c.id : c.parentId, "user_id", p.userId,
                            "total_comment_count", store.comments.stream().filter(x -> x.postId == p.id).count(),
                            "all_post_comment_like_count", store.engagement(p.userId)));
        return ok("Comment added successfully", commentJson(c, r.user));
    }

    private Map<String, Object> commentJson(Comment c, User me) {
        Post p = store.posts.stream().filter(x -> x.id == c.postId).findFirst().orElse(null);
        return map("id", c.id, "post_id", c.postId, "user_id", c.userId, "parent_id", c.parentId, "comment", c.comment,
                "is_liked", c.likes.contains(me.id) ? "1" : "0", "total_like_count", c.likes.size(),
                "child_comment", store.comments.stream().filter(x -> x.parentId == c.id).count(),
                "created_at", c.createdAt, "updated_at", c.updatedAt,
                "user_detail", userDetail(user(c.userId)), "post_detail", p == null ? null : map("id", p.id, "title", p.title));
    }

    private Object commentList(Req r, Predicate<Comment> keep) {
        List<Object> list = store.comments.stream().filter(c -> keep.test(c) && !blocked(r.user, c.userId))
                .map(c -> commentJson(c, r.user)).collect(Collectors.toList());
        java.util.Collections.reverse(list);
        Map<String, Object> m = ok("", page(r, list));
        m.put("is_reported", reported(r.user) ? "1" : "0");
        return m;
    }

    private Object comments(Req r) {
        Post p = post(r.argInt());
        @SuppressWarnings("unchecked")
        Map<String, Object> m = (Map<String, Object>) commentList(r, c -> c.postId == p.id && c.parentId == 0);
        m.put("post_detail", postJson(p, r.user));
        return m;
    }

    private Object childComments(Req r) {
        int parent = r.argInt();
        return commentList(r, c -> c.parentId == parent);
    }

    private Object userComments(Req r) {
        return commentList(r, c -> c.userId == r.user.id);
    }

    private Object block(Req r) {
        int to = r.i("to_id", -1);
        User other = user(to);
        r.user.blocks.removeIf(b -> String.valueOf(to).equals(b.get("to_id")));
        if ("unblock".equalsIgnoreCase(r.s("type")))
            return ok("User unblocked successfully", null);
        r.user.blocks.add(0, map("id", store.nextId(), "type", "block", "from_id", String.valueOf(r.user.id),
                "to_id", String.valueOf(other.id), "created_at", Store.now(), "updated_at", Store.now()));
        return ok("User blocked successfully", null);
    }

    private Object blockList(Req r) {
        String search = r.s("search", "").toLowerCase();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> b : r.user.blocks) {
            User o = store.users.get(Integer.parseInt((String) b.get("to_id")));
            if (o == null || !(o.username + " " + o.fullName).toLowerCase().contains(search)) continue;
            Map<String, Object> m = new LinkedHashMap<>(b);
            m.put("user_detail", userDetail(o));
            list.add(m);
        }
        return ok("", page(r, list));
    }

    private Object report(Req r) {
        String reason = r.s("reason", "").trim();
        if (reason.isEmpty()) throw new ApiError(200, "Please enter a reason");
        r.user.reports.add(map("id", store.nextId(), "from_id", String.valueOf(r.user.id), "to_id", r.s("to_id"),
                "type", r.s("type"), "item_id", r.s("id"), "reason", reason, "text", r.s("text"), "created_at", Store.now()));
        return ok("Reported successfully", null);
    }

    private Object notifications(Req r) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> n : r.user.notifications) {
            Map<String, Object> m = new LinkedHashMap<>(n);
            User from = n.get("from_id").toString().isEmpty() ? null : store.users.get(Integer.parseInt(n.get("from_id").toString()));
            m.put("user_detail", from == null ? null : userDetail(from));
            m.put("default_trophy_image_url", store.list("avatars").get(0).getAsString());
            list.add(m);
            n.put("status", "1");
        }
        return ok("", page(r, list));
    }

    /** Chat history; live messages come through the socket.io side, which appends to store.messages. */
    private Object messages(Req r) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> msg : store.messages) {
            int from = Integer.parseInt(msg.get("from_id").toString());
            User u = store.users.get(from);
            if (u == null || blocked(r.user, from)) continue;
            Map<String, Object> m = new LinkedHashMap<>(msg);
            m.put("user_detail", userDetail(u));
            list.add(0, m);
        }
        Map<String, Object> m = ok("", page(r, list));
        m.put("block_users", r.user.blocks.stream().map(b -> Integer.parseInt((String) b.get("to_id"))).collect(Collectors.toList()));
        m.put("total_member", String.valueOf(store.users.size()));
        m.put("is_reported", reported(r.user) ? "1" : "0");
        return m;
    }

    // ---- health and trophies

    private Object health(Req r, User u) {
        long minutes = u == null ? 0 : Store.minutesSince(u.quitDateTime);
        LocalDateTime quit = u == null ? null : Store.parse(u.quitDateTime);
        List<Object> list = new ArrayList<>();
        int reached = 0;
        for (JsonElement e : store.list("health_milestones")) {
            JsonObject h = e.getAsJsonObject();
            long need = Store.milestoneMinutes(h);
            boolean done = quit != null && minutes >= need;
            if (done) reached++;
            Map<String, Object> m = BackendServer.GSON.fromJson(h, LinkedHashMap.class);
            m.put("id", h.get("id").getAsInt());
            m.put("health_id", h.get("id").getAsString());
            m.put("user_health_id", done ? h.get("id").getAsString() : "");
            m.put("system_id", u == null ? "" : u.systemId);
            m.put("status", "1");
            m.put("achieved_on", done ? quit.plusMinutes(need).format(Store.STAMP) : null);
            m.put("created_at", "2024-01-01 00:00:00");
            m.put("updated_at", "2024-01-01 00:00:00");
            list.add(m);
        }
        Map<String, Object> page = page(r, list);
        page.put("health_count", reached);
        return ok("", page);
    }

    private Object guestTrophies(Req r) {
        String quit = Store.normalise(r.s("quit_date_time", ""));
        return trophies(null, Store.minutesSince(quit), parse(r.s("money_saved")), parse(r.s("nicotine_not_consumed")));
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Trophies of data.json, each reached when its measure passes its threshold. */
    private Object trophies(User u, long minutes, double money, double nicotine) {
        List<Object> list = new ArrayList<>();
        int reached = 0;
        for (JsonElement e : store.list("trophies")) {
            JsonObject t = e.getAsJsonObject();
            double need = t.get("threshold").getAsDouble();
            double have;
            switch (t.get("progress_type").getAsString()) {
                case "time_vape_free": have = minutes / (60.0 * 24); break;
                case "money_saved": have = money; break;
                case "nicotine_avoided": have = nicotine; break;
                default: have = u == null ? 0 : store.engagement(u.id);
            }
            Map<String, Object> m = BackendServer.GSON.fromJson(t, LinkedHashMap.class);
            m.put("id", t.get("id").getAsInt());
            m.put("isTrophy", have >= need ? "1" : "0");
            m.put("created_at", "2024-01-01 00:00:00");
            if (have >= need) reached++;
            list.add(m);
        }
        Map<String, Object> m = ok("", list);
        m.put("completion_percentage", String.valueOf(list.isEmpty() ? 0 : reached * 100 / list.size()));
        return m;
    }

    // ---- pro tools

    /** Adds each entry of "items" (or the body itself) to the user's list, with id and dates. */
    private Object addItems(Req r, List<Map<String, Object>> into, String message) {
        JsonArray items = r.json.has("items") && r.json.get("items").isJsonArray() ? r.json.getAsJsonArray("items") : null;
        List<JsonObject> entries = new ArrayList<>();
        if (items != null) for (JsonElement e : items) entries.add(e.getAsJsonObject());
        else entries.add(r.json);
        for (JsonObject e : entries) {
            Map<String, Object> m = map("id", store.nextId(), "user_id", r.user.id, "status", "1");
            // an entry's own id (an exercise's) is kept as item_id
            for (Map.Entry<String, JsonElement> f : e.entrySet())
                m.put(f.getKey().equals("id") ? "item_id" : f.getKey(), Store.str(e, f.getKey()));
            m.putIfAbsent("created_at", Store.now());
            m.put("updated_at", Store.now());
            into.add(m);
        }
        return ok(message, null);
    }

    /** Stores the cravings; one vaped with a new quit date moves the user's timer there. */
    private Object recordCravings(Req r) {
        int from = r.user.cravings.size();
        Object answer = addItems(r, r.user.cravings, "Craving recorded successfully");
        for (Map<String, Object> c : r.user.cravings.subList(from, r.user.cravings.size()))
            if ("yes".equals(c.get("reset_timer_progress")) && Store.parse(String.valueOf(c.get("quit_date"))) != null) {
                r.json = new JsonObject();
                r.json.addProperty("date_time", String.valueOf(c.get("quit_date")));
                resetTimer(r);
            }
        return answer;
    }

    private Object remove(List<Map<String, Object>> list, int id, String message) {
        if (!list.removeIf(m -> String.valueOf(id).equals(String.valueOf(m.get("id")))))
            throw new ApiError(200, "Not found");
        return ok(message, null);
    }

    private Map<String, Object> find(List<Map<String, Object>> list, String id) {
        for (Map<String, Object> m : list) if (String.valueOf(m.get("id")).equals(id)) return m;
        throw new ApiError(200, "Not found");
    }

    private Object updateNotification(Req r) {
        JsonArray items = r.json.has("items") ? r.json.getAsJsonArray("items") : null;
        List<JsonObject> entries = new ArrayList<>();
        if (items != null) for (JsonElement e : items) entries.add(e.getAsJsonObject());
        else entries.add(r.json);
        for (JsonObject e : entries) {
            Map<String, Object> n = find(r.user.customNotifications, Store.str(e, "id"));
            for (Map.Entry<String, JsonElement> f : e.entrySet())
                if (!f.getKey().equals("id")) n.put(f.getKey(), Store.str(e, f.getKey()));
            n.put("updated_at", Store.now());
        }
        return ok("Notification updated successfully", null);
    }

    private Object changeSetting(Req r) {
        String type = r.s("noti_type", ""), key = r.s("noti_key", "");
        Map<String, Object> s = r.user.settings.stream()
                .filter(m -> type.equals(m.get("noti_type")) && key.equals(m.get("noti_key"))).findFirst().orElse(null);
        if (s == null) {
            s = map("id", store.nextId(), "user_id", r.user.id, "noti_type", type, "noti_key", key, "created_at", Store.now());
            r.user.settings.add(s);
        }
        s.put("noti_value", r.s("noti_value", ""));
        s.put("updated_at", Store.now());
        return ok("Notification settings updated successfully", null);
    }

    /**
     * The pro tools in their order, each with the count of the user's own entries; for cravings and
     * saving goals the date of the newest one ("" when none), with the number of goals beside it.
     */
    private Object categories(User u) {
        String[] keys = {"craving_date", "exercise", "read_tips", "quit_journal", "accountability", "saving_goals", "notifications"};
        int[] counts = new int[7];
        String[] values = new String[7];
        if (u != null) {
            values[0] = u.cravings.isEmpty() ? "" : latest(u.cravings, "craving_date");
            values[5] = u.goals.isEmpty() ? "" : latest(u.goals, "created_at");
            counts[1] = u.exercises.size();
            counts[2] = u.readTips.size();
            counts[3] = u.journal.size();
            counts[4] = u.accountability.size();
            counts[6] = u.customNotifications.size();
        }
        JsonArray titles = store.list("pro_categories");
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < keys.length; i++) {
            Map<String, Object> m = map("pro_title", titles.get(i).getAsString(), keys[i],
                    values[i] != null ? values[i] : i == 0 || i == 5 ? "" : String.valueOf(counts[i]));
            if (i == 5) m.put("saving_goals_count", String.valueOf(u == null ? 0 : u.goals.size()));
            list.add(m);
        }
        return ok("", list);
    }

    /** The greatest (newest) value of a date field among the entries. */
    private static String latest(List<Map<String, Object>> list, String key) {
        return list.stream().map(m -> String.valueOf(m.get(key))).max(Comparator.naturalOrder()).orElse("");
    }

    private List<Object> tips(User u) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : store.list("tips")) {
            Map<String, Object> m = BackendServer.GSON.fromJson(e, LinkedHashMap.class);
            int id = e.getAsJsonObject().get("id").getAsInt();
            m.put("id", id);
            m.put("is_read", u != null && u.readTips.contains(id));
            list.add(m);
        }
        return list;
    }

    private Object readTips(Req r) {
        JsonArray items = r.json.has("items") ? r.json.getAsJsonArray("items") : new JsonArray();
        for (JsonElement e : items) r.user.readTips.add(Integer.parseInt(Store.str(e.getAsJsonObject(), "id")));
        if (r.s("id") != null) r.user.readTips.add(r.i("id", 0));
        return ok("Tips marked as read", null);
    }

    /** Progress of a goal from the money the user saves a minute since quitting. */
    private Map<String, Object> goalProgress(double perMinute, long minutes, double needSave, double savedNow) {
        double saved = Math.max(savedNow, perMinute * minutes);
        long totalMinutes = perMinute <= 0 ? 0 : (long) Math.ceil(needSave / perMinute);
        String achievedBy = perMinute <= 0 ? "" : LocalDateTime.now(ZoneOffset.UTC)
                .plusMinutes(Math.max(0, (long) Math.ceil((needSave - saved) / perMinute))).format(Store.STAMP);
        int percent = needSave <= 0 ? 100 : (int) Math.min(100, saved * 100 / needSave);
        return map("total_minutes", String.valueOf(totalMinutes), "saved_money", Store.money(saved),
                "saved_money_percentage", String.valueOf(percent), "achieved_by", achievedBy, "achievedDate", achievedBy,
                "is_achieved", saved >= needSave ? "1" : "0");
    }

    private Object goals(Req r) {
        User u = r.user;
        double rate = Store.rates(u)[1];
        long minutes = Store.minutesSince(u.quitDateTime);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> g : newestFirst(u.goals)) {
            double need = parse(String.valueOf(g.get("need_save")));
            Map<String, Object> m = new LinkedHashMap<>(g);
            m.putAll(goalProgress(rate, minutes, need, parse(r.s("money_saved"))));
            m.put("pods", pods(u, need));
            list.add(m);
        }
        return ok("", page(r, list));
    }

    /** The pods (or bottles) not vaped that a goal's amount stands for. */
    private static String pods(User u, double needSave) {
        double[] rate = Store.rates(u);
        return Store.money(rate[1] <= 0 ? 0 : needSave * rate[0] / rate[1]);
    }

    private Object adjustGoal(Req r) {
        Map<String, Object> g = find(r.user.goals, r.s("id", ""));
        for (String key : new String[]{"saving_for", "need_save", "link", "notification"})
            if (r.s(key) != null) g.put(key, r.s(key));
        g.put("updated_at", Store.now());
        return ok("Goal updated successfully", null);
    }

    private Object guestGoal(Req r) {
        User g = guest(r);
        double rate = Store.rates(g)[1];
        long minutes = Store.minutesSince(g.quitDateTime);
        Map<String, Object> m = goalProgress(rate, minutes, parse(r.s("need_save")), parse(r.s("money_saved")));
        m.put("pods", pods(g, parse(r.s("need_save"))));
        m.put("money_saved", m.get("saved_money"));
        return ok("", m);
    }
}
