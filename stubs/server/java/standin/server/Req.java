package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** One request as the handlers see it: method, path, and the parameters however the app sent them. */
public final class Req {
    public final String method;
    public final String path;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, String> form = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Map<String, String> fileNames = new LinkedHashMap<>();
    public final Map<String, String> vars = new LinkedHashMap<>();
    public JsonElement json;
    public final byte[] body;
    /** The logged-in account, set by the router on authenticated paths. */
    public JsonObject account;

    public Req(String method, String path, String rawQuery, Map<String, String> headers, byte[] body) {
        this.method = method.toUpperCase(Locale.ROOT);
        this.path = path;
        this.body = body;
        for (Map.Entry<String, String> h : headers.entrySet()) {
            this.headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue());
        }
        parseForm(rawQuery, query);
        String ct = header("content-type").toLowerCase(Locale.ROOT);
        if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8);
            if (ct.startsWith("multipart/")) {
                parseMultipart(ct);
            } else if (ct.contains("json") || text.trim().startsWith("{") || text.trim().startsWith("[")) {
                json = J.parse(text);
                if (json != null && json.isJsonObject()) flatten(json.getAsJsonObject(), form);
            } else {
                parseForm(text, form);
            }
        }
    }

    public String header(String name) {
        String v = headers.get(name.toLowerCase(Locale.ROOT));
        return v == null ? "" : v;
    }

    /** The token of "Authorization: token X" (also Token / Bearer / bare). */
    public String token() {
        String a = header("authorization").trim();
        int sp = a.indexOf(' ');
        return sp > 0 ? a.substring(sp + 1).trim() : a;
    }

    public boolean has(String name) {
        return vars.containsKey(name) || query.containsKey(name) || form.containsKey(name);
    }

    /** A parameter from the path, the query, the form or the JSON body, in that order; "" if absent. */
    public String p(String name) {
        String v = vars.get(name);
        if (v == null) v = query.get(name);
        if (v == null) v = form.get(name);
        return v == null ? "" : v;
    }

    public String p(String name, String def) {
        String v = p(name);
        return v.isEmpty() ? def : v;
    }

    public int i(String name) {
        return i(name, 0);
    }

    public int i(String name, int def) {
        String v = p(name);
        if (v.isEmpty()) return def;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return "true".equals(v) ? 1 : "false".equals(v) ? 0 : def;
        }
    }

    public double d(String name) {
        try {
            return Double.parseDouble(p(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public JsonObject jsonObj() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** A parameter that holds JSON text (fees, segments ... come as JSON strings in form fields). */
    public JsonElement pj(String name) {
        if (json != null && json.isJsonObject() && json.getAsJsonObject().has(name)
                && !json.getAsJsonObject().get(name).isJsonPrimitive()) {
            return json.getAsJsonObject().get(name);
        }
        String v = p(name);
        return v.isEmpty() ? null : J.parse(v);
    }

    private static void flatten(JsonObject o, Map<String, String> into) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonNull()) continue;
            into.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(dec(k), dec(v));
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void parseMultipart(String ct) {
        int bi = ct.indexOf("boundary=");
        if (bi < 0) return;
        String boundary = header("content-type").substring(bi + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = next - 2; // CRLF before the delimiter
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            if (dataEnd > dataStart) data.write(body, dataStart, dataEnd - dataStart);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (name != null) {
                if (filename != null) {
                    files.put(name, data.toByteArray());
                    fileNames.put(name, filename);
                } else {
                    form.put(name, new String(data.toByteArray(), StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        String k = key + "=\"";
        int i = head.indexOf("; " + k);
        if (i < 0) i = head.indexOf(";" + k);
        if (i < 0) return null;
        int s = head.indexOf('"', i) + 1;
        int e = head.indexOf('"', s);
        return e < 0 ? null : head.substring(s, e);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
