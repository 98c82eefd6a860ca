// Stand-in for the app's HTTP backend (server.example, app.example, live.example, live.app.example,
// app-server.example, video-host.example, live.musicapp.example: all one backend). Plain JDK
// com.sun.net.httpserver, state in memory (State), configuration from stubserver/seed.json (Seed); every
// answer is computed from the state and the request. Envelope: {"status":200,"msg":"ok","data":...};
// failures status 0 with a readable msg; 101 when a needed token is missing or expired.
// Like the real backend with its IM service, it is joined to the IM stand-in (com.tencent.imsdk): its own
// room messages go to the room's IM group, and the IM profile of "bugu_"+uid is that user's nickname and
// avatar.
//
// Use in tests:
//   StubServer server = StubServer.start();          // 127.0.0.1:80, and :443 with TLS when the keystore exists
//   String code = server.state().smsCode("13800000001");
//   server.stop();
// The keystore is the system property stubserver.keystore or target/stub-server.jks (password changeit,
// alias stub); without it only http runs. StubServer.start(httpPort, httpsPort) picks other ports.
//
// Adding an area: write `final class XxxApi implements Area` whose register(router, s) calls
// router.on("/api/xxx/yyy", req -> ...) for each path (case and '//' do not matter; any method). A handler
// reads parameters with req.str/num/need/page/file and the caller with req.user() (101 when not logged
// in). It returns the data (a Map from Json.obj, a List, a JsonElement from s.seed(); null means {}),
// Ok.msg("...", data) for a success whose msg the app shows, or a Reply for a raw answer; it throws
// ApiException.fail("...") to refuse. Keep new records in State, shared JSON shapes in Shapes and new
// configuration in seed.json, then add `new XxxApi()` to areas() below.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    /** The endpoint groups. A new area is one more entry here. */
    static Area[] areas() {
        return new Area[]{
                new InitApi(),
                new LoginApi(),
                new UserApi(),
                new UserInfoApi(),
                new SocialApi(),
                new SettingApi(),
                new UploadApi(),
                new VideoApi(),
                new MusicApi(),
                new DiscoverApi(),
                new MessageApi(),
                new QiniuApi(),
                new AmapApi(),
                new LiveApi(),
                new LivePageApi(),
                new LiveLinkApi(),
                new WalletApi(),
                new ShopApi(),
                new ShopOrderApi(),
                new H5Api(),
        };
    }

    public static final String KEYSTORE_PROPERTY = "stubserver.keystore";
    public static final String DEFAULT_KEYSTORE = "target/stub-server.jks";
    public static final char[] KEYSTORE_PASSWORD = "changeit".toCharArray();

    private final Seed seed;
    private final State state;
    private final Router router = new Router();
    private final int httpPort;
    private final int httpsPort;
    private HttpServer http;
    private HttpsServer https;
    private ExecutorService executor;

    /** A server for the given ports (0 = any free port; -1 = don't open that one). Call open() to listen. */
    public StubServer(int httpPort, int httpsPort) {
        this.httpPort = httpPort;
        this.httpsPort = httpsPort;
        this.seed = Seed.load();
        this.state = new State(seed);
        for (Map.Entry<String, com.google.gson.JsonElement> e : seed.object("media").entrySet()) {
            String key = e.getKey();
            String spec = e.getValue().getAsString();
            byte[] data = key.endsWith(".wav") ? Media.silentWav(Integer.parseInt(spec)) : Media.png(spec, 48);
            state.putUpload(key, Media.contentType(key), data);
        }
        for (Area a : areas()) {
            a.register(router, this);
        }
        LiveState.of(state).im = StubServer::roomMessage;
        TIMManager.accounts = this::imAccount;
    }

    /** A room message of the server's own (a gift, a red packet, the room closed) reaches the room's IM group. */
    private static void roomMessage(String groupId, String json) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TIMCustomElem elem = new TIMCustomElem();
            elem.setData(json.getBytes(StandardCharsets.UTF_8));
            TIMMessage message = new TIMMessage();
            message.addElement(elem);
            TIMManager.getInstance().deliver("administrator", TIMConversationType.Group, groupId, message);
        });
    }

    /** {nickname, avatar} of the user whose IM id is "bugu_"+uid, null for any other id. */
    private String[] imAccount(String identifier) {
        synchronized (state) {
            State.User u = identifier.matches("bugu_\\d{1,9}") ? state.user(Integer.parseInt(identifier.substring(5))) : null;
            return u == null ? null : new String[]{u.nickname, u.headpic};
        }
    }

    /** Listens on 127.0.0.1:80 and, with the keystore, 127.0.0.1:443. */
    public static StubServer start() {
        return start(80, 443);
    }

    public static StubServer start(int httpPort, int httpsPort) {
        StubServer s = new StubServer(httpPort, httpsPort);
        s.open();
        return s;
    }

    public synchronized StubServer open() {
        try {
            AtomicInteger n = new AtomicInteger();
            executor = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-server-" + n.incrementAndGet());
                t.setDaemon(true);
                return t;
            });
            InetAddress lo = InetAddress.getByName("127.0.0.1");
            if (httpPort >= 0) {
                http = HttpServer.create(new InetSocketAddress(lo, httpPort), 0);
                http.createContext("/", this::handle);
                http.setExecutor(executor);
                http.start();
            }
            SSLContext ssl = httpsPort >= 0 ? sslContext() : null;
            if (ssl != null) {
                https = HttpsServer.create(new InetSocketAddress(lo, httpsPort), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                https.createContext("/", this::handle);
                https.setExecutor(executor);
                https.start();
            }
            return this;
        } catch (IOException e) {
            stop();
            throw new IllegalStateException("stub server cannot listen: " + e, e);
        }
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (https != null) {
            https.stop(0);
            https = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public State state() {
        return state;
    }

    public Seed seed() {
        return seed;
    }

    public Router router() {
        return router;
    }

    /** The bound http port (useful with port 0), or -1. */
    public int httpPort() {
        return http == null ? -1 : http.getAddress().getPort();
    }

    /** The bound https port, or -1 when https is not running. */
    public int httpsPort() {
        return https == null ? -1 : https.getAddress().getPort();
    }

    private static SSLContext sslContext() {
        File f = new File(System.getProperty(KEYSTORE_PROPERTY, DEFAULT_KEYSTORE));
        if (!f.isFile()) {
            System.err.println("[stub-server] no keystore at " + f.getAbsolutePath() + ": https is off");
            return null;
        }
        try (InputStream in = new FileInputStream(f)) {
            KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
            ks.load(in, KEYSTORE_PASSWORD);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, KEYSTORE_PASSWORD);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (Exception e) {
            throw new IllegalStateException("cannot use keystore " + f + ": " + e, e);
        }
    }

    // ---------------------------------------------------------------- one request

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            Reply reply = dispatch(ex.getRequestMethod(), ex.getRequestHeaders().getFirst("Host"),
                    ex.getRequestURI().getRawPath(), ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), body);
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
            ex.sendResponseHeaders(reply.code, head ? -1 : (reply.body.length == 0 ? -1 : reply.body.length));
            if (!head && reply.body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } finally {
            ex.close();
        }
    }

    /** Routes one request and builds the answer (also usable without sockets). */
    public Reply dispatch(String method, String host, String path, String rawQuery, String contentType, byte[] body) {
        Router.Handler h = router.find(path);
        synchronized (state) {
            state.requestLog.add((method == null ? "GET" : method) + " " + Router.collapse(path));
            if (h == null) {
                Reply r = Reply.json(Json.obj("status", 404, "msg", "接口不存在: " + path, "data", Json.obj()));
                return new Reply(404, r.contentType, r.body);
            }
            try {
                Req req = new Req(state, method, host, path, rawQuery, contentType, body);
                Object data = h.handle(req);
                if (data instanceof Reply) {
                    return (Reply) data;
                }
                String msg = "ok";
                if (data instanceof Ok) {
                    msg = ((Ok) data).msg;
                    data = ((Ok) data).data;
                }
                return Reply.json(Json.obj("status", 200, "msg", msg, "data", data == null ? Json.obj() : data));
            } catch (ApiException e) {
                return Reply.json(Json.obj("status", e.status, "msg", e.getMessage(), "data", Json.obj()));
            } catch (Exception e) {
                System.err.println("[stub-server] " + path + " failed:");
                e.printStackTrace();
                Reply r = Reply.json(Json.obj("status", 500, "msg", "服务器错误: " + e, "data", Json.obj()));
                return new Reply(500, r.contentType, r.body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
