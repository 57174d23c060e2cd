package backend;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's backend, which can't be had: one small server on 127.0.0.1 (OkHttp's
 * MockWebServer) that answers every HTTP path in the envelope the app's parsers read,
 * {"code", "message", "data"}, and every request on the room socket (a websocket on the same
 * address, {"id", "route", "req_data"}) with {"id", "route", "res_data": {"errno", "errmsg",
 * "data"}}, all in plain text. The answers come from one data file that a person can edit
 * (stubs/backend/data.json, or the file that the system property "backend.data" names), read
 * again on every request: the key is the path ("/user/v3/get") or "socket:" and the route
 * ("socket:enterChatRoom"); an entry may give "data", "code" and "message". Anything not in the
 * file gets a success (code 200, errno 0) with null data. Each request (method, path,
 * parameters: query, form, and the unsealed JSON of "ed") is written to a log (target/backend-requests.log, or "backend.log") and kept for
 * {@link #requests()}. It has no logic of its own. Point the app at it with the system property
 * "backend.url" set to the address that {@link #start()} returns.
 */
public final class BackendStandIn {

    /** One request as it reached the server; a socket request has method "SOCKET" and its route. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;

        Request(String method, String path, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.params = params;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params;
        }
    }

    private static final List<Request> REQUESTS = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, byte[]> FILES = new java.util.concurrent.ConcurrentHashMap<>();
    private static MockWebServer server;

    private BackendStandIn() {
    }

    /**
     * Starts the server once (port from "backend.port", else a free one) and returns its base
     * address, e.g. http://127.0.0.1:41234.
     */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return answer(request);
                }
            });
            server.start(InetAddress.getByName("127.0.0.1"), Integer.parseInt(System.getProperty("backend.port", "0")));
        }
        return "http://127.0.0.1:" + server.getPort();
    }

    public static synchronized void stop() throws IOException {
        if (server != null) {
            server.shutdown();
            server = null;
        }
    }

    /** The requests received so far, oldest first. */
    public static List<Request> requests() {
        synchronized (REQUESTS) {
            return new ArrayList<>(REQUESTS);
        }
    }

    private static MockResponse answer(RecordedRequest request) {
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return new MockResponse().withWebSocketUpgrade(new SocketAnswers());
        }
        String target = request.getPath() != null ? request.getPath() : "/";
        int query = target.indexOf('?');
        String path = (query < 0 ? target : target.substring(0, query)).replaceAll("/{2,}", "/");
        if (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        Map<String, String> params = new LinkedHashMap<>();
        if (query >= 0) {
            parseForm(target.substring(query + 1), params);
        }
        if ("PUT".equals(request.getMethod())) {
            // A file upload (the S3 client's PUT): kept, and served back to a GET of the same path.
            byte[] bytes = fileBytes(request);
            FILES.put(path, bytes);
            record(new Request("PUT", path, Collections.singletonMap("bytes", String.valueOf(bytes.length))));
            return new MockResponse().setHeader("ETag", "\"" + okio.ByteString.of(bytes).md5().hex() + "\"");
        }
        if (FILES.containsKey(path)) {
            record(new Request(request.getMethod(), path, params));
            return new MockResponse().setBody(new okio.Buffer().write(FILES.get(path)));
        }
        String body = request.getBody().readUtf8();
        String contentType = request.getHeader("Content-Type");
        if (!body.isEmpty()) {
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(body, params);
            } else {
                params.put("body", body);
            }
        }
        String ed = params.get("ed");
        if (ed != null && ed.startsWith("{")) {
            // the app's parameters as ParamSigner sends them without a key: unsealed JSON
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(ed).getAsJsonObject().entrySet()) {
                params.put(e.getKey(), e.getValue().getAsString());
            }
        }
        record(new Request(request.getMethod(), path, params));

        JsonObject entry = entryFor(path);
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", entry.has("code") ? entry.get("code").getAsInt() : 200);
        envelope.addProperty("message", entry.has("message") ? entry.get("message").getAsString() : "success");
        envelope.add("data", entry.has("data") ? entry.get("data") : JsonNull.INSTANCE);
        return new MockResponse()
                .setHeader("Content-Type", "application/json; charset=UTF-8")
                .setBody(toJson(envelope));
    }

    /**
     * The file a PUT carries. The S3 client signs its upload in chunks ("aws-chunked": each chunk
     * is "size-in-hex;chunk-signature=...", CRLF, the bytes, CRLF, ending with a chunk of size 0),
     * so the framing is taken off to keep the file itself.
     */
    private static byte[] fileBytes(RecordedRequest request) {
        okio.Buffer body = request.getBody();
        String sha = request.getHeader("x-amz-content-sha256");
        if (sha == null || !sha.startsWith("STREAMING-")) {
            return body.readByteArray();
        }
        okio.Buffer file = new okio.Buffer();
        try {
            long size;
            while ((size = Long.parseLong(body.readUtf8LineStrict().split(";")[0], 16)) > 0) {
                file.write(body, size);
                body.readUtf8LineStrict();
            }
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in: a broken aws-chunked upload", e);
        }
        return file.readByteArray();
    }

    /** Answers each socket request by its route. */
    private static final class SocketAnswers extends WebSocketListener {
        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
            String route = frame.has("route") ? frame.get("route").getAsString() : "";
            Map<String, String> params = new LinkedHashMap<>();
            if (frame.has("req_data") && frame.get("req_data").isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : frame.getAsJsonObject("req_data").entrySet()) {
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
            record(new Request("SOCKET", route, params));
            JsonObject reqData = frame.has("req_data") && frame.get("req_data").isJsonObject() ? frame.getAsJsonObject("req_data") : new JsonObject();
            if (!frame.has("id")) {
                RoomSocketPushes.after(webSocket, route, reqData);
                return;
            }
            JsonObject entry = entryFor("socket:" + route);
            JsonObject res = new JsonObject();
            res.addProperty("errno", entry.has("code") ? entry.get("code").getAsInt() : 0);
            res.addProperty("errmsg", entry.has("message") ? entry.get("message").getAsString() : "");
            res.add("data", entry.has("data") ? entry.get("data") : JsonNull.INSTANCE);
            JsonObject answer = new JsonObject();
            answer.add("id", frame.get("id"));
            answer.addProperty("route", route);
            answer.add("res_data", res);
            webSocket.send(toJson(answer));
            if (res.get("errno").getAsInt() == 0) {
                RoomSocketPushes.after(webSocket, route, reqData);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        }
    }

    private static String toJson(JsonObject object) {
        return new GsonBuilder().serializeNulls().create().toJson(object);
    }

    /** The "data" of the data file's entry for key, or null. */
    static JsonElement dataOf(String key) {
        JsonObject entry = entryFor(key);
        return entry.has("data") ? entry.get("data") : null;
    }

    private static JsonObject entryFor(String key) {
        File file = new File(System.getProperty("backend.data", "stubs/backend/data.json"));
        try {
            if (file.isFile()) {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                JsonElement entry = JsonParser.parseString(text).getAsJsonObject().get(key);
                if (entry != null && entry.isJsonObject()) {
                    return entry.getAsJsonObject();
                }
            }
        } catch (IOException | RuntimeException e) {
            System.err.println("backend stand-in: cannot read " + file + ": " + e);
        }
        return new JsonObject();
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            try {
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(eq < 0 ? "" : pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                into.put(pair, "");
            }
        }
    }

    private static synchronized void record(Request request) {
        REQUESTS.add(request);
        File file = new File(System.getProperty("backend.log", "target/backend-requests.log"));
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (PrintWriter writer = new PrintWriter(new FileWriter(file, true))) {
            writer.println(request);
        } catch (IOException e) {
            System.err.println("backend stand-in: cannot write " + file + ": " + e.getMessage());
        }
    }

    /** Runs the server on its own until the process is stopped. */
    public static void main(String[] args) throws IOException {
        System.out.println("backend stand-in at " + start());
    }
}
