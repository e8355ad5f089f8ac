// Stand-in for the lyrics JSON API that the app reads (its server can't be had here): answers the
// five POST paths of app.network.ApiService from lyrics.json beside it, and the images that the
// data names. Run on its own: LyricsApiServer <port> [loopback address].
package lyricsapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public final class LyricsApiServer {
    /** Items in one page of the items path. */
    public static final int PAGE_LENGTH = 10;
    private static final Map<String, String> PERSON_FIELD = Map.of("lyricists", "lyrics", "musicians", "music", "singers", "singers");

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final Map<String, Integer> views = new HashMap<>();
    private final HttpServer server;

    public LyricsApiServer(InetAddress address, int port) throws IOException {
        try (Reader reader = new InputStreamReader(LyricsApiServer.class.getResourceAsStream("lyrics.json"), StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress(address, port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        InetAddress address = InetAddress.getByName(args.length > 1 ? args[1] : "127.0.0.1");
        if (!address.isLoopbackAddress()) {
            throw new IllegalArgumentException("not a loopback address: " + address);
        }
        LyricsApiServer api = new LyricsApiServer(address, Integer.parseInt(args[0]));
        System.out.println("Lyrics API stand-in on http://" + address.getHostAddress() + ":" + api.port() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        // The app joins some image paths to the base URL with an extra "/", which a URI would read as
        // the start of a host name.
        String path = exchange.getRequestURI().toString().replaceAll("[?#].*", "").replaceAll("^/+", "");
        try {
            if ("GET".equals(exchange.getRequestMethod())) {
                byte[] image = image(path);
                send(exchange, image == null ? 404 : 200, "image/png", image == null ? new byte[0] : image);
                return;
            }
            JsonObject body = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            JsonObject answer = answer(path, body == null ? new JsonObject() : body, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
            if (answer == null) {
                send(exchange, 404, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized JsonObject answer(String path, JsonObject body, String base) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        switch (path) {
            case "master-data": {
                List<JsonObject> songs = list("songs");
                songs.sort(Comparator.comparing((JsonObject song) -> text(song, "year")).reversed());
                answer.add("songs", gson.toJsonTree(songs));
                for (String kind : new String[] {"lyricists", "musicians", "singers", "albums"}) {
                    answer.add(kind, persons(list(kind), base));
                }
                return answer;
            }
            case "items":
                return items(answer, body, base);
            case "search": {
                String query = text(body, "query").toLowerCase(Locale.ROOT);
                answer.add("songs", gson.toJsonTree(songs(song -> {
                    for (String field : new String[] {"title", "album", "music", "lyrics", "singers"}) {
                        if (text(song, field).toLowerCase(Locale.ROOT).contains(query)) {
                            return true;
                        }
                    }
                    return false;
                })));
                return answer;
            }
            case "most-searched-songs": {
                List<JsonObject> songs = list("songs");
                songs.sort(Comparator.comparing((JsonObject song) -> views.getOrDefault(text(song, "_id"), 0)).reversed());
                answer.add("songs", gson.toJsonTree(songs));
                return answer;
            }
            case "init-search-count": {
                String id = text(body, "_id");
                if (songs(song -> text(song, "_id").equals(id)).isEmpty()) {
                    answer.addProperty("status", false);
                } else {
                    answer.addProperty("search_count", views.merge(id, 1, Integer::sum));
                }
                return answer;
            }
            default:
                return null;
        }
    }

    /** size is the number of items to skip; a page holds PAGE_LENGTH items after them. */
    private JsonObject items(JsonObject answer, JsonObject body, String base) {
        String type = text(body, "type");
        String id = text(body, "_id");
        String personType = text(body, "person_type");
        List<JsonObject> found;
        if (type.equals("songs") && !id.isEmpty() && PERSON_FIELD.containsKey(personType)) {
            String name = text(find(personType, id), "name");
            found = songs(song -> !name.isEmpty() && text(song, PERSON_FIELD.get(personType)).contains(name));
        } else if (type.equals("songs")) {
            found = list("songs");
        } else if (type.equals("album_songs")) {
            found = songs(song -> text(song, "album").equals(id));
        } else if (data.has(type)) {
            found = list(type);
        } else {
            answer.addProperty("status", false);
            return answer;
        }
        int from = Math.min(Math.max(body.has("size") ? body.get("size").getAsInt() : 0, 0), found.size());
        List<JsonObject> page = found.subList(from, Math.min(from + PAGE_LENGTH, found.size()));
        if (type.equals("songs") || type.equals("album_songs")) {
            answer.add("songs", gson.toJsonTree(page));
        } else {
            answer.add("persons", persons(page, base));
        }
        return answer;
    }

    private JsonArray persons(List<JsonObject> people, String base) {
        JsonArray persons = new JsonArray();
        for (JsonObject person : people) {
            JsonObject out = new JsonObject();
            out.addProperty("_id", text(person, "_id"));
            out.addProperty("imageUrl", base + text(person, "image"));
            out.addProperty("name", text(person, "name"));
            persons.add(out);
        }
        return persons;
    }

    private List<JsonObject> list(String kind) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : data.getAsJsonArray(kind)) {
            items.add(item.getAsJsonObject());
        }
        return items;
    }

    private List<JsonObject> songs(Predicate<JsonObject> filter) {
        List<JsonObject> songs = list("songs");
        songs.removeIf(filter.negate());
        return songs;
    }

    private JsonObject find(String kind, String id) {
        for (JsonObject item : list(kind)) {
            if (text(item, "_id").equals(id)) {
                return item;
            }
        }
        return new JsonObject();
    }

    private static String text(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }

    /** A solid square in a colour of its own for each image that the data names, else null. */
    private byte[] image(String path) throws IOException {
        boolean named = false;
        for (String kind : new String[] {"songs", "lyricists", "musicians", "singers", "albums"}) {
            for (JsonObject item : list(kind)) {
                named |= text(item, "image").equals(path);
            }
        }
        if (!named) {
            return null;
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor(Math.floorMod(path.hashCode() * 37, 360) / 360f, 0.6f, 0.8f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
