// Stand-in for the insurer's HTTP API, the push server and the analytics tracker's endpoint: a small
// local server (JDK HttpServer) with real state. Sessions are cookie pairs ("id=value") that it
// creates and ends; auth codes are issued only for a live session; consents are kept per session;
// push registration gives a device id and a key, and the device and user updates sent with a known
// key are kept per device; tracker hits are logged and kept. Run it with `java standin.ApiServer
// [port]` (default 8765).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    public static final String SESSION_COOKIE = "_session_id";

    private final HttpServer server;
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    private final Map<String, String> consents = new ConcurrentHashMap<>();
    private final List<String> trackerHits = new CopyOnWriteArrayList<>();
    private final Map<String, String> pushDevices = new ConcurrentHashMap<>();
    private final Map<String, List<String>> pushUpdates = new ConcurrentHashMap<>();

    public ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/api/v1/session", this::session);
        server.createContext("/api/v1/authentication_codes/new.json", this::authCode);
        server.createContext("/api/v1/consents", this::consents);
        server.createContext("/matomo.php", this::tracker);
        server.createContext("/push/api/", this::push);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        server.start();
        System.out.println("API stand-in on port " + server.server.getAddress().getPort());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** Creates a session and returns its cookie pair, as the web app's login would. */
    public String[] createSession() {
        String value = UUID.randomUUID().toString();
        sessions.add(SESSION_COOKIE + "=" + value);
        return new String[] {SESSION_COOKIE, value};
    }

    /** Ends a session on the server side, as an expiry would. */
    public void endSession(String cookieValue) {
        sessions.remove(SESSION_COOKIE + "=" + cookieValue);
    }

    public List<String> trackerHits() {
        return trackerHits;
    }

    /** The device and user updates that arrived, as "call body", by device id. */
    public Map<String, List<String>> pushUpdates() {
        return pushUpdates;
    }

    private String liveSession(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Cookie");
        if (header == null) {
            return null;
        }
        for (String cookie : header.split(";")) {
            if (sessions.contains(cookie.trim())) {
                return cookie.trim();
            }
        }
        return null;
    }

    private void session(HttpExchange exchange) throws IOException {
        String session = liveSession(exchange);
        if ("DELETE".equals(exchange.getRequestMethod())) {
            reply(exchange, 200, "{\"success\":" + (session != null && sessions.remove(session)) + "}");
        } else {
            reply(exchange, 200, "{\"authenticated\":" + (session != null) + "}");
        }
    }

    private void authCode(HttpExchange exchange) throws IOException {
        if (liveSession(exchange) == null) {
            reply(exchange, 401, "{\"success\":false}");
        } else {
            reply(exchange, 200, "{\"success\":true,\"code\":\"" + UUID.randomUUID() + "\"}");
        }
    }

    private void consents(HttpExchange exchange) throws IOException {
        String session = liveSession(exchange);
        if (session == null) {
            reply(exchange, 401, "{}");
        } else if ("POST".equals(exchange.getRequestMethod())) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            consents.put(session, body);
            reply(exchange, 200, body);
        } else {
            reply(exchange, 200, consents.getOrDefault(session, "{}"));
        }
    }

    /**
     * Replies 204 with no body to every hit; Matomo's own endpoint answers with a small GIF image
     * unless the request asks it not to with send_image=0. Only the query string is kept, so
     * parameters sent in a POST body, which Matomo also accepts, are not recorded, and a hit
     * without a query is stored as null.
     */
    private void tracker(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        trackerHits.add(query);
        System.out.println("tracker: " + query);
        reply(exchange, 204, null);
    }

    private void push(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring("/push/api/".length());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher key = Pattern.compile("\"key\":\"([^\"]*)\"").matcher(body);
        String device = key.find() ? pushDevices.get(key.group(1)) : null;
        boolean update = call.equals("device_update") || call.equals("user_update");
        System.out.println("push: " + call + " " + body);
        if (call.equals("register")) {
            String id = UUID.randomUUID().toString();
            String newKey = UUID.randomUUID().toString();
            pushDevices.put(newKey, id);
            reply(exchange, 200, "{\"code\":200,\"id\":\"" + id + "\",\"key\":\"" + newKey + "\"}");
        } else if (update && device == null) {
            reply(exchange, 401, "{\"code\":401,\"success\":false}");
        } else {
            if (update) {
                pushUpdates.computeIfAbsent(device, d -> new CopyOnWriteArrayList<>()).add(call + " " + body);
            }
            reply(exchange, 200, "{\"code\":200,\"success\":true}");
        }
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        if (json == null) {
            exchange.sendResponseHeaders(status, -1);
        } else {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
