/*
 * Stand-in for the gateway server, on loopback: serves every call of app.di.ApiService (paths and
 * verbs as declared there) and keeps in memory what it is sent: devices, campaigns with their
 * messages or USSD pulls (handed out a page at a time; a stop request's remaining ones again),
 * status reports, stop requests, device syncs, uploaded received messages, calls and the
 * app-update info (the update's APK at /app.apk).
 * One account signs in; when its twoFactorCode is set, registration without that code is answered
 * 401 with X-2FA-Required.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GatewayServer {
    public static final int PAGE_SIZE = 10;

    /** A campaign, the messages or USSD pulls it sends, and how far the device has fetched them. */
    public static final class Campaign {
        public final JsonObject json;
        public final List<JsonObject> items;
        public boolean fetched;
        public int next;

        Campaign(JsonObject json, List<JsonObject> items) {
            this.json = json;
            this.items = items;
        }
    }

    /** One uploaded received message: its text fields and its files by part name. */
    public static final class Upload {
        public final Map<String, String> fields = new ConcurrentHashMap<>();
        public final List<String> fileNames = new ArrayList<>();
        public final List<byte[]> files = new ArrayList<>();
    }

    private static final Pattern DEVICE_PATH = Pattern.compile(
            "/api/v1/devices/(\\d+)(/login|/logout|/campaigns|/campaigns/(\\d+)/(messages|ussd-pulls|stop)"
                    + "|/messages/(\\d+)|/received-messages|/(campaigns|ussd-pulls)/(\\d+)|/calls)?");

    private final String email;
    private final String password;
    /** When set, registration needs this code as auth_code. */
    public volatile String twoFactorCode;
    /** When set, registration with this token (as a scanned QR code gives it) needs no password. */
    public volatile String loginToken;
    public volatile String licenseCode = "stand-in-licence";
    /** The app-update info ({version_code, url}); without it the call is answered 404. */
    public volatile JsonObject update;
    /** The APK served at /app.apk, and how many update checks came in. */
    public volatile byte[] apk;
    public final AtomicInteger updateChecks = new AtomicInteger();

    public final Map<Long, String> tokens = new ConcurrentHashMap<>();
    public final Map<Long, JsonObject> registrations = new ConcurrentHashMap<>();
    public final List<Long> logins = new CopyOnWriteArrayList<>();
    public final List<Long> logouts = new CopyOnWriteArrayList<>();
    public final List<JsonObject> deviceSyncs = new CopyOnWriteArrayList<>();
    public final Map<Long, Campaign> campaigns = new ConcurrentHashMap<>();
    public final List<JsonObject> messageReports = new CopyOnWriteArrayList<>();
    /** Status reports of campaigns and of USSD pulls, each with the id from its path. */
    public final List<JsonObject> campaignReports = new CopyOnWriteArrayList<>();
    public final List<JsonObject> ussdPullReports = new CopyOnWriteArrayList<>();
    public final Map<Long, JsonObject> stops = new ConcurrentHashMap<>();
    public final List<Upload> uploads = new CopyOnWriteArrayList<>();
    public final List<JsonObject> calls = new CopyOnWriteArrayList<>();

    private final ConcurrentLinkedQueue<String[][]> cannedReplies = new ConcurrentLinkedQueue<>();
    private final HttpServer server;
    private long nextId = 1;

    public GatewayServer(String email, String password) throws IOException {
        this.email = email;
        this.password = password;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                reply(exchange, 500, error(String.valueOf(e)));
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** A device already registered and logged in, as after a passed login; returns its id. */
    public synchronized long addDevice(String token) {
        long id = nextId++;
        tokens.put(id, token);
        return id;
    }

    /** Queues a campaign (its JSON gets an id when it has none) with its messages or USSD pulls. */
    public synchronized long addCampaign(JsonObject campaign, List<JsonObject> items) {
        if (!campaign.has("id")) {
            campaign.addProperty("id", nextId++);
        }
        long id = campaign.get("id").getAsLong();
        campaigns.put(id, new Campaign(campaign, new CopyOnWriteArrayList<>(items)));
        return id;
    }

    /** The next request to this method and path gets this status, body and headers (name, value...). */
    public void answerNext(String method, String path, int status, String body, String... headers) {
        cannedReplies.add(new String[][] {{method, path, String.valueOf(status), body}, headers});
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String[][] canned = takeCanned(method, path);
        if (canned != null) {
            for (int i = 0; i + 1 < canned[1].length; i += 2) {
                exchange.getResponseHeaders().add(canned[1][i], canned[1][i + 1]);
            }
            reply(exchange, Integer.parseInt(canned[0][2]), canned[0][3]);
            return;
        }
        if (method.equals("POST") && path.equals("/api/v1/devices/register")) {
            register(exchange, JsonParser.parseString(body(exchange)).getAsJsonObject());
            return;
        }
        if (method.equals("GET") && path.equals("/app.apk") && apk != null) {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
            return;
        }
        Long device = authorizedDevice(exchange);
        if (device == null) {
            reply(exchange, 401, error("Unauthenticated."));
            return;
        }
        if (method.equals("GET") && path.equals("/api/v1/app-update")) {
            updateChecks.incrementAndGet();
            JsonObject info = update;
            reply(exchange, info == null ? 404 : 200, info == null ? error("No update.") : info.toString());
            return;
        }
        Matcher m = DEVICE_PATH.matcher(path);
        if (!m.matches() || Long.parseLong(m.group(1)) != device) {
            reply(exchange, 404, error("Not found."));
            return;
        }
        String action = m.group(2) == null ? "" : m.group(2);
        if (action.isEmpty() && method.equals("PUT")) {
            deviceSyncs.add(JsonParser.parseString(body(exchange)).getAsJsonObject());
            reply(exchange, 200, "{}");
        } else if (action.equals("/login") && method.equals("POST")) {
            logins.add(device);
            reply(exchange, 200, "{}");
        } else if (action.equals("/logout") && method.equals("POST")) {
            logouts.add(device);
            tokens.remove(device);
            reply(exchange, 200, "{}");
        } else if (action.equals("/campaigns") && method.equals("GET")) {
            JsonArray fresh = new JsonArray();
            for (Campaign campaign : campaigns.values()) {
                if (!campaign.fetched) {
                    campaign.fetched = true;
                    fresh.add(campaign.json);
                }
            }
            reply(exchange, 200, fresh.toString());
        } else if (m.group(3) != null) {
            campaign(exchange, method, Long.parseLong(m.group(3)), m.group(4));
        } else if (m.group(5) != null && method.equals("PUT")) {
            JsonObject report = JsonParser.parseString(body(exchange)).getAsJsonObject();
            report.addProperty("id", Long.parseLong(m.group(5)));
            messageReports.add(report);
            reply(exchange, 200, "{}");
        } else if (m.group(6) != null && method.equals("PUT")) {
            JsonObject report = JsonParser.parseString(body(exchange)).getAsJsonObject();
            report.addProperty("id", Long.parseLong(m.group(7)));
            (m.group(6).equals("campaigns") ? campaignReports : ussdPullReports).add(report);
            reply(exchange, 200, "{}");
        } else if (action.equals("/received-messages") && method.equals("POST")) {
            uploads.add(multipart(exchange));
            reply(exchange, 200, "{}");
        } else if (action.equals("/calls") && method.equals("POST")) {
            JsonParser.parseString(body(exchange)).getAsJsonArray().forEach(call -> calls.add(call.getAsJsonObject()));
            reply(exchange, 200, "{}");
        } else {
            reply(exchange, 405, error("Method not allowed."));
        }
    }

    private void register(HttpExchange exchange, JsonObject request) throws IOException {
        String token = text(request, "token");
        boolean byToken = loginToken != null && loginToken.equals(token);
        if (!byToken && !(email.equals(text(request, "email")) && password.equals(text(request, "password")))) {
            reply(exchange, 401, error("Invalid email or password."));
            return;
        }
        String code = twoFactorCode;
        if (code != null && !code.equals(text(request, "auth_code"))) {
            exchange.getResponseHeaders().add("X-2FA-Required", "true");
            reply(exchange, 401, error("Two-factor authentication code required."));
            return;
        }
        long id;
        synchronized (this) {
            id = nextId++;
        }
        String deviceToken = UUID.randomUUID().toString();
        tokens.put(id, deviceToken);
        registrations.put(id, request);
        JsonObject response = new JsonObject();
        response.addProperty("device_id", id);
        response.addProperty("token", deviceToken);
        response.addProperty("license_code", licenseCode);
        reply(exchange, 200, response.toString());
    }

    // A page of the campaign's messages or USSD pulls, each handed out once, or a stop request,
    // after which the remaining ids it names are handed out again. A page's total counts the items
    // left to send, its own included.
    private void campaign(HttpExchange exchange, String method, long id, String what) throws IOException {
        Campaign campaign = campaigns.get(id);
        if (campaign == null) {
            reply(exchange, 404, error("Campaign not found."));
        } else if (what.equals("stop") && method.equals("POST")) {
            JsonObject stop = JsonParser.parseString(body(exchange)).getAsJsonObject();
            stops.put(id, stop);
            synchronized (campaign) {
                for (int i = 0; i < campaign.items.size(); i++) {
                    if (stop.getAsJsonArray("remaining").contains(campaign.items.get(i).get("id"))) {
                        campaign.next = Math.min(campaign.next, i);
                    }
                }
            }
            reply(exchange, 200, "{}");
        } else if (method.equals("GET") && !what.equals("stop")) {
            JsonArray page = new JsonArray();
            int total;
            synchronized (campaign) {
                total = campaign.items.size() - campaign.next;
                for (; campaign.next < campaign.items.size() && page.size() < PAGE_SIZE; campaign.next++) {
                    page.add(campaign.items.get(campaign.next));
                }
            }
            JsonObject meta = new JsonObject();
            meta.addProperty("total", total);
            JsonObject response = new JsonObject();
            response.add("data", page);
            response.add("meta", meta);
            reply(exchange, 200, response.toString());
        } else {
            reply(exchange, 405, error("Method not allowed."));
        }
    }

    private Long authorizedDevice(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        for (Map.Entry<Long, String> entry : tokens.entrySet()) {
            if (("Bearer " + entry.getValue()).equals(authorization)) {
                return entry.getKey();
            }
        }
        return null;
    }

    private static Upload multipart(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        // ISO-8859-1 maps each byte to one char, so file bytes survive the split.
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        Upload upload = new Upload();
        for (String part : raw.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                upload.fileNames.add(file.group(1));
                upload.files.add(content.getBytes(StandardCharsets.ISO_8859_1));
            } else if (name.find()) {
                upload.fields.put(name.group(1),
                        new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return upload;
    }

    private static String text(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    static String error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        return error.toString();
    }

    static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String[][] takeCanned(String method, String path) {
        for (String[][] reply : cannedReplies) {
            if (reply[0][0].equals(method) && reply[0][1].equals(path) && cannedReplies.remove(reply)) {
                return reply;
            }
        }
        return null;
    }
}
