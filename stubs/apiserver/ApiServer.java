// Replacement for the app's REST server, which can't be had here. It serves the endpoints of the
// app's helpers/AppConfig from a catalog file (JSON with photos, series, videos and ringtones in
// the JSON names of data/models; videos also carry serie_id) in the ApiResponse envelope, and the
// files of the media/ folder beside the catalog. URLs in the catalog that start with "/" are sent
// on this server's address. Run: java -cp gson.jar ApiServer.java <catalog.json> [port]
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {

    public static final int DEFAULT_PORT = 8089;

    /** The users posted so far. */
    public final List<JsonObject> users = Collections.synchronizedList(new ArrayList<JsonObject>());
    private final JsonObject catalog;
    private final File media;
    private final HttpServer server;

    public ApiServer(String catalogPath, int port) throws IOException {
        File file = new File(catalogPath);
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            catalog = JsonParser.parseReader(reader).getAsJsonObject();
        }
        media = new File(file.getAbsoluteFile().getParentFile(), "media");
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/", this::api);
        server.createContext("/media/", this::media);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void api(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "success");
        if (name.equals("users") && exchange.getRequestMethod().equals("POST")) {
            JsonElement user = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            boolean saved = user.isJsonObject() && user.getAsJsonObject().has("email")
                    && !user.getAsJsonObject().get("email").getAsString().isEmpty();
            if (saved) {
                users.add(user.getAsJsonObject());
                System.out.println("Stored user: " + user);
            }
            reply.addProperty("data", saved);
        } else if (catalog.has(name) && !name.equals("users")) {
            JsonArray items = catalog.getAsJsonArray(name);
            if (name.equals("videos")) {
                JsonArray serieVideos = new JsonArray();
                for (JsonElement video : items)
                    if (video.getAsJsonObject().get("serie_id").getAsString().equals(query.get("serieId")))
                        serieVideos.add(video);
                items = serieVideos;
            }
            int page = positive(query.get("page"));
            int size = positive(query.get("size"));
            if (name.equals("series")) {
                reply.add("data", items);
            } else if (page > 0 && size > 0) {
                JsonArray slice = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(page * size, items.size()); i++)
                    slice.add(items.get(i));
                reply.add("data", slice);
            } else {
                reply.addProperty("message", "page and size must be positive numbers");
            }
            reply.addProperty("total_count", items.size());
        } else {
            send(exchange, 404, "application/json", "{\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String host = "\"http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        send(exchange, 200, "application/json", reply.toString().replace("\"/", host).getBytes(StandardCharsets.UTF_8));
    }

    private void media(HttpExchange exchange) throws IOException {
        File file = new File(media, exchange.getRequestURI().getPath().substring("/media/".length()));
        if (file.isFile() && media.equals(file.getParentFile())) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            send(exchange, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null)
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
        return query;
    }

    private static int positive(String number) {
        try {
            return Math.max(Integer.parseInt(number), 0);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        new ApiServer(args[0], port);
        System.out.println("Serving " + args[0] + " on http://localhost:" + port + "/api/");
    }
}
