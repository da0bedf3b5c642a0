package standin.youmi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the ad server of the net.youmi.overseas.android offer wall on 127.0.0.1: device
 * registration with a sign key sent AES-encrypted, signed form requests, offers by country and
 * page, task steps and their points, records, popups, and the uploaded events, errors and device
 * data. Seed data: stubs/youmi/seed.json. Run alone: main(port), default 18090.
 */
public final class YoumiServer {
    private final JsonObject seed;
    private final HttpServer server;
    private final Map<String, User> devices = new ConcurrentHashMap<>();
    private final Map<String, User> tokens = new ConcurrentHashMap<>();
    private final AtomicLong nextUserId = new AtomicLong(70001);
    public final List<JsonElement> events = new CopyOnWriteArrayList<>();
    public final List<String> paths = new CopyOnWriteArrayList<>();

    static final class User {
        long id;
        String aid;
        String token;
        String signKey;
        String country;
        final Map<Long, Long> lastClick = new HashMap<>();
        final Set<Long> started = new HashSet<>();
        final Set<Long> done = new HashSet<>();
        float pending;
        long noReminderUntil;
    }

    public YoumiServer(int port) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/youmi/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        paths.add(path);
        JsonObject reply;
        synchronized (this) {
            reply = answer(path, body);
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject answer(String path, String body) {
        if (path.equals("/v1/events") || path.equals("/v1/errors") || path.equals("/v1/crashes")) {
            JsonElement json = JsonParser.parseString(body);
            if (path.equals("/v1/events")) {
                json.getAsJsonArray().forEach(events::add);
            }
            return ok(null);
        }
        Map<String, String> p = form(body);
        if (path.equals("/v1/sdk_register")) {
            return register(p);
        }
        if (path.equals("/v1/locale_setup")) {
            JsonObject app = app(p.get("aid"));
            return app == null ? fail(-5001, "app not found") : ok(app.get("locale"));
        }
        User user = tokens.get(p.getOrDefault("token", ""));
        if (user == null) {
            return fail(-510, "invalid token");
        }
        if (!sign(p, user.signKey).equals(p.get("sign"))) {
            return fail(-501, "bad sign");
        }
        JsonObject app = app(user.aid);
        switch (path) {
            case "/v1/config":
                return ok(app.get("config"));
            case "/v1/lang": {
                JsonObject data = new JsonObject();
                data.addProperty("locale", "en");
                data.add("lang", app.get("lang"));
                return ok(data);
            }
            case "/v1/ads":
                return offers(user, p);
            case "/v1/popup_ads": {
                JsonArray list = new JsonArray();
                for (JsonElement o : seed.getAsJsonArray("offers")) {
                    if (ongoing(user, o.getAsJsonObject())) {
                        list.add(offerRow(user, o.getAsJsonObject()));
                    }
                }
                return System.currentTimeMillis() < user.noReminderUntil || list.size() == 0 ? fail(-6001, "nothing to continue") : ok(wrap(list));
            }
            case "/v1/popup_ads/no_reminder":
                user.noReminderUntil = System.currentTimeMillis() + 24 * 3600 * 1000L;
                return ok(null);
            case "/v1/ads/detail": {
                JsonObject offer = offer(p.get("oid"));
                return offer == null ? fail(-404, "offer not found") : ok(detail(user, offer));
            }
            case "/v1/ads/steps/start":
            case "/v1/ads/steps/complete":
                return step(user, p, path.endsWith("start"));
            case "/v1/ad/success": {
                if (user.pending == 0) {
                    return fail(-6001, "no reward");
                }
                JsonObject data = new JsonObject();
                data.addProperty("points", user.pending);
                data.addProperty("pointsFloatStr", String.format("%.2f", user.pending));
                user.pending = 0;
                return ok(data);
            }
            case "/v1/task_records":
                return records(user, p);
            default:
                return ok(null);
        }
    }

    private JsonObject register(Map<String, String> p) {
        String aid = p.getOrDefault("aid", "");
        if (app(aid) == null) {
            return fail(-5001, "app not found");
        }
        String device = aid + "/" + p.get("android_id") + "/" + p.get("third_uid");
        User user = devices.get(device);
        boolean isNew = user == null;
        if (isNew) {
            user = new User();
            user.id = nextUserId.getAndIncrement();
            user.aid = aid;
            devices.put(device, user);
        }
        tokens.remove(String.valueOf(user.token));
        user.token = UUID.randomUUID().toString();
        user.signKey = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        user.country = p.getOrDefault("device_country", "");
        tokens.put(user.token, user);
        JsonObject data = new JsonObject();
        data.addProperty("appId", aid);
        data.addProperty("token", user.token);
        data.addProperty("userId", user.id);
        data.addProperty("isNewUser", isNew ? 1 : 0);
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(md5(aid.getBytes(StandardCharsets.UTF_8)), "AES"));
            data.addProperty("signKey", Base64.getEncoder().encodeToString(cipher.doFinal(user.signKey.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return ok(data);
    }

    private JsonObject offers(User user, Map<String, String> p) {
        JsonArray all = new JsonArray();
        for (JsonElement o : seed.getAsJsonArray("offers")) {
            if (o.getAsJsonObject().getAsJsonArray("countries").contains(new JsonPrimitive(user.country))) {
                all.add(offerRow(user, o.getAsJsonObject()));
            }
        }
        if (all.size() == 0) {
            return fail(-5002, "no offers in this region");
        }
        return ok(wrap(page(all, p)));
    }

    private JsonObject offerRow(User user, JsonObject offer) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "name", "conversionFlow", "icon"}) {
            row.add(key, offer.get(key));
        }
        row.addProperty("payout", fmt(total(offer)));
        row.addProperty("recordStatus", ongoing(user, offer) ? 1 : 0);
        return row;
    }

    private JsonObject detail(User user, JsonObject offer) {
        JsonObject d = new JsonObject();
        d.add("oid", offer.get("id"));
        for (String key : new String[]{"name", "icon", "packageName"}) {
            d.add(key, offer.get(key));
        }
        d.addProperty("totPayout", fmt(total(offer)));
        JsonArray steps = new JsonArray();
        int current = 0;
        long last = 0;
        JsonArray seedSteps = offer.getAsJsonArray("steps");
        for (int i = 0; i < seedSteps.size(); i++) {
            JsonObject s = seedSteps.get(i).getAsJsonObject().deepCopy();
            long id = s.get("id").getAsLong();
            s.addProperty("step", i + 1);
            s.addProperty("recordStatus", user.done.contains(id) ? 2 : user.started.contains(id) ? 1 : 0);
            s.addProperty("remainClickInterval", 0);
            if (current == 0 && !user.done.contains(id)) {
                current = i + 1;
            }
            last = Math.max(last, user.lastClick.getOrDefault(id, 0L));
            steps.add(s);
        }
        d.addProperty("currentStep", current == 0 ? seedSteps.size() : current);
        d.addProperty("lastClickTime", last == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(last)));
        d.add("taskStepList", steps);
        return d;
    }

    /**
     * A web step (payout type 1) is done when started; install and run-time steps when the SDK reports them.
     */
    private JsonObject step(User user, Map<String, String> p, boolean start) {
        JsonObject offer = offer(p.get("oid"));
        JsonObject step = null;
        for (JsonElement s : offer == null ? new JsonArray() : offer.getAsJsonArray("steps")) {
            if (s.getAsJsonObject().get("id").getAsString().equals(p.get("step_id"))) {
                step = s.getAsJsonObject();
            }
        }
        if (step == null) {
            return fail(-404, "step not found");
        }
        long id = step.get("id").getAsLong();
        if (start) {
            user.started.add(id);
            user.lastClick.put(id, System.currentTimeMillis());
        } else if (!user.started.contains(id)) {
            return fail(-5003, "step not started");
        }
        if ((!start || step.get("payoutType").getAsInt() == 1) && user.done.add(id)) {
            user.pending += step.get("payout").getAsFloat();
        }
        return ok(null);
    }

    private JsonObject records(User user, Map<String, String> p) {
        boolean ongoing = "1".equals(p.get("status"));
        JsonArray rows = new JsonArray();
        for (JsonElement o : seed.getAsJsonArray("offers")) {
            JsonObject offer = o.getAsJsonObject();
            JsonArray steps = offer.getAsJsonArray("steps");
            for (int i = 0; i < steps.size(); i++) {
                JsonObject s = steps.get(i).getAsJsonObject();
                long id = s.get("id").getAsLong();
                boolean next = !user.done.contains(id) && ongoing(user, offer) && (i == 0 || user.done.contains(steps.get(i - 1).getAsJsonObject().get("id").getAsLong()));
                if (ongoing ? next : user.done.contains(id)) {
                    JsonObject row = new JsonObject();
                    row.add("oid", offer.get("id"));
                    row.add("name", offer.get("name"));
                    row.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(user.lastClick.getOrDefault(id, System.currentTimeMillis()))));
                    row.addProperty("floatPoints", ongoing ? fmt(total(offer)) : s.get("payout").getAsString());
                    row.add("stepTitle", s.get("title"));
                    row.addProperty("step", steps.size() > 1 ? i + 1 : 0);
                    rows.add(row);
                }
            }
        }
        return ok(wrap(page(rows, p)));
    }

    private boolean ongoing(User user, JsonObject offer) {
        boolean any = false;
        boolean all = true;
        for (JsonElement s : offer.getAsJsonArray("steps")) {
            long id = s.getAsJsonObject().get("id").getAsLong();
            any |= user.started.contains(id);
            all &= user.done.contains(id);
        }
        return any && !all;
    }

    private static JsonArray page(JsonArray all, Map<String, String> p) {
        int size = Integer.parseInt(p.getOrDefault("page_size", "20"));
        int from = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static JsonObject wrap(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("taskEntityList", list);
        return data;
    }

    private static float total(JsonObject offer) {
        float sum = 0;
        for (JsonElement s : offer.getAsJsonArray("steps")) {
            sum += s.getAsJsonObject().get("payout").getAsFloat();
        }
        return sum;
    }

    private static String fmt(float f) {
        return f == (long) f ? String.valueOf((long) f) : String.valueOf(f);
    }

    private JsonObject app(String aid) {
        JsonElement app = aid == null ? null : seed.getAsJsonObject("apps").get(aid);
        return app == null ? null : app.getAsJsonObject();
    }

    private JsonObject offer(String oid) {
        for (JsonElement o : seed.getAsJsonArray("offers")) {
            if (o.getAsJsonObject().get("id").getAsString().equals(oid)) {
                return o.getAsJsonObject();
            }
        }
        return null;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static String sign(Map<String, String> p, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
            if (!e.getKey().equals("sign")) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : md5(sb.append("key=").append(key).toString().getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = fail(0, "ok");
        reply.add("data", data);
        return reply;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }
}
