package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Base of the endpoint groups: access to the state and the envelopes the app's stacks read. */
abstract class Area {
    protected final State st;
    protected final StandInServer srv;
    protected final Router rt;

    Area(Router rt, State st, StandInServer srv) {
        this.rt = rt;
        this.st = st;
        this.srv = srv;
    }

    abstract void register();

    /** {"data": d} (legacy REST; BaseBean<T> of the Retrofit stack). */
    static Resp data(Object d) {
        return Resp.ok(J.o("data", J.el(d)));
    }

    static Resp data(Object d, JsonObject meta) {
        return Resp.ok(J.o("data", J.el(d), "meta", meta));
    }

    /** A JSON:API-like resource {"id","type","attributes"}. */
    static JsonObject res(String type, int id, JsonObject attrs) {
        return J.o("id", id, "type", type, "attributes", attrs);
    }

    /** Answer to a change whose caller only needs success. */
    static Resp done(JsonObject rec) {
        return Resp.ok(J.o("data", rec == null ? new JsonObject() : rec, "msg", "操作成功", "detail", "操作成功"));
    }

    /** {"code":200,"msg":"ok","result":r} (JavaBaseBean of the Java services). */
    static Resp javaOk(Object r) {
        return Resp.ok(J.o("code", 200, "msg", "成功", "result", J.el(r)));
    }

    /** The device cloud's {"code":"0","data":d,"msg":"success"}. */
    static Resp dev(Object d) {
        return Resp.ok(J.o("code", "0", "data", J.el(d), "msg", "success"));
    }

    /** The sakura VO envelope of the device clouds (success iff rtc == "0"). */
    static Resp vo(Object dt) {
        return Resp.ok(J.o("headerResponseDataVO", J.o("rtc", "0", "eds", "成功"),
                "dataResponseBodyVO", J.o("dt", J.el(dt))));
    }

    static Resp voErr(String msg) {
        return Resp.ok(J.o("headerResponseDataVO", J.o("rtc", "1", "eds", msg), "dataResponseBodyVO", J.o("dt", J.o())));
    }

    static Resp bad(String msg) {
        return Resp.err(400, msg);
    }

    static Resp notFound(String msg) {
        return Resp.err(404, msg);
    }

    /** A page of a list (page from 1); null when the page is past the end (page > 1). */
    static List<JsonObject> page(List<JsonObject> all, Req r, int defSize) {
        int page = Math.max(1, r.i("page", r.i("pageNum", 1)));
        int size = r.i("page_size", r.i("pageSize", defSize));
        if (size <= 0) size = defSize;
        int from = (page - 1) * size;
        if (from >= all.size()) return page == 1 ? new ArrayList<>() : null;
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static JsonObject meta(List<?> all, Req r, int defSize) {
        int size = r.i("page_size", r.i("pageSize", defSize));
        if (size <= 0) size = defSize;
        int pages = Math.max(1, (all.size() + size - 1) / size);
        int page = Math.max(1, r.i("page", r.i("pageNum", 1)));
        return J.o("count", all.size(), "total", all.size(), "page", page, "page_size", size,
                "total_pages", pages, "pages", pages, "has_next", page < pages,
                "pagination", J.o("page", page, "pages", pages, "count", all.size()));
    }

    static List<JsonObject> newestFirst(List<JsonObject> l) {
        List<JsonObject> c = new ArrayList<>(l);
        Collections.reverse(c);
        return c;
    }

    static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }

    /** Puts every non-empty request parameter named in keys into rec. */
    static void copy(Req r, JsonObject rec, String... keys) {
        for (String k : keys) {
            if (!r.has(k)) continue;
            JsonElement j = r.pj(k);
            String v = r.p(k);
            if (j != null && (j.isJsonArray() || j.isJsonObject())) rec.add(k, j);
            else rec.addProperty(k, v);
        }
    }

    String url(String path) {
        return srv.baseUrl() + (path.startsWith("/") ? path : "/" + path);
    }

    static boolean contains(String hay, String needle) {
        return needle == null || needle.isEmpty() || (hay != null && hay.contains(needle));
    }
}
