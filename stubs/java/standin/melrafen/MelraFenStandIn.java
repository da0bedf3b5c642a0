package standin.melrafen;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the MelraFen offer wall server on 127.0.0.1: keeps each uploaded multipart app-icon
 * request body and serves a plain wall page.
 */
public final class MelraFenStandIn {
    public final HttpServer server;
    public final List<byte[]> uploads = new CopyOnWriteArrayList<>();

    public MelraFenStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/melrafen/upload_app_icon", exchange -> {
            uploads.add(exchange.getRequestBody().readAllBytes());
            send(exchange, "uploaded");
        });
        server.createContext("/melrafen/offerwall", exchange -> send(exchange, "<html><body>Offers</body></html>"));
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/melrafen/";
    }

    private static void send(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
