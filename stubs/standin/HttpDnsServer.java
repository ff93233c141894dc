// Stand-in for the HTTP DNS service: a loopback HTTP server answering from its own host table.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** GET /{account}/d?host=H&type=A|AAAA answers {"host":H,"ips":[...],"ttl":T}. */
public final class HttpDnsServer {
    private final HttpServer server;
    private final Map<String, List<String>> table = new ConcurrentHashMap<>();
    public volatile int ttl = 60;
    public volatile int requests;

    private HttpDnsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
    }

    public static HttpDnsServer start() {
        try {
            HttpDnsServer dns = new HttpDnsServer();
            dns.server.start();
            return dns;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Sets the addresses (IPv4 and IPv6 mixed) the service gives for a host. */
    public void put(String host, String... ips) {
        table.put(host.toLowerCase(), List.of(ips));
    }

    private void serve(HttpExchange http) throws IOException {
        requests++;
        String host = "";
        String type = "A";
        String query = http.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (pair.startsWith("host=")) {
                host = value;
            } else if (pair.startsWith("type=")) {
                type = value;
            }
        }
        int status = 200;
        JSONObject answer = new JSONObject();
        if (!http.getRequestURI().getPath().endsWith("/d") || host.isEmpty()) {
            status = 400;
            answer.put("msg", "bad request");
        } else {
            List<String> ips = new ArrayList<>();
            boolean v6 = "AAAA".equals(type);
            for (String ip : table.getOrDefault(host.toLowerCase(), List.of())) {
                if (ip.contains(":") == v6) {
                    ips.add(ip);
                }
            }
            answer.put("host", host);
            answer.put("ips", ips);
            answer.put("ttl", ttl);
        }
        byte[] out = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
        http.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        http.sendResponseHeaders(status, out.length);
        try (OutputStream os = http.getResponseBody()) {
            os.write(out);
        }
    }
}
