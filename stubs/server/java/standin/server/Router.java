package standin.server;

import java.util.ArrayList;
import java.util.List;

/** Routes by method and path pattern ("/api/v1/floors/{id}"); the most literal match wins. */
public final class Router {
    public interface Handler {
        Resp handle(Req r);
    }

    static final class Route {
        final String method;
        final String[] segs;
        final Handler handler;
        final boolean open;
        final int literal;

        Route(String method, String pattern, Handler handler, boolean open) {
            this.method = method;
            this.segs = split(pattern);
            this.handler = handler;
            this.open = open;
            int n = 0;
            for (String s : segs) if (!s.startsWith("{")) n++;
            this.literal = n;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /** An authenticated route ("GET", "/api/v1/floors/{id}"). Method "*" matches any. */
    public void on(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, h, false));
    }

    /** A route that needs no token (login, registration, the device clouds, served files). */
    public void open(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, h, true));
    }

    Route match(Req r) {
        String[] p = split(r.path);
        Route best = null;
        for (Route rt : routes) {
            if (!rt.method.equals("*") && !rt.method.equals(r.method)) continue;
            if (rt.segs.length != p.length) continue;
            boolean ok = true;
            for (int i = 0; i < p.length && ok; i++) {
                ok = rt.segs[i].startsWith("{") || rt.segs[i].equals(p[i]);
            }
            if (ok && (best == null || rt.literal > best.literal)) best = rt;
        }
        if (best != null) {
            for (int i = 0; i < p.length; i++) {
                if (best.segs[i].startsWith("{")) {
                    r.vars.put(best.segs[i].substring(1, best.segs[i].length() - 1), p[i]);
                }
            }
        }
        return best;
    }

    boolean knowsPath(Req r) {
        String[] p = split(r.path);
        for (Route rt : routes) {
            if (rt.segs.length != p.length) continue;
            boolean ok = true;
            for (int i = 0; i < p.length && ok; i++) ok = rt.segs[i].startsWith("{") || rt.segs[i].equals(p[i]);
            if (ok) return true;
        }
        return false;
    }

    private static String[] split(String path) {
        String s = path;
        while (s.startsWith("/")) s = s.substring(1);
        while (s.endsWith("/")) s = s.substring(0, s.length() - 1);
        return s.isEmpty() ? new String[0] : s.split("/");
    }
}
