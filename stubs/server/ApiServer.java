/*
 * Stands in for the app's API server (the base URL BibleRepository.getUrl(ON_LINE_URL) names, see
 * network/ApiService.kt) and for its content hosts (https://cdn.example/ and https://statics.example/).
 * Plain JDK HTTP server for loopback use, working from its own data: stubs/server/data/server-data.tsv.
 *   POST /user/guest_login               a user per device_id (from the "base" header), a new token each time
 *   POST /user/push_token                {pushToken}, stored for the user of the "token" header
 *   POST /system/app_config              the config lines of the data file
 *   POST /dynamicModule/incrementalAll   {version, lang}: the rows of lang changed after version
 *   POST /admediation/init               the ad mediation config (AdConfigRsp): the adn, placement and instance lines
 *   POST /bid/custom/wrapper?v=1         S2S bids: each instance_id asked gets the price of the bid line
 *   POST /event/ and /ad/event/          app and ad event uploads (the data-statistics and ad-event URLs):
 *                                        each body is kept and answered code 0, or code 500 while refused
 *   GET  /tts/{lang}/{timbre}/audio/{book}_{chapter}.m4a            silence, one second a verse (WAV data)
 *   GET  /tts/{lang}/{timbre}/subtitle/{book}_{chapter}[_...].vtt   one cue a verse, as app.playback.CueTextDecoder reads
 *   GET  any .png/.jpg/.jpeg/.webp path                             a small image drawn from the path (dark for a night picture)
 *   GET  /terms.html, /privacy.html (the page lines)                a plain HTML page: its title and text
 * Start: ApiServer.start(0) returns the port (tests); manual run: java stubs/server/ApiServer.java [port].
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class ApiServer {
    public static final Path DEFAULT_DATA = Path.of("stubs/server/data/server-data.tsv");

    /** One content row as the app's ResourceSyncer reads it; fields is null for a deleted row. */
    public record Row(long version, String lang, String module, String id, String fields) {}

    private static HttpServer server;
    private static final List<String> languages = new ArrayList<>();
    private static final Map<String, String> config = new LinkedHashMap<>();
    private static final Map<String, Integer> chapterVerses = new LinkedHashMap<>();
    private static final Map<String, String[]> pages = new LinkedHashMap<>();   // by path
    private static final Map<String, Row> rows = new LinkedHashMap<>();   // by lang/module/id
    private static final List<String[]> adns = new ArrayList<>(), placements = new ArrayList<>(), instances = new ArrayList<>();
    private static String bidPrice = "0";
    private static final Map<String, Integer> userByDevice = new LinkedHashMap<>();
    private static final Map<String, Integer> userByToken = new LinkedHashMap<>();
    private static final Map<Integer, String> pushTokens = new LinkedHashMap<>();
    private static final Map<String, List<String>> uploads = new LinkedHashMap<>();   // by path
    private static boolean refuseEvents;

    private ApiServer() {}

    public static int start(int port) throws IOException { return start(port, DEFAULT_DATA); }

    /** Loads the data file and listens on 127.0.0.1; a server already running is stopped first. */
    public static int start(int port, Path data) throws IOException {
        stop();
        synchronized (ApiServer.class) { return listen(port, data); }
    }

    private static int listen(int port, Path data) throws IOException {
        load(data);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /**
     * Stops outside the lock: stop() waits for the dispatcher thread, which may be waiting for the lock in
     * handle() (a request still sent by the app of an earlier test).
     */
    public static void stop() {
        HttpServer old;
        synchronized (ApiServer.class) { old = server; server = null; }
        if (old != null) old.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server on http://127.0.0.1:" + port + "/");
    }

    private static void load(Path data) throws IOException {
        languages.clear(); config.clear(); chapterVerses.clear(); pages.clear(); rows.clear(); adns.clear(); placements.clear(); instances.clear();
        userByDevice.clear(); userByToken.clear(); pushTokens.clear(); uploads.clear(); refuseEvents = false;
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\t", -1);
            switch (f[0]) {
                case "languages" -> languages.addAll(List.of(f[1].trim().split(" +")));
                case "config" -> config.put(f[1], f[2]);
                case "chapters" -> {
                    for (String c : f[1].trim().split(" +")) {
                        String[] kv = c.split(":");
                        chapterVerses.put(kv[0], Integer.parseInt(kv[1]));
                    }
                }
                case "page" -> pages.put("/" + f[1], f);
                case "adn" -> adns.add(f);
                case "placement" -> placements.add(f);
                case "instance" -> instances.add(f);
                case "bid" -> bidPrice = f[1];
                case "row" -> putRow(new Row(Long.parseLong(f[1]), f[2], f[3], f[4], "-".equals(f[5]) ? null : f[5]));
                default -> throw new IOException("unknown line in " + data + ": " + line);
            }
        }
    }

    private static void putRow(Row row) {
        rows.put(row.lang() + "/" + row.module() + "/" + row.id(), row);
    }

    // ---- content and state, for tests ----

    /** Adds or replaces a row (fields: the entity's JSON object); returns its new version. */
    public static synchronized long putRow(String lang, String module, String id, String fields) {
        long version = Math.max(System.currentTimeMillis(), maxVersion() + 1);
        putRow(new Row(version, lang, module, id, fields));
        return version;
    }

    /** Marks a row deleted; the next sync of its language sends it with deleted=1. */
    public static synchronized long deleteRow(String lang, String module, String id) {
        return putRow(lang, module, id, null);
    }

    public static synchronized List<Row> rowsAfter(long version, String lang) {
        List<Row> out = new ArrayList<>();
        for (Row r : rows.values()) if (r.lang().equals(lang) && r.version() > version) out.add(r);
        out.sort((a, b) -> Long.compare(a.version(), b.version()));
        return out;
    }

    private static long maxVersion() {
        long max = 0;
        for (Row r : rows.values()) max = Math.max(max, r.version());
        return max;
    }

    public static synchronized Map<String, String> config() { return config; }

    public static synchronized Map<Integer, String> pushTokens() { return new LinkedHashMap<>(pushTokens); }

    /** The event upload bodies received on a path ("/event/" or "/ad/event/"), oldest first. */
    public static synchronized List<String> uploads(String path) { return new ArrayList<>(uploads.getOrDefault(path, List.of())); }

    /** While refused, event uploads are answered with code 500 and not kept. */
    public static synchronized void refuseEvents(boolean refuse) { refuseEvents = refuse; }

    /** The user a token was issued to, or null. */
    public static synchronized Integer userOf(String token) { return userByToken.get(token); }

    // ---- HTTP ----

    private static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if ("POST".equals(ex.getRequestMethod())) {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String json;
                synchronized (ApiServer.class) { json = post(path, body, ex); }
                send(ex, json == null ? 404 : 200, "application/json;charset=utf-8",
                        (json == null ? wrap(404, "not found", "null") : json).getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(ex.getRequestMethod())) {
                Object[] file = file(path);
                if (file == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, (String) file[0], (byte[]) file[1]);
            } else {
                send(ex, 405, "text/plain", new byte[0]);
            }
        }
    }

    private static String post(String path, String body, HttpExchange ex) {
        switch (path) {
            case "/user/guest_login": {
                String device = field(ex.getRequestHeaders().getFirst("base"), "device_id");
                if (device == null || device.isEmpty()) device = UUID.randomUUID().toString();
                Integer user = userByDevice.get(device);
                if (user == null) userByDevice.put(device, user = 10000 + userByDevice.size() + 1);
                String token = UUID.randomUUID().toString().replace("-", "");
                userByToken.put(token, user);
                return wrap(0, "success", "{\"userId\":" + user + ",\"token\":\"" + token
                        + "\",\"isSubscription\":0,\"subscriptionExpireTime\":0}");
            }
            case "/user/push_token": {
                Integer user = userByToken.get(ex.getRequestHeaders().getFirst("token"));
                String pushToken = field(body, "pushToken");
                if (user == null) return wrap(401, "not logged in", "null");
                if (pushToken == null || pushToken.isEmpty()) return wrap(400, "pushToken missing", "null");
                pushTokens.put(user, pushToken);
                return wrap(0, "success", "\"ok\"");
            }
            case "/system/app_config": {
                StringBuilder sb = new StringBuilder("{");
                config.forEach((k, v) -> sb.append(sb.length() > 1 ? "," : "").append(str(k)).append(':').append(str(v)));
                return wrap(0, "success", sb.append('}').toString());
            }
            case "/dynamicModule/incrementalAll": {
                String v = field(body, "version"), lang = field(body, "lang");
                StringBuilder sb = new StringBuilder("[");
                for (Row r : rowsAfter(v == null ? 0 : Long.parseLong(v), lang == null ? "" : lang)) {
                    if (sb.length() > 1) sb.append(',');
                    sb.append("{\"module_name\":").append(str(r.module())).append(",\"version\":").append(r.version())
                            .append(",\"deleted\":").append(r.fields() == null ? 1 : 0).append(",\"id\":").append(str(r.id()));
                    String f = r.fields() == null ? "" : r.fields().trim();
                    if (f.length() > 2) sb.append(',').append(f, 1, f.length() - 1);
                    sb.append('}');
                }
                return wrap(0, "success", sb.append(']').toString());
            }
            case "/admediation/init": {
                // One rule a placement (its strategy mode, waterfall by default), one group with try layers off (the
                // SDK reads every group's setting): its first instance, then its instance lines.
                StringBuilder sb = new StringBuilder("{\"adns\":[");
                for (int i = 0; i < adns.size(); i++)
                    sb.append(i > 0 ? "," : "").append("{\"adn_id\":").append(adns.get(i)[1]).append(",\"sdk_key\":").append(str(adns.get(i)[2]))
                            .append(adns.get(i).length > 3 ? "," + adns.get(i)[3] : "").append('}');
                sb.append("],\"global_config\":{},\"placements\":[");
                for (int i = 0; i < placements.size(); i++) {
                    String[] p = placements.get(i);
                    int id = 2000 + i;
                    String mode = p.length > 6 && !p[6].isEmpty() ? p[6] : "1";
                    sb.append(i > 0 ? "," : "").append("{\"placement_id\":").append(str(p[1])).append(",\"ad_type\":").append(p[2])
                            .append(",\"rules\":[{\"rule_id\":").append(id).append(",\"setting\":{\"strategy_mode\":").append(mode).append("},\"groups\":[{\"setting\":{\"try_layer_enable\":0},\"ad_list\":[");
                    instance(sb, String.valueOf(id), p[3], p[4], p[2], p[5], "0", p.length > 7 ? p[7] : "");
                    for (String[] n : instances)
                        if (n[1].equals(p[1])) instance(sb.append(','), n[2], n[3], n[4], p[2], n[5], n[6], n.length > 7 ? n[7] : "");
                    sb.append("]}]}]}");
                }
                return wrap(0, "success", sb.append("]}").toString());
            }
            case "/bid/custom/wrapper": {
                StringBuilder sb = new StringBuilder("{\"results\":[");
                Matcher m = Pattern.compile("\"instance_id\"\\s*:\\s*(\\d+)").matcher(body);
                for (int i = 0; m.find(); i++)
                    sb.append(i > 0 ? "," : "").append("{\"instance_id\":").append(m.group(1)).append(",\"data\":{\"cur\":\"USD\",\"bid\":{\"price\":")
                            .append(bidPrice).append(",\"payload\":\"\"}}}");
                return wrap(0, "success", sb.append("]}").toString());
            }
            case "/event/", "/ad/event/": {
                if (refuseEvents) return wrap(500, "refused", "null");
                uploads.computeIfAbsent(path, k -> new ArrayList<>()).add(body);
                return wrap(0, "success", "null");
            }
            default:
                return null;
        }
    }

    /** One instance of a placement's ad list; extra: more JSON members of it ("" for none). */
    private static void instance(StringBuilder sb, String id, String adn, String adId, String adType, String ecpm, String bidType, String extra) {
        sb.append("{\"instance_id\":").append(id).append(",\"platform_id\":").append(adn).append(",\"ad_id\":").append(str(adId))
                .append(",\"ad_type\":").append(adType).append(",\"ecpm\":").append(ecpm).append(",\"bid_type\":").append(bidType)
                .append(",\"ad_expired_time\":3600").append(extra.isEmpty() ? "" : "," + extra).append('}');
    }

    private static final Pattern TTS = Pattern.compile("/tts/([^/]+)/([A-Za-z0-9_]+)/(audio|subtitle)/(\\d+)_(\\d+)(_\\d+)*\\.(m4a|vtt)");

    /** {content type, bytes} of a GET path, or null. */
    private static Object[] file(String path) throws IOException {
        Matcher m = TTS.matcher(path);
        if (m.matches()) {
            Integer verses = chapterVerses.get(m.group(4) + "_" + m.group(5));
            boolean audio = m.group(3).equals("audio");
            if (verses == null || !languages.contains(m.group(1)) || audio != m.group(7).equals("m4a")) return null;
            return audio ? new Object[] {"audio/wav", silence(verses)} : new Object[] {"text/vtt", cues(verses)};
        }
        String[] page = pages.get(path);
        if (page != null) return new Object[] {"text/html;charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page[2]
                + "</title></head><body><h1>" + page[2] + "</h1><p>" + page[3] + "</p></body></html>").getBytes(StandardCharsets.UTF_8)};
        String lower = path.toLowerCase();
        if (lower.matches("/[\\w\\-./]+\\.(png|jpe?g|webp)") && !lower.contains("..")) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Color c = Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.45f, lower.contains("night") ? 0.45f : 0.85f);
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, c.getRGB() - (y / 8) * 0x080808);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return new Object[] {"image/png", out.toByteArray()};
        }
        return null;
    }

    /** Lines "n start --> end", one second a verse, no header or blank line. */
    private static byte[] cues(int verses) {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= verses; i++) sb.append(i).append(' ').append(time(i - 1)).append(" --> ").append(time(i)).append('\n');
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String time(int s) {
        return String.format(Locale.ROOT, "%02d:%02d:%02d.000", s / 3600, s / 60 % 60, s % 60);
    }

    /** 8 kHz 8-bit mono PCM WAV of the given seconds of silence. */
    private static byte[] silence(int seconds) {
        int n = 8000 * seconds;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        while (b.hasRemaining()) b.put((byte) 128);
        return b.array();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private static String wrap(int code, String message, String data) {
        return "{\"code\":" + code + ",\"message\":" + str(message) + ",\"data\":" + data + "}";
    }

    /** A top-level string or number field of a flat JSON object, or null. */
    private static String field(String json, String name) {
        if (json == null) return null;
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|(-?\\d+))").matcher(json);
        return !m.find() ? null : m.group(1) != null ? m.group(1) : m.group(2);
    }

    private static String str(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }
}
