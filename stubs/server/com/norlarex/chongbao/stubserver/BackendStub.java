/*
 * Stand-in for the app's backend (NetConstants.BASE_URL), which can't be had here: a small HTTP
 * server on 127.0.0.1 that answers the app's calls from data kept in memory.
 */
package com.norlarex.chongbao.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The backend stand-in. Every call is {@code POST /app/<path>} and is answered with the envelope
 * the app reads, {@code {"info": int, "msg": string, "obj": ...}}, info 100 meaning success.
 * A body holding both "token" and "data" is the HttpReq envelope; any other body is a bare
 * payload whose login token comes in the "token" header (the Net stack).
 * <p>
 * Stand-in-only paths, for what the backend's gateway and operators do and no app screen does:
 * {@code GET /stub/sms?mobile=...} gives the latest SMS code issued for that mobile as plain text
 * (404 when none), since no SMS gateway exists here; {@code POST /stub/review?orgId=...&pass=1}
 * (pass=0 rejects) gives a new organization the operators' review (404 for no such organization).
 * Other paths hold the objects uploaded through the OSS SDK and the stand-in's own files (see
 * FileStore).
 */
public class BackendStub {

    /** The system property the app's HTTP setup reads its base URL from. */
    public static final String BASE_URL_PROPERTY = "chongbao.baseUrl";

    static final int OK = 100;
    static final int WRONG_CODE = 101;
    static final int WRONG_PASSWORD = 102;
    static final int MISSING_FIELD = 103;
    static final int NO_ACCOUNT = 104;
    static final int THIRD_ID_TAKEN = 105;
    /** PetHttpCode.PET_HTTP_NEEDLOGIN: the call needs a user and the token names none. */
    static final int NEED_LOGIN = 1001;

    final Store store = new Store();
    final String latestVersion;
    final String minVersion;
    final FileStore files = new FileStore(this);

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private HttpServer server;

    public BackendStub() {
        this("1.0.1", "0.9");
    }

    /**
     * @param latestVersion the latest published app version
     * @param minVersion    the lowest version still supported; older ones must update
     */
    public BackendStub(String latestVersion, String minVersion) {
        this.latestVersion = latestVersion;
        this.minVersion = minVersion;
        AccountApi.register(this);
        AdoptionApi.register(this);
        RelationApi.register(this);
        PetApi.register(this);
        HomeApi.register(this);
        CircleApi.register(this);
        files.register();
    }

    /**
     * Starts one stand-in for this JVM on a free port, points the app at it through the
     * "chongbao.baseUrl" property and lets this JVM's HTTPS clients trust the stand-in's file
     * server, where the uploaded images are served. When the property is already set (by an
     * earlier call, maybe from another Robolectric sandbox's class loader), nothing is started.
     *
     * @return the base URL the app now uses
     */
    public static synchronized String startShared() throws IOException {
        String running = System.getProperty(BASE_URL_PROPERTY);
        if (running != null) {
            return running;
        }
        BackendStub stub = new BackendStub();
        stub.start(0);
        stub.files.trustInThisJvm();
        System.setProperty(BASE_URL_PROPERTY, stub.baseUrl());
        return stub.baseUrl();
    }

    /** Starts the stand-in on the port given (none or 0: any free port) and prints its base URL. */
    public static void main(String[] args) throws IOException {
        BackendStub stub = new BackendStub();
        stub.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(stub.baseUrl());
    }

    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app/", this::handleCall);
        server.createContext("/stub/sms", this::handleSms);
        server.createContext("/stub/review", this::handleReview);
        server.createContext("/", files::handleObject);
        server.start();
        files.start();
        synchronized (store) {
            if (store.banners.isEmpty()) {
                store.banners.add(HomeApi.ownBanner(files));
            }
        }
    }

    public synchronized void stop() {
        server.stop(0);
        files.stop();
    }

    /** The app's base URL on this stand-in, "http://127.0.0.1:port/app/". */
    public String baseUrl() {
        return root() + "app/";
    }

    String root() {
        return "http://127.0.0.1:" + port() + "/";
    }

    int port() {
        return server.getAddress().getPort();
    }

    void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    private void handleCall(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/app/".length());
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null || !"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject reply = new JsonObject();
        try {
            Call call = readCall(exchange);
            JsonElement obj;
            synchronized (store) {
                obj = endpoint.answer(call);
            }
            reply.addProperty("info", OK);
            reply.addProperty("msg", "成功");
            reply.add("obj", obj);
        } catch (Failure failure) {
            reply.addProperty("info", failure.info);
            reply.addProperty("msg", failure.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private Call readCall(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        JsonElement body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        JsonObject json = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        if (json.has("data") && json.has("token")) {
            JsonElement data = json.get("data");
            return new Call(store, data.isJsonObject() ? data.getAsJsonObject() : new JsonObject(),
                    string(json.get("token")));
        }
        return new Call(store, json, exchange.getRequestHeaders().getFirst("token"));
    }

    private void handleSms(HttpExchange exchange) throws IOException {
        String mobile = query(exchange, "mobile");
        String code;
        synchronized (store) {
            code = store.latestCodes.get(mobile);
        }
        if (code == null) {
            send(exchange, 404, "text/plain", ("no code for " + mobile).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "text/plain", code.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handleReview(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", new byte[0]);
            return;
        }
        String orgId = query(exchange, "orgId");
        boolean found;
        synchronized (store) {
            found = CircleApi.review(store, orgId, "1".equals(query(exchange, "pass")));
        }
        send(exchange, found ? 200 : 404, "text/plain",
                ((found ? "reviewed " : "no organization ") + orgId).getBytes(StandardCharsets.UTF_8));
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(body);
            }
        }
    }

    static String string(JsonElement element) {
        return element == null || element.isJsonNull() ? "" : element.getAsString().trim();
    }

    /** One endpoint: computes the reply's "obj" from the call, or throws a Failure. */
    interface Endpoint {
        JsonElement answer(Call call);
    }

    /** A broken rule: answered with this info and message instead of 100. */
    static class Failure extends RuntimeException {
        final int info;

        Failure(int info, String message) {
            super(message);
            this.info = info;
        }
    }

    /** One request: its payload and the user its token names. */
    static class Call {
        final JsonObject data;
        final String token;
        private final Store store;

        Call(Store store, JsonObject data, String token) {
            this.store = store;
            this.data = data;
            this.token = token == null ? "" : token.trim();
        }

        /** The logged-in user's record, or null when the token names none. */
        JsonObject userOrNull() {
            String userId = store.tokens.get(token);
            return userId == null ? null : store.users.get(userId);
        }

        /** The logged-in user's record; a call without a valid token fails with 1001. */
        JsonObject user() {
            JsonObject user = userOrNull();
            if (user == null) {
                throw new Failure(NEED_LOGIN, "请先登录");
            }
            return user;
        }

        /** The string field, trimmed, "" when absent. */
        String str(String name) {
            return string(data.get(name));
        }

        /** A string field that must not be empty (103 otherwise). */
        String required(String name) {
            String value = str(name);
            if (value.isEmpty()) {
                throw new Failure(MISSING_FIELD, "缺少" + name);
            }
            return value;
        }

        /** The int field, sent as a number or a numeric string; the default when absent. */
        int integer(String name, int defaultValue) {
            String value = str(name);
            return value.isEmpty() ? defaultValue : Integer.parseInt(value);
        }
    }
}
