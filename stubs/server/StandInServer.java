/*
 * Stand-in for the app's servers (placeholder hosts in the code), for tests and the start command.
 * One HTTP server on 127.0.0.1: the scheme list at /direct/raw/master/scheme.json, served from
 * stubs/data/scheme.json; the search-suggestion engines at their own paths (/su, /qsonhs.aspx,
 * /complete/search, /suggest, /sug, each in that engine's format), answering with the words of
 * stubs/data/suggest-words.txt that start with the query. The settings that name the servers are
 * pointed at url(...).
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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class StandInServer {
    public static final String SCHEME_PATH = "/direct/raw/master/scheme.json";

    private final HttpServer server;
    private final Path dataDir;

    public StandInServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(SCHEME_PATH, exchange -> serveFile(exchange, "scheme.json"));
        for (String path : new String[] {"/su", "/qsonhs.aspx", "/complete/search", "/suggest", "/sug"}) {
            server.createContext(path, this::serveSuggestions);
        }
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

    /** The words starting with the query (wd, q or word), written the way the engine at this path writes them. */
    private void serveSuggestions(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String word = query.getOrDefault("wd", query.getOrDefault("q", query.getOrDefault("word", "")));
        List<String> matches = new ArrayList<>();
        for (String line : Files.readAllLines(dataDir.resolve("suggest-words.txt"), StandardCharsets.UTF_8)) {
            if (!word.isEmpty() && line.toLowerCase(Locale.ROOT).startsWith(word.toLowerCase(Locale.ROOT))) {
                matches.add(line);
            }
        }
        StringBuilder items = new StringBuilder();
        String path = exchange.getHttpContext().getPath();
        for (String match : matches) {
            if (items.length() > 0) items.append(',');
            String m = quote(match);
            switch (path) {
                case "/qsonhs.aspx": items.append("{\"Txt\":").append(m).append(",\"Type\":\"AS\"}"); break;
                case "/complete/search": items.append('[').append(m).append(",0]"); break;
                case "/suggest": items.append("{\"word\":").append(m).append('}'); break;
                case "/sug": items.append('[').append(m).append(",\"1\"]"); break;
                default: items.append(m);
            }
        }
        String q = quote(word);
        String body;
        switch (path) {
            case "/qsonhs.aspx":
                body = "{\"AS\":{\"Query\":" + q + ",\"FullResults\":1,\"Results\":[{\"Type\":\"AS\",\"Suggests\":[" + items + "]}]}}";
                break;
            case "/complete/search": body = query.get("jsonp") + "([" + q + ",[" + items + "]])"; break;
            case "/suggest": body = query.get("callback") + "({\"query\":" + q + ",\"result\":[" + items + "]})"; break;
            case "/sug": body = "{\"result\":[" + items + "]}"; break;
            default: body = "window.baidu.sug({\"q\":" + q + ",\"p\":false,\"s\":[" + items + "]});";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/javascript; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
