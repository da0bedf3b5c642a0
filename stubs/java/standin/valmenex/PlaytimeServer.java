package standin.valmenex;

import com.google.gson.JsonArray;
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
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the playtime offer-wall ad server of the com.valmenex SDK on 127.0.0.1: init,
 * offer sync (offers complete from the reported play time), playtime saves, click reports and the
 * offer-wall page. Requests and answers are hex AES/CBC ciphertext of space-padded JSON under the
 * key and IV the SDK is configured with.
 * Seed data: stubs/valmenex/seed.json.
 */
public final class PlaytimeServer {
    private final HttpServer server;
    private final SecretKeySpec key;
    private final IvParameterSpec iv;
    private final JsonObject seed;
    /** "path json" of every request received, in order. */
    public final List<String> received = new CopyOnWriteArrayList<>();
    /** Playtime entries saved per user id. */
    public final Map<String, List<String>> playtime = new HashMap<>();
    /** Completion time per "userId task_offer_id" of the offers played long enough. */
    private final Map<String, String> completed = new HashMap<>();

    public PlaytimeServer(String key, String iv) throws IOException {
        this.key = new SecretKeySpec(key.getBytes(), "AES");
        this.iv = new IvParameterSpec(iv.getBytes());
        this.seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/valmenex/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.equals("offerwall")) {
            reply(exchange, "text/html", "<html><body><h3>Playtime offers</h3><button onclick=\"ValmeNex.startTimer(1,'101',2)\">Play Puzzle Quest</button></body></html>");
            return;
        }
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : (body + "&" + (query == null ? "" : query)).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        JsonObject answer = new JsonObject();
        try {
            JsonObject request = form.containsKey("details") ? JsonParser.parseString(crypt(Cipher.DECRYPT_MODE, form.get("details")).trim()).getAsJsonObject() : new JsonObject();
            received.add(path + " " + (form.containsKey("details") ? request : form));
            if (form.containsKey("details") && !form.get("random").equals(request.get("RANDOM").getAsString())) {
                answer.addProperty("status", "0");
                answer.addProperty("message", "Invalid request");
            } else if (path.equals("initSdk")) {
                answer.addProperty("status", "1");
                answer.addProperty("offerwall_url", baseUrl() + "offerwall?user=" + form.get("userId"));
                answer.add("consent_title", seed.get("consent_title"));
                answer.add("consent_message", seed.get("consent_message"));
            } else if (path.equals("syncOffers")) {
                answer.addProperty("status", "1");
                // An offer completes once its app's reported foreground time (PLYTMSD: package_id ->
                // milliseconds) reaches the seed's play_minutes; the next sync leaves it out.
                JsonObject usage = request.has("PLYTMSD") ? request.getAsJsonObject("PLYTMSD") : new JsonObject();
                JsonArray offers = new JsonArray();
                for (JsonElement element : seed.get("offers").getAsJsonArray()) {
                    JsonObject offer = element.getAsJsonObject().deepCopy();
                    String id = form.get("userId") + " " + offer.get("task_offer_id");
                    if (completed.containsKey(id)) {
                        continue;
                    }
                    String app = offer.get("package_id").getAsString();
                    if (usage.has(app) && usage.get(app).getAsLong() >= offer.get("play_minutes").getAsLong() * 60000) {
                        completed.put(id, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                        offer.addProperty("is_completed", 1);
                        offer.addProperty("last_completion_time", completed.get(id));
                    }
                    offers.add(offer);
                }
                answer.add("offers", offers);
                answer.add("latest_offer", seed.get("latest_offer"));
            } else if (path.equals("saveWebPlaytime")) {
                playtime.computeIfAbsent(form.get("userId"), k -> new CopyOnWriteArrayList<>()).add(request.get("CDSVFDS").getAsString());
                answer.addProperty("status", "1");
                answer.addProperty("message", "Playtime saved");
            } else if (path.equals("click")) {
                answer.addProperty("status", "1");
            } else {
                answer.addProperty("status", "0");
                answer.addProperty("message", "Unknown call");
            }
        } catch (Exception e) {
            answer.addProperty("status", "0");
            answer.addProperty("message", "Bad request");
        }
        JsonObject envelope = new JsonObject();
        try {
            envelope.addProperty("encrypt", crypt(Cipher.ENCRYPT_MODE, answer.toString()));
        } catch (Exception e) {
            throw new IOException(e);
        }
        reply(exchange, "application/json", envelope.toString());
    }

    private String crypt(int mode, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(mode, key, iv);
        if (mode == Cipher.DECRYPT_MODE) {
            byte[] bytes = new byte[text.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
            }
            return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
        }
        StringBuilder padded = new StringBuilder(text);
        while (padded.toString().getBytes(StandardCharsets.UTF_8).length % 16 != 0) {
            padded.append(' ');
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : cipher.doFinal(padded.toString().getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static void reply(HttpExchange exchange, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
