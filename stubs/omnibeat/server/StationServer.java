// Stand-in for the public station API: the JDK's HTTP server answering /json/stations/search and
// /json/stations/byurl from a stations JSON data file (stations.json beside this file), and
// serving an endless silent MP3 stream at each station's stream URL, as a radio station does.
// Relative URLs in the data file are answered as URLs on this server.
package omnibeat.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StationServer {
    public static final String DEFAULT_DATA_FILE = "stubs/omnibeat/server/stations.json";

    private final HttpServer server;
    // Each exchange runs on a thread of its own, so open streams leave the server answering.
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<JSONObject> stations = new ArrayList<>();

    private StationServer(HttpServer server, File dataFile) throws IOException, JSONException {
        this.server = server;
        JSONArray array = new JSONArray(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        for (int i = 0; i < array.length(); i++) {
            stations.add(array.getJSONObject(i));
        }
        server.createContext("/json/stations/search", exchange -> answer(exchange, this::search));
        server.createContext("/json/stations/byurl", exchange -> answer(exchange, this::byUrl));
        server.createContext("/stream/", this::stream);
        server.setExecutor(executor);
    }

    /** Starts on 127.0.0.1 at the port, or a free one for 0. */
    public static StationServer start(int port, File dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StationServer stationServer;
        try {
            stationServer = new StationServer(server, dataFile);
        } catch (JSONException e) {
            throw new IOException("Bad data file " + dataFile, e);
        }
        server.start();
        return stationServer;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Stops at once: open streams are closed and their threads interrupted. */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Arguments: [port] [data file]; port 0 or none takes a free port. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File dataFile = new File(args.length > 1 ? args[1] : DEFAULT_DATA_FILE);
        StationServer server = start(port, dataFile);
        System.out.println("Station server at " + server.baseUrl());
    }

    private interface Query {
        JSONArray run(Map<String, String> params) throws JSONException;
    }

    private void answer(HttpExchange exchange, Query query) throws IOException {
        int status = 200;
        byte[] body;
        try {
            body = query.run(params(exchange)).toString().getBytes(StandardCharsets.UTF_8);
        } catch (NumberFormatException | JSONException e) {
            status = 400;
            body = ("{\"error\":\"" + e.getMessage() + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> params(HttpExchange exchange) {
        Map<String, String> params = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(name, value);
        }
        return params;
    }

    /** The stations matching every given filter, ordered, then the page at offset of at most limit. */
    private JSONArray search(Map<String, String> params) throws JSONException {
        // nameExact, countryExact, languageExact and tagExact are never read. Name and language
        // always match as substrings and country always matches whole, whereas the public API
        // matches country in part unless countryExact is true.
        String name = lower(params.get("name"));
        String country = lower(params.get("country"));
        String countryCode = lower(params.get("countrycode"));
        String language = lower(params.get("language"));
        boolean hideBroken = "true".equals(params.get("hidebroken"));
        int bitrateMin = Integer.parseInt(params.getOrDefault("bitrateMin", "0"));
        int bitrateMax = Integer.parseInt(params.getOrDefault("bitrateMax", "1000000"));
        List<String> tagList = new ArrayList<>();
        for (String tag : lower(params.getOrDefault("tagList", "")).split(",")) {
            if (!tag.trim().isEmpty()) {
                tagList.add(tag.trim());
            }
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject station : stations) {
            List<String> tags = new ArrayList<>();
            for (String tag : lower(station.optString("tags")).split(",")) {
                tags.add(tag.trim());
            }
            int bitrate = station.optInt("bitrate");
            if (lower(station.optString("name")).contains(name)
                    && tags.containsAll(tagList)
                    && (countryCode.isEmpty() || lower(station.optString("countrycode")).equals(countryCode))
                    && (country.isEmpty() || lower(station.optString("country")).equals(country))
                    && lower(station.optString("language")).contains(language)
                    && (!hideBroken || station.optInt("lastcheckok") == 1)
                    && bitrate >= bitrateMin && bitrate <= bitrateMax) {
                found.add(station);
            }
        }
        String order = params.getOrDefault("order", "name");
        Comparator<JSONObject> comparator;
        if (order.equals("name") || order.equals("country")) {
            comparator = Comparator.comparing(station -> lower(station.optString(order)));
        } else {
            // Any other order sorts by the station's integer field, and List.sort is stable. So
            // "random" or a text field leaves every key 0 and keeps data-file order, where the
            // public API shuffles for random.
            comparator = Comparator.comparingInt(station -> station.optInt(order));
        }
        if ("true".equals(params.get("reverse"))) {
            comparator = comparator.reversed();
        }
        found.sort(comparator);
        int offset = Integer.parseInt(params.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(params.getOrDefault("limit", "100000"));
        JSONArray page = new JSONArray();
        for (int i = offset; i < found.size() && i < offset + limit; i++) {
            page.put(answered(found.get(i)));
        }
        return page;
    }

    private JSONArray byUrl(Map<String, String> params) throws JSONException {
        String url = params.getOrDefault("url", "");
        JSONArray found = new JSONArray();
        for (JSONObject station : stations) {
            JSONObject answered = answered(station);
            if (answered.optString("url").equals(url) || answered.optString("url_resolved").equals(url)) {
                found.put(answered);
            }
        }
        return found;
    }

    /** The station with its relative URLs made URLs on this server. */
    private JSONObject answered(JSONObject station) throws JSONException {
        JSONObject copy = new JSONObject(station.toString());
        for (String key : new String[] {"url", "url_resolved", "favicon"}) {
            String value = copy.optString(key);
            if (value.startsWith("/")) {
                copy.put(key, baseUrl() + value);
            }
        }
        return copy;
    }

    /**
     * Silent MPEG-1 Layer III at 128 kbit/s, 44.1 kHz: a frame of 417 bytes every 26 ms (1152
     * samples), paced at the bit rate, until the client goes (a write fails) or the server stops.
     */
    private void stream(HttpExchange exchange) throws IOException {
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0x64;
        exchange.getResponseHeaders().set("Content-Type", "audio/mpeg");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            while (true) {
                out.write(frame);
                out.flush();
                Thread.sleep(26);
            }
        } catch (InterruptedException e) {
            // The server stops.
        }
    }

    private static String lower(String text) {
        return text == null ? "" : text.toLowerCase(Locale.ROOT);
    }
}
