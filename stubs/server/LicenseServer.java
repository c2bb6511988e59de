/*
 * Stand-in for the licence server, on loopback: it refuses every check (403 with an ErrorResponse
 * message) and counts the checks it was asked for.
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

public class LicenseServer {
    public static final String REFUSAL = "This licence could not be verified.";

    public final AtomicInteger checks = new AtomicInteger();

    private final HttpServer server;

    public LicenseServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            checks.incrementAndGet();
            GatewayServer.reply(exchange, 403, GatewayServer.error(REFUSAL));
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
