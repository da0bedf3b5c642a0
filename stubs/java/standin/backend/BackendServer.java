package standin.backend;

import android.content.Context;

import com.solvarex.reward.mgamer.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Stands in for the app's backend (the server behind network.WebApisInterface): a JDK HttpServer on
 * 127.0.0.1 at the port of the api_base_url setting, state in memory seeded from stubs/backend/seed.json.
 * Requests are form posts (userToken, random, details); details is the JSON payload, plain or
 * AES-encrypted as hex or Base64; every reply is {"encrypt": hex of the AES-encrypted JSON}.
 * Also serves /page/NAME (HTML pages and the celebration animation of the seed) and /img/RRGGBB.png (a solid placeholder image).
 */
public final class BackendServer {
    private static HttpServer server;
    private static String base, api;
    private static SecretKeySpec key;
    private static IvParameterSpec iv;
    private static JSONObject seed;
    private static Map<String, JSONObject> users;
    private static Map<String, String> tokens;
    private static Map<String, List<JSONObject>> history;
    private static Map<String, JSONObject> tickets;
    private static Set<String> usedCodes;
    private static int nextId;

    /**
     * Starts the server once per process with the app's settings and fresh state. Returns the API
     * address; it differs from api_base_url only when that port is taken (set it as WebApisClient.baseUrl).
     */
    public static synchronized String start(Context context) throws Exception {
        if (server != null) return api;
        URI uri = URI.create(context.getString(R.string.api_base_url));
        key = new SecretKeySpec(context.getString(R.string.api_aes_key).getBytes(), "AES");
        iv = new IvParameterSpec(context.getString(R.string.api_aes_iv).getBytes());
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
        } catch (BindException e) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        }
        int port = server.getAddress().getPort();
        base = "http://127.0.0.1:" + port + "/";
        api = "http://127.0.0.1:" + port + uri.getPath();
        server.createContext("/", BackendServer::handle);
        server.start();
        reset();
        return api;
    }

    /** Drops all state and reloads the seed. */
    public static synchronized void reset() throws Exception {
        seed = new JSONObject(new String(Files.readAllBytes(new File("stubs/backend/seed.json").toPath()), StandardCharsets.UTF_8).replace("{base}", base));
        users = new HashMap<>();
        tokens = new HashMap<>();
        history = new HashMap<>();
        tickets = new HashMap<>();
        usedCodes = new HashSet<>();
        nextId = 1000;
        JSONArray seedUsers = seed.getJSONArray("users");
        for (int i = 0; i < seedUsers.length(); i++) {
            JSONObject user = seedUsers.getJSONObject(i);
            users.put(user.getString("userId"), user);
            tokens.put(user.getString("token"), user.getString("userId"));
        }
    }

    private static void handle(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            String type = "application/json";
            if (path.startsWith("/img/")) {
                BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
                int color = Integer.parseInt(path.substring(5, 11), 16);
                for (int x = 0; x < 32; x++) for (int y = 0; y < 32; y++) image.setRGB(x, y, color);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(image, "png", out);
                body = out.toByteArray();
                type = "image/png";
            } else if (path.startsWith("/page/")) {
                body = seed.getJSONObject("pages").optString(path.substring(6), "<html><body><h1>" + path.substring(6) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html";
            } else {
                Map<String, String> form = new HashMap<>();
                for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                    String[] kv = pair.split("=", 2);
                    if (kv.length == 2) form.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
                }
                JSONObject reply;
                synchronized (BackendServer.class) {
                    reply = answer(path.substring(path.lastIndexOf('/') + 1), form.getOrDefault("userToken", ""), payload(form.getOrDefault("details", "{}")));
                }
                body = new JSONObject().put("encrypt", hex(crypt(Cipher.ENCRYPT_MODE, pad(reply.toString())))).toString().getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                exchange.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        }
        exchange.close();
    }

    private static JSONObject payload(String details) throws Exception {
        if (details.startsWith("{")) return new JSONObject(details);
        byte[] data;
        if (details.matches("([0-9a-f]{2})+")) {
            data = new byte[details.length() / 2];
            for (int i = 0; i < data.length; i++) data[i] = (byte) Integer.parseInt(details.substring(i * 2, i * 2 + 2), 16);
        } else {
            data = Base64.getDecoder().decode(details);
        }
        return new JSONObject(new String(crypt(Cipher.DECRYPT_MODE, data), StandardCharsets.UTF_8).trim());
    }

    private static byte[] pad(String text) {
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        byte[] padded = java.util.Arrays.copyOf(plain, (plain.length / 16 + 1) * 16);
        java.util.Arrays.fill(padded, plain.length, padded.length, (byte) ' ');
        return padded;
    }

    private static byte[] crypt(int mode, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(mode, key, iv);
        return cipher.doFinal(data);
    }

    private static String hex(byte[] data) {
        StringBuilder hex = new StringBuilder();
        for (byte b : data) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    private static JSONObject reply(String status, String message) throws Exception {
        return new JSONObject().put("status", status).put("message", message);
    }

    private static JSONObject ok(String message, JSONObject user) throws Exception {
        return reply("1", message).put("earningPoint", user == null ? "0" : String.valueOf(user.getInt("points")));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Adds a history row of the given type for the user and returns it. */
    private static JSONObject record(JSONObject user, String type, String title, int points) throws Exception {
        JSONObject row = new JSONObject().put("id", String.valueOf(nextId++)).put("historyType", type).put("title", title)
                .put("points", String.valueOf(points)).put("entryDate", now());
        history.computeIfAbsent(user.getString("userId"), k -> new ArrayList<>()).add(0, row);
        return row;
    }

    private static JSONObject credit(JSONObject user, String type, String title, int points) throws Exception {
        user.put("points", user.getInt("points") + points);
        return record(user, type, title, points);
    }

    private static JSONObject userDetails(JSONObject user) throws Exception {
        JSONObject details = new JSONObject();
        for (String field : new String[]{"userId", "emailId", "firstName", "lastName", "profileImage", "mobileNumber", "referralCode"})
            details.put(field, user.optString(field));
        return details.put("earningPoint", String.valueOf(user.getInt("points"))).put("withdrawPoint", String.valueOf(user.getInt("withdrawn")));
    }

    private static JSONObject find(JSONArray list, String field, String value) throws Exception {
        for (int i = 0; i < list.length(); i++)
            if (list.getJSONObject(i).optString(field).equals(value)) return list.getJSONObject(i);
        return null;
    }

    private static JSONObject findRow(String id) {
        for (List<JSONObject> rows : history.values())
            for (JSONObject row : rows) if (row.optString("id").equals(id)) return row;
        return null;
    }

    /** One page of a list: the rows of that page, currentPage and totalPage. */
    private static JSONObject page(JSONObject reply, String field, List<JSONObject> rows, String page) throws Exception {
        int size = seed.getInt("pageSize"), current = Math.max(1, Integer.parseInt(page.isEmpty() ? "1" : page));
        JSONArray items = new JSONArray();
        for (int i = (current - 1) * size; i < Math.min(rows.size(), current * size); i++) items.put(rows.get(i));
        return reply.put(field, items).put("currentPage", String.valueOf(current)).put("totalPage", (rows.size() + size - 1) / size);
    }

    private static JSONObject answer(String method, String token, JSONObject in) throws Exception {
        JSONObject main = seed.getJSONObject("main");
        if (method.equals("userLogin")) return login(new JSONObject(in.getString("profile")));
        JSONObject user = token.isEmpty() ? null : users.get(tokens.get(token));
        if (!token.isEmpty() && user == null) return reply("5", "Your session has expired, please login again");
        switch (method) {
            case "getHomeData":
                return new JSONObject(main.toString()).put("status", "1").put("earningPoint", ok("", user).getString("earningPoint"));
            case "getFAQ":
                return reply("1", "").put("FAQList", seed.getJSONArray("faq"));
            case "getTaskOfferList": {
                List<JSONObject> tasks = new ArrayList<>();
                JSONArray all = seed.getJSONArray("tasks");
                int high = 0;
                for (int i = 0; i < all.length(); i++) {
                    boolean isHigh = all.getJSONObject(i).getInt("points") >= seed.getInt("highPayingPoints");
                    if (isHigh) high++;
                    if (isHigh || !in.optString("NE7BDJ2").equals("1")) tasks.add(all.getJSONObject(i));
                }
                if (in.optString("NE7BDJ2").equals("1"))
                    tasks.sort((a, b) -> b.optInt("points") - a.optInt("points"));
                JSONObject reply = ok("", user).put("totalIteam", String.valueOf(all.length())).put("highPoinCount", String.valueOf(high))
                        .put("horizontalTaskLabel", seed.getString("horizontalTaskLabel")).put("horizontalTaskList", seed.getJSONArray("horizontalTasks"))
                        .put("homeSlider", seed.getJSONArray("taskSlider")).put("homeNote", seed.getString("taskNote"));
                return page(reply, "taskOffers", tasks, in.optString("G7NXBF"));
            }
            case "getTaskDetails": {
                JSONObject task = find(seed.getJSONArray("tasks"), "id", in.optString("YXZSGQ7W"));
                if (task == null) return reply("0", "This task is no longer available");
                JSONArray steps = new JSONArray();
                JSONArray texts = task.optJSONArray("steps");
                for (int i = 0; texts != null && i < texts.length(); i++)
                    steps.put(new JSONObject().put("steps", texts.getString(i)).put("bgcolor", "#FFF3E0").put("fontcolor", "#212121"));
                return reply("1", "").put("taskDetails", task).put("footSteps", steps);
            }
            case "getWalletBalance":
                return ok("", user).put("withdrawPoint", user == null ? "0" : String.valueOf(user.getInt("withdrawn"))).put("pointValue", main.getString("pointValue"));
            case "getWithdrawalType":
                return reply("1", "").put("withdrawTypes", seed.getJSONArray("withdrawTypes")).put("earnMoreScreenNo", main.optString("earnMoreScreenNo"));
        }
        if (user == null && !method.equals("contactUs")) return reply("0", "Please login to continue");
        String userId = user == null ? "0" : user.getString("userId");
        switch (method) {
            case "deleteAccount":
                users.remove(userId);
                tokens.values().removeIf(userId::equals);
                history.remove(userId);
                return reply("1", "Your account has been deleted");
            case "getUserProfile":
                return reply("1", "").put("userDetails", userDetails(user)).put("homeNote", seed.getString("profileNote"));
            case "saveQuickTask": {
                JSONObject task = null;
                JSONArray sections = main.getJSONArray("homeDataList");
                for (int i = 0; i < sections.length() && task == null; i++)
                    if (sections.getJSONObject(i).getString("type").equals("Quicktask"))
                        task = find(sections.getJSONObject(i).getJSONArray("data"), "id", in.optString("taskId"));
                if (task == null) return reply("0", "This task is no longer available");
                JSONArray done = user.has("quickTasks") ? user.getJSONArray("quickTasks") : new JSONArray();
                for (int i = 0; i < done.length(); i++)
                    if (done.getString(i).equals(task.getString("id"))) return reply("0", "You have already completed this task");
                user.put("quickTasks", done.put(task.getString("id")));
                credit(user, "11", task.getString("title"), task.getInt("points"));
                return ok("You earned " + task.getInt("points") + " points", user);
            }
            case "saveGiveAway": {
                String code = in.optString("IQSI7YH").trim();
                JSONObject codes = seed.getJSONObject("giveawayCodes");
                if (!codes.has(code)) return reply("0", "Invalid giveaway code");
                if (!usedCodes.add(code)) return reply("0", "This giveaway code has already been used");
                credit(user, "0", "Giveaway code " + code, codes.getInt(code));
                return ok("Congratulations! You got " + codes.getInt(code) + " points", user).put("points", String.valueOf(codes.getInt(code)))
                        .put("iconList", seed.getJSONArray("giveawayIcons")).put("screenNo", main.optString("earnMoreScreenNo"));
            }
            case "getPointHistory": {
                String type = in.optString("type");
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject row : history.getOrDefault(userId, new ArrayList<>())) {
                    String rowType = row.getString("historyType");
                    if (rowType.equals(type) || (type.equals("0") && "0 11 13".contains(rowType))) rows.add(row);
                }
                JSONObject reply = page(reply("1", ""), "walletList", rows, in.optString("page"));
                return reply.put("data", reply.getJSONArray("walletList")).put("homeNote", seed.getString("historyNote"));
            }
            case "redeemPoints": {
                JSONObject option = null;
                JSONArray types = seed.getJSONArray("withdrawTypes");
                for (int i = 0; i < types.length() && option == null; i++)
                    option = find(types.getJSONObject(i).getJSONArray("withdrawList"), "id", in.optString("optionId"));
                if (option == null) return reply("0", "This redeem option is not available");
                int points = option.getInt("points");
                if (points > user.getInt("points")) return reply("0", "You do not have enough points to redeem " + option.getString("title"));
                user.put("points", user.getInt("points") - points).put("withdrawn", user.getInt("withdrawn") + points);
                record(user, "17", option.getString("title"), points).put("withdraw_type", in.optString("type")).put("mobileNo", in.optString("detail"))
                        .put("txnID", "TXN" + nextId).put("isDeliverd", "0").put("settleAmount", option.optString("amount")).put("amount", option.optString("amount"))
                        .put("firstName", user.optString("firstName")).put("lastName", user.optString("lastName")).put("emailID", user.optString("emailId"));
                return ok("Your redeem request for " + option.getString("title") + " is submitted", user).put("earnMoreScreenNo", main.optString("earnMoreScreenNo"));
            }
            case "getReferData": {
                int count = 0, income = 0;
                for (JSONObject row : history.getOrDefault(userId, new ArrayList<>())) {
                    if (row.getString("historyType").equals("16")) count++;
                    if (row.getString("historyType").equals("13")) income += row.getInt("points");
                }
                JSONObject refer = new JSONObject(seed.getJSONObject("refer").toString().replace("{code}", user.getString("referralCode")));
                return refer.put("status", "1").put("referralCode", user.getString("referralCode"))
                        .put("totalReferrals", String.valueOf(count)).put("totalReferralIncome", String.valueOf(income));
            }
            case "contactUs": {
                String ticketId = in.optString("ticketId");
                JSONObject ticket = tickets.get(ticketId);
                if (ticket != null && in.optString("isClose").equals("1")) {
                    ticket.put("status", "closed");
                    return reply("1", "Your ticket is closed").put("ticketId", ticketId);
                }
                if (in.optString("feedback").isEmpty()) return reply("0", "Please enter feedback");
                if (ticket != null) {
                    ticket.put("query", in.optString("feedback"));
                    return reply("1", "Your ticket " + ticketId + " is updated").put("ticketId", ticketId);
                }
                ticketId = String.valueOf(nextId++);
                tickets.put(ticketId, new JSONObject().put("userId", userId).put("query", in.optString("feedback")).put("image", in.optString("image"))
                        .put("reply", seed.getString("ticketReply")).put("status", "open"));
                JSONObject row = findRow(in.optString("withdrawId"));
                if (row != null) row.put("raisedTicketId", ticketId);
                return reply("1", "Thank you, your ticket " + ticketId + " is raised").put("ticketId", ticketId);
            }
            case "getTicketDetails": {
                JSONObject ticket = tickets.get(in.optString("J8H67GSA"));
                if (ticket == null || !ticket.getString("userId").equals(userId)) return reply("0", "Ticket not found");
                return reply("1", "").put("query", ticket.getString("query")).put("image", ticket.getString("image")).put("reply", ticket.getString("reply"));
            }
            case "validateUpiId": {
                String text = in.optString("SHGYNSHYS"), upi = text, name = "";
                if (text.startsWith("upi://")) {
                    upi = "";
                    for (String pair : URI.create(text).getRawQuery().split("&")) {
                        String[] kv = pair.split("=", 2);
                        if (kv[0].equals("pa")) upi = URLDecoder.decode(kv[1], "UTF-8");
                        if (kv[0].equals("pn")) name = URLDecoder.decode(kv[1], "UTF-8");
                    }
                }
                if (!upi.matches("[\\w.\\-]{2,256}@[a-zA-Z]{2,64}")) return reply("0", "This QR code has no valid UPI id");
                return reply("1", "").put("upiId", upi).put("name", name.isEmpty() ? upi.substring(0, upi.indexOf('@')) : name);
            }
            case "scanAndPay": {
                double amount;
                try {
                    amount = Double.parseDouble(in.optString("DVTVDTVSKT"));
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                int points = (int) Math.ceil(amount * Integer.parseInt(main.getString("pointValue")));
                if (points <= 0) return reply("0", "Please enter a valid amount");
                if (points > user.getInt("points")) return reply("0", "You do not have enough points to pay Rs " + in.optString("DVTVDTVSKT"));
                user.put("points", user.getInt("points") - points).put("withdrawn", user.getInt("withdrawn") + points);
                JSONObject row = record(user, "17", "Scan & Pay", points).put("withdraw_type", "10").put("amount", in.optString("DVTVDTVSKT"))
                        .put("settleAmount", in.optString("DVTVDTVSKT")).put("mobileNo", in.optString("GGVVSY7SE")).put("txnID", "UPI" + nextId)
                        .put("isDeliverd", "0").put("emailID", in.optString("G6S7NSBS")).put("paymentFrom", user.optString("firstName") + " " + user.optString("lastName"))
                        .put("shareText", "I paid Rs " + in.optString("DVTVDTVSKT") + " to " + in.optString("GGVVSY7SE") + " with my reward points");
                return ok("Payment is in process", user).put("ticketId", row.getString("id")).put("paymentStatus", "0").put("txnID", row.getString("txnID"))
                        .put("earnMoreScreenNo", main.optString("earnMoreScreenNo"));
            }
            case "getDailyReward": {
                String today = now().substring(0, 10);
                JSONObject done = user.has("daily") ? user.getJSONObject("daily") : new JSONObject();
                user.put("daily", done);
                JSONArray items = seed.getJSONObject("dailyRewards").getJSONArray(in.optString("type"));
                JSONObject reply = ok("", user);
                JSONObject item = find(items, "id", in.optString("completedId"));
                if (item != null) {
                    int count = done.optInt(today + item.getString("id"));
                    if (count >= item.getInt("totalCount")) return reply("0", "You have already completed this today");
                    done.put(today + item.getString("id"), count + 1);
                    credit(user, "0", item.getString("title"), item.getInt("points"));
                    reply = ok("You earned " + item.getInt("points") + " points", user);
                }
                JSONArray rows = new JSONArray();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject row = new JSONObject(items.getJSONObject(i).toString());
                    int count = done.optInt(today + row.getString("id"));
                    if (row.has("historyType"))
                        for (JSONObject entry : history.getOrDefault(userId, new ArrayList<>()))
                            if (entry.getString("historyType").equals(row.getString("historyType")) && entry.getString("entryDate").startsWith(today)) count++;
                    if (row.has("historyType") && count >= row.getInt("totalCount") && !done.has(today + row.getString("id") + "paid")) {
                        done.put(today + row.getString("id") + "paid", true);
                        credit(user, "0", row.getString("title"), row.getInt("points"));
                        reply = ok("You earned " + row.getInt("points") + " points", user);
                    }
                    rows.put(row.put("totalCompleted", String.valueOf(count)).put("isCompleted", count >= row.getInt("totalCount") ? "1" : "0"));
                }
                return reply.put("data", rows);
            }
            case "getPaymentStatus":
            case "paymentDetails": {
                JSONObject row = findRow(in.optString(method.equals("paymentDetails") ? "BN6BSTVSW" : "SGF6BGS7H"));
                if (row == null || !row.optString("withdraw_type").equals("10")) return reply("0", "Payment not found");
                row.put("isDeliverd", "1");
                if (method.equals("paymentDetails")) return reply("1", "").put("payment", row).put("upiImage", seed.getString("upiImage"));
                return ok("Payment successful", user).put("ticketId", row.getString("id")).put("paymentStatus", "1").put("txnID", row.getString("txnID"));
            }
        }
        return reply("0", "Unknown request " + method);
    }

    /** Finds the user by e-mail or signs a new one up (crediting the referrer of a valid code); a new token each time. */
    private static JSONObject login(JSONObject profile) throws Exception {
        JSONObject user = null;
        for (JSONObject known : users.values())
            if (known.getString("emailId").equalsIgnoreCase(profile.optString("emailId"))) user = known;
        if (user == null) {
            JSONObject referrer = null;
            String code = profile.optString("referralCode").trim();
            for (JSONObject known : users.values())
                if (!code.isEmpty() && known.getString("referralCode").equals(code)) referrer = known;
            if (!code.isEmpty() && referrer == null) return reply("0", "Invalid referral code");
            String userId = String.valueOf(nextId++);
            user = new JSONObject().put("userId", userId).put("emailId", profile.optString("emailId")).put("firstName", profile.optString("firstName"))
                    .put("lastName", profile.optString("lastName")).put("profileImage", profile.optString("profileImage"))
                    .put("referralCode", "MG" + userId).put("points", 0).put("withdrawn", 0);
            users.put(userId, user);
            credit(user, "0", "Signup bonus", seed.getInt("signupBonus"));
            if (referrer != null) {
                int bonus = seed.getInt("referBonus");
                credit(referrer, "13", "Referral bonus for " + user.getString("firstName"), bonus);
                record(referrer, "16", user.getString("firstName") + " " + user.getString("lastName"), bonus)
                        .put("firstName", user.getString("firstName")).put("lastName", user.getString("lastName")).put("settleAmount", String.valueOf(bonus));
            }
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.getString("userId"));
        return reply("1", "Login successful").put("userToken", token).put("userDetails", userDetails(user));
    }
}
