package com.fentefen.mall.server;

import com.fentefen.mall.server.MallState.Address;
import com.fentefen.mall.server.MallState.CartLine;
import com.fentefen.mall.server.MallState.Goods;
import com.fentefen.mall.server.MallState.Income;
import com.fentefen.mall.server.MallState.Order;
import com.fentefen.mall.server.MallState.OrderLine;
import com.fentefen.mall.server.MallState.Post;
import com.fentefen.mall.server.MallState.Shipment;
import com.fentefen.mall.server.MallState.Sku;
import com.fentefen.mall.server.MallState.User;
import com.fentefen.mall.server.MallState.Withdrawal;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.InflaterInputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Stands in for the mall back end (the ServerUrls hosts), which can't be had: an HTTP server on
 * 127.0.0.1 that answers every API name the app posts (POST /apiName?common params&token=..., JSON
 * body) in the JSON shapes the app's beans read, computing each answer from the request and its
 * in-memory MallState seeded from mall-seed.json. It also serves the images, h5 pages, qiniu-style
 * form uploads and the upgrade download its answers point at, and it stands in for the ad log
 * server (adLogUrl), which accepts every upload. Payment is never made here: orders
 * stay unpaid unless a test calls markPaid. Point the app at it with the system property
 * mall.server.url = baseUrl().
 */
public class MallServer {
    static final int RC_EXPIRED = 10001, RC_NOT_LOGGED_IN = 10002, RC_MISSING_INFO = 40005;
    private static final Pattern KEY_SIZE = Pattern.compile("_(\\d+)_(\\d+)\\.\\w+$");
    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final ExecutorService executor;
    private final String base;
    private final MallState st;
    private final byte[] uploadKey;
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, Integer> calls = new HashMap<>();
    private final List<JsonObject> adUploads = new ArrayList<>();

    /** Thrown by a handler to answer with a nonzero rc and a message. */
    static class Refusal extends RuntimeException {
        final int rc;

        Refusal(int rc, String msg) {
            super(msg);
            this.rc = rc;
        }
    }

    private MallServer(int port) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        st = new MallState(readSeed(), base);
        uploadKey = st.hex(20).getBytes(StandardCharsets.UTF_8);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "mall-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    public static MallServer start() {
        return start(0);
    }

    public static MallServer start(int port) {
        try {
            return new MallServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("mall server could not start on port " + port, e);
        }
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- read access and test-side moves ----

    /** The state itself; lock on it while reading lists that requests may change. */
    public MallState state() {
        return st;
    }

    public String lastCaptcha(String phone) {
        synchronized (st) {
            return st.captchas.get(phone);
        }
    }

    public MallState.User user(String phone) {
        synchronized (st) {
            return st.userByPhone(phone);
        }
    }

    public List<CartLine> cartLines(String phone) {
        synchronized (st) {
            return new ArrayList<>(st.userByPhone(phone).cart.values());
        }
    }

    public List<Integer> followedSkus(String phone) {
        synchronized (st) {
            return new ArrayList<>(st.userByPhone(phone).follows);
        }
    }

    public List<Integer> visitedSkus(String phone) {
        synchronized (st) {
            List<Integer> list = new ArrayList<>(st.userByPhone(phone).visits.keySet());
            Collections.reverse(list);
            return list;
        }
    }

    public List<Address> addresses(String phone) {
        synchronized (st) {
            return new ArrayList<>(st.userByPhone(phone).addresses);
        }
    }

    /** The orders the user placed, newest first, deleted ones included. */
    public List<Order> orders(String phone) {
        synchronized (st) {
            st.expireOrders(System.currentTimeMillis());
            List<Order> list = new ArrayList<>();
            int uid = st.userByPhone(phone).uid;
            for (Order o : st.orders) if (o.uid == uid) list.add(0, o);
            return list;
        }
    }

    public Order order(String orderId) {
        synchronized (st) {
            st.expireOrders(System.currentTimeMillis());
            return st.order(orderId);
        }
    }

    public int orderStatus(String orderId) {
        return order(orderId).status;
    }

    /** The withdrawable balance in yuan, e.g. "34.58". */
    public String balance(String phone) {
        synchronized (st) {
            return MallState.yuan(st.balance(st.userByPhone(phone)));
        }
    }

    public List<Withdrawal> withdrawals(String phone) {
        synchronized (st) {
            List<Withdrawal> list = new ArrayList<>();
            int uid = st.userByPhone(phone).uid;
            for (Withdrawal w : st.withdrawals) if (w.uid == uid) list.add(w);
            return list;
        }
    }

    public List<Post> posts() {
        synchronized (st) {
            return new ArrayList<>(st.posts);
        }
    }

    public byte[] uploadedFile(String key) {
        synchronized (st) {
            return st.files.get(key);
        }
    }

    /** Test-only: the buyer paid (there is no payment through the app). Unpaid orders only. */
    public void markPaid(String orderId) {
        synchronized (st) {
            st.expireOrders(System.currentTimeMillis());
            st.pay(existing(orderId), System.currentTimeMillis());
        }
    }

    /** The seller ships a paid order, one parcel per goods line. Orders waiting to ship only. */
    public void shipOrder(String orderId) {
        synchronized (st) {
            st.ship(existing(orderId), System.currentTimeMillis());
        }
    }

    /** Test setup: the user orders each (sku id, amount) pair, delivered to the default address; the order is unpaid. */
    public String placeOrder(String phone, int... skuAmounts) {
        synchronized (st) {
            long now = System.currentTimeMillis();
            User u = st.userByPhone(phone);
            List<OrderLine> lines = new ArrayList<>();
            for (int i = 0; i < skuAmounts.length; i += 2) lines.add(st.line(skuAmounts[i], skuAmounts[i + 1], now));
            return st.makeOrder(u, lines, st.defaultAddress(u), 1, "", now).orderId;
        }
    }

    /** How many times the app posted this API name. */
    public int calls(String apiName) {
        synchronized (calls) {
            return calls.containsKey(apiName) ? calls.get(apiName) : 0;
        }
    }

    /** The ad log stand-in's URL: it accepts every upload (deflated JSON) and keeps it. */
    public String adLogUrl() {
        return base + "adlog/upload";
    }

    /** The ad log uploads received, oldest first. */
    public List<JsonObject> adUploads() {
        synchronized (adUploads) {
            return new ArrayList<>(adUploads);
        }
    }

    /** From now on getUpgradeInfo offers this version to clients of a lower version_code. */
    public void offerUpgrade(int verCode, String description, boolean enforce) {
        synchronized (st) {
            st.upgradeVerCode = verCode;
            st.upgradeDescription = description;
            st.upgradeEnforce = enforce;
        }
    }

    private Order existing(String orderId) {
        Order o = st.order(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        return o;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", image(path.substring(5)));
            } else if (path.startsWith("/files/")) {
                byte[] f = uploadedFile(path.substring(7));
                send(ex, f == null ? 404 : 200, contentType(path), f == null ? new byte[0] : f);
            } else if (path.startsWith("/media/")) {
                send(ex, 200, "video/mp4", ("mall server media " + path.substring(7)).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/adlog/upload")) {
                JsonElement upload = new JsonParser().parse(new String(readAll(new InflaterInputStream(new ByteArrayInputStream(body))), StandardCharsets.UTF_8));
                synchronized (adUploads) {
                    adUploads.add(upload.getAsJsonObject());
                }
                send(ex, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/download/")) {
                download(ex, path.substring(10));
            } else if (path.startsWith("/h5/")) {
                String html = h5(path.substring(4), q);
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", (html == null ? "Not found" : html).getBytes(StandardCharsets.UTF_8));
            } else if ("POST".equals(ex.getRequestMethod()) && type != null && type.startsWith("multipart/form-data")) {
                upload(ex, type, body);
            } else if ("POST".equals(ex.getRequestMethod()) && path.length() > 1 && path.indexOf('/', 1) < 0) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                JsonElement json = text.isEmpty() ? new JsonObject() : new JsonParser().parse(text);
                JsonObject reply = api(path.substring(1), q, json.isJsonObject() ? json.getAsJsonObject() : new JsonObject());
                send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    private static String readSeed() throws IOException {
        InputStream in = MallServer.class.getResourceAsStream("/mall-seed.json");
        byte[] bytes = in != null ? readAll(in) : Files.readAllBytes(new File("stubs/server/resources/mall-seed.json").toPath());
        if (in != null) in.close();
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static String contentType(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        return p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg"
                : p.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
    }

    /** A small generated picture per name; banners and headers are wide. */
    private byte[] image(String name) throws IOException {
        synchronized (images) {
            byte[] png = images.get(name);
            if (png == null) {
                int[] wh = imageSize(name);
                BufferedImage img = new BufferedImage(wh[0], wh[1], BufferedImage.TYPE_INT_RGB);
                Graphics2D g = img.createGraphics();
                g.setColor(new Color(0x404040 | (name.hashCode() & 0xbfbfbf)));
                g.fillRect(0, 0, wh[0], wh[1]);
                g.setColor(Color.WHITE);
                g.fillOval(wh[0] / 4, wh[1] / 4, wh[0] / 2, wh[1] / 2);
                g.dispose();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                png = out.toByteArray();
                images.put(name, png);
            }
            return png;
        }
    }

    private static int[] imageSize(String name) {
        return name.startsWith("banner") || name.startsWith("header") ? new int[]{750, 300} : new int[]{400, 400};
    }

    /** Width and height of a picture this server serves: generated, or uploaded with the size in its key. */
    private int[] pictureSize(String url) {
        if (url.startsWith(base + "img/")) return imageSize(url.substring(base.length() + 4));
        Matcher m = KEY_SIZE.matcher(url);
        if (m.find()) return new int[]{Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))};
        return new int[]{0, 0};
    }

    private void download(HttpExchange ex, String name) throws IOException {
        int ver;
        synchronized (st) {
            ver = st.upgradeVerCode;
        }
        if (ver > 0 && name.equals("mall-" + ver + ".apk")) {
            send(ex, 200, "application/vnd.android.package-archive", ("mall upgrade package version " + ver).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- qiniu-style upload token and form upload ----

    private String uploadToken(long now) throws Exception {
        String policy = o("scope", "mall-files", "deadline", now / 1000 + 3600).toString();
        String encoded = Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        return "mall-ak:" + sign(encoded) + ":" + encoded;
    }

    private String sign(String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(uploadKey, "HmacSHA1"));
        return Base64.getUrlEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    private boolean validUploadToken(String token) throws Exception {
        String[] parts = token == null ? new String[0] : token.split(":");
        if (parts.length != 3 || !parts[1].equals(sign(parts[2]))) return false;
        JsonObject policy = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        return policy.get("deadline").getAsLong() * 1000 > System.currentTimeMillis();
    }

    /** Form upload as the qiniu SDK posts it: multipart fields token, key and file; answers {hash, key}. */
    private void upload(HttpExchange ex, String type, byte[] body) throws Exception {
        Map<String, byte[]> parts = multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        ex.getResponseHeaders().set("X-Reqid", st.hex(8));
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : null;
        byte[] file = parts.get("file");
        if (!validUploadToken(token) || file == null) {
            send(ex, 401, "application/json", o("error", file == null ? "file is missing" : "invalid upload token").toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        // The real Qiniu upload service answers with its own etag as "hash": for a small file,
        // that is a URL-safe Base64 of a prefix byte followed by the SHA-1. This stub answers with
        // the plain lower-case hex SHA-1, so the value differs from Qiniu's for the same file. It
        // also becomes the key when the form sends none.
        String hash = hex(MessageDigest.getInstance("SHA-1").digest(file));
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
        synchronized (st) {
            st.files.put(key, file);
        }
        send(ex, 200, "application/json", o("hash", hash, "key", key).toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length + 2;
            int next = indexOf(body, delim, start);
            if (next < 0 || start > body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (m.find()) parts.put(m.group(1), Arrays.copyOfRange(body, headEnd + 4, next - 2));
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    // ---- h5 pages ----

    private String h5(String name, Map<String, String> q) {
        synchronized (st) {
            StringBuilder body = new StringBuilder();
            String title;
            if (name.equals("log")) {
                title = "Parcel tracking";
                Shipment s = shipment(q.get("expressId"));
                if (s == null) return null;
                body.append("<p>").append(esc(s.expressName)).append(' ').append(esc(s.expressOrderId)).append("</p><ul>");
                for (int i = s.steps.size() - 1; i >= 0; i--) {
                    body.append("<li>").append(esc(s.steps.get(i)[0])).append(' ').append(esc(s.steps.get(i)[1])).append("</li>");
                }
                body.append("</ul>");
            } else if (name.equals("goods")) {
                Sku s = st.skus.get(parseInt(q.get("skuId")));
                if (s == null) return null;
                title = s.goods.title;
                body.append("<p>").append(esc(s.goods.feature)).append("</p>");
                for (String img : s.goods.images) body.append("<img src=\"").append(esc(img)).append("\">");
            } else if (name.equals("show")) {
                Post p = post(parseInt(q.get("id")));
                if (p == null) return null;
                title = st.users.get(p.uid).nickName;
                body.append("<p>").append(esc(p.contentText)).append("</p>");
                for (String img : p.contentImgs) body.append("<img src=\"").append(esc(img)).append("\">");
            } else if (name.equals("store")) {
                User u = st.users.get(parseInt(q.get("uid")));
                if (u == null) return null;
                title = storeName(u);
                body.append("<ul>");
                for (Goods g : st.goods) body.append("<li>").append(esc(g.title)).append("</li>");
                body.append("</ul>");
            } else if (st.h5.has(name)) {
                JsonObject page = st.h5.getAsJsonObject(name);
                title = page.get("title").getAsString();
                body.append("<p>").append(esc(page.get("body").getAsString())).append("</p>");
            } else {
                return null;
            }
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                    + esc(title) + "</h1>" + body + "</body></html>";
        }
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private Shipment shipment(String expressId) {
        for (Order o : st.orders) for (Shipment s : o.shipments) if (s.expressOrderId.equals(expressId)) return s;
        return null;
    }

    // ---- JSON helpers ----

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            for (Object x : (Iterable<?>) v) a.add(el(x));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    private static String s(JsonObject b, String k) {
        JsonElement e = b.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int i(JsonObject b, String k) {
        try {
            JsonElement e = b.get(k);
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        } catch (RuntimeException x) {
            return 0;
        }
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static List<Integer> ids(String csv) {
        List<Integer> list = new ArrayList<>();
        for (String s : csv.split(",")) if (parseInt(s.trim()) != 0) list.add(parseInt(s.trim()));
        return list;
    }

    private static Set<String> set(String csv) {
        Set<String> set = new HashSet<>();
        for (String s : csv.split(",")) if (!s.trim().isEmpty()) set.add(s.trim());
        return set;
    }

    private static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        if (pageSize <= 0) return all;
        int from = (Math.max(pageNum, 1) - 1) * pageSize;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    private static boolean hasMore(int size, int pageNum, int pageSize) {
        return pageSize > 0 && Math.max(pageNum, 1) * pageSize < size;
    }

    static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(t));
    }

    private static String y(long fen) {
        return MallState.yuan(fen);
    }

    private static boolean sameDay(long a, long b) {
        return dayNumber(a) == dayNumber(b);
    }

    private static long dayNumber(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        return c.get(Calendar.YEAR) * 1000L + c.get(Calendar.DAY_OF_YEAR);
    }

    private static boolean sameMonth(long a, long b) {
        Calendar x = Calendar.getInstance(), z = Calendar.getInstance();
        x.setTimeInMillis(a);
        z.setTimeInMillis(b);
        return x.get(Calendar.YEAR) == z.get(Calendar.YEAR) && x.get(Calendar.MONTH) == z.get(Calendar.MONTH);
    }

    private static JsonObject ok(Object data) {
        return o("rc", 0, "msg", "ok", "data", data == null ? new JsonObject() : data);
    }

    private static JsonObject fail(int rc, String msg) {
        return o("rc", rc, "msg", msg, "data", o("showMsg", o("isShow", true, "msg", msg)));
    }

    private static User need(User u) {
        if (u == null) throw new Refusal(RC_NOT_LOGGED_IN, "Please log in first");
        return u;
    }

    private static void check(boolean ok, int rc, String msg) {
        if (!ok) throw new Refusal(rc, msg);
    }

    // ---- API ----

    private JsonObject api(String name, Map<String, String> q, JsonObject b) throws Exception {
        synchronized (calls) {
            calls.put(name, calls(name) + 1);
        }
        synchronized (st) {
            long now = System.currentTimeMillis();
            st.expireOrders(now);
            String token = q.get("token");
            User u = null;
            if (token != null && !token.isEmpty()) {
                u = st.userByToken(token);
                if (u == null) return fail(RC_EXPIRED, "Your login has expired, please log in again");
            }
            try {
                return call(name, q, b, u, now);
            } catch (Refusal r) {
                return fail(r.rc, r.getMessage());
            }
        }
    }

    private JsonObject call(String name, Map<String, String> q, JsonObject b, User u, long now) throws Exception {
        switch (name) {
            // home and card pages
            case "pageGetData":
                return homePage(b, u, now);
            case "pageVIPSpecial": {
                JsonArray cards = expand(st.vipPage.getAsJsonArray("cards"), now);
                List<Goods> gifts = new ArrayList<>();
                for (Goods g : st.goods) if (g.isGift == 1) gifts.add(g);
                JsonObject twoCols = twoCols(gifts, now);
                twoCols.addProperty("hasMore", false);
                cards.add(twoCols);
                return ok(o("headerImgUrl", st.vipPage.get("headerImgUrl"), "headerImgInfo", st.vipPage.get("headerImgInfo"), "cardContent", cards));
            }
            // goods
            case "goodsGetList": {
                List<Goods> list = filter(s(b, "categories"), s(b, "listId"), s(b, "brands"), s(b, "countries"));
                sort(list, s(b, "orderBy"), s(b, "orderType"), now);
                JsonArray rows = new JsonArray();
                for (Goods g : page(list, i(b, "pageNum"), i(b, "pageSize"))) {
                    Sku sku = st.defaultSku(g);
                    boolean flash = st.flashActive(sku, now);
                    rows.add(o("skuId", sku.skuId, "title", g.title, "imgUrl", g.imgUrl, "logo", flag(g), "feature", g.feature,
                            "price", y(st.price(sku, now)), "rebate", y(st.rebate(sku, now)), "flashSale", flash,
                            "flashSalePrice", flash ? y(MallState.fen(sku.flashPrice)) : "", "flashSaleRebate", flash ? y(st.rebate(sku, now)) : "",
                            "isAgent", u != null && u.isAgent, "gift", g.isGift == 1));
                }
                return ok(o("sku_list", rows));
            }
            case "goodsSearch": {
                String keyword = s(b, "keyword").trim().toLowerCase(Locale.ROOT);
                check(!keyword.isEmpty(), 40001, "Please enter a keyword");
                List<Goods> found = new ArrayList<>();
                for (Goods g : st.goods) if (g.title.toLowerCase(Locale.ROOT).contains(keyword)) found.add(g);
                JsonArray rows = new JsonArray();
                for (Goods g : page(found, i(b, "pageNum"), i(b, "pageSize"))) {
                    Sku sku = st.defaultSku(g);
                    rows.add(o("skuId", sku.skuId, "title", g.title, "imgUrl", g.imgUrl, "feature", g.feature, "salePrice", y(st.price(sku, now)),
                            "rebate", y(st.rebate(sku, now)), "flashSale", st.flashActive(sku, now), "isGift", g.isGift));
                }
                return ok(o("goodsList", rows));
            }
            case "goodsGetDetail":
                return goodsDetail(sku(i(b, "skuId")), u, now);
            case "goodsSpecChange": {
                Sku sku = sku(i(b, "skuId"));
                return ok(o("skuInfo", o("salePrice", y(st.price(sku, now)), "stock", sku.stock)));
            }
            case "shareGoodsDetailImgUrl":
                return ok(o("goodsDetailImgUrl", base + "img/poster-" + sku(i(b, "skuId")).skuId + ".png"));
            // cart
            case "cartGetGoodsList":
                return ok(cart(need(u), now));
            case "cartAddGoods": {
                need(u);
                Sku sku = sku(i(b, "skuId"));
                int amount = i(b, "amount");
                check(amount >= 1, 40001, "Please choose a quantity");
                check(st.status(sku) == 2, 40003, sku.goods.title + ": " + MallState.statusText(st.status(sku)));
                CartLine line = u.cart.get(sku.skuId);
                int total = (line == null ? 0 : line.amount) + amount;
                check(total <= sku.stock, 40003, "Only " + sku.stock + " left in stock");
                if (line == null) {
                    line = new CartLine();
                    line.skuId = sku.skuId;
                    u.cart.put(sku.skuId, line);
                }
                line.amount = total;
                line.selected = true;
                return ok(o("cartBadge", u.cart.size()));
            }
            case "cartAddAmount": {
                need(u);
                CartLine line = u.cart.get(i(b, "skuId"));
                check(line != null, 40002, "This goods is not in your cart");
                int amount = b.has("addAmount") ? line.amount + i(b, "addAmount") : i(b, "amount");
                Sku sku = st.skus.get(line.skuId);
                check(amount >= 1, 40001, "The quantity must be at least 1");
                check(amount <= sku.stock, 40003, "Only " + sku.stock + " left in stock");
                line.amount = amount;
                return ok(cart(u, now));
            }
            case "cartSelectGoods":
                need(u);
                for (int id : ids(s(b, "skuIds"))) {
                    if (u.cart.containsKey(id)) u.cart.get(id).selected = i(b, "isSelected") == 1;
                }
                return ok(cart(u, now));
            case "cartRemoveGoods":
                need(u);
                for (int id : ids(s(b, "skuIds"))) u.cart.remove(id);
                return ok(cart(u, now));
            // followed goods and history
            case "followAddGoods": {
                Sku sku = sku(i(b, "skuId"));
                need(u).follows.remove((Integer) sku.skuId);
                u.follows.add(0, sku.skuId);
                return ok(null);
            }
            case "followRemoveGoods":
                need(u);
                for (int id : ids(s(b, "skuIds"))) u.follows.remove((Integer) id);
                return ok(null);
            case "followGetGoodsList":
                return ok(o("goodsList", goodsRows(need(u).follows, null, now)));
            case "orderGetGoods": {
                LinkedHashSet<Integer> bought = new LinkedHashSet<>();
                for (Order o : ordersOf(need(u), false)) if (MallState.paid(o)) for (OrderLine l : o.lines) bought.add(l.skuId);
                return ok(o("goodsList", goodsRows(new ArrayList<>(bought), null, now)));
            }
            case "goodsGetVisitHistory": {
                List<Integer> seen = new ArrayList<>(need(u).visits.keySet());
                Collections.reverse(seen);
                return ok(o("goodsList", goodsRows(page(seen, i(b, "pageNum"), i(b, "pageSize")), u.visits, now)));
            }
            // orders
            case "orderPreview":
                return orderPreview(need(u), b, now);
            case "orderMake": {
                need(u);
                List<OrderLine> lines = lines(b, now);
                int delivery = i(b, "deliveryType") == 2 ? 2 : 1;
                Address a = st.address(u, i(b, "addressId"));
                check(delivery == 2 || a != null, 40010, "Please add a shipping address");
                Order order = st.makeOrder(u, lines, a, delivery, s(b, "remark"), now);
                for (OrderLine l : lines) u.cart.remove(l.skuId);
                return ok(o("orderId", order.orderId));
            }
            case "orderPay": {
                Order order = ownOrder(need(u), s(b, "orderId"));
                check(order.status == 0, 30002, "This order can no longer be paid");
                order.payMethod = s(b, "payMethod");
                if ("alipay".equals(order.payMethod)) {
                    return ok(o("alipayPayInfo", alipayInfo(order, now)));
                }
                check("wechat".equals(order.payMethod), 30004, "Unsupported payment method");
                return ok(o("wechatPayInfo", wechatInfo(order, now)));
            }
            case "orderVerifyPayResult": {
                Order order = ownOrder(need(u), s(b, "orderId"));
                check(order.status >= 0, 30003, "The order is closed");
                check(order.status != 0, 30001, "The order has not been paid");
                return ok(null);
            }
            case "orderCancel": {
                Order order = ownOrder(need(u), s(b, "orderId"));
                check(order.status == 0, 30010, "Only unpaid orders can be cancelled");
                order.status = -3;
                st.restock(order);
                return ok(null);
            }
            case "orderDelete": {
                Order order = ownOrder(need(u), s(b, "orderId"));
                check(order.status < 0 || order.status == 3, 30011, "Only closed or finished orders can be deleted");
                order.deleted = true;
                return ok(null);
            }
            case "orderRecvGoods": {
                Order order = ownOrder(need(u), s(b, "orderId"));
                check(order.status == 2 || order.status == 4 || order.status == 5, 30012, "The order is not waiting for receipt");
                st.receive(order, now);
                return ok(null);
            }
            case "orderNotifySendGoods": {
                Order order = ownOrder(need(u), s(b, "orderId"));
                check(order.status == 1, 30013, "The order is not waiting to be shipped");
                order.reminders++;
                return ok(o("showMsg", o("isShow", true, "msg", "The seller has been reminded")));
            }
            case "orderGetListV2": {
                int tab = i(b, "orderType");
                List<Order> list = new ArrayList<>();
                for (Order o : ordersOf(need(u), true)) {
                    if (tab == 100 || o.status == tab || (tab == 2 && (o.status == 4 || o.status == 5))) list.add(o);
                }
                JsonArray rows = new JsonArray();
                for (Order o : page(list, i(b, "pageNum"), i(b, "pageSize"))) rows.add(orderRow(o, u, now));
                return ok(o("orderList", rows));
            }
            case "orderGetDetail":
                return orderDetail(need(u), s(b, "orderId"), now);
            case "expressGoods": {
                Order order = visibleOrder(need(u), s(b, "orderId"));
                JsonArray infos = new JsonArray();
                for (Shipment sh : order.shipments) {
                    JsonArray icons = new JsonArray();
                    int count = 0;
                    for (OrderLine l : sh.lines) {
                        icons.add(o("iconUrl", st.skus.get(l.skuId).goods.imgUrl));
                        count += l.amount;
                    }
                    infos.add(o("expressName", sh.expressName, "expressOrderId", sh.expressOrderId, "status", sh.status, "count", count, "goodsList", icons));
                }
                return ok(o("expressInfos", infos));
            }
            // addresses
            case "addressGetList": {
                JsonArray rows = new JsonArray();
                for (Address a : need(u).addresses) rows.add(GSON.toJsonTree(a));
                return ok(o("addresses", rows));
            }
            case "addressAdd": {
                Address a = new Address();
                fillAddress(a, b);
                a.id = st.nextAddressId++;
                need(u).addresses.add(a);
                if (a.isDefault == 1 || u.addresses.size() == 1) makeDefault(u, a);
                return ok(o("id", a.id));
            }
            case "addressUpdate": {
                Address a = st.address(need(u), i(b, "id"));
                check(a != null, 40011, "The address does not exist");
                fillAddress(a, b);
                if (a.isDefault == 1) makeDefault(u, a);
                else if (st.defaultAddress(u) == a) a.isDefault = 1;
                return ok(null);
            }
            case "addressDelete": {
                Address a = st.address(need(u), i(b, "id"));
                check(a != null, 40011, "The address does not exist");
                u.addresses.remove(a);
                if (a.isDefault == 1 && !u.addresses.isEmpty()) makeDefault(u, u.addresses.get(0));
                return ok(null);
            }
            // account
            case "captchaSend": {
                String phone = s(b, "phone");
                check(phone.matches("1\\d{10}"), 20001, "Please enter a valid phone number");
                st.captchas.put(phone, String.format("%06d", st.random.nextInt(1000000)));
                return ok(null);
            }
            case "userLogin": {
                check(i(b, "loginType") == 1, 20003, "WeChat login is not available");
                String phone = s(b, "phone");
                checkCaptcha(phone, s(b, "captcha"));
                User user = st.userByPhone(phone);
                if (user == null) user = st.newUser(phone, now);
                JsonObject data = profile(user, now);
                data.addProperty("token", st.newToken(user));
                data.addProperty("agentId", user.isAgent ? user.uid : user.inviterUid);
                data.add("showMsg", o("isShow", false, "msg", "Logged in"));
                return ok(data);
            }
            case "userLogout":
                need(u);
                st.tokens.remove(q.get("token"));
                return ok(null);
            case "userBaseInfo":
                return ok(profile(need(u), now));
            case "userUpdate": {
                need(u);
                if (b.has("phone") && !s(b, "phone").isEmpty() && !s(b, "phone").equals(u.phone)) {
                    check(s(b, "phone").matches("1\\d{10}"), 20001, "Please enter a valid phone number");
                    check(st.userByPhone(s(b, "phone")) == null, 20004, "This phone number is used by another account");
                    u.phone = s(b, "phone");
                }
                if (b.has("nickName")) {
                    check(!s(b, "nickName").trim().isEmpty(), 20005, "The nickname can't be empty");
                    u.nickName = s(b, "nickName").trim();
                }
                if (b.has("wechatId")) u.wechatId = s(b, "wechatId");
                if (b.has("birthday")) u.birthday = s(b, "birthday");
                if (b.has("IDNumber")) u.IDNumber = s(b, "IDNumber");
                if (b.has("city") && b.get("city").isJsonArray()) {
                    u.city = new ArrayList<>();
                    for (JsonElement c : b.getAsJsonArray("city")) u.city.add(c.getAsString());
                }
                return ok(o("showMsg", o("isShow", true, "msg", "Saved")));
            }
            case "userBind": {
                need(u);
                check(i(b, "bindType") == 1, 20006, "WeChat binding is not available");
                String phone = s(b, "phone");
                checkCaptcha(phone, s(b, "captcha"));
                User other = st.userByPhone(phone);
                check(other == null || other == u, 20004, "This phone number is used by another account");
                u.phone = phone;
                return ok(o("showMsg", o("isShow", true, "msg", "Phone number bound")));
            }
            // common
            case "commonGetCityData":
                return ok(o("cityData", st.cities));
            case "commonGetConfig":
                return ok(o("h5Info", o("log", base + "h5/log", "task", base + "h5/task", "vip", base + "h5/vip",
                        "incomeNotes", base + "h5/incomeNotes", "incomeComposition", base + "h5/incomeComposition",
                        "inviteRebateNotes", base + "h5/inviteRebateNotes", "withdrawFAQ", base + "h5/withdrawFAQ"),
                        "setting", o("userAgreement", base + "h5/agreement", "aboutUs", st.config.get("aboutUs"))));
            case "commonGetQiniuToken":
                need(u);
                return ok(o("token", uploadToken(now), "prefix", "mall/" + u.uid + "/", "hostUrl", base + "files"));
            case "getUpgradeInfo": {
                if (st.upgradeVerCode > parseInt(q.get("version_code"))) {
                    return ok(o("upgradeInfo", o("verCode", st.upgradeVerCode, "description", st.upgradeDescription,
                            "enforce", st.upgradeEnforce, "url", base + "download/mall-" + st.upgradeVerCode + ".apk")));
                }
                return ok(null);
            }
            case "shareShopImgUrl":
                return ok(o("shopImgUrl", base + "img/shop-" + need(u).uid + ".png"));
            case "shareVIPImgUrl":
                return ok(o("inviteVIPImgUrl", base + "img/invite-" + need(u).uid + ".png"));
            // discovery
            case "goodsShowGetList": {
                List<Post> all = postsNewestFirst(null, 0);
                JsonArray rows = new JsonArray();
                for (Post p : page(all, i(b, "pageNum"), i(b, "pageSize"))) rows.add(postJson(p, u));
                return ok(o("hasMore", hasMore(all.size(), i(b, "pageNum"), i(b, "pageSize")), "goodsShowList", rows));
            }
            case "goodsShowHerList": {
                Post from = post(i(b, "dataType"));
                check(from != null, 40020, "The post does not exist");
                List<Post> all = postsNewestFirst(from.uid, from.id);
                JsonArray rows = new JsonArray();
                for (Post p : page(all, i(b, "pageNum"), i(b, "pageSize"))) rows.add(postJson(p, u));
                return ok(o("hasMore", hasMore(all.size(), i(b, "pageNum"), i(b, "pageSize")), "goodsShowList", rows));
            }
            case "goodsShowDetail": {
                Post p = post(i(b, "id"));
                check(p != null, 40020, "The post does not exist");
                return ok(o("goodsShowDetail", postJson(p, u)));
            }
            case "goodsShowRecommendSku": {
                Post p = post(i(b, "id"));
                check(p != null, 40020, "The post does not exist");
                Sku own = st.skus.get(p.skuId);
                List<Goods> list = new ArrayList<>();
                if (own != null) list.add(own.goods);
                for (Goods g : st.goods) {
                    if (!list.contains(g) && (own == null || g.categoryId.equals(own.goods.categoryId))) list.add(g);
                }
                JsonArray rows = new JsonArray();
                for (Goods g : page(list, i(b, "pageNum"), i(b, "pageSize"))) {
                    Sku sku = own != null && own.goods == g ? own : st.defaultSku(g);
                    rows.add(o("skuId", sku.skuId, "title", g.title, "imgUrl", g.imgUrl, "price", y(st.price(sku, now))));
                }
                return ok(o("hasMore", hasMore(list.size(), i(b, "pageNum"), i(b, "pageSize")), "skuList", rows));
            }
            case "goodsShowPost": {
                need(u);
                List<String> imgs = new ArrayList<>();
                if (b.has("contentImgs") && b.get("contentImgs").isJsonArray()) {
                    for (JsonElement e : b.getAsJsonArray("contentImgs")) if (!e.isJsonNull()) imgs.add(e.getAsString());
                }
                String video = s(b, "videoUrl");
                check(!s(b, "contentText").trim().isEmpty() || !imgs.isEmpty() || !video.isEmpty(), 40021, "Write something or add a picture");
                check(i(b, "skuId") == 0 || st.skus.containsKey(i(b, "skuId")), 40022, "Goods not found");
                Post p = new Post();
                p.id = st.nextPostId++;
                p.uid = u.uid;
                p.skuId = i(b, "skuId");
                p.contentText = s(b, "contentText");
                p.contentImgs = imgs;
                p.videoUrl = video.isEmpty() ? null : video;
                p.videoThumbnail = s(b, "videoThumbnail");
                p.videoDuration = i(b, "videoDuration");
                p.videoSize = i(b, "videoSize");
                p.time = now;
                st.posts.add(p);
                return ok(o("id", p.id));
            }
            case "goodsShowLike": {
                Post p = post(i(b, "id"));
                check(p != null, 40020, "The post does not exist");
                if (!p.likedBy.contains(need(u).uid)) {
                    p.likedBy.add(u.uid);
                    p.likeCount++;
                }
                return ok(o("likeCount", p.likeCount, "shareCount", p.shareCount));
            }
            case "goodsShowShare": {
                Post p = post(i(b, "id"));
                check(p != null, 40020, "The post does not exist");
                p.shareCount++;
                return ok(o("likeCount", p.likeCount, "shareCount", p.shareCount));
            }
            case "goodsShowDelete": {
                Post p = post(i(b, "id"));
                check(p != null, 40020, "The post does not exist");
                check(p.uid == need(u).uid, 40023, "You can only delete your own posts");
                st.posts.remove(p);
                return ok(null);
            }
            // store owner
            case "agentInfo":
                return ok(agentInfo(need(u), now));
            case "agentIncomeInfoV2": {
                boolean secondary = i(b, "isSecondary") == 1;
                List<Income> list = new ArrayList<>();
                long month = 0, unfinished = 0;
                for (Income in : st.incomes(need(u))) {
                    if (in.secondary != secondary) continue;
                    list.add(in);
                    if (sameMonth(in.order.payTime, now)) month += in.order.rebate();
                    if (in.order.status != 3) unfinished += in.order.rebate();
                }
                JsonArray rows = new JsonArray();
                for (Income in : page(list, i(b, "pageNum"), i(b, "pageSize"))) {
                    User buyer = st.users.get(in.order.uid);
                    rows.add(o("orderId", in.order.orderId, "nickName", buyer.nickName, "avatarUrl", avatar(buyer), "createTime", time(in.order.createTime),
                            "rebate", y(in.order.rebate()), "rebateFinished", in.order.status == 3));
                }
                return ok(o("thisMonthRebate", y(month), "unfinishedRebate", y(unfinished), "balance", y(st.balance(u)),
                        "hasMore", hasMore(list.size(), i(b, "pageNum"), i(b, "pageSize")), "incomeList", rows));
            }
            case "agentGetIncomeDetail": {
                List<Object[]> entries = new ArrayList<>();
                for (Income in : st.incomes(need(u))) {
                    if (in.order.status == 3) {
                        entries.add(new Object[]{in.order.finishTime, "Rebate: " + st.skus.get(in.order.lines.get(0).skuId).goods.title,
                                "+" + y(in.order.rebate()), in.order.orderId});
                    }
                }
                for (Withdrawal w : st.withdrawals) {
                    if (w.uid == u.uid && w.status != 2) entries.add(new Object[]{w.time, withdrawTitle(w), "-" + y(w.amount), ""});
                }
                entries.sort(Comparator.comparing((Object[] e) -> (Long) e[0]).reversed());
                JsonArray rows = new JsonArray();
                for (Object[] e : page(entries, i(b, "pageNum"), i(b, "pageSize"))) {
                    rows.add(o("title", e[1], "money", e[2], "datetime", time((Long) e[0]), "orderId", e[3]));
                }
                return ok(o("incomeList", rows));
            }
            case "agentGetWithdrawHistory": {
                need(u);
                JsonArray rows = new JsonArray();
                for (int k = st.withdrawals.size() - 1; k >= 0; k--) {
                    Withdrawal w = st.withdrawals.get(k);
                    if (w.uid == u.uid) {
                        rows.add(o("title", withdrawTitle(w), "money", y(w.amount), "createTime", time(w.time), "status", w.status,
                                "statusText", w.status == 3 ? "Completed" : w.status == 2 ? "Refused" : "Processing"));
                    }
                }
                return ok(o("withdrawHistory", rows));
            }
            case "agentTeamIncome": {
                JsonArray rows = new JsonArray();
                for (User m : st.team(need(u))) {
                    long total = 0;
                    for (Income in : st.incomes(u)) if (in.order.uid == m.uid) total += in.order.rebate();
                    rows.add(o("name", m.nickName, "phone", m.phone.substring(0, 3) + "****" + m.phone.substring(7),
                            "joinDate", time(m.joinTime).substring(0, 10), "totalIncome", y(total)));
                }
                return ok(o("teamMemberList", rows));
            }
            case "agentGetWithdrawCash":
                return ok(o("balance", y(st.balance(need(u))), "bankList", st.banks));
            case "agentWithdrawCash":
                return withdraw(need(u), b, now);
            default:
                throw new Refusal(40004, "Unknown API " + name);
        }
    }

    private void checkCaptcha(String phone, String captcha) {
        String sent = st.captchas.get(phone);
        check(sent != null && sent.equals(captcha), 20002, "Wrong verification code");
        st.captchas.remove(phone);
    }

    private Sku sku(int skuId) {
        Sku sku = st.skus.get(skuId);
        check(sku != null, 40002, "Goods not found");
        return sku;
    }

    private Post post(int id) {
        for (Post p : st.posts) if (p.id == id) return p;
        return null;
    }

    private String avatar(User u) {
        return u.avatarUrl != null ? u.avatarUrl : base + "img/avatar-" + u.uid + ".png";
    }

    private static String storeName(User u) {
        return u.nickName + "'s store";
    }

    private String flag(Goods g) {
        return base + "img/flag-" + g.brandCountry.toLowerCase(Locale.ROOT) + ".png";
    }

    // ---- pages and cards ----

    private JsonObject homePage(JsonObject b, User u, long now) {
        JsonArray tabs = new JsonArray();
        for (JsonElement e : st.pages) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("tab").getAsBoolean()) tabs.add(o("pageId", p.get("pageId"), "pageTitle", p.get("pageTitle")));
        }
        JsonArray content = new JsonArray();
        int pageId = i(b, "pageId");
        if (pageId != 0) {
            JsonObject p = st.page(pageId);
            check(p != null, 40401, "Page not found");
            List<JsonObject> cards = new ArrayList<>();
            for (JsonElement c : expand(p.getAsJsonArray("cards"), now)) cards.add(c.getAsJsonObject());
            JsonObject feed = p.has("feed") ? p.getAsJsonObject("feed") : new JsonObject();
            List<Goods> goods = filter(s(feed, "categories"), s(feed, "listId"), "", "");
            for (int k = 0; k < goods.size(); k += 2) cards.add(twoCols(goods.subList(k, Math.min(goods.size(), k + 2)), now));
            for (int k = 0; k < cards.size(); k++) {
                if ("2cols-infinitely".equals(s(cards.get(k), "cardType"))) cards.get(k).addProperty("hasMore", k < cards.size() - 1);
            }
            content.add(o("pageId", pageId, "pageCards", page(cards, i(b, "pageNum"), i(b, "pageSize"))));
        }
        return ok(o("indexData", o("pages", tabs, "content", content)));
    }

    private JsonObject twoCols(List<Goods> goods, long now) {
        JsonArray items = new JsonArray();
        for (Goods g : goods) items.add(goodsItem(st.defaultSku(g), now));
        return o("cardType", "2cols-infinitely", "hasMore", false, "cardItems", items);
    }

    /** Card JSON from the seed with "sku" shorthands filled from the catalogue and "to" turned into targets. */
    private JsonArray expand(JsonArray cards, long now) {
        return expandElement(cards, now).getAsJsonArray();
    }

    private JsonElement expandElement(JsonElement e, long now) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(expandElement(x, now));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject out = new JsonObject();
        JsonObject in = e.getAsJsonObject();
        if (in.has("sku")) {
            for (Map.Entry<String, JsonElement> f : goodsItem(st.skus.get(in.get("sku").getAsInt()), now).entrySet()) out.add(f.getKey(), f.getValue());
        }
        for (Map.Entry<String, JsonElement> f : in.entrySet()) {
            if (f.getKey().equals("to")) out.add("target", target(f.getValue().getAsString()));
            else if (f.getKey().equals("bannerTo")) out.add("bannerTarget", target(f.getValue().getAsString()));
            else if (!f.getKey().equals("sku")) out.add(f.getKey(), expandElement(f.getValue(), now));
        }
        return out;
    }

    private JsonObject goodsItem(Sku sku, long now) {
        Goods g = sku.goods;
        return o("imgUrl", g.imgUrl, "title", g.title, "subTitle", g.feature, "salePrice", y(st.price(sku, now)), "price", y(st.price(sku, now)),
                "originalPrice", y(MallState.fen(sku.originalPrice)), "isGift", g.isGift == 1, "flashSale", st.flashActive(sku, now),
                "target", target("goods:" + sku.skuId));
    }

    /** goods:SKU, cat:IDS, list:ID:TITLE, country:NAME, page:ID:TITLE, h5:NAME, vip, video:FILE. */
    private JsonObject target(String to) {
        String[] p = to.split(":", 3);
        String arg = p.length > 1 ? p[1] : "", title = p.length > 2 ? p[2] : "";
        JsonObject json;
        switch (p[0]) {
            case "goods":
                json = o("type", "goodsDetail", "skuId", arg, "targetParam", arg);
                break;
            case "cat":
                json = o("type", "goodsListByCategories", "categories", arg, "targetParam", arg);
                break;
            case "list":
                json = o("type", "goodsList", "listType", "goodsList", "listId", arg, "pageTitle", title, "targetParam", arg);
                break;
            case "country":
                json = o("type", "goodsList", "listType", "goodsList", "countries", arg, "pageTitle", arg, "targetParam", arg);
                break;
            case "page":
                json = o("type", "pageByPageId", "targetParam", arg, "pageTitle", title);
                break;
            case "h5":
                json = o("type", "h5", "targetParam", base + "h5/" + arg);
                break;
            case "vip":
                json = o("type", "appPage", "targetParam", "pageVIPSpecial");
                break;
            case "video":
                json = o("type", "video", "targetParam", base + "media/" + arg);
                break;
            default:
                throw new IllegalArgumentException("unknown target " + to);
        }
        return o("targetType", json.get("type"), "targetParam", json.get("targetParam"), "targetJson", json);
    }

    // ---- goods ----

    private List<Goods> filter(String categories, String listId, String brands, String countries) {
        Set<String> cats = set(categories), brandSet = set(brands), countrySet = set(countries);
        List<Goods> list = new ArrayList<>();
        JsonObject named = listId.isEmpty() ? null : st.list(listId);
        if (named != null) {
            for (JsonElement id : named.getAsJsonArray("goods")) list.add(st.goodsById(id.getAsInt()));
        } else if (listId.isEmpty()) {
            list.addAll(st.goods);
        }
        List<Goods> out = new ArrayList<>();
        for (Goods g : list) {
            if ((cats.isEmpty() || cats.contains(g.categoryId)) && (brandSet.isEmpty() || brandSet.contains(g.brandName))
                    && (countrySet.isEmpty() || countrySet.contains(g.brandCountry))) out.add(g);
        }
        return out;
    }

    /** "general" keeps the catalogue (or named list) order whatever the direction; sales and price follow orderType. */
    private void sort(List<Goods> list, String orderBy, String orderType, long now) {
        Comparator<Goods> c;
        if ("sales".equals(orderBy)) c = Comparator.comparingInt(g -> g.salesVolume);
        else if ("price".equals(orderBy)) c = Comparator.comparingLong(g -> st.price(st.defaultSku(g), now));
        else return;
        list.sort("desc".equals(orderType) ? c.reversed() : c);
    }

    private JsonArray goodsRows(List<Integer> skuIds, Map<Integer, Long> visitTimes, long now) {
        JsonArray rows = new JsonArray();
        for (int id : skuIds) {
            Sku sku = st.skus.get(id);
            JsonObject row = o("skuId", id, "title", sku.goods.title, "imgUrl", sku.goods.imgUrl, "salePrice", y(st.price(sku, now)), "stock", sku.stock);
            if (visitTimes != null) row.addProperty("visitTime", time(visitTimes.get(id)));
            rows.add(row);
        }
        return rows;
    }

    private JsonObject goodsDetail(Sku sku, User u, long now) {
        Goods g = sku.goods;
        if (u != null) {
            u.visits.remove(sku.skuId);
            u.visits.put(sku.skuId, now);
        }
        JsonArray specInfo = new JsonArray();
        for (int k = 0; k < g.specKeys.size(); k++) {
            LinkedHashSet<String> values = new LinkedHashSet<>();
            for (Sku x : g.skus) values.add(x.spec.get(k));
            JsonArray vs = new JsonArray();
            for (String v : values) vs.add(o("name", v, "isSelected", v.equals(sku.spec.get(k))));
            specInfo.add(o("key", g.specKeys.get(k), "value", vs));
        }
        JsonObject specMap = new JsonObject();
        for (Sku x : g.skus) specMap.addProperty(String.join("", x.spec), x.skuId);
        JsonArray banner = new JsonArray();
        for (String img : g.images) banner.add(o("picUrl", img));
        boolean flash = st.flashActive(sku, now);
        int status = st.status(sku);
        long price = st.price(sku, now);
        boolean agent = u != null && u.isAgent;
        JsonObject info = o("skuId", sku.skuId, "title", g.title, "feature", g.feature, "brandName", g.brandName, "brandCountry", g.brandCountry,
                "nationalFlag", flag(g), "postage", "Free shipping over ¥" + st.config.get("freePostage").getAsString(),
                "status", status, "statusText", MallState.statusText(status), "price", y(price), "originalPrice", y(MallState.fen(sku.originalPrice)),
                "rebate", y(st.rebate(sku, now)), "salesVolume", String.valueOf(g.salesVolume), "stock", sku.stock, "flashSale", flash,
                "flashSalePrice", flash ? y(price) : "", "flashSaleRebate", flash ? y(st.rebate(sku, now)) : "",
                "remainingSeconds", flash ? (int) ((g.flashEnd - now) / 1000) : 0, "containTax", g.containTax,
                "isFreeDelivery", price >= st.cfgFen("freePostage") ? 1 : 0, "supplyType", g.supplyType, "isGift", g.isGift, "isAgent", agent ? 1 : 0,
                "isFollow", u != null && u.follows.contains(sku.skuId), "cartBadge", u == null ? 0 : u.cart.size(),
                "detailUrl", base + "h5/goods?skuId=" + sku.skuId, "bannerInfo", banner, "specInfo", specInfo, "specMap", specMap);
        JsonObject agentInfo = o("agentIcon", base + "img/agent-badge.png", "shareAgentTitle", agent ? "Share and earn ¥" + y(st.rebate(sku, now)) : "");
        JsonObject share = o("programType", 0, "userName", st.config.get("miniProgram"),
                "path", "pages/goods/detail?skuId=" + sku.skuId + (u == null ? "" : "&inviter=" + u.uid), "imageUrl", g.imgUrl,
                "title", g.title, "desc", g.feature, "webPageUrl", base + "h5/goods?skuId=" + sku.skuId);
        return ok(o("goodsInfo", info, "agentInfo", agentInfo, "shareGoodsData", share));
    }

    // ---- cart ----

    private JsonObject cart(User u, long now) {
        JsonArray rows = new JsonArray();
        long total = 0;
        boolean any = false;
        for (CartLine line : u.cart.values()) {
            Sku sku = st.skus.get(line.skuId);
            int status = st.status(sku);
            boolean selected = line.selected && status == 2;
            boolean flash = st.flashActive(sku, now);
            if (selected) {
                total += st.price(sku, now) * line.amount;
                any = true;
            }
            rows.add(o("skuId", sku.skuId, "title", sku.goods.title, "iconUrl", sku.goods.imgUrl, "specList", sku.spec, "amount", line.amount,
                    "stock", sku.stock, "status", status, "statusText", MallState.statusText(status), "isSelected", selected ? 1 : 0,
                    "salePrice", y(MallState.fen(sku.price)), "rebate", y(st.rebate(sku, now)), "flashSale", flash,
                    "flashSalePrice", flash ? y(st.price(sku, now)) : "", "flashSaleRebate", flash ? y(st.rebate(sku, now)) : ""));
        }
        long free = st.cfgFen("freePostage");
        JsonArray recommend = new JsonArray();
        for (Goods g : st.goods) {
            Sku sku = st.defaultSku(g);
            boolean inCart = false;
            for (Sku x : g.skus) inCart |= u.cart.containsKey(x.skuId);
            if (!inCart && recommend.size() < 6) {
                recommend.add(o("skuId", sku.skuId, "title", g.title, "imgUrl", g.imgUrl, "salePrice", y(st.price(sku, now))));
            }
        }
        return o("lackFeeForFreePostage", any && total < free ? y(free - total) : "", "totalPrice", y(total),
                "postageFee", y(any ? st.postage(total) : 0), "goodsList", rows, "recommendGoodsList", recommend);
    }

    // ---- orders ----

    private List<OrderLine> lines(JsonObject b, long now) {
        List<OrderLine> lines = new ArrayList<>();
        if (b.has("goods") && b.get("goods").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                Sku sku = sku(i(g, "skuId"));
                int amount = i(g, "amount");
                check(amount >= 1, 40001, "Please choose a quantity");
                check(st.status(sku) == 2, 40003, sku.goods.title + ": " + MallState.statusText(st.status(sku)));
                check(amount <= sku.stock, 40003, sku.goods.title + ": only " + sku.stock + " left in stock");
                lines.add(st.line(sku.skuId, amount, now));
            }
        }
        check(!lines.isEmpty(), 40001, "Please choose the goods to buy");
        return lines;
    }

    private JsonObject orderPreview(User u, JsonObject b, long now) {
        List<OrderLine> lines = lines(b, now);
        Address a = i(b, "addressId") > 0 ? st.address(u, i(b, "addressId")) : null;
        if (a == null) a = st.defaultAddress(u);
        JsonArray rows = new JsonArray();
        long sum = 0, rebate = 0;
        for (OrderLine l : lines) {
            Sku sku = st.skus.get(l.skuId);
            rows.add(o("skuId", l.skuId, "title", sku.goods.title, "iconUrl", sku.goods.imgUrl, "specList", String.join(",", sku.spec),
                    "salePrice", y(l.price), "rebate", y(l.rebate), "amount", l.amount));
            sum += l.price * l.amount;
            rebate += l.rebate * l.amount;
        }
        long postage = st.postage(sum);
        return ok(o("goodsList", rows, "address", a == null ? null : o("id", String.valueOf(a.id), "name", a.realname, "phone", a.phone,
                "province", a.province, "city", a.city, "area", a.area, "address", a.address),
                "agentInfo", o("agentTitle", agentTitle(u)), "postageFee", y(postage), "sumRebate", u.isAgent ? y(rebate) : "",
                "sumSalePrice", y(sum), "price", y(sum + postage)));
    }

    private String agentTitle(User u) {
        User agent = u.isAgent ? u : st.users.get(u.inviterUid);
        return agent == null ? "" : storeName(agent);
    }

    /** The user's own orders and, for a store owner, the team's, newest first, without deleted ones. */
    private List<Order> ordersOf(User u, boolean withTeam) {
        List<Order> list = new ArrayList<>();
        for (Order o : st.orders) {
            if (o.deleted) continue;
            if (o.uid == u.uid || (withTeam && u.isAgent && st.users.get(o.uid).inviterUid == u.uid)) list.add(o);
        }
        list.sort(Comparator.comparingLong((Order o) -> o.createTime).reversed());
        return list;
    }

    private Order ownOrder(User u, String orderId) {
        Order o = st.order(orderId);
        check(o != null && !o.deleted && o.uid == u.uid, 30020, "Order not found");
        return o;
    }

    private Order visibleOrder(User u, String orderId) {
        for (Order o : ordersOf(u, true)) if (o.orderId.equals(orderId)) return o;
        throw new Refusal(30020, "Order not found");
    }

    private JsonObject orderRow(Order o, User u, long now) {
        User buyer = st.users.get(o.uid);
        JsonArray goods = new JsonArray();
        for (OrderLine l : o.lines) {
            Sku sku = st.skus.get(l.skuId);
            goods.add(o("skuId", l.skuId, "goodsName", sku.goods.title, "goodsIcon", sku.goods.imgUrl, "skuTitle", sku.spec, "amount", l.amount,
                    "salePrice", y(l.price), "rebate", y(l.rebate)));
        }
        long out = st.outTimeSeconds(o, now);
        return o("orderId", o.orderId, "status", o.status, "price", y(o.goodsPrice() + o.postage), "nickName", buyer.nickName,
                "userAvatar", avatar(buyer), "outTimeSeconds", out, "outTimeTxt", String.format("%02d:%02d", out / 60, out % 60),
                "expressCount", o.shipments.size(), "expressId", o.shipments.isEmpty() ? "" : o.shipments.get(0).expressOrderId,
                "mine", o.uid == u.uid, "goods", goods);
    }

    private JsonObject orderDetail(User u, String orderId, long now) {
        Order o = visibleOrder(u, orderId);
        JsonArray goods = new JsonArray();
        for (OrderLine l : o.lines) {
            Sku sku = st.skus.get(l.skuId);
            goods.add(o("skuId", l.skuId, "goodsName", sku.goods.title, "goodsIcon", sku.goods.imgUrl, "skuTitle", sku.spec, "amount", l.amount,
                    "saleUnitPrice", y(l.price), "rebate", y(l.rebate)));
        }
        Address a = o.address;
        JsonObject detail = o("orderId", o.orderId, "status", o.status, "createTime", time(o.createTime), "outTimeSeconds", st.outTimeSeconds(o, now),
                "goodsPrice", y(o.goodsPrice()), "postageFee", y(o.postage), "price", y(o.goodsPrice() + o.postage), "remark", o.remark,
                "expressCount", o.shipments.size(), "expressId", o.shipments.isEmpty() ? "" : o.shipments.get(0).expressOrderId,
                "address", a == null ? null : o("name", a.realname, "phone", a.phone, "province", a.province, "city", a.city, "area", a.area, "address", a.address),
                "goods", goods);
        return ok(o("orderDetail", detail, "agentInfo", o("agentTitle", agentTitle(st.users.get(o.uid)))));
    }

    private JsonObject wechatInfo(Order o, long now) throws Exception {
        JsonObject info = o("appid", st.config.get("wechatAppId"), "partnerid", st.config.get("wechatPartnerId"),
                "prepayid", "wx" + o.orderId + st.hex(6), "package", "Sign=WXPay", "noncestr", st.hex(16), "timestamp", now / 1000);
        StringBuilder text = new StringBuilder();
        for (String k : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) {
            text.append(k).append('=').append(info.get(k).getAsString()).append('&');
        }
        text.append("key=").append(new String(uploadKey, StandardCharsets.UTF_8));
        info.addProperty("sign", hex(MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))).toUpperCase(Locale.ROOT));
        return info;
    }

    private String alipayInfo(Order o, long now) throws Exception {
        String biz = o("out_trade_no", o.orderId, "total_amount", y(o.goodsPrice() + o.postage),
                "subject", st.skus.get(o.lines.get(0).skuId).goods.title, "product_code", "QUICK_MSECURITY_PAY").toString();
        // Alipay's app-pay order string is signed with RSA or RSA2 using the merchant's private
        // key. This stub writes sign_type=HMAC-SHA1 and signs with its own HMAC key, so Alipay
        // would not accept the string. The app only receives it, and no payment follows.
        String text = "app_id=" + st.config.get("alipayAppId").getAsString() + "&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&sign_type=HMAC-SHA1&timestamp=" + time(now) + "&version=1.0";
        return text.replace(biz, URLEncoder.encode(biz, "UTF-8")).replace(time(now), URLEncoder.encode(time(now), "UTF-8"))
                + "&sign=" + URLEncoder.encode(sign(text), "UTF-8");
    }

    // ---- addresses ----

    private static void fillAddress(Address a, JsonObject b) {
        a.realname = s(b, "realname").trim();
        a.phone = s(b, "phone").trim();
        a.province = s(b, "province");
        a.city = s(b, "city");
        a.area = s(b, "area");
        a.address = s(b, "address").trim();
        a.isDefault = i(b, "isDefault") == 1 ? 1 : 0;
        check(!a.realname.isEmpty(), 40012, "Please enter the receiver's name");
        check(a.phone.matches("1\\d{10}"), 40012, "Please enter a valid phone number");
        check(!a.province.isEmpty() && !a.city.isEmpty(), 40012, "Please choose the region");
        check(!a.address.isEmpty(), 40012, "Please enter the detailed address");
    }

    private static void makeDefault(User u, Address a) {
        for (Address x : u.addresses) x.isDefault = x == a ? 1 : 0;
    }

    // ---- profile ----

    private JsonObject profile(User u, long now) {
        long saved = 0;
        int waitingPay = 0, waitingSend = 0, waitingReceive = 0;
        for (Order o : ordersOf(u, false)) {
            if (MallState.paid(o) && now - o.payTime < 365 * 24 * MallState.HOUR) {
                for (OrderLine l : o.lines) saved += Math.max(0, l.originalPrice - l.price) * l.amount;
            }
            if (o.status == 0) waitingPay++;
            if (o.status == 1) waitingSend++;
            if (o.status == 2 || o.status == 4 || o.status == 5) waitingReceive++;
        }
        Address a = st.defaultAddress(u);
        return o("uid", u.uid, "nickName", u.nickName, "avatarUrl", avatar(u), "phone", u.phone, "birthday", u.birthday, "IDNumber", u.IDNumber,
                "city", u.city, "isAgent", u.isAgent, "bindWechat", u.bindWechat, "savePerYear", y(saved),
                "inviteeCount", String.valueOf(st.team(u).size()), "currentIncome", y(st.balance(u)),
                "orderCount", o("waitingPay", waitingPay, "waitingSend", waitingSend, "waitingReceive", waitingReceive),
                "address", o("id", a == null ? 0 : a.id), "shareVipData", shareVip(u), "shareIndexData", shareStore(u));
    }

    private JsonObject shareVip(User u) {
        return o("programType", 0, "userName", st.config.get("miniProgram"), "path", "pages/vip/index?inviter=" + u.uid,
                "imageUrl", base + "img/invite-" + u.uid + ".png", "description", u.nickName + " invites you to open your own store",
                "title", "Open your own store", "webPageUrl", base + "h5/vip?inviter=" + u.uid);
    }

    private JsonObject shareStore(User u) {
        return o("programType", 0, "userName", st.config.get("miniProgram"), "path", "pages/index/index?agentId=" + u.uid,
                "imageUrl", base + "img/shop-" + u.uid + ".png", "description", "Good things, fair prices",
                "title", storeName(u), "webPageUrl", base + "h5/store?uid=" + u.uid);
    }

    // ---- discovery ----

    private List<Post> postsNewestFirst(Integer uid, int exceptId) {
        List<Post> list = new ArrayList<>();
        for (Post p : st.posts) if ((uid == null || p.uid == uid) && p.id != exceptId) list.add(p);
        list.sort(Comparator.comparingLong((Post p) -> p.time).thenComparingInt(p -> p.id).reversed());
        return list;
    }

    private JsonObject postJson(Post p, User u) {
        User author = st.users.get(p.uid);
        Sku sku = st.skus.get(p.skuId);
        JsonArray imgList = new JsonArray();
        for (String url : p.contentImgs) {
            int[] wh = pictureSize(url);
            imgList.add(o("url", url, "width", wh[0], "height", wh[1]));
        }
        JsonObject video = null;
        if (p.videoUrl != null) {
            int[] wh = p.videoThumbnail == null ? new int[]{0, 0} : pictureSize(p.videoThumbnail);
            video = o("videoUrl", p.videoUrl, "videoThumbnail", p.videoThumbnail, "width", wh[0], "height", wh[1]);
        }
        boolean liked = u != null && p.likedBy.contains(u.uid), mine = u != null && u.uid == p.uid;
        String image = !p.contentImgs.isEmpty() ? p.contentImgs.get(0) : p.videoThumbnail != null ? p.videoThumbnail : sku != null ? sku.goods.imgUrl : "";
        return o("id", p.id, "skuId", p.skuId, "nickName", author.nickName, "userAvatar", avatar(author), "contentText", p.contentText,
                "goodsTitle", sku == null ? "" : sku.goods.title, "goodsIcon", sku == null ? "" : sku.goods.imgUrl,
                "time", time(p.time).substring(0, 16), "like", liked, "isLike", liked, "likeCount", p.likeCount,
                "salesVolume", sku == null ? 0 : sku.goods.salesVolume, "shareCount", p.shareCount, "mine", mine, "isMine", mine,
                "contentImgs", p.contentImgs, "contentImgList", imgList, "videoInfo", video,
                "shareGoodsData", o("programType", 0, "userName", st.config.get("miniProgram"), "path", "pages/show/detail?id=" + p.id,
                        "imageUrl", image, "title", p.contentText, "desc", sku == null ? author.nickName : sku.goods.title,
                        "webPageUrl", base + "h5/show?id=" + p.id));
    }

    // ---- store owner ----

    private JsonObject agentInfo(User u, long now) {
        long today = 0, month = 0, total = 0, unfinished = 0, first = 0, second = 0, gift = 0;
        long salesToday = 0, salesWeek = 0, salesMonth = 0, salesTotal = 0;
        long teamToday = 0, teamTotal = 0, teamSalesToday = 0, teamSalesTotal = 0, teamSalesMonth = 0;
        for (Income in : st.incomes(u)) {
            Order o = in.order;
            long r = o.rebate(), sales = o.goodsPrice();
            boolean isToday = sameDay(o.payTime, now), isMonth = sameMonth(o.payTime, now);
            total += r;
            salesTotal += sales;
            if (isToday) {
                today += r;
                salesToday += sales;
            }
            if (now - o.payTime < 7 * 24 * MallState.HOUR) salesWeek += sales;
            if (isMonth) {
                month += r;
                salesMonth += sales;
                if (in.secondary) second += r;
                else first += r;
                for (OrderLine l : o.lines) if (st.skus.get(l.skuId).goods.isGift == 1) gift += l.rebate * l.amount;
            }
            if (o.status != 3) unfinished += r;
            if (in.secondary) {
                teamTotal += r;
                teamSalesTotal += sales;
                if (isMonth) teamSalesMonth += sales;
                if (isToday) {
                    teamToday += r;
                    teamSalesToday += sales;
                }
            }
        }
        long task = st.cfgFen("monthTask"), bonus = st.cfgFen("taskBonus");
        int joinedToday = 0;
        List<User> team = st.team(u);
        for (User m : team) if (sameDay(m.joinTime, now)) joinedToday++;
        return o("uid", u.uid, "taskIncome", y(salesMonth >= task ? bonus : 0), "todaySalesVolume", y(salesToday), "todayIncome", y(today),
                "teamMemberCount", team.size(), "teamTodayAddCount", joinedToday, "teamTaskIncome", y(teamSalesMonth >= task ? bonus : 0),
                "teamTodaySalesVolume", y(teamSalesToday), "teamTodayIncome", y(teamToday), "totalIncome", y(total),
                "totalSalesVolume", y(salesTotal), "weekSalesVolume", y(salesWeek), "monthSalesVolume", y(salesMonth),
                "forNextTaskSalesVolume", y(Math.max(0, task - salesMonth)), "totalMonthIncome", y(month), "balance", y(st.balance(u)),
                "unfinishedRebate", y(unfinished), "monthFirstRebate", y(first), "monthSecondRebate", y(second), "teamTotalIncome", y(teamTotal),
                "monthGiftRebate", y(gift), "teamTotalSalesVolume", y(teamSalesTotal), "showMsg", o("isShow", false, "msg", ""),
                "sharePictureData", o("imageUrl", base + "img/invite-" + u.uid + ".png", "title", storeName(u)), "shareVipData", shareVip(u));
    }

    private static String withdrawTitle(Withdrawal w) {
        String account = w.account == null ? "" : w.account;
        return (w.walletType == 2 ? w.bankName : "Alipay") + " " + (account.length() > 4 ? "****" + account.substring(account.length() - 4) : account);
    }

    private JsonObject withdraw(User u, JsonObject b, long now) {
        List<String> missing = new ArrayList<>();
        if (u.IDNumber == null || u.IDNumber.isEmpty()) missing.add("ID number");
        if (!missing.isEmpty()) {
            return o("rc", RC_MISSING_INFO, "msg", "Please complete your profile first",
                    "data", o("showMsg", o("isShow", false, "msg", "Please complete your profile first"), "missingValue", missing));
        }
        int amount = i(b, "amount");
        int wallet = i(b, "walletType");
        check(amount > 0, 40006, "Please enter an amount above zero");
        check(!s(b, "account").trim().isEmpty() && !s(b, "userName").trim().isEmpty() && (wallet == 1 || !s(b, "bankName").trim().isEmpty()),
                40008, "Please complete the account details");
        long balance = st.balance(u);
        check(amount <= balance, 40007, "The amount is more than your balance of ¥" + y(balance));
        Withdrawal w = new Withdrawal();
        w.uid = u.uid;
        w.amount = amount;
        w.walletType = wallet == 2 ? 2 : 1;
        w.account = s(b, "account").trim();
        w.userName = s(b, "userName").trim();
        w.bankName = s(b, "bankName");
        w.bankAddress = s(b, "bankAddress");
        w.status = 1;
        w.time = now;
        st.withdrawals.add(w);
        return ok(o("showMsg", o("isShow", true, "msg", "Withdrawal of ¥" + y(amount) + " submitted"), "missingValue", new JsonArray()));
    }
}
