package standin.privonor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Privonor ad server on 127.0.0.1: init answers the offerwall URL for the app keys
 * in stubs/privonor/apps.properties (or why the wall is unavailable to the user); user events and
 * error logs are kept for inspection.
 */
public final class PrivonorStandIn {
    public final HttpServer server;
    public final List<Map<String, String>> events = new CopyOnWriteArrayList<>();
    public final List<String> logs = new CopyOnWriteArrayList<>();
    private final Properties apps = new Properties();

    public PrivonorStandIn(String seedFile) throws IOException {
        try (FileReader reader = new FileReader(seedFile)) {
            apps.load(reader);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/privonor/init", exchange -> {
            Map<String, String> query = query(exchange);
            String blocked = apps.getProperty(query.get("key"));
            if (blocked == null) {
                send(exchange, 403, "{\"message\":\"unknown app key\"}");
                return;
            }
            String error = Arrays.asList(blocked.split(",")).contains(query.get("user_id"))
                    ? ",\"error\":\"not available for this user\"" : "";
            send(exchange, 200, "{\"offerwall_url\":\"" + baseUrl() + "wall\"" + error + "}");
        });
        server.createContext("/privonor/event", exchange -> {
            events.add(query(exchange));
            send(exchange, 200, "{}");
        });
        server.createContext("/privonor/logs", exchange -> {
            logs.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            send(exchange, 200, "{}");
        });
        server.createContext("/privonor/wall", exchange -> send(exchange, 200, "<html><body>Games</body></html>"));
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/privonor/";
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> map = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
