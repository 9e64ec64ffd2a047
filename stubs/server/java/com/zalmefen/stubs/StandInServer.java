// Stand-in for the app's servers, which can't be had: one small HTTP server (the JDK's
// com.sun.net.httpserver) that serves the paths the app calls under each base URL that the native
// stand-ins (stubs/native) hand out, and computes every answer from the request and its data files
// (stubs/server/data). It checks the API's basic credentials, reads the encrypted "params" field
// the way the app's ApisEncryptionUtils writes it, and answers errors the way the app reads them.
//
// Run alone: mvn -B -q test-compile exec:java   (port 8765, or -Dstubs.port=...)
// Tests and the start command run it in-process on a free port.
package com.zalmefen.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Answers the app's calls: the constructor hashes the stubs.secret property into the AES key, has
 * each *Api class fill the route maps, then starts a loopback server on daemon threads. Every
 * request goes from serve to dispatch, which picks a map by path prefix; API calls then pass
 * checkBasicAuth, get a Call that merges the query, the form or JSON body and the decrypted
 * params, wait out any one-shot delayNext delay, resolve session_token to a user and reach the
 * matching route. A thrown Failure becomes the error body with its status, and any other exception
 * a 500. openSession, sent, analyticsEvents and delayNext let a test read or change the shared
 * Store and delays while handlers run.
 */
public final class StandInServer {

    /** The main API's path under the stand-in's address: base ("/main", or "/amazon" for the
     *  failover) plus bundle ("/v593"), as stubs/native/c_game.c hands them out. */
    static final String[] MAIN_API = {"/main/v593", "/amazon/v593"};

    /** The redemption-history host's path (getRedemptionHistoryUrl in stubs/native/c_game.c). */
    static final String HISTORY_API = "/history";

    /** The gamification library's site prefix under the stand-in's address (a caller of the
     *  library passes address() + "/gamify" to GamificationSdk.sdkInitialize). */
    static final String GAMIFICATION_API = "/gamify";
    /** The hotel module's API: base ("/getaways") plus bundle ("/v1"), as stubs/native/native-lib.c
     *  hands them out. */
    static final String HOTEL_API = "/getaways/v1";

    /** One path's answer to a call. */
    interface Route {
        Answer answer(Call call) throws Exception;
    }

    /** An HTTP error, answered with the app's error body. */
    static final class Failure extends Exception {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** What a route answers: a JSON body, or raw bytes. */
    static final class Answer {
        final int status;
        final byte[] bytes;
        final String contentType;

        Answer(int status, byte[] bytes, String contentType) {
            this.status = status;
            this.bytes = bytes;
            this.contentType = contentType;
        }

        static Answer json(JsonElement body) {
            return new Answer(200, body.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        static Answer html(String page) {
            return new Answer(200, page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        }
    }

    /** One request: its path under the API, its query and form fields (the encrypted "params"
     *  decrypted into them), and the session that its session_token names, if any. */
    static final class Call {
        final String method;
        final String path;
        final String address;
        final JsonObject fields = new JsonObject();
        Store.User user;

        Call(String method, String path, String address) {
            this.method = method;
            this.path = path;
            this.address = address;
        }

        /** The field as text; null when absent or empty. */
        String field(String name) {
            JsonElement value = fields.get(name);
            if (value == null || value.isJsonNull()) return null;
            String text = value.isJsonPrimitive() ? value.getAsString() : value.toString();
            return text.isEmpty() ? null : text;
        }

        String field(String name, String fallback) {
            String value = field(name);
            return value != null ? value : fallback;
        }

        String language() {
            return field("language", "en");
        }

        /** The logged-in user; a call without a valid session fails with 403. */
        Store.User requireUser() throws Failure {
            if (user == null) throw new Failure(403, "Your session has expired, please log in again.");
            return user;
        }
    }

    private final HttpServer http;
    final Store store;
    private final Map<String, Route> mainApi = new LinkedHashMap<>();
    private final Map<String, Route> historyApi = new LinkedHashMap<>();
    private final Map<String, Route> hotelApi = new LinkedHashMap<>();
    private final Map<String, Route> pages = new LinkedHashMap<>();
    private final Map<String, Route> gamificationApi = new LinkedHashMap<>();
    private final SecretKeySpec key;
    private final Map<String, Long> delays = new ConcurrentHashMap<>();

    private StandInServer(int port, File data) throws Exception {
        store = new Store(data);
        key = new SecretKeySpec(MessageDigest.getInstance("SHA-256")
                .digest(System.getProperty("stubs.secret", "local-secret").getBytes(StandardCharsets.UTF_8)), "AES");
        MainApi.register(this);
        AccountApi.register(this);
        OffersApi.register(this);
        MerchantApi.register(this, mainApi.get("/outlets"));
        ProfileApi.register(this);
        ProductsApi.register(this, mainApi.get("/users/*"));
        AnalyticsApi.register(this);
        GamificationApi.register(this);
        HotelsApi.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    /** Starts a server on the loopback address; port 0 takes a free one. */
    public static StandInServer start(int port) throws Exception {
        return new StandInServer(port, new File(System.getProperty("stubs.data", "stubs/server/data")));
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = start(Integer.getInteger("stubs.port", 8765));
        System.out.println("Stand-in server on " + server.address() + " (data: " + server.store.dir + ")");
    }

    /** The address that the app's stubs.server setting takes. */
    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Opens a session for the stored user with this e-mail, as a log in does; returns the
     *  session's token and the user's profile, or null for an unknown e-mail. */
    public JsonObject openSession(String email) {
        for (Store.User user : store.users()) {
            if (user.email().equalsIgnoreCase(email)) {
                JsonObject session = user.profile.deepCopy();
                session.addProperty("session_token", store.openSession(user));
                return session;
            }
        }
        return null;
    }

    /** Ends a session that openSession opened. */
    public void closeSession(String token) {
        store.closeSession(token);
    }

    /** What the server has "sent" (mails, texts) to this e-mail address or phone number. */
    public java.util.List<String> sent(String to) {
        return store.sent(to);
    }

    /** The analytics events that the app uploaded (as JSON), for a run to read. */
    public java.util.List<String> analyticsEvents() {
        java.util.List<String> events = new java.util.ArrayList<>();
        for (JsonObject event : store.analyticsEvents()) events.add(event.toString());
        return events;
    }

    /** Makes the next answer of this API path (such as "/outlets") wait this long, as a slow
     *  network does, so that a run sees what the app does meanwhile. */
    public void delayNext(String path, long millis) {
        delays.put(path, millis);
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers a main-API path (such as "/configs"); "*" at the end matches any rest. */
    void main(String path, Route route) {
        mainApi.put(path, route);
    }

    /** Registers a path of the redemption-history host; its calls are read as main-API calls. */
    void history(String path, Route route) {
        historyApi.put(path, route);
    }

    /** Registers a path of the gamification library's server; its calls carry the user's token
     *  and no API credentials. */
    void gamification(String path, Route route) {
        gamificationApi.put(path, route);
    }

    /** Registers a path of the hotel module's API. */
    void hotel(String path, Route route) {
        hotelApi.put(path, route);
    }

    /** Registers a web page of this address outside the APIs (the cart): a web view's call, read
     *  without the API's credentials. */
    void page(String path, Route route) {
        pages.put(path, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Answer answer;
        String path = exchange.getRequestURI().getPath();
        try {
            answer = dispatch(exchange, path);
        } catch (Failure failure) {
            answer = error(failure.status, failure.getMessage(), path);
        } catch (Exception e) {
            e.printStackTrace();
            answer = error(500, "Internal error: " + e, path);
        }
        exchange.getResponseHeaders().set("Content-Type", answer.contentType);
        exchange.sendResponseHeaders(answer.status, answer.bytes.length == 0 ? -1 : answer.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.bytes);
        }
    }

    private Answer dispatch(HttpExchange exchange, String path) throws Exception {
        if (path.startsWith("/files/")) {
            File file = new File(store.dir, "files/" + new File(path).getName());
            if (!file.isFile()) throw new Failure(404, "No such file");
            return new Answer(200, Files.readAllBytes(file.toPath()), "image/png");
        }
        if (pages.containsKey(path)) return pages.get(path).answer(call(exchange, path));
        for (String base : MAIN_API) {
            if (path.startsWith(base + "/")) return answer(exchange, mainApi, path.substring(base.length()));
        }
        if (path.startsWith(HISTORY_API + "/")) return answer(exchange, historyApi, path.substring(HISTORY_API.length()));
        if (path.startsWith(GAMIFICATION_API + "/") && gamificationApi.containsKey(path.substring(GAMIFICATION_API.length()))) {
            return gamificationApi.get(path.substring(GAMIFICATION_API.length())).answer(call(exchange, path));
        }
        if (path.startsWith(HOTEL_API + "/")) return answer(exchange, hotelApi, path.substring(HOTEL_API.length()));
        throw new Failure(404, "Unknown path " + path);
    }

    /** A call of an API: its credentials, fields and session checked, then its route's answer. */
    private Answer answer(HttpExchange exchange, Map<String, Route> routes, String path) throws Exception {
        checkBasicAuth(exchange);
        Call call = call(exchange, path);
        Route route = route(routes, call.path);
        if (route == null) throw new Failure(404, "Unknown path " + call.path);
        Long delay = delays.remove(call.path);
        if (delay != null) Thread.sleep(delay);
        String token = call.field("session_token");
        if (token != null) {
            call.user = store.userForSession(token);
            if (call.user == null) throw new Failure(403, "Your session has expired, please log in again.");
        }
        return route.answer(call);
    }

    private static Route route(Map<String, Route> routes, String path) {
        Route exact = routes.get(path);
        if (exact != null) return exact;
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            String pattern = entry.getKey();
            if (pattern.endsWith("*") && path.startsWith(pattern.substring(0, pattern.length() - 1))) return entry.getValue();
        }
        return null;
    }

    private void checkBasicAuth(HttpExchange exchange) throws Failure {
        String expected = "Basic " + Base64.getEncoder().encodeToString(
                ("app:" + System.getProperty("stubs.password", "local-pass")).getBytes(StandardCharsets.UTF_8));
        if (!expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            throw new Failure(401, "Unauthorized");
        }
    }

    private Call call(HttpExchange exchange, String path) throws Exception {
        String host = exchange.getRequestHeaders().getFirst("Host");
        Call call = new Call(exchange.getRequestMethod(), path, "http://" + (host != null ? host : "127.0.0.1"));
        addForm(call.fields, exchange.getRequestURI().getRawQuery());
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json") && !body.isEmpty()) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                call.fields.add(entry.getKey(), entry.getValue());
            }
        } else {
            addForm(call.fields, body);
        }
        String encrypted = call.field("params");
        if (encrypted != null && call.fields.has("__company")) {
            call.fields.remove("params");
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(decrypt(encrypted)).getAsJsonObject().entrySet()) {
                call.fields.add(entry.getKey(), entry.getValue());
            }
        }
        return call;
    }

    /** Undoes the app's "params" encoding: its URL-safe characters, Base64, then AES-CBC with the
     *  IV in front, under the SHA-256 of the shared secret. */
    String decrypt(String params) throws Failure {
        try {
            byte[] raw = Base64.getDecoder().decode(params.replace('-', '+').replace('_', '/').replace(',', '='));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(Arrays.copyOf(raw, 16)));
            return new String(cipher.doFinal(raw, 16, raw.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Failure(400, "The params field could not be read");
        }
    }

    private static void addForm(JsonObject fields, String encoded) throws Exception {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8").trim();
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            fields.addProperty(name, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** The app's success envelope around data. */
    static JsonObject envelope(String cmd, String message, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        body.addProperty("code", 200);
        body.addProperty("http_response", 200);
        body.addProperty("message", message);
        body.addProperty("cmd", cmd);
        body.add("data", data);
        return body;
    }

    static Answer ok(String cmd, String message, JsonElement data) {
        return Answer.json(envelope(cmd, message, data));
    }

    /** The app's error body (ModelErrorResponce) with the HTTP status. */
    static Answer error(int status, String message, String cmd) {
        JsonObject body = new JsonObject();
        body.addProperty("success", false);
        body.addProperty("code", status);
        body.addProperty("status_code", status);
        body.addProperty("http_response", status);
        body.addProperty("message", message);
        body.addProperty("cmd", cmd);
        Answer json = Answer.json(body);
        return new Answer(status, json.bytes, json.contentType);
    }
}
