/*
 * Stand-in for the app's REST server and the film-lookup API (test support), NOT the real server.
 * Store: the data of stubs/server/data.json, loaded once per server instance, and the state clients
 * change (comments, replies, favourites, film requests, devices, invitation uses, reward claims,
 * and the paid users a test sets). Every answer of StandInServer is computed from this.
 */
package com.telderia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {
    static final int PAGE_SIZE = 20;
    /** Items per page: PAGE_SIZE unless a test sets it (StandInServer.setPageSize). */
    static volatile int pageSize = PAGE_SIZE;
    static final ZoneId ZONE = ZoneId.of("Asia/Tehran");
    /** The keys of a title in list answers (Movie / Video / CommonModel). */
    static final String[] TITLE_KEYS = {"videos_id", "title", "description", "slug", "release", "runtime",
            "video_quality", "is_tvseries", "is_paid", "imdb_rating", "thumbnail_url", "poster_url",
            "total_view", "is_persian"};

    final JsonObject data;
    final List<JsonObject> titles, channels, genres, countries, people, users, movieApi;
    final List<JsonObject> devices, favourites, comments, requests;
    /** Invitation uses: {user_id, code, device_id}. Reward claims: {user_id, device_id, type}. */
    final List<JsonObject> inviteUses = new ArrayList<>(), socialClaims = new ArrayList<>();
    final Set<String> paid = new HashSet<>();
    private int nextDevice, nextComment, nextRequest;

    Store(JsonObject data) {
        this.data = data;
        titles = list("titles");
        channels = list("channels");
        genres = list("genres");
        countries = list("countries");
        people = list("people");
        users = list("users");
        movieApi = list("movie_api");
        devices = list("devices");
        favourites = list("favourites");
        comments = list("comments");
        requests = list("requests");
        nextDevice = maxId(devices, "id");
        nextComment = maxId(comments, "comments_id");
        nextRequest = maxId(requests, "request_id");
    }

    /** data.json: system property standin.data, else stubs/server/data.json from the working directory or a parent of it. */
    static Store load() throws IOException {
        String prop = System.getProperty("standin.data");
        Path file = prop != null ? Paths.get(prop) : null;
        for (Path dir = Paths.get("").toAbsolutePath(); file == null && dir != null; dir = dir.getParent()) {
            Path p = dir.resolve("stubs/server/data.json");
            if (Files.isRegularFile(p)) file = p;
        }
        if (file == null) throw new IOException("stubs/server/data.json not found (set -Dstandin.data=<path>)");
        return new Store(JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = data.get(key);
        if (e != null) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsJsonObject().deepCopy());
        return out;
    }

    private static int maxId(List<JsonObject> list, String key) {
        int max = 0;
        for (JsonObject o : list) max = Math.max(max, toInt(str(o, key)));
        return max;
    }

    String newDeviceId() { return String.valueOf(++nextDevice); }
    String newCommentId() { return String.valueOf(++nextComment); }
    int newRequestId() { return ++nextRequest; }

    // ---- small helpers -------------------------------------------------------------------------

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int toInt(String s) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return 0; }
    }

    static double toDouble(String s) {
        try { return Double.parseDouble(s.trim()); } catch (RuntimeException e) { return 0; }
    }

    static boolean has(JsonObject o, String arrayKey, String value) {
        JsonElement e = o.get(arrayKey);
        if (e == null || !e.isJsonArray()) return false;
        for (JsonElement x : e.getAsJsonArray()) if (x.getAsString().equals(value)) return true;
        return false;
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : list) if (str(o, key).equals(value.trim())) return o;
        return null;
    }

    static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> p) {
        return list.stream().filter(p).collect(Collectors.toList());
    }

    /** Page n (from 1) of pageSize items; a page past the end is empty. */
    static <T> List<T> page(List<T> list, int page) {
        int from = (Math.max(page, 1) - 1) * pageSize;
        if (from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, str(src, k));
        return o;
    }

    // ---- titles --------------------------------------------------------------------------------

    JsonObject title(String id) { return find(titles, "videos_id", id); }

    /** Newest first (by the _added date of the data, then by id). */
    List<JsonObject> newest(Predicate<JsonObject> p) {
        return titles.stream().filter(p)
                .sorted(Comparator.comparing((JsonObject t) -> str(t, "_added")).reversed()
                        .thenComparing(t -> -toInt(str(t, "videos_id"))))
                .collect(Collectors.toList());
    }

    static boolean isSeries(JsonObject t) { return "1".equals(str(t, "is_tvseries")); }

    static JsonObject summary(JsonObject t) { return pick(t, TITLE_KEYS); }

    static JsonArray summaries(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject t : list) a.add(summary(t));
        return a;
    }

    // ---- users, subscription -------------------------------------------------------------------

    JsonObject user(String id) { return find(users, "user_id", id); }

    JsonObject userByEmail(String email) {
        if (email == null) return null;
        for (JsonObject u : users) if (str(u, "email").equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    boolean isPaid(String userId) { return userId != null && paid.contains(userId.trim()); }

    int loginLimit() {
        int n = toInt(str(data.getAsJsonObject("config").getAsJsonObject("app_config"), "login_limit"));
        return n > 0 ? n : 1;
    }

    List<JsonObject> devicesOf(String userId) { return filter(devices, d -> str(d, "user_id").equals(userId)); }

    // ---- dates (the app shows Persian-calendar dates) -------------------------------------------

    static String jalali(LocalDate g) {
        int[] sum = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy = g.getYear(), gm = g.getMonthValue(), gd = g.getDayOfMonth();
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + sum[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) { jy += (days - 1) / 365; days = (days - 1) % 365; }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        long jd = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
        return String.format("%04d/%02d/%02d", jy, jm, jd);
    }

    static String today() { return jalali(LocalDate.now(ZONE)); }

    static String nowJalaliTime() {
        ZonedDateTime n = ZonedDateTime.now(ZONE);
        return jalali(n.toLocalDate()) + String.format(" %02d:%02d", n.getHour(), n.getMinute());
    }
}
