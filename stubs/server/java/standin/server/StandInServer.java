package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (the landlord service and the vendors' device clouds), for the
 * tests and the start command. Not the real service: a small HTTP server on 127.0.0.1 that
 * answers the endpoints the app's jobs call, from in-memory {@link State} seeded from
 * standin/server/seed.json (one landlord account, apartments, floors, rooms, houses, tenants,
 * contracts, bills, devices, work orders, memos, cash flows, approvals, customers ...). The app's
 * own requests change that state: a list shows what was created, a delete removes, an edit
 * changes, and counts (home page, charts) are computed from it.
 *
 * The app sends every request, whatever host its code names, to this one origin (system property
 * xiaoshuidi.server), keeping path and query, so routing is by method + path only; the main API
 * (/api/v1, v2, v4, m4, /api/picture ...), the home-data host (/sddc), the device clouds
 * (/sakura, /firework, /api/{watermeter,ammeter,smartlock,constInfo}, /api/{socket,mainframe,
 * device,firwork,kkammeter,kksmartlock}) do not overlap. Each answer has the envelope that the
 * app's bean for it parses: {"data":...} (JSON:API-like {id,type,attributes}), flat beans,
 * {"code":200,"msg","result"} (Java services), the home page's {"code":"0","data":"<json text>"},
 * the sakura VO envelope and the device cloud's {"code":"0","data","msg"}. Errors are non-2xx
 * with {"errors":{"detail":"..."}}; 401 when the token ("Authorization: token X") is missing or
 * unknown on an authenticated path; 423 for a frozen account at the account-status check/login.
 * What the backend decides (login, account state, permissions) comes from the state; VIP and
 * trial answer "not paid" unless a test's own call ({@link State#setVip}, {@link State#setTrial})
 * sets them. The server makes SMS and picture-captcha codes; a test reads them from the state.
 *
 * Use: {@code StandInServer s = StandInServer.start(); s.baseUrl(); s.state(); s.stop();}
 */
public final class StandInServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final State state;
    private final Router router = new Router();

    private StandInServer(State state) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        Areas.registerAll(router, state, this);
    }

    /** Starts a server on a free port with a fresh state from the seed. */
    public static StandInServer start() {
        try {
            StandInServer s = new StandInServer(State.fromSeed());
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    /** "http://127.0.0.1:PORT" */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void serve(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) headers.put(h.getKey(), h.getValue().get(0));
            }
            Req r = new Req(ex.getRequestMethod(), ex.getRequestURI().getPath(), ex.getRequestURI().getRawQuery(), headers, body);
            synchronized (state) {
                state.logRequest(r.method + " " + r.path);
                resp = dispatch(r);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            resp = Resp.err(500, "服务器错误: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", resp.contentType);
        if (resp.body.length == 0) {
            ex.sendResponseHeaders(resp.status, -1);
        } else {
            ex.sendResponseHeaders(resp.status, resp.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(resp.body);
            }
        }
        ex.close();
    }

    private Resp dispatch(Req r) {
        Resp failure = state.takeFailure(r.method, r.path);
        if (failure != null) {
            return failure;
        }
        Router.Route rt = router.match(r);
        if (rt == null) {
            return router.knowsPath(r) ? Resp.err(405, "方法 “" + r.method + "” 不被允许。") : Resp.err(404, "未找到。");
        }
        r.account = state.accountByToken(r.token());
        if (!rt.open && r.account == null) {
            return Resp.err(401, r.token().isEmpty() ? "身份认证信息未提供。" : "认证令牌无效。");
        }
        return rt.handler.handle(r);
    }
}
