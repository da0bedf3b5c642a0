package standin.alvarel;

import android.util.Base64;

import com.google.common.io.BaseEncoding;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the caterpillar analytics server and the sdkone offer wall server on 127.0.0.1.
 * Event batches are decrypted (AES-GCM, key MD5 of the app key) and kept; signals are decoded and
 * kept when their hash matches; sdkone init answers the wall URL for the app keys in
 * stubs/alvarel/apps.properties.
 */
public final class AlvarelStandIn {
    public final HttpServer server;
    public final List<JsonObject> batches = new CopyOnWriteArrayList<>();
    public final List<JsonObject> signals = new CopyOnWriteArrayList<>();
    private final Properties apps = new Properties();

    public AlvarelStandIn(String seedFile) throws IOException {
        try (FileReader reader = new FileReader(seedFile)) {
            apps.load(reader);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/caterpillar/events", exchange -> {
            try {
                String appKey = exchange.getRequestHeaders().getFirst("X-App-Key");
                byte[] iv = hex(exchange.getRequestHeaders().getFirst("X-IV"));
                String payload = JsonParser.parseString(body(exchange)).getAsJsonObject().get("payload").getAsString();
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(md5(appKey), "AES"), new GCMParameterSpec(128, iv));
                batches.add(JsonParser.parseString(new String(cipher.doFinal(hex(payload)), StandardCharsets.UTF_8)).getAsJsonObject());
                send(exchange, 200, "");
            } catch (Exception e) {
                send(exchange, 400, "");
            }
        });
        server.createContext("/caterpillar/signal", exchange -> {
            String reversed = new StringBuilder(decode(body(exchange))).reverse().toString();
            String json = decode(reversed);
            String hash = new StringBuilder(new BigInteger(1, md5(json)).toString(16)).reverse().toString();
            if (hash.equals(exchange.getRequestHeaders().getFirst("X-Signal-Hash"))) {
                signals.add(JsonParser.parseString(json).getAsJsonObject());
                send(exchange, 200, "");
            } else {
                send(exchange, 400, "");
            }
        });
        server.createContext("/sdkone/init", exchange -> {
            String appKey = JsonParser.parseString(body(exchange)).getAsJsonObject().get("app_key").getAsString();
            String sandbox = apps.getProperty(appKey);
            if (sandbox == null) {
                send(exchange, 401, "{\"message\":\"unknown app key\"}");
                return;
            }
            send(exchange, 200, "{\"offerwall_url\":\"" + baseUrl() + "sdkone/wall\",\"app_config\":\"{}\",\"is_sandbox\":"
                    + sandbox + ",\"profile_id\":\"" + UUID.nameUUIDFromBytes(appKey.getBytes()) + "\"}");
        });
        server.createContext("/sdkone/wall", exchange -> send(exchange, 200, "<html><body>Offers</body></html>"));
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static String decode(String base64) {
        return new String(Base64.decode(base64, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    private static byte[] md5(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hex(String text) {
        return BaseEncoding.base16().lowerCase().decode(text);
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
