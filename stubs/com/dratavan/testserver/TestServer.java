package com.dratavan.testserver;

import com.google.gson.Gson;
import com.netease.nimlib.local.NimServer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server (the host behind UriProvider.JAVA_WEB_URL), which can't be had here.
 * An HTTP server on 127.0.0.1 (a free port) that tests start in-process; it keeps its state in memory and
 * answers as ServiceResult JSON ({code, message, data}). A router keyed by path hands each request to the
 * handler class of its area (auth, user, room, wallet, community); the app's config and newest version
 * (what a test publishes) are answered here. Payment and withdrawal answer as an
 * unpaid, unconfirmed store would: a balance grows only through a test's own {@link WalletHandlers#credit} or
 * {@link WalletHandlers#payOrder}.
 */
public class TestServer {

    public interface Route {
        Object handle(Req r);
    }

    /** A refused request: answered with this code and message, and no data. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static final int CODE_OK = 200;
    public static final int CODE_NO_TICKET = 401;
    /** The public chat hall's IM chat room, which the start-up config names. */
    public static final long PUBLIC_CHAT_HALL = 8800;
    /** The public chat hall's owner ({@link #setPublicChatHallOwner}); 0: none. */
    private long publicChatHallOwner;

    final Gson gson = new Gson();
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    /** uid of each user, with the profile that the app reads as UserInfo. */
    final Map<Long, Map<String, Object>> users = new LinkedHashMap<>();
    /** ticket to uid, filled by log-in ({@link AuthHandlers}). */
    final Map<String, Long> tickets = new HashMap<>();
    private String newest, newestDesc;
    private boolean newestForced;
    /** The start-up splash that /client/init gives (what a test publishes), and the files served under /files/. */
    private Map<String, Object> splash;
    private final Map<String, byte[]> files = new HashMap<>();

    public final AuthHandlers auth;
    public final RoomHandlers room;
    public final WalletHandlers wallet;
    public final CommunityHandlers community;
    public final MessagesHandlers messages;
    public final GamesHandlers games;
    public final FairyHandlers fairy;
    public final HomeHandlers home;
    public final UserHandlers user;
    public final HallHandlers halls;
    public final RoomPlayHandlers play;
    public final SignInHandlers signIn;
    public final RoomPkHandlers teamPk;

    private TestServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.createContext("/files/", this::serveFile);
        http.createContext("/download/", this::serveFile);
        // each exchange on its own thread: one slow client does not hold up the others (handlers run one at a time)
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "test-server");
            t.setDaemon(true);
            return t;
        }));
        auth = new AuthHandlers(this);
        user = new UserHandlers(this);
        room = new RoomHandlers(this);
        wallet = new WalletHandlers(this);
        community = new CommunityHandlers(this);
        messages = new MessagesHandlers(this);
        games = new GamesHandlers(this);
        fairy = new FairyHandlers(this);
        home = new HomeHandlers(this);
        halls = new HallHandlers(this);
        signIn = new SignInHandlers(this, wallet);
        new VoiceHandlers(this);
        new DefendTeamHandlers(this, wallet);
        new BroadcasterHandlers(this, wallet);
        new RoomOpsHandlers(this);
        play = new RoomPlayHandlers(this); // after the others: it hands gifts on to the /gift/sendV4 they made
        // these after it, each handing gifts on too
        new RoomPermitHandlers(this); // its gifts and wish lists
        teamPk = new RoomPkHandlers(this);
        new GiftValueHandlers(this);
        on("/client/init", r -> initConfig());
        on("/version/get", r -> newest == null || !newer(newest, r.need("appVersion")) ? obj("updateStatus", 1)
                : obj("updateStatus", newestForced ? 3 : 4, "updateVersion", newest, "updateVersionDesc", newestDesc,
                "updateDownloadLink", baseUrl() + "download/" + newest + ".apk"));
    }

    /**
     * The start-up config: the server's time, its red packet limits and give-gold fee (none), the room messages kept
     * (the app's own default), room recommendation on, the splash when one is published, the public chat hall (and
     * its owner, once there is one: the hall's IM chat room is open with them as its creator) and the
     * diamonds-to-gold rate, the charm level from which 发现萌新 is offered and the levels from which rooms show the
     * treasure box and the radish pool.
     */
    private Object initConfig() {
        if (publicChatHallOwner != 0) {
            NimServer.get().openChatRoom(String.valueOf(PUBLIC_CHAT_HALL), String.valueOf(publicChatHallOwner), null);
        }
        return obj("currentTime", String.valueOf(System.currentTimeMillis()),
                "redEnvelopeConfig", obj("rate", 0, "roomRedEnvelopeMinNum", 1, "roomRedEnvelopeMaxNum", 50,
                        "roomRedEnvelopeMinAmount", 100, "roomRedEnvelopeMaxAmount", 10000, "serverRedEnvelopeMinNum", 1,
                        "serverRedEnvelopeMaxNum", 100, "serverRedEnvelopeMinAmount", 1000, "serverRedEnvelopeMaxAmount", 100000,
                        "exchangeDiamondsRate", 0.68),
                "roomMessageCount", 10, "roomRecommendSwitch", true, "splashVo", splash,
                "publicChatRoomId", PUBLIC_CHAT_HALL,
                "publicChatRoomUid", publicChatHallOwner == 0 ? null : String.valueOf(publicChatHallOwner),
                "exchangeGoldRate", WalletHandlers.EXCHANGE_GOLD_RATE, "findNewbieCharmLevel", UserHandlers.FIND_NEWBIE_CHARM_LEVEL,
                "openBoxSwitchLevelNo", GamesHandlers.BOX_OPEN_LEVEL, "linearlyPoolOpenLevel", GamesHandlers.RADISH_OPEN_LEVEL);
    }

    /** The user owns the public chat hall: the start-up config names them, and its IM chat room opens with them as its creator. */
    public void setPublicChatHallOwner(long uid) {
        synchronized (this) {
            publicChatHallOwner = uid;
        }
    }

    /** Whether version a (dotted numbers, e.g. 1.2.10) is above version b. */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(part(x, i), part(y, i));
            if (c != 0) return c > 0;
        }
        return false;
    }

    private static int part(String[] v, int i) {
        String digits = i < v.length ? v[i].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** Publishes a newer app version with its package, which its download link (/download/VERSION.apk) serves. */
    public void publishVersion(String version, boolean forced, String desc, byte[] apk) {
        synchronized (this) {
            newest = version;
            newestForced = forced;
            newestDesc = desc;
            files.put("download/" + version + ".apk", apk);
        }
    }

    /** Publishes the start-up splash: /client/init then gives its picture (served under /files/), link and link type. */
    public void publishSplash(byte[] picture, String link, int type) {
        synchronized (this) {
            splash = obj("pict", publish("splash" + (files.size() + 1) + ".png", picture), "link", link, "type", type);
        }
    }

    /** Serves the file under /files/ with the name; gives its address. */
    String publish(String name, byte[] bytes) {
        synchronized (this) {
            files.put(name, bytes);
            return baseUrl() + "files/" + name;
        }
    }

    /** A small picture (PNG) of one colour (0xAARRGGBB). */
    static byte[] png(int argb) {
        return png(argb, null);
    }

    /** A small picture (PNG) of one colour (0xAARRGGBB), with the word on it (white, in the middle) when one is given. */
    static byte[] png(int argb, String word) {
        BufferedImage img = new BufferedImage(120, 40, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, argb);
        }
        if (word != null) {
            Graphics2D g = img.createGraphics();
            g.setColor(Color.WHITE);
            try {
                g.setFont(g.getFont().deriveFont(Font.BOLD, 26f));
                g.drawString(word, (img.getWidth() - g.getFontMetrics().stringWidth(word)) / 2, 30);
            } catch (RuntimeException | LinkageError noFonts) {
                // a machine with no fonts for AWT: the picture keeps its colour, without the word
            }
            g.dispose();
        }
        return png(img);
    }

    /** The picture as a PNG file's bytes. */
    static byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A file as it was published (under /files/, an app version's package under /download/), or 404. */
    private void serveFile(HttpExchange ex) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = files.get(ex.getRequestURI().getPath().replaceFirst("^/(files/)?", ""));
        }
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static TestServer start() {
        try {
            TestServer server = new TestServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL that the app's setting points at, e.g. http://127.0.0.1:40123/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    void on(String path, Route route) {
        routes.put(trim(path), route);
    }

    /** The route that answers a path now (so that a later handler can hand requests on to it). */
    Route route(String path) {
        return routes.get(trim(path));
    }

    private static String trim(String path) {
        return path.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    private void serve(HttpExchange ex) throws IOException {
        String target = ex.getRequestURI().toString();
        Route route = routes.get(trim(target.replaceAll("[?#].*", "")));
        String body;
        int status = 200;
        if (route == null) {
            status = 404;
            body = "{\"code\":404,\"message\":\"no such endpoint\"}";
        } else {
            Object data = null;
            int code = CODE_OK;
            String message = "success";
            try {
                Req r = new Req(ex);
                synchronized (this) {
                    data = route.handle(r);
                }
            } catch (Fail f) {
                code = f.code;
                message = f.getMessage();
            } catch (RuntimeException e) {
                code = 500;
                message = String.valueOf(e);
            }
            try {
                body = gson.toJson(obj("code", code, "message", message, "data", data));
            } catch (RuntimeException e) {
                body = gson.toJson(obj("code", 500, "message", String.valueOf(e)));
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        // a fresh connection for each request: the JDK's server takes a kept-alive connection's next request late (seen
        // up to a second under load, so that a request reached the server after one the app sent later)
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A JSON object of key, value pairs (Gson can't write Collections' own immutable classes here). */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The user's profile, or a refusal when there is none. */
    Map<String, Object> profile(long uid) {
        Map<String, Object> u = users.get(uid);
        if (u == null) {
            throw new Fail(404, "用户不存在");
        }
        return u;
    }

    /** A request's parameters: the query and a url-encoded form body, plus the headers. */
    public class Req {
        private final Map<String, String> params = new HashMap<>();
        private final HttpExchange ex;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            parse(ex.getRequestURI().getRawQuery());
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            raw = buf.toByteArray();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                parse(buf.toString("UTF-8"));
            }
        }

        private byte[] raw;

        /** The request body as sent (a JSON body, or a multipart upload). */
        public byte[] raw() {
            return raw;
        }

        private void parse(String s) throws UnsupportedEncodingException {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                params.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }

        public String str(String name) {
            String v = params.get(name);
            return v == null ? ex.getRequestHeaders().getFirst(name) : v;
        }

        public String need(String name) {
            String v = str(name);
            if (v == null || v.isEmpty()) {
                throw new Fail(400, "缺少参数 " + name);
            }
            return v;
        }

        public long num(String name, long dflt) {
            String v = str(name);
            return v == null || v.isEmpty() ? dflt : Long.parseLong(v);
        }

        public long num(String name) {
            return Long.parseLong(need(name));
        }

        /** The signed-in caller: the uid of the ticket sent (param or header ticket / pub_ticket). */
        public long caller() {
            String t = str("ticket");
            if (t == null || t.isEmpty()) t = str("pub_ticket");
            Long uid = t == null ? null : tickets.get(t);
            if (uid == null) {
                throw new Fail(CODE_NO_TICKET, "请先登录");
            }
            return uid;
        }

        /** Page numbers start at 1; sizes default to 20. */
        public <T> java.util.List<T> page(java.util.List<T> all) {
            int no = (int) Math.max(1, num("pageNo", num("pageNum", num("page", 1))));
            int size = (int) Math.max(1, num("pageSize", 20));
            int from = Math.min(all.size(), (no - 1) * size);
            return new java.util.ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        }
    }
}
