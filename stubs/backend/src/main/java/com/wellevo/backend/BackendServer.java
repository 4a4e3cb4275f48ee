/*
 * Stand-in for the app's REST server, for runs and tests here: serves the calls of the app's
 * data/remote/ApiInterface.kt under /api/ on 127.0.0.1 with the JDK's HttpServer. This file holds
 * the start and stop, the request parsing (query, form, JSON, multipart) and the JSON answers;
 * Routes.java holds the endpoints, Store.java the in-memory state, data.json the served lists.
 * The socket.io chat of the app's MyApplication (ChatServer) runs beside this one, started and
 * stopped here too, appending to Store.messages, the history the "messages" call pages.
 */
package com.wellevo.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static HttpServer server;
    private static Routes routes;
    private static java.util.concurrent.ExecutorService pool;
    private static ChatServer chat;

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8089"));
        start(port);
        System.out.println("wellevo backend stand-in on http://127.0.0.1:" + getPort() + "/api/, chat on " + getSocketUrl());
    }

    /** Starts the server on 127.0.0.1, and the chat on the next port; port 0 takes free ports (see getPort). */
    public static synchronized int start(int port) throws IOException {
        if (server != null) return getPort();
        routes = new Routes(new Store());
        chat = new ChatServer(routes.store, port == 0 ? 0 : port + 1);
        chat.start();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", BackendServer::handle);
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.start();
        return getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        if (pool != null) pool.shutdownNow();
        if (chat != null) chat.stop();
        server = null;
        chat = null;
    }

    public static int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's Retrofit clients take, ending in /api/. */
    public static String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/api/";
    }

    /** The socket.io URL the app's MyApplication takes (BaseUrl.socketURL). */
    public static String getSocketUrl() {
        return "http://127.0.0.1:" + chat.port + "/";
    }

    /** Thrown by a route: answered with the status and {"success":false,"message":...}. */
    static class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: path parts, query, form or multipart fields, JSON body, uploaded files. */
    static class Req {
        String method, name, arg, host, token;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> fields = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        JsonObject json = new JsonObject();
        Store.User user;

        /** A value from the JSON body, the form or multipart fields, or the query, in that order. */
        String s(String key) {
            JsonElement e = json.get(key);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            if (fields.containsKey(key)) return fields.get(key);
            return query.get(key);
        }

        String s(String key, String dflt) {
            String v = s(key);
            return v == null || v.isEmpty() ? dflt : v;
        }

        int i(String key, int dflt) {
            try {
                return (int) Double.parseDouble(s(key).trim());
            } catch (Exception e) {
                return dflt;
            }
        }

        int argInt() {
            try {
                return Integer.parseInt(arg);
            } catch (Exception e) {
                throw new ApiError(404, "Not found");
            }
        }

        String url(String path) {
            return "http://" + host + "/api/" + path;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        try {
            Req r = parse(ex);
            if ("files".equals(r.name)) {
                sendFile(ex, r.arg);
                return;
            }
            body = routes.call(r);
        } catch (ApiError e) {
            status = e.status;
            body = fail(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = fail("Server error: " + e);
        }
        byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static Map<String, Object> fail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", false);
        m.put("message", message);
        return m;
    }

    private static void sendFile(HttpExchange ex, String name) throws IOException {
        byte[] data = name == null ? null : routes.store.files.get(name);
        if (data == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.host = ex.getRequestHeaders().getFirst("Host");
        r.token = ex.getRequestHeaders().getFirst("access-token");
        String path = ex.getRequestURI().getRawPath();
        if (!path.startsWith("/api/")) throw new ApiError(404, "Not found");
        String[] parts = path.substring(5).split("/");
        r.name = decode(parts[0]);
        r.arg = parts.length > 1 ? decode(parts[1]) : null;
        form(ex.getRequestURI().getRawQuery(), r.query);
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(raw, StandardCharsets.UTF_8);
        if (type.startsWith("application/json") && !text.isBlank()) {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) r.json = e.getAsJsonObject();
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(text, r.fields);
        } else if (type.startsWith("multipart/")) {
            multipart(raw, type, r);
        }
        return r;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) into.put(decode(pair), "");
            else into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Text parts become fields; parts with a file name are kept as files. */
    private static void multipart(byte[] raw, String type, Req r) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = NAME.matcher(head);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = FILENAME.matcher(head);
            if (file.find()) {
                r.files.put(name.group(1), bytes);
                r.fileNames.put(name.group(1), file.group(1));
            } else {
                r.fields.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}
