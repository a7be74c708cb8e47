/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers the paths the app calls (network/apiservice/StatisticsService and the older screens'
 * Config/Constants URLs) from in-memory state, seeded from seed/*.json on the class path.
 * Each area registers its routes in its own *Routes class (see ROUTES below).
 */
package apistandin;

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
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class ApiStandIn {
    /** The setting that RestClient reads for the app's API base URL. */
    public static final String API_URL_PROPERTY = "baopin.api.url";
    /** The setting that Config.Constants reads for the older screens' domain. */
    public static final String DOMAIN_PROPERTY = "baopin.domain";

    /** Each area's routes. */
    private static final List<Consumer<ApiStandIn>> ROUTES = new ArrayList<>();
    static {
        ROUTES.add(HomeRoutes::register);
        ROUTES.add(LegacyRoutes::register);
        ROUTES.add(LoginRoutes::register);
        ROUTES.add(FindRoutes::register);
        ROUTES.add(MessageRoutes::register);
        ROUTES.add(JobRoutes::register);
        ROUTES.add(MineRoutes::register);
        ROUTES.add(ResumeRoutes::register);
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static ApiStandIn shared;

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.replaceAll("^/+", "").split("/");
            this.handler = handler;
        }
    }

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    /** The state every route reads and changes; reset() reloads it from the seed files. */
    public State state;

    public ApiStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        state = new State(url());
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::serve);
        for (Consumer<ApiStandIn> area : ROUTES) {
            area.accept(this);
        }
        server.start();
    }

    /** One server for the whole JVM; the app's settings point at it. */
    public static synchronized ApiStandIn shared() {
        if (shared == null) {
            try {
                shared = new ApiStandIn(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(API_URL_PROPERTY, shared.url());
        System.setProperty(DOMAIN_PROPERTY, shared.url());
        return shared;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void reset() {
        state = new State(url());
    }

    public void stop() {
        server.stop(0);
    }

    public void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    /** The API's envelope: code "200" is success. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "200");
        m.put("msg", "success");
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> fail(String code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", null);
        return m;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "");
            String[] parts = path.split("/");
            for (Route r : routes) {
                Map<String, String> params = match(r, ex.getRequestMethod(), parts);
                if (params != null) {
                    Req req = new Req(ex, params, readAll(ex.getRequestBody()), state);
                    Object out = r.handler.handle(req);
                    if (out instanceof Raw) {
                        send(ex, 200, ((Raw) out).type, ((Raw) out).bytes);
                    } else {
                        send(ex, 200, "application/json; charset=utf-8",
                                (out instanceof String ? (String) out : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8));
                    }
                    return;
                }
            }
            send(ex, 404, "text/plain", ("no route: " + ex.getRequestMethod() + " " + path).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> match(Route r, String method, String[] parts) throws IOException {
        if (!r.method.equalsIgnoreCase(method) || r.parts.length != parts.length) {
            return null;
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < parts.length; i++) {
            String p = r.parts[i];
            if (p.startsWith("{") && p.endsWith("}")) {
                params.put(p.substring(1, p.length() - 1), URLDecoder.decode(parts[i], "UTF-8"));
            } else if (!p.equals(parts[i])) {
                return null;
            }
        }
        return params;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Bytes sent as they are, e.g. an image. */
    public static final class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Loads seed/NAME.json from the class path; "{base}" in it stands for this server's URL. */
    public static JsonElement seed(String name, String base) {
        InputStream in = ApiStandIn.class.getResourceAsStream("seed/" + name + ".json");
        if (in == null) {
            throw new IllegalStateException("no seed " + name);
        }
        try {
            return JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8).replace("{base}", base));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        ApiStandIn s = new ApiStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("API stand-in at " + s.url());
    }
}
