package standin.appsprize;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the ad service of the AppsPrize SDK on 127.0.0.1: the campaigns, the ids of the
 * reward network's apps, and reward tracking, which credits the user the points of each newly
 * completed level and approves an app once all its levels are played. Seed data: stubs/appsprize/.
 */
public final class AdServiceStandIn {
    private static final String PATH = "/playtime/sdk/v1.0/";
    private final HttpServer server;
    private final JsonObject campaigns;
    private final JsonObject apps;
    private final Set<String> creditedLevels = ConcurrentHashMap.newKeySet();
    public final Map<String, Integer> points = new ConcurrentHashMap<>();

    public AdServiceStandIn(String campaignsFile) throws IOException {
        campaigns = read(campaignsFile);
        apps = read("stubs/appsprize/apps.json");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(PATH + "campaigns", ex -> reply(ex, campaigns));
        server.createContext(PATH + "apps", ex -> reply(ex, apps));
        server.createContext(PATH + "reward", this::reward);
        server.start();
    }

    public String url(String endpoint) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH + endpoint;
    }

    public void stop() {
        server.stop(0);
    }

    private void reward(HttpExchange ex) throws IOException {
        JsonObject body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        String user = body.getAsJsonObject("user").get("user_id").getAsString();
        JsonArray approved = new JsonArray();
        JsonArray blocked = new JsonArray();
        for (JsonElement e : body.getAsJsonArray("rewards")) {
            JsonObject reward = e.getAsJsonObject();
            String pkg = reward.get("package_name").getAsString();
            JsonObject campaign = campaign(reward.get("campaign_id").getAsInt());
            if (campaign == null || !campaign.get("app_id").getAsString().equals(pkg)) {
                blocked.add(pkg);
                continue;
            }
            if (reward.has("completed_levels")) {
                for (JsonElement level : reward.getAsJsonArray("completed_levels")) {
                    JsonObject l = level.getAsJsonObject();
                    if (creditedLevels.add(user + "/" + pkg + "/" + l.get("level").getAsInt())) {
                        points.merge(user, l.get("points").getAsInt(), Integer::sum);
                    }
                }
            }
            long allLevels = 0;
            for (JsonElement level : campaign.getAsJsonArray("reward_config")) {
                allLevels += level.getAsJsonObject().get("seconds").getAsLong() * 1000;
            }
            if (reward.has("total_time") && reward.get("total_time").getAsLong() >= allLevels) {
                approved.add(pkg);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("approve_ids", approved);
        reply.add("blocked_ids", blocked);
        reply(ex, reply);
    }

    private JsonObject campaign(int id) {
        for (JsonElement e : campaigns.getAsJsonArray("campaigns")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject read(String file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void reply(HttpExchange ex, JsonObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
