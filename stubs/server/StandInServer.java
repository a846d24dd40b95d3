/*
 * Stand-in for the app's servers (placeholder hosts in the code), for tests and the start command.
 * One HTTP server on 127.0.0.1: the scheme list at /direct/raw/master/scheme.json, served from
 * stubs/data/scheme.json. The settings that name the servers are pointed at url(...).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class StandInServer {
    public static final String SCHEME_PATH = "/direct/raw/master/scheme.json";

    private final HttpServer server;
    private final Path dataDir;

    public StandInServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(SCHEME_PATH, exchange -> serveFile(exchange, "scheme.json"));
        server.start();
    }

    public StandInServer() throws IOException {
        this(Paths.get("stubs", "data"));
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        Path file = dataDir.resolve(name);
        if (!"GET".equals(exchange.getRequestMethod()) || !Files.exists(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
