// Stands in for the app's HTTP servers (its shell/slipcase, note and Baidu OCR hosts): one in-memory server answering by path.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The app sends every request here (its hosts are rewritten to {@link #url()}); routes are chosen by path alone.
 * Handlers per area register their paths: {@link LoginRoutes}, {@link CatalogRoutes}, {@link OrderRoutes},
 * {@link MineRoutes}, {@link RecoveryRoutes}, {@link NoteRoutes}. Answers are the envelope
 * {@code {"code":200,"msg":"...","data":...}}; a handler throws {@link Reply} for any other code.
 */
public final class StandInServer {

    interface Route {
        Object handle(Req r) throws Reply;
    }

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String DATA = "stubs/server/data/";

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final Map<String, Route> routes = new HashMap<>();
    final JsonObject catalog = load("games.json"), service = load("service.json"), library = load("books.json");
    final Map<Integer, JsonObject> games = new LinkedHashMap<>();
    final Map<Integer, JsonObject> books = new LinkedHashMap<>();
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, JsonObject> smsCodes = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final Map<String, JsonArray> tracks = new HashMap<>();
    final Set<String> ocrTokens = new HashSet<>();
    final Map<String, Integer> ids = new HashMap<>();
    final Random random = new Random();
    long clockShift;
    volatile boolean verbose;
    private HttpServer http;

    private StandInServer() {
        for (JsonElement g : catalog.getAsJsonArray("games")) games.put(i(g.getAsJsonObject(), "game_id"), g.getAsJsonObject());
        for (JsonElement b : library.getAsJsonArray("books")) {
            JsonObject book = b.getAsJsonObject();
            books.put(i(book, "book_id"), book);
            ids.merge("book", i(book, "book_id"), Math::max);
        }
        LoginRoutes.register(this);
        CatalogRoutes.register(this);
        OrderRoutes.register(this);
        MineRoutes.register(this);
        RecoveryRoutes.register(this);
        NoteRoutes.register(this);
    }

    /** Starts on 127.0.0.1 at the port given (0 picks a free one). */
    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::exchange);
        s.http.start();
        return s;
    }

    /** "http://127.0.0.1:&lt;port&gt;/" */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        s.verbose = true;
        System.out.println("Stand-in server at " + s.url());
        Thread.currentThread().join();
    }

    // ---- read-only view for tests (copies of what the server holds) ----

    /** The SMS code last sent to this mobile and not yet used, or null. */
    public synchronized String smsCode(String mobile) {
        JsonObject sms = smsCodes.get(mobile);
        return sms == null ? null : s(sms, "code");
    }

    /** Everything held for one user (profile, token, alipay, cart, favourites, addresses, orders, backs, recoveries, payouts, feedback, shelf, notes), or null. */
    public synchronized JsonObject user(String mobile) {
        JsonObject u = users.get(mobile);
        if (u == null) return null;
        for (JsonElement o : u.getAsJsonArray("orders")) OrderRoutes.refresh(this, o.getAsJsonObject());
        return u.deepCopy();
    }

    public JsonArray cart(String mobile) {
        return part(mobile, "cart");
    }

    public JsonArray favourites(String mobile) {
        return part(mobile, "favourites");
    }

    public JsonArray addresses(String mobile) {
        return part(mobile, "addresses");
    }

    public JsonArray orders(String mobile) {
        return part(mobile, "orders");
    }

    public JsonArray recoveryOrders(String mobile) {
        return part(mobile, "recoveries");
    }

    private JsonArray part(String mobile, String key) {
        JsonObject u = user(mobile);
        return u == null ? new JsonArray() : u.getAsJsonArray(key);
    }

    /** The mobile the one-key login token stands for (a fixed function of the token). */
    public static String oneKeyMobile(String token) {
        return String.format("139%08d", (token.hashCode() & 0x7fffffff) % 100_000_000);
    }

    // ---- what parties other than the app do (payment notice, warehouse, courier, time) ----

    /** Moves a rental/buy order one step that the app does not make: payment notice (0 to 1), shipping (1 to 2), return picked up, return checked. */
    public synchronized void advanceOrder(int orderId) {
        for (JsonObject u : users.values()) {
            JsonObject order = find(u.getAsJsonArray("orders"), "id", orderId);
            if (order != null) {
                OrderRoutes.advance(this, u, order);
                return;
            }
        }
        throw new IllegalArgumentException("no order " + orderId);
    }

    /** Moves a recovery order one step: picked up by the courier (1 to 2), checked by the warehouse (2 to 3; the games given are rejected). */
    public synchronized void advanceRecovery(int recoveryId, int... rejectedGameIds) {
        for (JsonObject u : users.values()) {
            JsonObject order = find(u.getAsJsonArray("recoveries"), "id", recoveryId);
            if (order != null) {
                RecoveryRoutes.advance(this, order, rejectedGameIds);
                return;
            }
        }
        throw new IllegalArgumentException("no recovery order " + recoveryId);
    }

    /** The shop takes a game off the shelf: cart rows holding it become lost. */
    public synchronized void takeOffShelf(int gameId) {
        games.get(gameId).addProperty("status", 0);
    }

    /** Moves the server's clock on (rental days, overdue deposits, payment and SMS time limits, pickup slots). */
    public synchronized void passDays(int days) {
        clockShift += Duration.ofDays(days).toMillis();
    }

    // ---- routing core ----

    void route(String path, Route route) {
        routes.put(path, route);
    }

    private void exchange(HttpExchange ex) throws IOException {
        Raw out;
        try {
            String path = ex.getRequestURI().getPath().trim().replaceAll("/{2,}", "/");
            if (!path.startsWith("/")) path = "/" + path;
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Req r = new Req(this, path, ex);
            if (verbose) System.out.println("> " + ex.getRequestMethod() + " " + path + " " + r);
            synchronized (this) {
                out = dispatch(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = envelope(500, "服务器错误：" + e, null);
        }
        ex.getResponseHeaders().set("Content-Type", out.type);
        ex.sendResponseHeaders(out.status, out.body.length == 0 ? -1 : out.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out.body);
        }
    }

    private Raw dispatch(Req r) {
        Route route = routes.get(r.path);
        if (route == null) {
            // Any /img/ path with no route answers a generated 32×32 single-colour PNG, with the
            // colour chosen from the path's hash, so even a name that was never stored gets an
            // image. A real image host serves the stored picture.
            if (r.path.startsWith("/img/")) return new Raw(200, "image/png", png(r.path));
            Upload u = r.path.startsWith("/upload/") ? uploads.get(r.path.substring(8)) : null;
            if (u != null) return new Raw(200, u.type, u.bytes);
            Raw notFound = envelope(404, "接口不存在：" + r.path, null);
            return new Raw(404, notFound.type, notFound.body);
        }
        try {
            Object data = route.handle(r);
            return data instanceof Raw ? (Raw) data : envelope(200, "success", gson.toJsonTree(data));
        } catch (Reply e) {
            return envelope(e.code, e.getMessage(), e.data);
        }
    }

    private Raw envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return json(o);
    }

    Raw json(JsonElement body) {
        return new Raw(200, "application/json;charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** An answer other than code 200: 202 sends the app to login, 300 is a success with a special meaning, others show msg. */
    static final class Reply extends Exception {
        final int code;
        final JsonElement data;

        Reply(int code, String msg) {
            this(code, msg, null);
        }

        Reply(int code, String msg, JsonElement data) {
            super(msg, null, false, false);
            this.code = code;
            this.data = data;
        }
    }

    /** A whole HTTP answer, for routes outside the envelope (Baidu, images). */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static final class Upload {
        final String name, filename, type;
        final byte[] bytes;

        Upload(String name, String filename, String type, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A request: query, form and multipart fields together in params; uploaded files by part name. */
    static final class Req {
        private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\""), FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
        final StandInServer s;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, List<Upload>> files = new LinkedHashMap<>();

        Req(StandInServer s, String path, HttpExchange ex) throws IOException {
            this.s = s;
            this.path = path;
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            else if (type.startsWith("application/x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8));
        }

        private void form(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void multipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length + 2;
                int next = indexOf(body, delim, start);
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || headEnd < 0 || headEnd > next) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                Matcher name = NAME.matcher(head), file = FILENAME.matcher(head);
                if (name.find()) {
                    if (file.find()) {
                        String type = head.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1");
                        files.computeIfAbsent(name.group(1), k -> new ArrayList<>())
                                .add(new Upload(name.group(1), file.group(1), type.equals(head) ? "application/octet-stream" : type.trim(), content));
                    } else {
                        params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] data, byte[] what, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
                for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
                return i;
            }
            return -1;
        }

        String str(String key) {
            return params.getOrDefault(key, "").trim();
        }

        String need(String key, String msg) throws Reply {
            String v = str(key);
            if (v.isEmpty()) throw new Reply(400, msg);
            return v;
        }

        int num(String key) {
            try {
                return (int) Double.parseDouble(str(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** The signed-in user by the accesstoken param; code 202 if it is missing or unknown. */
        JsonObject user() throws Reply {
            JsonObject u = userOrNull();
            if (u == null) throw new Reply(202, "登录已失效，请重新登录");
            return u;
        }

        JsonObject userOrNull() {
            String mobile = s.tokens.get(str("accesstoken"));
            return mobile == null ? null : s.users.get(mobile);
        }

        /** The first uploaded file, whatever its part name. */
        Upload file() {
            for (List<Upload> list : files.values()) if (!list.isEmpty()) return list.get(0);
            return null;
        }

        @Override
        public String toString() {
            StringBuilder b = new StringBuilder();
            params.forEach((k, v) -> b.append(k).append('=').append(v.length() > 60 ? v.substring(0, 60) + "…" : v).append(' '));
            files.forEach((k, v) -> b.append(k).append("=<").append(v.size()).append(" file(s)> "));
            return b.toString().trim();
        }
    }

    // ---- users ----

    /** The user with this mobile (created on first login), with a new token. */
    JsonObject login(String mobile) {
        JsonObject u = users.get(mobile);
        if (u == null) {
            u = new JsonObject();
            int id = nextId("user", 1);
            u.addProperty("user_id", id);
            u.addProperty("uid", String.valueOf(10000 + id));
            u.addProperty("mobile", mobile);
            u.addProperty("username", "用户" + mobile.substring(mobile.length() - 4));
            u.addProperty("gender", 0);
            u.addProperty("headimgurl", img("avatar_default"));
            u.addProperty("status", 1);
            u.addProperty("alipay", "");
            u.addProperty("created_at", stamp());
            for (String list : new String[]{"cart", "favourites", "addresses", "orders", "backs", "recoveries", "payouts", "feedback", "shelf", "notes"}) {
                u.add(list, new JsonArray());
            }
            users.put(mobile, u);
        }
        tokens.remove(s(u, "token"));
        String token = hex(32);
        tokens.put(token, mobile);
        u.addProperty("token", token);
        return u;
    }

    /** The LoginBean the app keeps after login and after a profile edit. */
    JsonObject loginBean(JsonObject u) {
        JsonObject o = new JsonObject();
        int expire = (int) (epochSeconds() + Duration.ofDays(30).toSeconds());
        o.addProperty("uid", s(u, "uid"));
        o.addProperty("user_id", i(u, "user_id"));
        o.addProperty("mobile", s(u, "mobile"));
        o.addProperty("username", s(u, "username"));
        o.addProperty("gender", i(u, "gender"));
        o.addProperty("headimgurl", s(u, "headimgurl"));
        o.addProperty("status", i(u, "status"));
        o.addProperty("user_access_token", s(u, "token"));
        o.addProperty("user_access_token_expire", expire);
        o.addProperty("access_token", s(u, "token"));
        o.addProperty("access_token_expire", expire);
        return o;
    }

    // ---- shared helpers ----

    JsonObject game(int id) throws Reply {
        JsonObject g = games.get(id);
        if (g == null) throw new Reply(400, "游戏不存在");
        return g;
    }

    String img(String name) {
        return url() + "img/" + name + ".png";
    }

    /** Keeps an uploaded file and answers the URL this server serves it at. */
    String keep(Upload u) {
        String key = nextId("upload", 1) + "_" + u.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String type = URLConnection.guessContentTypeFromName(u.filename);
        uploads.put(key, new Upload(u.name, u.filename, type != null ? type : u.type, u.bytes));
        return url() + "upload/" + key;
    }

    int nextId(String kind, int first) {
        return ids.merge(kind, first, (old, one) -> old + 1);
    }

    LocalDateTime now() {
        return LocalDateTime.now().plus(Duration.ofMillis(clockShift));
    }

    LocalDate today() {
        return now().toLocalDate();
    }

    String stamp() {
        return now().format(STAMP);
    }

    long epochSeconds() {
        return now().atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /** Midnight of a yyyy-MM-dd date in epoch milliseconds, as the app's date pickers count. */
    static long millis(String date) {
        return LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    String hex(int length) {
        StringBuilder b = new StringBuilder();
        while (b.length() < length) b.append(Integer.toHexString(random.nextInt(16)));
        return b.toString();
    }

    /** A new express number, with the first event of its logistics timeline. */
    String express(String title, String remark) {
        String no = "SF" + (1_300_000_000L + nextId("express", 1));
        track(no, title, remark);
        return no;
    }

    void track(String no, String title, String remark) {
        JsonObject e = new JsonObject();
        e.addProperty("waybillCode", no);
        e.addProperty("opeName", s(service, "courier"));
        e.addProperty("opeTitle", title);
        e.addProperty("opeRemark", remark);
        e.addProperty("opeTime", stamp());
        JsonArray list = new JsonArray();
        list.add(e);
        list.addAll(tracks.getOrDefault(no, new JsonArray()));
        tracks.put(no, list);
    }

    /** The page the app's list beans read: current_page, data, from, last_page, per_page, to, total. */
    JsonObject page(JsonArray all, int page, int size) {
        page = Math.max(page, 1);
        size = size > 0 ? size : 10;
        int from = (page - 1) * size, to = Math.min(all.size(), from + size);
        JsonArray data = new JsonArray();
        for (int k = from; k < to; k++) data.add(all.get(k));
        JsonObject o = new JsonObject();
        o.addProperty("current_page", page);
        o.add("data", data);
        o.addProperty("from", data.size() == 0 ? 0 : from + 1);
        o.addProperty("last_page", Math.max(1, (all.size() + size - 1) / size));
        o.addProperty("per_page", String.valueOf(size));
        o.addProperty("to", data.size() == 0 ? all.size() : to);
        o.addProperty("total", all.size());
        return o;
    }

    static JsonObject find(JsonArray list, String key, int id) {
        for (JsonElement e : list) if (i(e.getAsJsonObject(), key) == id) return e.getAsJsonObject();
        return null;
    }

    static JsonArray newestFirst(JsonArray list) {
        JsonArray out = new JsonArray();
        for (int k = list.size() - 1; k >= 0; k--) out.add(list.get(k));
        return out;
    }

    static List<Integer> idList(String csv) {
        List<Integer> out = new ArrayList<>();
        for (String part : csv.split("[,，\\s]+")) if (part.matches("\\d+")) out.add(Integer.parseInt(part));
        return out;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || s(o, key).isEmpty() ? 0 : (int) e.getAsDouble();
    }

    static double d(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || s(o, key).isEmpty() ? 0 : e.getAsDouble();
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static JsonObject load(String file) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA + file)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data " + DATA + file + " (run from the project root)", e);
        }
    }

    /** A small PNG of one colour, the colour following the image name. */
    static byte[] png(String name) {
        int[] palette = {0x5FC1C7, 0xE8A87C, 0x85C88A, 0x9A8FD1, 0xE27D8F, 0x6FA8DC, 0xD9B44A, 0x8E9AAF};
        int rgb = palette[(name.hashCode() & 0x7fffffff) % palette.length];
        int size = 32;
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < size; y++) {
                    z.write(0);
                    for (int x = 0; x < size; x++) z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
