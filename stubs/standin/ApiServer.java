// Stand-in for the app's API server: a loopback HTTP server whose routes keep real state.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ApiServer {
    /** A route's work: returns the answer (written as JSON) or throws ApiError. */
    public interface Handler {
        Object handle(Exchange exchange) throws Exception;
    }

    /** One area's routes. */
    public interface Routes {
        void register(ApiServer server);
    }

    /** Refuses a request with a status and a message, as the real server does. */
    public static final class ApiError extends RuntimeException {
        public final int status;

        public ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** A request as a route sees it. */
    public static final class Exchange {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public final byte[] body;

        Exchange(String method, String path, byte[] body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public JSONObject json() {
            JSONObject json = body.length == 0 ? null : JSON.parseObject(text());
            return json == null ? new JSONObject() : json;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }
    }

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private final Map<Class<?>, Routes> areas = new HashMap<>();

    private ApiServer(Routes only) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        if (only != null) {
            add(only);
            return;
        }
        // Each area's routes, one line each.
        add(new UploadRoutes());
        add(new SyncRoutes());
        add(new AccountRoutes());
        add(new ChatDataRoutes());
        add(new RedEnvelopeRoutes());
        add(new ChatRoutes());
        add(new ContactRoutes());
    }

    /** The answer of a request that returns only its status and message. */
    public static JSONObject status(int status, String msg) {
        JSONObject answer = new JSONObject();
        answer.put("status", status);
        answer.put("msg", msg);
        return answer;
    }

    /** Starts the API server on a free loopback port. */
    public static ApiServer start() {
        return start(null);
    }

    /** Starts a server with only the given routes (the API server's when null) on a free loopback port. */
    public static ApiServer start(Routes only) {
        try {
            ApiServer api = new ApiServer(only);
            api.server.start();
            return api;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app's services are built on, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void add(Routes area) {
        areas.put(area.getClass(), area);
        area.register(this);
    }

    /** This server's routes of the area, so that one area reads another's state. */
    public <T extends Routes> T routes(Class<T> area) {
        return area.cast(areas.get(area));
    }

    /** Adds a route; a pattern segment written as {name} matches any segment into params. */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private void serve(HttpExchange http) throws IOException {
        String rawPath = http.getRequestURI().getRawPath().substring(1);
        byte[] body = readAll(http.getRequestBody());
        Exchange exchange = new Exchange(http.getRequestMethod(), rawPath, body);
        String rawQuery = http.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                exchange.query.put(decode(key), decode(value));
            }
        }
        http.getRequestHeaders().forEach((k, v) -> exchange.headers.put(k.toLowerCase(), v.get(0)));
        int status = 200;
        Object answer;
        try {
            Route route = match(exchange);
            if (route == null) {
                throw new ApiError(404, "no route " + exchange.method + " " + rawPath);
            }
            answer = route.handler.handle(exchange);
        } catch (ApiError e) {
            status = e.status;
            JSONObject error = new JSONObject();
            error.put("status", e.status);
            error.put("msg", e.getMessage());
            answer = error;
        } catch (Exception e) {
            status = 500;
            JSONObject error = new JSONObject();
            error.put("status", 500);
            error.put("msg", String.valueOf(e));
            answer = error;
        }
        byte[] out = answer == null ? new byte[0]
                : (answer instanceof byte[] ? (byte[]) answer : JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
        http.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        http.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = http.getResponseBody()) {
            os.write(out);
        }
    }

    private Route match(Exchange exchange) {
        String[] segments = exchange.path.split("/");
        for (Route route : routes) {
            if (!route.method.equals(exchange.method) || route.parts.length != segments.length) {
                continue;
            }
            Map<String, String> params = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < segments.length && ok; i++) {
                String part = route.parts[i];
                if (part.startsWith("{") && part.endsWith("}")) {
                    params.put(part.substring(1, part.length() - 1), decode(segments[i]));
                } else {
                    ok = part.equals(segments[i]);
                }
            }
            if (ok) {
                exchange.params.putAll(params);
                return route;
            }
        }
        return null;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
