/*
 * Stand-in for the app's servers (placeholder hosts in the code), for tests and the start command.
 * One HTTP server on 127.0.0.1: the scheme list at /direct/raw/master/scheme.json, served from
 * stubs/data/scheme.json. The settings that name the servers are pointed at url(...).
 * Update check (AppSettings.apiUrl = url("")): POST /direct/checkUpdate answers with the update record
 * stubs/data/update.json (or the one chosen by serveUpdate), its "${server}" replaced by this server's
 * address; GET /direct/apk/Direct.apk serves stubs/data/Direct.apk. Help and feedback pages
 * (AppSettings.helpUrl / feedbackUrl): /web/page.html, served for GET and POST.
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
    private volatile String updateRecord = "update.json";

    public StandInServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(SCHEME_PATH, exchange -> serveFile(exchange, "scheme.json"));
        server.createContext("/direct/checkUpdate", exchange -> {
            exchange.getRequestBody().readAllBytes();
            String record = new String(Files.readAllBytes(dataDir.resolve(updateRecord)), "UTF-8");
            send(exchange, record.replace("${server}", url("")).getBytes("UTF-8"), "application/json; charset=utf-8");
        });
        server.createContext("/direct/apk/Direct.apk", exchange -> serveFile(exchange, "Direct.apk"));
        server.createContext("/web/page.html", exchange -> {
            exchange.getRequestBody().readAllBytes();
            send(exchange, Files.readAllBytes(dataDir.resolve("page.html")), "text/html; charset=utf-8");
        });
        server.start();
    }

    public StandInServer() throws IOException {
        this(Paths.get("stubs", "data"));
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Which update record file of stubs/data the update check answers with. */
    public void serveUpdate(String fileName) {
        updateRecord = fileName;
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
        send(exchange, Files.readAllBytes(file), name.endsWith(".json") ? "application/json; charset=utf-8" : "application/octet-stream");
    }

    private static void send(HttpExchange exchange, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
