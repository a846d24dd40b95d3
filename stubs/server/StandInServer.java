/*
 * Stand-in for the app's servers (placeholder hosts in the code), for tests and the start command.
 * One HTTP server on 127.0.0.1: the scheme list at /direct/raw/master/scheme.json, served from
 * stubs/data/scheme.json; a WebDAV server at /dav/ (the backup's WebDAV account) that keeps in
 * memory what is PUT, returns it on GET, answers MKCOL and PROPFIND, and asks every request for the
 * account WEBDAV_USER / WEBDAV_PASSWORD (Basic).
 * Update check (AppSettings.apiUrl = url("")): POST /direct/checkUpdate answers with the update record
 * stubs/data/update.json (or the one chosen by serveUpdate), its "${server}" replaced by this server's
 * address; GET /direct/apk/Direct.apk serves stubs/data/Direct.apk. Help and feedback pages
 * (AppSettings.helpUrl / feedbackUrl): /web/page.html, served for GET and POST.
 * The search-suggestion engines at their own paths (/su, /qsonhs.aspx,
 * /complete/search, /suggest, /sug, each in that engine's format) answer with the words of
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
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StandInServer {
    public static final String SCHEME_PATH = "/direct/raw/master/scheme.json";
    public static final String WEBDAV_PATH = "/dav/";
    public static final String WEBDAV_USER = "direct@example.com";
    public static final String WEBDAV_PASSWORD = "stand-in-app-password";

    /** WebDAV resources by path; a collection maps to null. */
    private final Map<String, byte[]> davFiles = new ConcurrentHashMap<>();
    private final Map<String, Boolean> davFolders = new ConcurrentHashMap<>();

    private final HttpServer server;
    private final Path dataDir;
    private volatile String updateRecord = "update.json";

    public StandInServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(SCHEME_PATH, exchange -> serveFile(exchange, "scheme.json"));
        server.createContext(WEBDAV_PATH, this::serveDav);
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

    private void serveDav(HttpExchange exchange) throws IOException {
        String expected = "Basic " + Base64.getEncoder().encodeToString(
                (WEBDAV_USER + ":" + WEBDAV_PASSWORD).getBytes(StandardCharsets.UTF_8));
        String path = exchange.getRequestURI().getPath();
        byte[] request = exchange.getRequestBody().readAllBytes();
        String folder = path.endsWith("/") ? path : path + "/";
        if (!expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"stand-in\"");
            reply(exchange, 401, null);
            return;
        }
        switch (exchange.getRequestMethod()) {
            case "PUT":
                davFiles.put(path, request);
                reply(exchange, 201, null);
                return;
            case "GET":
                reply(exchange, davFiles.containsKey(path) ? 200 : 404, davFiles.get(path));
                return;
            case "MKCOL":
                reply(exchange, davFolders.putIfAbsent(folder, true) == null ? 201 : 405, null);
                return;
            case "PROPFIND":
                if (!folder.equals(WEBDAV_PATH) && !davFolders.containsKey(folder) && !davFiles.containsKey(path)) {
                    reply(exchange, 404, null);
                    return;
                }
                String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?><d:multistatus xmlns:d=\"DAV:\">"
                        + "<d:response><d:href>" + path + "</d:href><d:propstat><d:prop><d:resourcetype/></d:prop>"
                        + "<d:status>HTTP/1.1 200 OK</d:status></d:propstat></d:response></d:multistatus>";
                reply(exchange, 207, body.getBytes(StandardCharsets.UTF_8));
                return;
            default:
                reply(exchange, 405, null);
        }
    }

    private static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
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
