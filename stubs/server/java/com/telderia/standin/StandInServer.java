/*
 * Stand-in for the app's REST server (rest-api/v130/...) and the film-lookup API (GET / with
 * apikey and s or t), for tests and local runs only. NOT the real server: a small HTTP server on
 * 127.0.0.1 over stubs/server/data.json (see Store) whose answers are computed from that data and
 * from what clients sent. Media under uploads/ comes from Media. Subscriptions are always unpaid
 * unless a test calls setPaid.
 */
package com.telderia.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import static com.telderia.standin.Store.*;

/**
 * Every request goes through handle, which reads the path and parameters and checks the test
 * failure rules. If no rule cuts the request short, route picks a method that reads or changes the
 * shared Store and builds a JSON reply, and out rewrites that reply before it is sent. All
 * handling and every test setter hold the store's lock, so requests run one at a time and a setter
 * takes effect from the next request. The worker threads are daemons.
 */
public final class StandInServer {
    private static final String API = "rest-api/v130/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final String url;
    /** Test-only overrides (setProbeStatus, setConfig, setFailure). */
    private String probeStatus;
    private final Map<String, String> configOverrides = new HashMap<>();
    private final Map<String, Integer> failures = new HashMap<>();

    private StandInServer(HttpServer http, ExecutorService pool, Store store) {
        this.http = http;
        this.pool = pool;
        this.store = store;
        this.url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) over a fresh copy of the data. */
    public static StandInServer start(int port) {
        try {
            Store store = Store.load();
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin-server");
                t.setDaemon(true);
                return t;
            });
            StandInServer s = new StandInServer(http, pool, store);
            http.createContext("/", s::handle);
            http.setExecutor(pool);
            http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start: " + e, e);
        }
    }

    /** "http://127.0.0.1:PORT/" */
    public String url() { return url; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Test-only: the single way a user becomes paid (active subscription) or unpaid again. */
    public void setPaid(String userId, boolean paid) {
        synchronized (store) {
            if (paid) store.paid.add(userId); else store.paid.remove(userId);
        }
    }

    /** Test-only: the probe answers this status (e.g. "false") instead of its own; null restores it. */
    public void setProbeStatus(String status) {
        synchronized (store) { probeStatus = status; }
    }

    /** Test-only: one string field of the configuration answer, e.g. ("apk_version_info", "version_code", "7"); null restores it. */
    public void setConfig(String section, String key, String value) {
        synchronized (store) {
            if (value == null) configOverrides.remove(section + "/" + key); else configOverrides.put(section + "/" + key, value);
        }
    }

    /**
     * Test-only: requests whose path contains pathPart answer this HTTP status with an empty body, or, for 0,
     * get their connection closed with no answer (a network failure); null status restores them.
     */
    public void setFailure(String pathPart, Integer status) {
        synchronized (store) {
            if (status == null) failures.remove(pathPart); else failures.put(pathPart, status);
        }
    }

    /** Test-only: items per page of every paged list (20 unless set). */
    public void setPageSize(int size) {
        // pageSize is static in Store, so the size applies to every server in the process and
        // stays set for later tests until it is changed again.
        synchronized (store) { Store.pageSize = size; }
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.url());
        Thread.currentThread().join();
    }

    // ---- HTTP ----------------------------------------------------------------------------------

    private static final class Reply {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            Map<String, String> p = params(ex);
            synchronized (store) {
                // Failure rules are tried in HashMap order, so when several path parts match, the
                // rule that applies is not fixed. Status 0 closes the exchange before any header
                // is sent.
                for (Map.Entry<String, Integer> f : failures.entrySet()) {
                    if (!path.contains(f.getKey())) continue;
                    if (f.getValue() != 0) ex.sendResponseHeaders(f.getValue(), -1);
                    ex.close();
                    return;
                }
                r = route(ex.getRequestMethod(), URLDecoder.decode(path, StandardCharsets.UTF_8), p, ex.getRequestHeaders().getFirst("API-KEY"));
            }
        } catch (RuntimeException e) {
            // Any runtime error during routing becomes a 500 JSON answer carrying the exception
            // text, instead of a dropped connection.
            r = json(500, obj("status", "error", "message", String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        // For HEAD the status and Content-Type are the same as for GET, but a length of -1 tells
        // HttpServer there is no body.
        ex.sendResponseHeaders(r.code, head ? -1 : r.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (!head) os.write(r.body);
        }
    }

    /** Query string and (for form posts) the url-encoded body, UTF-8 decoded; body values win. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        // A request with no Content-Type is read as a form too. A JSON or multipart body is left
        // unread, so only its query string counts.
        if (ct == null || ct.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                in.transferTo(b);
                parse(b.toString(StandardCharsets.UTF_8), p);
            }
        }
        return p;
    }

    private static void parse(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            // A key seen again overwrites its earlier value; a pair with no '=' maps to an empty
            // string.
            p.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private Reply json(int code, JsonElement e) {
        return new Reply(code, "application/json; charset=utf-8", GSON.toJson(out(e)).getBytes(StandardCharsets.UTF_8));
    }

    private Reply ok(JsonElement e) { return json(200, e); }

    private Reply notFound() { return json(404, obj("status", "error", "message", "not found")); }

    /** A copy for sending: internal keys (starting with _) dropped, uploads/ paths made absolute. */
    private JsonElement out(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet())
                if (!en.getKey().startsWith("_")) o.add(en.getKey(), out(en.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(out(x));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("uploads/"))
            return new JsonPrimitive(url + e.getAsString());
        return e;
    }

    // ---- routing -------------------------------------------------------------------------------

    private Reply route(String method, String path, Map<String, String> p, String headerKey) {
        if (path.isEmpty()) return filmLookup(p);
        if (path.startsWith("uploads/")) {
            Media m = Media.of(path);
            return new Reply(200, m.contentType, m.body);
        }
        if (!path.startsWith(API)) return notFound();
        String name = path.substring(API.length());
        // An API-KEY parameter takes precedence over the header. The probe answers 200 even for a
        // wrong key, with status "false", while every other API name answers 401.
        String key = p.containsKey("API-KEY") ? p.get("API-KEY") : headerKey;
        boolean keyOk = str(store.data, "api_key").equals(key);
        if (name.equals("test")) return ok(obj("status", !keyOk ? "false" : probeStatus != null ? probeStatus : "success"));
        if (!keyOk) return json(401, obj("status", "error", "message", "invalid API key"));
        switch (name) {
            // configuration and home
            case "config": return config();
            case "home_content": return homeContent();
            case "notifications": return ok(store.data.get("notifications"));
            case "movies": return ok(summaries(page(store.newest(t -> !isSeries(t)), num(p, "page"))));
            case "tvseries": return ok(summaries(page(store.newest(Store::isSeries), num(p, "page"))));
            case "all_tv_channel": return ok(channelList());
            case "all_genre": return ok(array(store.genres.stream().map(g -> pick(g, "genre_id", "name", "description", "image_url")).collect(Collectors.toList())));
            case "all_country": return ok(array(store.countries.stream().map(c -> pick(c, "country_id", "name", "image_url")).collect(Collectors.toList())));
            case "content_by_genre": return ok(summaries(page(store.newest(t -> has(t, "_genres", arg(p, "id"))), num(p, "page"))));
            case "content_by_country": return ok(summaries(page(store.newest(t -> has(t, "_countries", arg(p, "id"))), num(p, "page"))));
            case "content_by_star": return ok(summaries(store.newest(t -> has(t, "_cast", arg(p, "id")))));
            case "search": return search(p);
            case "single_details": return singleDetails(arg(p, "type"), arg(p, "id"));
            // favourites, rewards, invitations
            case "favorite": return favourites(p);
            case "free_sub_social_status": return socialStatus(p);
            case "add_free_sub_social": return addSocialClaim(p);
            case "invite_code": return inviteCode(p);
            case "device_free_sub": return ok(obj("status", "success", "message", "no_free_sub"));
            case "check_user_invited": return ok(obj("status", filter(store.inviteUses, u -> str(u, "user_id").equals(arg(p, "user_id"))).isEmpty() ? "error" : "success", "message", ""));
            case "use_invite_code": return useInviteCode(p);
            // login, devices, subscription
            case "login": return login(p, true);
            case "login_check": return login(p, false);
            case "active_devices": return activeDevices(p);
            case "logout_device": return logoutDevice(p);
            case "active_status": return ok(subscription(arg(p, "user_id"), null));
            case "active_status_app": return ok(subscription(arg(p, "user_id"), p.get("device_id")));
            case "free_sub_register": return ok(obj("status", "error"));
            // film requests, comments
            case "movie_requests": return movieRequests(p);
            case "movie_request": return addMovieRequest(p);
            case "all_comments": return comments(p);
            case "add_comment": return addComment(p, false);
            case "all_replies": return replies(arg(p, "comments_id"));
            case "add_reply": return addComment(p, true);
            default: return notFound();
        }
    }

    private static String arg(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    private static int num(Map<String, String> p, String k) { return toInt(arg(p, k)); }

    private List<JsonObject> listOf(String key) {
        List<JsonObject> l = new ArrayList<>();
        JsonElement e = store.data.get(key);
        if (e != null) for (JsonElement x : e.getAsJsonArray()) l.add(x.getAsJsonObject());
        return l;
    }

    // ---- configuration, home, lists ------------------------------------------------------------

    private Reply config() {
        JsonObject c = store.data.getAsJsonObject("config").deepCopy();
        // Each override key is "section/key", and the section must already exist in the stored
        // config: for a missing section getAsJsonObject gives null, addProperty then throws, and
        // the request ends as a 500. The deep copy keeps overrides out of the stored data.
        configOverrides.forEach((k, v) -> c.getAsJsonObject(k.substring(0, k.indexOf('/'))).addProperty(k.substring(k.indexOf('/') + 1), v));
        c.add("genre", array(store.genres.stream().map(g -> pick(g, "genre_id", "name")).collect(Collectors.toList())));
        c.add("country", array(store.countries.stream().map(x -> pick(x, "country_id", "name")).collect(Collectors.toList())));
        return ok(c);
    }

    private JsonArray channelList() {
        return array(store.channels.stream().map(c -> pick(c, "live_tv_id", "tv_name", "thumbnail_url", "stream_from", "stream_url")).collect(Collectors.toList()));
    }

    private Reply homeContent() {
        JsonObject h = new JsonObject();
        h.add("slider", store.data.get("slider"));
        h.add("all_genre", array(store.genres.stream().map(g -> pick(g, "genre_id", "name", "description", "image_url")).collect(Collectors.toList())));
        h.add("all_country", array(store.countries.stream().map(c -> pick(c, "country_id", "name", "image_url")).collect(Collectors.toList())));
        h.add("featured_tv_channel", channelList());
        JsonArray rows = new JsonArray();
        for (JsonObject row : listOf("home_rows")) {
            JsonObject r = pick(row, "genre_id", "name", "description", "image_url");
            String d = str(row, "description");
            List<JsonObject> videos;
            // A row with _videos lists those ids, skipping any not in the store. Otherwise a
            // description of "movies" or "series" takes the newest titles of that kind, and any
            // other description takes the newest in the row's genre; each row sends at most ten.
            if (row.has("_videos")) {
                videos = new ArrayList<>();
                for (JsonElement id : row.getAsJsonArray("_videos")) if (store.title(id.getAsString()) != null) videos.add(store.title(id.getAsString()));
            } else if (d.equals("movies")) videos = store.newest(t -> !isSeries(t));
            else if (d.equals("series")) videos = store.newest(Store::isSeries);
            else videos = store.newest(t -> has(t, "_genres", str(row, "genre_id")));
            r.add("videos", summaries(videos.subList(0, Math.min(10, videos.size()))));
            rows.add(r);
        }
        h.add("features_genre_and_movie", rows);
        return ok(h);
    }

    /**
     * q: title/slug substring (case-insensitive); type: contains "movie" and/or "tvseries" (neither = both);
     * range_from/range_to: release years; imdb_from/imdb_to: rating; genre_id, country_id; 0 or "" = no filter.
     */
    private Reply search(Map<String, String> p) {
        String q = fold(arg(p, "q")), type = arg(p, "type");
        boolean films = type.contains("movie"), series = type.contains("tvseries");
        if (!films && !series) films = series = true;
        final boolean f = films, s = series;
        int yFrom = num(p, "range_from"), yTo = num(p, "range_to"), iFrom = num(p, "imdb_from"), iTo = num(p, "imdb_to");
        String genre = arg(p, "genre_id"), country = arg(p, "country_id");
        List<JsonObject> hits = store.newest(t -> {
            if (isSeries(t) ? !s : !f) return false;
            // The slug is compared with spaces turned into hyphens, so "dark knight" also finds
            // the slug "the-dark-knight".
            if (!q.isEmpty() && !fold(str(t, "title")).contains(q) && !str(t, "slug").contains(q.replace(' ', '-'))) return false;
            int year = toInt(str(t, "release"));
            double imdb = toDouble(str(t, "imdb_rating"));
            // A bound of 0 or less is ignored, and bounds are inclusive. The IMDb bounds are whole
            // numbers, so imdb_to=8 drops a rating of 8.1.
            if (yFrom > 0 && year < yFrom || yTo > 0 && year > yTo) return false;
            if (iFrom > 0 && imdb < iFrom || iTo > 0 && imdb > iTo) return false;
            if (toInt(genre) > 0 && !has(t, "_genres", genre)) return false;
            return toInt(country) <= 0 || has(t, "_countries", country);
        });
        JsonObject o = new JsonObject();
        o.add("movie", array(page(hits, num(p, "page")).stream().map(t -> pick(t, "videos_id", "title", "release", "is_tvseries", "imdb_rating", "thumbnail_url", "is_persian")).collect(Collectors.toList())));
        return ok(o);
    }

    /** For title search: lower case, Arabic yeh/kaf as Persian, zero-width non-joiner as a space, single spaces. */
    private static String fold(String s) {
        return s.toLowerCase(Locale.ROOT).replace('\u064A', '\u06CC').replace('\u0643', '\u06A9').replace('\u200C', ' ')
                .trim().replaceAll("\\s+", " ");
    }

    private Reply singleDetails(String type, String id) {
        // A "tv" type describes a live channel in the title shape, with one video whose id is 9000
        // plus the channel id (channel 5 gives "9005") and empty lists elsewhere.
        if (type.equalsIgnoreCase("tv")) {
            JsonObject c = find(store.channels, "live_tv_id", id);
            if (c == null) return notFound();
            JsonObject d = obj("videos_id", str(c, "live_tv_id"), "title", str(c, "tv_name"), "description", str(c, "description"),
                    "slug", "live-" + str(c, "live_tv_id"), "release", "", "runtime", "", "video_quality", "HD", "is_tvseries", "0",
                    "is_paid", str(c, "is_paid"), "imdb_rating", "0", "thumbnail_url", str(c, "thumbnail_url"),
                    "poster_url", str(c, "thumbnail_url"), "trailer_url", "", "total_view", "0", "is_persian", "true");
            d.add("genre", new JsonArray());
            d.add("country", new JsonArray());
            d.add("cast_and_crew", new JsonArray());
            JsonArray v = new JsonArray();
            v.add(obj("id", String.valueOf(9000 + toInt(str(c, "live_tv_id"))), "title", str(c, "tv_name"), "stream_url", str(c, "stream_url"),
                    "server_type", str(c, "stream_from"), "tv_name", str(c, "tv_name")));
            d.add("videos", v);
            d.add("download_links", new JsonArray());
            d.add("subtitle", new JsonArray());
            d.add("season", new JsonArray());
            d.add("related", new JsonArray());
            return ok(d);
        }
        JsonObject t = store.title(id);
        if (t == null) return notFound();
        JsonObject d = pick(t, TITLE_KEYS);
        d.addProperty("trailer_url", str(t, "trailer_url"));
        d.add("genre", array(store.genres.stream().filter(g -> has(t, "_genres", str(g, "genre_id"))).map(g -> pick(g, "genre_id", "name")).collect(Collectors.toList())));
        d.add("country", array(store.countries.stream().filter(c -> has(t, "_countries", str(c, "country_id"))).map(c -> pick(c, "country_id", "name")).collect(Collectors.toList())));
        d.add("cast_and_crew", array(store.people.stream().filter(x -> has(t, "_cast", str(x, "id"))).map(x -> pick(x, "id", "name", "image_url")).collect(Collectors.toList())));
        for (String k : new String[]{"videos", "download_links"}) {
            JsonArray a = new JsonArray();
            for (JsonElement e : t.getAsJsonArray(k)) {
                JsonObject s = pick(e.getAsJsonObject(), "id", "title", "stream_url", "server_type");
                s.addProperty("tv_name", str(t, "title"));
                a.add(s);
            }
            d.add(k, a);
        }
        d.add("subtitle", t.get("subtitle"));
        JsonArray seasons = new JsonArray();
        for (JsonElement se : t.getAsJsonArray("season")) {
            JsonObject so = se.getAsJsonObject();
            JsonArray eps = new JsonArray();
            for (JsonElement ep : so.getAsJsonArray("episodes")) {
                JsonObject e = pick(ep.getAsJsonObject(), "id", "name", "stream_url", "server_type", "image_url", "download", "locked");
                e.addProperty("season", str(so, "name"));
                e.addProperty("serial", str(t, "title"));
                e.addProperty("thumbnail_url", str(ep.getAsJsonObject(), "image_url"));
                eps.add(e);
            }
            JsonObject sOut = obj("name", str(so, "name"));
            sOut.add("episodes", eps);
            seasons.add(sOut);
        }
        d.add("season", seasons);
        List<JsonObject> related = store.newest(o -> {
            if (o == t || isSeries(o) != isSeries(t)) return false;
            for (JsonElement g : t.getAsJsonArray("_genres")) if (has(o, "_genres", g.getAsString())) return true;
            return false;
        });
        d.add("related", summaries(related.subList(0, Math.min(10, related.size()))));
        return ok(d);
    }

    // ---- favourites, rewards, invitations ------------------------------------------------------

    private Reply favourites(Map<String, String> p) {
        String user = arg(p, "user_id");
        List<JsonObject> list = new ArrayList<>();
        for (int i = store.favourites.size() - 1; i >= 0; i--) {       // most recently added first
            JsonObject f = store.favourites.get(i);
            JsonObject t = store.title(str(f, "videos_id"));
            if (str(f, "user_id").equals(user) && t != null) list.add(t);
        }
        return ok(summaries(page(list, num(p, "page"))));
    }

    private boolean claimed(String user, String type) {
        for (JsonObject c : store.socialClaims) if (str(c, "user_id").equals(user) && str(c, "type").equals(type)) return true;
        return false;
    }

    private Reply socialStatus(Map<String, String> p) {
        String user = arg(p, "user_id");
        return ok(obj("status", String.valueOf(claimed(user, "insta")), "message", String.valueOf(claimed(user, "telegram")),
                "user_rates_count", String.valueOf(claimed(user, "shareapp"))));
    }

    /** The claim is recorded (so the status call reports it) but grants no subscription. */
    private Reply addSocialClaim(Map<String, String> p) {
        String user = arg(p, "user_id"), type = arg(p, "type");
        if (store.user(user) == null) return ok(obj("status", "error", "message", "لطفا ابتدا وارد حساب کاربری شوید"));
        if (!type.equals("insta") && !type.equals("telegram") && !type.equals("shareapp")) return ok(obj("status", "error", "message", "نوع درخواست نامعتبر است"));
        if (claimed(user, type)) return ok(obj("status", "error", "message", "این جایزه قبلا دریافت شده است"));
        store.socialClaims.add(obj("user_id", user, "device_id", arg(p, "device_id"), "type", type));
        return ok(obj("status", "success", "message", "درخواست شما ثبت شد"));
    }

    private Reply inviteCode(Map<String, String> p) {
        JsonObject u = store.user(arg(p, "user_id"));
        if (u == null) return ok(obj("status", "error", "message", "برای دریافت کد دعوت ابتدا وارد شوید"));
        String code = str(u, "invite_code");
        long n = store.inviteUses.stream().filter(x -> str(x, "code").equalsIgnoreCase(code)).count();
        return ok(obj("status", "success", "message", code, "user_rates_count", String.valueOf(n)));
    }

    /** Records the use of another user's invitation code (once per user and per device); grants no subscription. */
    private Reply useInviteCode(Map<String, String> p) {
        String user = arg(p, "user_id"), code = arg(p, "code"), device = arg(p, "device_id");
        if (store.user(user) == null) return ok(obj("status", "error", "message", "لطفا ابتدا وارد حساب کاربری شوید"));
        JsonObject owner = null;
        for (JsonObject u : store.users) if (!code.isEmpty() && str(u, "invite_code").equalsIgnoreCase(code)) owner = u;
        if (owner == null) return ok(obj("status", "error", "message", "کد دعوت نامعتبر است"));
        if (str(owner, "user_id").equals(user)) return ok(obj("status", "error", "message", "نمی‌توانید از کد دعوت خودتان استفاده کنید"));
        for (JsonObject x : store.inviteUses)
            if (str(x, "user_id").equals(user) || !device.isEmpty() && str(x, "device_id").equals(device))
                return ok(obj("status", "error", "message", "قبلا از کد دعوت استفاده شده است"));
        store.inviteUses.add(obj("user_id", user, "code", str(owner, "invite_code"), "device_id", device));
        return ok(obj("status", "success", "message", "کد دعوت با موفقیت ثبت شد"));
    }

    // ---- login, devices, subscription ----------------------------------------------------------

    /** login (register=true) signs in and registers the device; login_check only reports whether it may. */
    private Reply login(Map<String, String> p, boolean register) {
        JsonObject u = store.userByEmail(arg(p, "email"));
        if (u == null || !str(u, "password").equals(p.getOrDefault("password", "")))
            return ok(obj("status", "error", "data", "ایمیل یا رمز عبور اشتباه است"));
        String userId = str(u, "user_id"), device = arg(p, "device_id");
        List<JsonObject> mine = store.devicesOf(userId);
        JsonObject known = find(mine, "device_id", device);
        // A device already signed in for the user is always allowed, and a new one only while the
        // user's count is below loginLimit. With a limit of 2 and two devices, a third is refused,
        // but either known device may sign in again.
        boolean allowed = known != null || mine.size() < store.loginLimit();
        JsonObject r = obj("status", "success", "user_id", userId, "name", str(u, "name"), "email", str(u, "email"),
                "image_url", str(u, "image_url"), "token", "standin-token-" + userId);
        if (!register) {
            r.addProperty("data", allowed ? "user_device_is_ok" : "device_limit_reached");
            return ok(r);
        }
        if (!allowed) return ok(obj("status", "error", "data", "تعداد دستگاه‌های فعال شما به حداکثر رسیده است"));
        if (known == null) {
            known = obj("id", store.newDeviceId(), "user_id", userId, "device_id", device);
            store.devices.add(known);
        }
        known.addProperty("device_type", p.getOrDefault("device_type", "android"));
        known.addProperty("device_model", p.getOrDefault("device_model", ""));
        known.addProperty("last_login", nowJalaliTime());
        r.addProperty("data", "ورود با موفقیت انجام شد");
        return ok(r);
    }

    private Reply activeDevices(Map<String, String> p) {
        String device = arg(p, "device_id");
        JsonArray a = new JsonArray();
        for (JsonObject d : store.devicesOf(arg(p, "user_id"))) {
            JsonObject o = pick(d, "id", "user_id");
            o.addProperty("device_code", str(d, "device_id").equals(device) ? "yes" : "no");
            o.add("device_type", new JsonPrimitive(str(d, "device_type")));
            o.add("device_model", new JsonPrimitive(str(d, "device_model")));
            o.add("last_login", new JsonPrimitive(str(d, "last_login")));
            a.add(o);
        }
        return ok(a);
    }

    private Reply logoutDevice(Map<String, String> p) {
        JsonObject d = find(store.devicesOf(arg(p, "user_id")), "id", arg(p, "id"));
        if (d == null) return ok(obj("status", "error", "message", "device_not_found"));
        store.devices.remove(d);
        return ok(obj("status", "success", "message", "user_loged_out"));
    }

    /** Unpaid unless setPaid; user_valid_id is "0" when a device id is given that is not signed in for the user. */
    private JsonObject subscription(String userId, String device) {
        String valid = "1";
        // The device check runs only for active_status_app and only for users who exist, so an
        // unknown user always reads "1".
        if (device != null && store.user(userId) != null && find(store.devicesOf(userId), "device_id", device.trim()) == null) valid = "0";
        if (!store.isPaid(userId))
            return obj("status", "inactive", "package_title", "", "expire_date", "", "expire_time", "0000000000", "user_valid_id", valid);
        JsonObject plan = store.data.getAsJsonObject("paid_plan");
        // The expiry is computed on every call as now plus the plan's days, so it moves forward
        // with each call.
        ZonedDateTime end = ZonedDateTime.now(ZONE).plusDays(toInt(str(plan, "days")));
        return obj("status", "active", "package_title", str(plan, "package_title"), "expire_date", jalali(end.toLocalDate()),
                "expire_time", String.valueOf(end.toEpochSecond()), "user_valid_id", valid);
    }

    // ---- film requests, comments ---------------------------------------------------------------

    private Reply movieRequests(Map<String, String> p) {
        String user = arg(p, "user_id");
        List<JsonObject> mine = filter(store.requests, r -> str(r, "user_id").equals(user));
        mine.sort(Comparator.comparing((JsonObject r) -> toInt(str(r, "request_id"))).reversed());
        JsonArray a = new JsonArray();
        for (JsonObject r : mine) {
            JsonObject o = new JsonObject();
            o.addProperty("request_id", toInt(str(r, "request_id")));
            for (String k : new String[]{"name", "email", "movie_name", "message", "request_datetime", "status"}) o.addProperty(k, str(r, k));
            a.add(o);
        }
        return ok(a);
    }

    private Reply addMovieRequest(Map<String, String> p) {
        JsonObject u = store.user(arg(p, "user_id"));
        if (u == null) return ok(obj("status", "error", "message", "برای ثبت درخواست ابتدا وارد شوید"));
        if (arg(p, "movie_name").isEmpty()) return ok(obj("status", "error", "message", "نام فیلم خالی است"));
        JsonObject r = obj("user_id", str(u, "user_id"), "imdb_id", arg(p, "imdb_id"), "name", str(u, "name"),
                "email", arg(p, "email").isEmpty() ? str(u, "email") : arg(p, "email"), "movie_name", arg(p, "movie_name"),
                "message", arg(p, "message"), "request_datetime", LocalDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                "status", "pending");
        r.addProperty("request_id", store.newRequestId());
        store.requests.add(r);
        return ok(obj("status", "success", "message", "درخواست شما ثبت شد"));
    }

    private JsonObject comment(JsonObject c) {
        JsonObject u = store.user(str(c, "user_id"));
        String id = str(c, "comments_id");
        JsonObject o = pick(c, "comments_id", "videos_id", "user_id");
        o.addProperty("user_name", str(u, "name"));
        o.addProperty("user_img_url", str(u, "image_url"));
        o.addProperty("comments", str(c, "comments"));
        o.addProperty("comment_at", str(c, "comment_at"));
        o.addProperty("reply_count", String.valueOf(filter(store.comments, r -> str(r, "_parent").equals(id)).size()));
        o.addProperty("is_liked", str(c, "is_liked"));
        o.addProperty("spoil", str(c, "spoil").equals("1") ? "1" : "0");
        o.addProperty("is_subscriber", store.isPaid(str(c, "user_id")) ? "1" : "0");
        o.addProperty("is_admin", str(u, "is_admin").equals("1") ? "1" : "0");
        return o;
    }

    private Reply comments(Map<String, String> p) {
        String vid = arg(p, "videos_id");
        List<JsonObject> top = filter(store.comments, c -> str(c, "videos_id").equals(vid) && str(c, "_parent").equals("0"));
        top.sort(Comparator.comparing((JsonObject c) -> toInt(str(c, "comments_id"))).reversed());
        return ok(array(page(top, num(p, "page")).stream().map(this::comment).collect(Collectors.toList())));
    }

    private Reply replies(String commentId) {
        List<JsonObject> list = filter(store.comments, c -> str(c, "_parent").equals(commentId) && !commentId.isEmpty());
        list.sort(Comparator.comparing(c -> toInt(str(c, "comments_id"))));
        return ok(array(list.stream().map(this::comment).collect(Collectors.toList())));
    }

    private Reply addComment(Map<String, String> p, boolean reply) {
        String user = arg(p, "user_id"), text = arg(p, "comment"), vid = arg(p, "videos_id"), parent = "0";
        if (store.user(user) == null) return ok(obj("status", "error", "message", "برای ارسال نظر ابتدا وارد شوید"));
        if (text.isEmpty()) return ok(obj("status", "error", "message", "متن نظر خالی است"));
        if (reply) {
            JsonObject c = find(store.comments, "comments_id", arg(p, "comments_id"));
            if (c == null || !str(c, "_parent").equals("0")) return ok(obj("status", "error", "message", "این نظر پیدا نشد"));
            parent = str(c, "comments_id");
            final String pid = parent;
            // A comment takes at most 100 replies. Replies are one level deep, because only a
            // top-level comment (_parent "0") can be answered.
            if (filter(store.comments, r -> str(r, "_parent").equals(pid)).size() >= 100)
                return ok(obj("status", "error", "message", "تعداد پاسخ‌های این نظر به حداکثر رسیده است"));
            if (vid.isEmpty()) vid = str(c, "videos_id");
        } else if (store.title(vid) == null) {
            return ok(obj("status", "error", "message", "این عنوان پیدا نشد"));
        }
        store.comments.add(obj("comments_id", store.newCommentId(), "videos_id", vid, "user_id", user, "comments", text,
                "comment_at", today(), "is_liked", "", "spoil", reply ? "0" : (num(p, "spoil") == 1 ? "1" : "0"), "_parent", parent));
        return ok(obj("status", "success", "message", reply ? "پاسخ شما ثبت شد" : "نظر شما با موفقیت ثبت شد"));
    }

    // ---- film-lookup API (GET / with apikey and s or t) ----------------------------------------

    private Reply filmLookup(Map<String, String> p) {
        if (!str(store.data, "movie_api_key").equals(p.get("apikey")))
            return json(401, obj("Response", "False", "Error", "Invalid API key!"));
        JsonObject notFound = obj("Response", "False", "Error", "Movie not found!");
        if (p.containsKey("s")) {
            String s = norm(p.get("s"));
            // s matches titles that contain it, and an empty s finds nothing; t must equal a whole
            // title, ignoring case. With neither, the answer is an error object with status 200.
            List<JsonObject> hits = s.isEmpty() ? new ArrayList<>()
                    : filter(store.movieApi, m -> str(m, "Title").toLowerCase(Locale.ROOT).contains(s));
            if (hits.isEmpty()) return ok(notFound);
            JsonObject r = new JsonObject();
            r.add("Search", array(hits.stream().map(m -> pick(m, "Title", "Year", "imdbID", "Type", "Poster")).collect(Collectors.toList())));
            r.addProperty("totalResults", String.valueOf(hits.size()));
            r.addProperty("Response", "True");
            return ok(r);
        }
        if (p.containsKey("t")) {
            String t = norm(p.get("t"));
            for (JsonObject m : store.movieApi)
                if (str(m, "Title").toLowerCase(Locale.ROOT).equals(t)) {
                    JsonObject r = m.deepCopy();
                    r.addProperty("Response", "True");
                    return ok(r);
                }
            return ok(notFound);
        }
        return ok(obj("Response", "False", "Error", "Incorrect IMDb ID."));
    }

    /** The app joins words with '+'; compare case-insensitively with single spaces. */
    private static String norm(String s) {
        // For example, "The+Dark++Knight" becomes "the dark knight".
        return s.replace('+', ' ').trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
    }
}
