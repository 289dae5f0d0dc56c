// Stand-in for the app's backend server (not the real service): a small JDK HttpServer with Gson,
// state in memory, seeded from the JSON files in stubs/backend/resources/backend/. Each area of the
// app registers its endpoints from its own *Routes class (see AREAS). Start it on its own with
// `main` and a port, or in-process from tests with start(0) on a free loopback port.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

public final class StubServer {
    /** The areas' route classes; each has a public constructor and register(StubServer). */
    static final String[] AREAS = {
        "backend.AccountRoutes", "backend.HomeRoutes", "backend.CourseRoutes", "backend.TestRoutes",
        "backend.PracticeRoutes", "backend.DiscussionRoutes", "backend.ProfileRoutes", "backend.PaymentRoutes"
    };
    static final Logger LOG = Logger.getLogger("backend");
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public interface Handler { Object handle(Req r) throws Exception; }

    /** Thrown by a handler to answer with another status and a JSON body. */
    public static final class HttpError extends RuntimeException {
        final int code; final Object body;
        public HttpError(int code, String message) { this(code, msg(message)); }
        public HttpError(int code, Object body) { super(String.valueOf(body)); this.code = code; this.body = body; }
    }

    /** One parsed request. */
    public static final class Req {
        public final String method, path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public JsonElement json;
        public State.User user;
        final HttpExchange ex;
        Req(HttpExchange ex, String path) { this.ex = ex; this.method = ex.getRequestMethod(); this.path = path; }
        public String header(String name) { return ex.getRequestHeaders().getFirst(name); }
        /** A query parameter, form field or JSON field, in that order; null when absent. */
        public String param(String name) {
            if (query.containsKey(name)) return query.get(name);
            if (form.containsKey(name)) return form.get(name);
            if (json != null && json.isJsonObject() && json.getAsJsonObject().has(name)
                    && !json.getAsJsonObject().get(name).isJsonNull()) {
                JsonElement e = json.getAsJsonObject().get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }
        public String required(String name) {
            String v = param(name);
            if (v == null || v.trim().isEmpty()) throw new HttpError(400, name + " is required");
            return v.trim();
        }
        public int intParam(String name, int fallback) {
            String v = param(name);
            if (v == null || v.isEmpty()) return fallback;
            try { return (int) Double.parseDouble(v); } catch (NumberFormatException e) { throw new HttpError(400, name + " must be a number"); }
        }
        public JsonObject body() { return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject(); }
    }

    private static final class Route { final boolean auth; final Handler h; Route(boolean a, Handler h) { auth = a; this.h = h; } }

    public final State state;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<Class<?>, Object> areas = new LinkedHashMap<>();
    private HttpServer server;

    public StubServer() {
        state = new State();
        for (String name : AREAS) {
            try {
                Object area = Class.forName(name).getConstructor().newInstance();
                area.getClass().getMethod("register", StubServer.class).invoke(area, this);
                areas.put(area.getClass(), area);
            } catch (ClassNotFoundException ignored) {
                // an area without a routes class registers no endpoints
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot register " + name, e);
            }
        }
    }

    /** The routes of that area registered on this server. */
    public <T> T area(Class<T> type) { return type.cast(areas.get(type)); }

    /** Registers METHOD path (relative to the base URL, without the leading slash). */
    public void route(String method, String path, boolean auth, Handler h) {
        routes.put(method + " /" + path, new Route(auth, h));
    }
    public void get(String path, Handler h) { route("GET", path, true, h); }
    public void post(String path, Handler h) { route("POST", path, true, h); }
    public void delete(String path, Handler h) { route("DELETE", path, true, h); }

    public static JsonObject msg(String message) { JsonObject o = new JsonObject(); o.addProperty("message", message); return o; }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.server.setExecutor(Executors.newFixedThreadPool(4));
        s.server.createContext("/", s::serve);
        s.server.start();
        LOG.info("backend stand-in on " + s.baseUrl());
        return s;
    }
    public int port() { return server.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public void stop() { server.stop(0); ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow(); }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            String path = ex.getRequestURI().getRawPath();
            Route route = routes.get(ex.getRequestMethod() + " " + path);
            if (route == null) throw new HttpError(404, "no such endpoint: " + ex.getRequestMethod() + " " + path);
            Req r = new Req(ex, path);
            parse(r);
            if (route.auth) r.user = state.userForToken(r.header("Authorization"));
            synchronized (state) { out = route.h.handle(r); }
        } catch (HttpError e) {
            code = e.code; out = e.body;
        } catch (Exception e) {
            code = 500; out = msg(String.valueOf(e));
            LOG.warning(e.toString());
        }
        LOG.info(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
        byte[] bytes = (out instanceof JsonElement ? out.toString() : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private static void parse(Req r) throws IOException {
        String rawQuery = r.ex.getRequestURI().getRawQuery();
        if (rawQuery != null) decodeForm(rawQuery, r.query);
        byte[] body = readAll(r.ex.getRequestBody());
        if (body.length == 0) return;
        String type = String.valueOf(r.ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.UTF_8), r.form);
        } else if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, r.form, r.files);
        } else {
            try { r.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)); }
            catch (RuntimeException e) { throw new HttpError(400, "body is not JSON"); }
        }
    }

    private static void decodeForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** Reads a seed file from stubs/backend/resources/backend/. */
    public static JsonElement data(String file) {
        InputStream in = StubServer.class.getResourceAsStream("/backend/" + file);
        if (in == null) throw new IllegalStateException("no seed file " + file);
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080);
        start(port);
    }
}
