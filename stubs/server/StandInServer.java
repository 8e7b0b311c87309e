// Stand-in for the app's REST backend (every path of app.api.ApiService under ApiConstants.baseUrl)
// and for the Google Directions "json" route (ApiConstants.directionsUrl), which can't be had here.
// A small HTTP server on 127.0.0.1: the data lives in memory as Gson JsonObjects, seeded from
// seed.json on every start. This class is the core (HTTP, routing, JSON, tokens, seed); the
// endpoints are in one *Routes class per area.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    /** One endpoint: returns the JSON to send with status 200, or null when it answered itself. */
    interface Handler {
        JsonElement handle(Req r) throws IOException;
    }

    /** A request: path values, query, JSON body, raw body and the signed-in user (null if none). */
    static class Req {
        HttpExchange ex;
        Map<String, String> path = new HashMap<>(), query = new HashMap<>();
        byte[] raw;
        JsonObject body = new JsonObject(), user;

        /** The base URL the app called, for URLs handed back to it. */
        String base() {
            return "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        }

        String token() {
            return ex.getRequestHeaders().getFirst("Authorization");
        }

        void send(int status, String type, byte[] bytes) throws IOException {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private record Route(String method, String[] parts, boolean auth, Handler handler) {
    }

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final JsonObject data;

    private StandInServer(int port) throws IOException {
        data = loadSeed();
        for (JsonElement e : list("deliveries")) Parcels.fill(this, e.getAsJsonObject());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        AuthRoutes.register(this);
        PickupRoutes.register(this);
        DeliveryRoutes.register(this);
        MerchantRoutes.register(this);
        StoreRoutes.register(this);
        MerchantDeliveryRoutes.register(this);
    }

    /** Starts a server with fresh data from seed.json on 127.0.0.1; port 0 takes any free port. */
    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new RuntimeException("stand-in server did not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The live store: users, stores, products, deliveries, notifications, tokens, codes, sms, ... */
    public JsonObject data() {
        return data;
    }

    /** The last verification code sent to this phone, or null. */
    public String lastCode(String phone) {
        return str(data.getAsJsonObject("codes").getAsJsonObject(phone), "code");
    }

    /** Adds a route; "{name}" segments are path values; an auth route needs a valid token. */
    void route(String method, String pattern, boolean auth, Handler handler) {
        routes.add(new Route(method, pattern.split("/"), auth, handler));
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.ex = ex;
        try {
            String[] segs = ex.getRequestURI().getRawPath().substring(1).split("/");
            Route found = null;
            for (Route route : routes) {
                if (route.method().equals(ex.getRequestMethod()) && match(route.parts(), segs, r.path)) {
                    found = route;
                    break;
                }
                r.path.clear();
            }
            if (found == null) {
                r.send(404, "application/json", bytes(fail("Not found: " + ex.getRequestURI().getPath())));
                return;
            }
            String q = ex.getRequestURI().getRawQuery();
            for (String pair : q == null ? new String[0] : q.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) r.query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
            try (InputStream in = ex.getRequestBody()) {
                r.raw = in.readAllBytes();
            }
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (r.raw.length > 0 && !type.startsWith("multipart/")) {
                JsonElement b = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8));
                if (b.isJsonObject()) r.body = b.getAsJsonObject();
            }
            JsonElement id = r.token() == null ? null : data.getAsJsonObject("tokens").get(r.token());
            r.user = id == null ? null : user(id.getAsInt());
            if (found.auth() && r.user == null) {
                r.send(401, "application/json", "{\"token_error_code\":420}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonElement out = found.handler().handle(r);
            if (out != null) r.send(200, "application/json", bytes(out));
        } catch (RuntimeException e) {
            e.printStackTrace();
            r.send(500, "application/json", bytes(fail("Server error: " + e)));
        } finally {
            ex.close();
        }
    }

    private static boolean match(String[] parts, String[] segs, Map<String, String> values) {
        if (parts.length != segs.length) return false;
        for (int i = 0; i < parts.length; i++) {
            String seg = decode(segs[i]);
            if (parts[i].startsWith("{")) values.put(parts[i].substring(1, parts[i].length() - 1), seg);
            else if (!parts[i].equals(seg)) return false;
        }
        return true;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static byte[] bytes(JsonElement e) {
        return new Gson().toJson(e).getBytes(StandardCharsets.UTF_8);
    }

    /** Reads seed.json; "{today}", "{today-3}", "{today+1}" in it become dates around today. */
    private static JsonObject loadSeed() throws IOException {
        String text;
        try (InputStream in = StandInServer.class.getResourceAsStream("/server/seed.json")) {
            if (in == null) throw new IOException("server/seed.json is not on the class path");
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile("\\{today([+-]\\d+)?}").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(sb, LocalDate.now().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1))).toString());
        }
        JsonObject data = JsonParser.parseString(m.appendTail(sb).toString()).getAsJsonObject();
        for (String name : new String[]{"tokens", "codes"}) data.add(name, new JsonObject());
        for (String name : new String[]{"tracking", "sms", "notifications"}) {
            if (!data.has(name)) data.add(name, new JsonArray());
        }
        return data;
    }

    // Data helpers for the routes

    JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    /** The item of a list whose key holds this number, or null. */
    JsonObject find(String list, String key, Integer value) {
        for (JsonElement e : list(list)) {
            if (value != null && value.equals(num(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    int nextId(String list, String key) {
        int max = 0;
        for (JsonElement e : list(list)) max = Math.max(max, num(e.getAsJsonObject(), key));
        return max + 1;
    }

    /** The signed-in merchant's items of a list (merchant_id is the merchant's member_id). */
    List<JsonObject> mine(String list, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(list)) {
            if (num(e.getAsJsonObject(), "merchant_id").equals(num(user, "member_id"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** One of the merchant's items by its id as written in the path, or null. */
    JsonObject own(String list, JsonObject user, String id) {
        for (JsonObject o : mine(list, user)) {
            if (String.valueOf(num(o, "id")).equals(id)) return o;
        }
        return null;
    }

    JsonObject user(Integer userId) {
        return find("users", "user_id", userId);
    }

    /** The user with this phone (and user type, when one is given), or null. */
    JsonObject userByPhone(String phone, String type) {
        for (JsonElement e : list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "mobile_no").equals(phone == null ? null : phone.trim()) && (blank(type) || type.equals(str(u, "user_type")))) {
                return u;
            }
        }
        return null;
    }

    String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        data.getAsJsonObject("tokens").addProperty(token, num(user, "user_id"));
        return token;
    }

    // Values: the app sends numbers as JSON numbers or as strings, so both are read

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Integer num(JsonObject o, String key) {
        try {
            return str(o, key) == null ? null : (int) Double.parseDouble(str(o, key).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static double dbl(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty() || s.equals("null");
    }

    /** "3,7" or [3,7] as a JSON array of ints. */
    static JsonArray ids(JsonElement e) {
        JsonArray out = new JsonArray();
        String text = e == null || e.isJsonNull() ? "" : e.isJsonArray() ? e.toString().replaceAll("[\\[\\]\"]", "") : e.getAsString();
        for (String part : text.split(",")) {
            if (part.trim().matches("\\d+")) out.add(Integer.parseInt(part.trim()));
        }
        return out;
    }

    /** Copies the sent keys: ints as numbers, *_date as yyyy-MM-dd, the rest as text. */
    static void copy(JsonObject from, JsonObject to, String ints, String texts) {
        for (String k : ints.split(",")) {
            if (from.has(k)) to.addProperty(k, num(from, k) == null ? 0 : num(from, k));
        }
        for (String k : texts.split(",")) {
            LocalDate d = k.endsWith("_date") ? date(str(from, k)) : null;
            if (from.has(k)) to.addProperty(k, d != null ? d.toString() : str(from, k));
        }
    }

    // Dates: the app sends yyyy-MM-dd, y-M-d (unpadded) or a date and a time

    static String today() {
        return LocalDate.now().toString();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static LocalDate date(String s) {
        try {
            return LocalDate.parse(s.trim().split("[ T]")[0], DateTimeFormatter.ofPattern("y-M-d"));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** True when the value's date is within from..to; a blank bound is open. */
    static boolean inRange(String value, String from, String to) {
        LocalDate d = date(value), f = date(from), t = date(to);
        return f == null && t == null || d != null && (f == null || !d.isBefore(f)) && (t == null || !d.isAfter(t));
    }

    // Replies

    /** A JSON object from key, value pairs (values: JsonElement, Number, Boolean, String or null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static JsonObject ok(String message) {
        return obj("success", true, "code", 200, "message", message);
    }

    static JsonObject ok(String message, Object data) {
        JsonObject o = ok(message);
        o.add("data", obj("d", data).get("d"));
        return o;
    }

    static JsonObject fail(String message) {
        return obj("success", false, "code", 400, "message", message, "msg", message);
    }

    /** The paged list shape (current_page ... items), all on one page. */
    static JsonObject page(JsonArray items) {
        int n = items.size();
        return obj("current_page", 1, "last_page", 1, "per_page", Math.max(n, 1), "from", Math.min(n, 1), "to", n,
                "total", n, "next_page_url", null, "prev_page_url", null, "items", items);
    }

    /** Standalone: -Dserver.port (default 8089); prints the base URL and the seeded sign-ins. */
    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start(Integer.getInteger("server.port", 8089));
        System.out.println("Stand-in backend at " + s.baseUrl());
        for (JsonElement e : s.list("users")) {
            JsonObject u = e.getAsJsonObject();
            System.out.println("  " + ("1".equals(str(u, "user_type")) ? "rider   " : "merchant") + " (user type "
                    + str(u, "user_type") + ")  phone " + str(u, "mobile_no") + "  password " + str(u, "password"));
        }
        Thread.currentThread().join();
    }
}
