package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.z.flying_fish.api.RxSubscriber;
import com.z.flying_fish.encryption.AESCrypt;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Local stand-in for the app's backend (JDK HttpServer + Gson, 127.0.0.1 only), state in memory,
 * seeded from stubs/backend/data.json (override: system property flying_fish.data).
 * <ul>
 * <li>Paths are the relative paths of ApiService/UrlUtil/SuperHttp ("login", "tk/simpleSearch", ...),
 * any method. Parameters: query string, x-www-form-urlencoded and multipart/form-data, merged.</li>
 * <li>Envelope (bean/BaseModel): HTTP 200, JSON {"code":200,"msg":"...","content":...}. Success is
 * {@code code == 200} (BaseModel.isSucceed()); any other code is a failure whose msg the app shows,
 * with no content (HttpResponseInterceptor drops it anyway). Unknown path: code 404.</li>
 * <li>Sign: the form/query field "sign" = AESCrypt.encrypt(id + "," + token). Missing or undecryptable
 * sign or unknown id: msg "未知的身份"; other token: "id和token不匹配"; token past expire: "token失效"
 * (the three msgs RxSubscriber treats as an expired login).</li>
 * <li>SMS codes (6 digits) per phone and type (1 login, 2 register/new phone/bind, 3 forget, 4 old
 * phone) are printed to System.out: that line stands in for the SMS gateway.</li>
 * <li>Session: sendSMS and retrieve set cookie FFSESSID (bound to the phone); retrieve_password needs it.</li>
 * <li>GET /img/** answers a one-colour placeholder PNG (uploaded avatars: the uploaded bytes);
 * /make.php, /apply.html, /coupon.html, /guide/N.html small HTML pages, /apk/** a few stand-in bytes. Image and page URLs in replies
 * are absolute on this server.</li>
 * </ul>
 */
public final class BackendServer {

    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** A failed request: answered with code 400 and this msg. */
    static final class Fail extends Exception {
        Fail(String msg) {
            super(msg);
        }
    }

    /** The msgs of a bad sign: the app's RxSubscriber takes each as an expired login. */
    static final String UNKNOWN = RxSubscriber.ERROR_TOKEN_MESSAGE_THREE, MISMATCH = RxSubscriber.ERROR_TOKEN_MESSAGE,
            EXPIRED = RxSubscriber.ERROR_TOKEN_MESSAGE_TWO;

    final Store store;
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final AESCrypt aes = new AESCrypt();
    private final Gson gson = new Gson();
    private final HttpServer http;
    private final ExecutorService pool;

    private BackendServer(int port) throws IOException {
        store = Store.load(System.getProperty("flying_fish.data", "stubs/backend/data.json"));
        AccountRoutes.register(this);
        GoodsRoutes.register(this);
        MoneyRoutes.register(this);
        AppRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        store.base = "http://127.0.0.1:" + http.getAddress().getPort();
        for (Store.User u : store.users) if (u.head_img == null) u.head_img = store.img("head/" + u.id + ".png");
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** http://127.0.0.1:PORT */
    public String url() {
        return store.base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code made for this phone and type, or null. */
    public String lastSmsCode(String phone, String type) {
        return codes.get(phone + "#" + type);
    }

    /** The version appUpdate compares with (default: config.version of the data file). */
    public void setLatestVersion(String version) {
        store.config.put("version", version);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("flying_fish backend at " + server.url()
                + "  (run the app with -Dflying_fish.server=" + server.url() + ")");
    }

    void route(String path, Route r) {
        routes.put(path, r);
    }

    // ---- sign, codes, sessions

    Store.User user(Req r) throws Fail {
        String sign = r.str("sign");
        String plain;
        try {
            plain = aes.decrypt(sign);
        } catch (Exception e) {
            throw new Fail(UNKNOWN);
        }
        int comma = plain.indexOf(',');
        Store.User u = comma < 0 ? null : store.user(plain.substring(0, comma));
        if (u == null) throw new Fail(UNKNOWN);
        if (u.token == null || !u.token.equals(plain.substring(comma + 1))) throw new Fail(MISMATCH);
        if (u.expire < Store.now()) throw new Fail(EXPIRED);
        return u;
    }

    String makeCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "#" + type, code);
        System.out.println("[SMS gateway stand-in] phone " + phone + " type " + type + " code " + code);
        return code;
    }

    /** Checks the code of this phone and type; type null accepts any type. Consumes it if asked. */
    void checkCode(String phone, String type, String code, boolean consume) throws Fail {
        for (String t : type == null ? new String[]{"1", "2", "3", "4"} : new String[]{type}) {
            if (!code.isEmpty() && code.equals(codes.get(phone + "#" + t))) {
                if (consume) codes.remove(phone + "#" + t);
                return;
            }
        }
        throw new Fail("验证码错误");
    }

    void session(Req r, String phone) {
        if (r.sid == null || !sessions.containsKey(r.sid)) {
            r.sid = hex(12);
            r.newSession = true;
        }
        sessions.put(r.sid, phone);
    }

    String token() {
        return hex(16);
    }

    /** n random bytes in hex. */
    private String hex(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("img/")) {
                byte[] up = uploads.get(path);
                send(ex, 200, "image/png", up != null ? up : png(path));
                return;
            }
            if (path.startsWith("apk/")) {
                send(ex, 200, "application/vnd.android.package-archive", "flying_fish apk stand-in".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String page = store.page(path);
            if (page != null) {
                send(ex, 200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Route route = routes.get(path);
            JsonObject out = new JsonObject();
            Req req = new Req(ex);
            if (route == null) {
                out.addProperty("code", 404);
                out.addProperty("msg", "没有这个接口: " + path);
            } else {
                try {
                    Object content;
                    synchronized (store) {
                        content = route.handle(req);
                    }
                    out.addProperty("code", 200);
                    out.addProperty("msg", "成功");
                    out.add("content", gson.toJsonTree(content));
                } catch (Fail f) {
                    out.addProperty("code", 400);
                    out.addProperty("msg", f.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    out.addProperty("code", 500);
                    out.addProperty("msg", "服务器错误: " + e);
                }
            }
            if (req.newSession) {
                ex.getResponseHeaders().add("Set-Cookie", "FFSESSID=" + req.sid + "; Path=/; HttpOnly");
            }
            send(ex, 200, "application/json;charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** One request's parameters (query, form and multipart merged), uploaded files and session id. */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String sid;
        boolean newSession;

        Req(HttpExchange ex) throws IOException {
            form(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (type.startsWith("multipart/") && b.find()) {
                multipart(body, b.group(1));
            } else if (body.length > 0) {
                form(new String(body, StandardCharsets.UTF_8));
            }
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            Matcher c = Pattern.compile("FFSESSID=([0-9a-f]+)").matcher(cookie == null ? "" : cookie);
            if (c.find()) sid = c.group(1);
        }

        /** The trimmed parameter, "" when absent. */
        String str(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k, String msg) throws Fail {
            String v = str(k);
            if (v.isEmpty() || "null".equals(v)) throw new Fail(msg);
            return v;
        }

        int num(String k, int def) {
            try {
                return Integer.parseInt(str(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The items of the page that page_no (from 1) and page_size (10) ask for. */
        <T> List<T> page(List<T> list) {
            int size = Math.max(1, num("page_size", 10));
            int from = Math.min(list.size(), (Math.max(1, num("page_no", 1)) - 1) * size);
            return list.subList(from, Math.min(list.size(), from + size));
        }

        private void form(String s) throws IOException {
            if (s == null) return;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private void multipart(byte[] body, String boundary) {
            String s = new String(body, StandardCharsets.ISO_8859_1);
            String delim = "--" + boundary;
            Pattern name = Pattern.compile("(?<!file)name=\"([^\"]*)\"");
            int pos = s.indexOf(delim);
            while (pos >= 0 && !s.startsWith("--", pos + delim.length())) {
                int start = s.indexOf("\r\n", pos) + 2;
                int next = s.indexOf(delim, start);
                if (start < 2 || next < 0) break;
                String part = s.substring(start, Math.max(start, next - 2));
                int h = part.indexOf("\r\n\r\n");
                Matcher m = name.matcher(h < 0 ? "" : part.substring(0, h));
                if (m.find()) {
                    byte[] value = part.substring(h + 4).getBytes(StandardCharsets.ISO_8859_1);
                    if (part.substring(0, h).contains("filename=")) files.put(m.group(1), value);
                    else p.put(m.group(1), new String(value, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A 32x32 PNG of one colour, taken from the path. */
    static byte[] png(String path) throws IOException {
        int rgb = path.hashCode() & 0xffffff, w = 32;
        byte[] raw = new byte[w * (1 + 3 * w)];
        for (int y = 0; y < w; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * (1 + 3 * w) + 1 + 3 * x;
                raw[i] = (byte) (rgb >> 16);
                raw[i + 1] = (byte) (rgb >> 8);
                raw[i + 2] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] z = new byte[raw.length + 64];
        int zn = d.deflate(z);
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(ihdr);
        h.writeInt(w);
        h.writeInt(w);
        h.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray(), ihdr.size());
        chunk(out, "IDAT", z, zn);
        chunk(out, "IEND", new byte[0], 0);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data, int n) throws IOException {
        DataOutputStream o = new DataOutputStream(out);
        o.writeInt(n);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        o.write(t);
        o.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data, 0, n);
        o.writeInt((int) crc.getValue());
    }
}
