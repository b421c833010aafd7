/*
 * Stand-in for the news web API that UrlConfig names, which the tests and the start don't call: a
 * small HTTP server on 127.0.0.1. It answers /v1/articles?source=S and /v2/top-headlines?sources=S
 * with {"status":"ok","articles":[...]}, the articles that the given JSON file (source name to
 * article array, read again for every request) has for S; with status "error" and a 4xx code when
 * apiKey is missing or the file has no such source.
 */
package newsapi;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsApiServer {
    private final HttpServer server;
    /** The source of every request that reached the server, in order. */
    public final List<String> requested = new CopyOnWriteArrayList<>();

    public NewsApiServer(File articles) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            String path = exchange.getRequestURI().getPath();
            String source = query.get(path.equals("/v1/articles") ? "source" : path.equals("/v2/top-headlines") ? "sources" : "");
            requested.add(String.valueOf(source));
            int code = 200;
            JSONObject body = new JSONObject();
            try {
                JSONObject all = new JSONObject(new String(Files.readAllBytes(articles.toPath()), StandardCharsets.UTF_8));
                // Only the query parameter counts, and any value passes; the real API also takes
                // the key from the X-Api-Key header and rejects unknown keys with apiKeyInvalid.
                if (query.get("apiKey") == null) {
                    code = 401;
                    body.put("status", "error").put("code", "apiKeyMissing");
                } else if (source == null || !all.has(source)) {
                    code = 400;
                    body.put("status", "error").put("code", "sourceDoesNotExist");
                } else {
                    // There is no totalResults field, which the real API's successful responses
                    // include.
                    body.put("status", "ok").put("articles", all.getJSONArray(source));
                }
            } catch (JSONException e) {
                throw new IOException(e);
            }
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(code, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    /** The server's address, "http://127.0.0.1:port". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
