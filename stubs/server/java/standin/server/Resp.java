package standin.server;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;

/** A response: status, content type and bytes. */
public final class Resp {
    public final int status;
    public final String contentType;
    public final byte[] body;

    public Resp(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Resp ok(JsonElement json) {
        return json(200, json);
    }

    public static Resp json(int status, JsonElement json) {
        return new Resp(status, "application/json; charset=utf-8", J.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * An error every client stack reads: RequestUtil/PythonBaseActivity read errors.detail, the
     * Retrofit stack gets the HTTP code and the same text; code/msg are there for readers of flat shapes.
     */
    public static Resp err(int status, String msg) {
        return json(status, J.o("errors", J.o("detail", msg), "code", String.valueOf(status), "msg", msg, "detail", msg));
    }

    public static Resp html(String html) {
        return new Resp(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    public static Resp bytes(String contentType, byte[] b) {
        return new Resp(200, contentType, b);
    }
}
