/*
 * Stands in for the app's backend (the hosts in com.valmelio.businessmudule.utils.Constants, and the
 * JPush hosts the network layer routes to the same base URL). A plain HTTP server on 127.0.0.1.
 *
 * Answers: every request gets the app's envelope {"code":200,"msg":"success","data":<data>}, where
 * <data> comes from a JSON data file (or map) keyed by request path. Data file format:
 *   {
 *     "/user/clientversion/check": {"buildHaveNewVersion": true, "download_url": "{base}files/amber.apk"},
 *     "/some/list/path": [ {...}, {...} ],
 *     "/some/failing/path": {"$envelope": {"code": 500, "msg": "out of stock"}}
 *   }
 * - a key is the request path; slashes are normalised ("//a/b/" == "/a/b" == "a/b"); the query is ignored;
 * - a value is the envelope's data; {"$envelope": {...}} is answered as the whole body instead;
 * - {"$page": "<html>..."} is answered as that text with Content-Type text/html (an H5 page: the
 *   app's H5 addresses, Constants.SERVER_DEBUG_H5_URL = {base}h5/, point at this server);
 * - "{base}" inside any value is replaced by this server's base URL (ends with "/");
 * - a path with no entry: code 200 with "data": null (ProcessNetResponseLogic hands "null" on, which
 *   the callers' Gson reads as null), except the built-ins below. An entry always wins over a built-in.
 * Built-ins: /user/clientversion/check (no new version); sign-in: /user/smscode/get (phone) and
 * /user/send/email/code (email) issue a random 6-digit code, print it and keep it (smsCode/emailCode);
 * /user/login/phone (phone, smscode) and /user/login/email (email, code) answer the account's login
 * data with that code, else code 400 "验证码错误"; /v1/web/loginTokenVerify (JSON loginToken) answers
 * {"code":8000,"content":"get phone success","phone":<oneTapPhone>}; /user/once/login (phoneDecrypt)
 * answers that phone's login data. Login data is LoginInfo-shaped; one account per phone/e-mail.
 * Files: GET/HEAD of any path under /files/ returns 65536 bytes with Content-Length; a GET with
 * "Range: bytes=N-[M]" gets 206 with bytes N to M (or the end) and Content-Range, or 416 past the end.
 * holdFiles(n) stops each file answer after its first n bytes until releaseFiles() (a download in the middle).
 * Every request is recorded (requests()); parameters are merged from query, form body and JSON body.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendStandIn {

    /** One request as received. params merges query, url-encoded form and top-level JSON body fields. */
    public record Request(String method, String path, String query, Map<String, String> params, String body,
                          Map<String, List<String>> headers) {
        public String param(String name) { return params.get(name); }
        public String header(String name) {
            List<String> values = headers.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }
    }

    public static final String BACKEND_URL_PROPERTY = "amber.backend.url";
    private static final int FILE_SIZE = 65536;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final Map<String, JsonElement> data = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    private final AtomicInteger nextAccountId = new AtomicInteger(10001);
    private volatile String oneTapPhone = "13800000000";
    private volatile CountDownLatch hold;
    private volatile int holdAt;

    private BackendStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Starts on the port (0 = a free one) serving the data file (null = no data). */
    public static BackendStandIn start(int port, Path dataFile) throws IOException {
        BackendStandIn backend = new BackendStandIn(port);
        if (dataFile != null) {
            try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
                JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                        .forEach(e -> backend.data.put(normalise(e.getKey()), e.getValue()));
            }
        }
        return backend;
    }

    /** Starts on the port (0 = a free one) serving path -> data from the map (values: maps, lists, strings, numbers...). */
    public static BackendStandIn start(int port, Map<String, ?> entries) throws IOException {
        BackendStandIn backend = new BackendStandIn(port);
        if (entries != null) entries.forEach(backend::put);
        return backend;
    }

    public static BackendStandIn start(Path dataFile) throws IOException { return start(0, dataFile); }

    /** Sets or replaces the data answered for a path (an {"$envelope": ...} map answers a whole envelope). */
    public void put(String path, Object value) {
        data.put(normalise(path), value instanceof JsonElement json ? json : GSON.toJsonTree(value));
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    /** Points the app's setting (system property amber.backend.url) at this server. */
    public BackendStandIn useAsBackend() {
        System.setProperty(BACKEND_URL_PROPERTY, baseUrl());
        return this;
    }

    public void stop() {
        releaseFiles();
        server.stop(0);
    }

    public List<Request> requests() { return Collections.unmodifiableList(new ArrayList<>(requests)); }

    public List<Request> requests(String path) {
        String key = normalise(path);
        return requests.stream().filter(r -> normalise(r.path()).equals(key)).toList();
    }

    public void clearRequests() { requests.clear(); }

    /** File answers from now on stop after their first n bytes until releaseFiles(). */
    public void holdFiles(int n) {
        holdAt = n;
        hold = new CountDownLatch(1);
    }

    public void releaseFiles() {
        CountDownLatch h = hold;
        hold = null;
        if (h != null) h.countDown();
    }

    /** The code last issued for the phone by /user/smscode/get, or null. */
    public String smsCode(String phone) { return codes.get("phone:" + phone); }

    /** The code last issued for the address by /user/send/email/code, or null. */
    public String emailCode(String email) { return codes.get("email:" + email); }

    /** The phone number that one-tap sign-in (/v1/web/loginTokenVerify) reports. */
    public void setOneTapPhone(String phone) { oneTapPhone = phone; }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            // the raw target: "//a/b" must stay a path (URI would read "a" as a host)
            String target = exchange.getRequestURI().toString().replaceFirst("^[a-zA-Z]+://[^/?]*", "");
            int q = target.indexOf('?');
            String path = URLDecoder.decode((q < 0 ? target : target.substring(0, q)).replace("+", "%2B"),
                    StandardCharsets.UTF_8);
            String query = q < 0 ? null : target.substring(q + 1);
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k, List.copyOf(v)));
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(query, params);
            String type = String.valueOf(headers.get("Content-Type")).toLowerCase(Locale.ROOT);
            if (type.contains("x-www-form-urlencoded")) {
                parseForm(body, params);
            } else if (body.trim().startsWith("{")) {
                try {
                    JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> params.put(e.getKey(),
                            e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
                } catch (RuntimeException ignored) {
                    // not JSON after all: kept as the raw body only
                }
            }
            Request request = new Request(method, path, query, Collections.unmodifiableMap(params), body,
                    Collections.unmodifiableMap(headers));
            requests.add(request);

            String key = normalise(path);
            if (key.startsWith("/files/")) {
                sendFile(exchange);
                return;
            }
            JsonElement entry = data.get(key);
            if (entry != null && entry.isJsonObject() && entry.getAsJsonObject().has("$page")) {
                sendPage(exchange, entry.getAsJsonObject().get("$page").getAsString().replace("{base}", baseUrl()));
                return;
            }
            String answer = entry != null ? answerFromData(entry) : builtIn(key, request);
            byte[] bytes = answer.replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static String answerFromData(JsonElement entry) {
        if (entry.isJsonObject() && entry.getAsJsonObject().has("$envelope")) {
            return GSON.toJson(entry.getAsJsonObject().get("$envelope"));
        }
        return envelope(entry);
    }

    private String builtIn(String path, Request request) {
        switch (path) {
            case "/user/clientversion/check": {
                JsonObject version = new JsonObject();
                version.addProperty("buildHaveNewVersion", false);
                version.addProperty("descstr", "");
                version.addProperty("download_url", "");
                version.addProperty("isforce", 0);
                version.addProperty("version", "");
                return envelope(version);
            }
            case "/user/smscode/get":
                return issueCode("phone", request.param("phone"));
            case "/user/send/email/code":
                return issueCode("email", request.param("email"));
            case "/user/login/phone":
                return login("phone", request.param("phone"), request.param("smscode"));
            case "/user/login/email":
                return login("email", request.param("email"), request.param("code"));
            case "/v1/web/loginTokenVerify": {
                JsonObject answer = new JsonObject();
                String token = request.param("loginToken");
                if (token == null || token.isEmpty()) {
                    answer.addProperty("code", 8001);
                    answer.addProperty("content", "loginToken is missing");
                } else {
                    answer.addProperty("id", ThreadLocalRandom.current().nextLong(1, Long.MAX_VALUE));
                    answer.addProperty("code", 8000);
                    answer.addProperty("content", "get phone success");
                    answer.addProperty("phone", oneTapPhone);
                }
                return GSON.toJson(answer);
            }
            case "/user/once/login": {
                String phone = request.param("phoneDecrypt");
                if (phone == null || phone.isEmpty()) return error(400, "手机号不能为空");
                return envelope(account("phone", phone));
            }
            default:
                return envelope(JsonNull.INSTANCE);
        }
    }

    private String issueCode(String kind, String address) {
        if (address == null || address.isEmpty()) return error(400, "phone".equals(kind) ? "手机号不能为空" : "邮箱不能为空");
        String code = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000));
        codes.put(kind + ":" + address, code);
        System.out.println("[backend stand-in] " + kind + " code for " + address + ": " + code);
        return envelope(JsonNull.INSTANCE);
    }

    private String login(String kind, String address, String code) {
        if (address == null || address.isEmpty()) return error(400, "phone".equals(kind) ? "手机号不能为空" : "邮箱不能为空");
        String issued = codes.get(kind + ":" + address);
        if (issued == null || !issued.equals(code)) return error(400, "验证码错误");
        codes.remove(kind + ":" + address);
        return envelope(account(kind, address));
    }

    /** The account for the phone/e-mail (made on first sign-in), with fresh tokens; LoginInfo-shaped. */
    private JsonObject account(String kind, String address) {
        JsonObject info = accounts.computeIfAbsent(kind + ":" + address, k -> {
            String number = String.valueOf(nextAccountId.getAndIncrement());
            JsonObject a = new JsonObject();
            a.addProperty("id", number);
            a.addProperty("idnumber", number);
            a.addProperty("nickname", "user" + number);
            a.addProperty("avatarurl", "");
            a.addProperty("phonenumber", "phone".equals(kind) ? address : "");
            a.addProperty("login_email", "email".equals(kind) ? address : null);
            a.addProperty("profile_str", "");
            a.addProperty("realname_status", "0");
            a.addProperty("userlevel", 0);
            a.addProperty("viewh5status", 0);
            a.addProperty("needBindPhone", false);
            a.addProperty("musician_status", "0");
            return a;
        });
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
        tokens.addProperty("create_second", System.currentTimeMillis() / 1000);
        tokens.addProperty("expires_in", 7200);
        tokens.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        JsonObject answer = info.deepCopy();
        answer.add("tokens", tokens);
        return answer;
    }

    private static String envelope(JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 200);
        envelope.addProperty("msg", "success");
        envelope.add("data", data);
        return GSON.toJson(envelope);
    }

    private static String error(int code, String msg) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", JsonNull.INSTANCE);
        return GSON.toJson(envelope);
    }

    private static void sendPage(HttpExchange exchange, String page) throws IOException {
        byte[] bytes = page.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void sendFile(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(FILE_SIZE));
            exchange.sendResponseHeaders(200, -1);
            return;
        }
        byte[] bytes = new byte[FILE_SIZE];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) i;
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = 0, to = FILE_SIZE;
        if (range != null && range.matches("bytes=\\d+-\\d*")) {
            String[] r = range.substring(6).split("-", -1);
            from = (int) Math.min(Long.parseLong(r[0]), FILE_SIZE);
            if (!r[1].isEmpty()) to = (int) Math.min(Long.parseLong(r[1]) + 1, FILE_SIZE);
            if (from >= to) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + FILE_SIZE);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (to - 1) + "/" + FILE_SIZE);
            exchange.sendResponseHeaders(206, to - from);
        } else {
            exchange.sendResponseHeaders(200, bytes.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            CountDownLatch h = hold;
            int cut = h == null ? from : Math.max(from, Math.min(holdAt, to));
            out.write(bytes, from, cut - from);
            out.flush();
            if (h != null) h.await();
            out.write(bytes, cut, to - cut);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    static String normalise(String path) {
        String p = ("/" + (path == null ? "" : path)).replaceAll("/+", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    /** Start command: [--port=N] [--data=FILE]; prints BACKEND_URL=<base url> and serves until killed. */
    public static void main(String[] args) throws Exception {
        int port = 18080;
        Path dataFile = null;
        for (String arg : args) {
            if (arg.startsWith("--port=")) port = Integer.parseInt(arg.substring(7));
            else if (arg.startsWith("--data=")) dataFile = Path.of(arg.substring(7));
            else throw new IllegalArgumentException("usage: BackendStandIn [--port=N] [--data=FILE]");
        }
        BackendStandIn backend = start(port, dataFile).useAsBackend();
        System.out.println("BACKEND_URL=" + backend.baseUrl());
        Thread.currentThread().join();
    }
}
