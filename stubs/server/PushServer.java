/*
 * Stand-in for the older push server's service/*.php scripts, on loopback: send.php records the
 * id and status it is posted, update-token.php answers "true" only for the email and password it
 * was set up with and then keeps the token.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushServer {
    public final List<Map<String, String>> statusReports = new CopyOnWriteArrayList<>();
    public final Map<String, String> tokens = new HashMap<>();

    private final HttpServer server;

    public PushServer(String email, String password) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/service/send.php", exchange -> {
            statusReports.add(form(exchange));
            reply(exchange, "true");
        });
        server.createContext("/service/update-token.php", exchange -> {
            Map<String, String> form = form(exchange);
            boolean known = email.equals(form.get("email")) && password.equals(form.get("password"));
            if (known) {
                synchronized (tokens) {
                    tokens.put(email, form.get("token"));
                }
            }
            reply(exchange, known ? "true" : "false");
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
