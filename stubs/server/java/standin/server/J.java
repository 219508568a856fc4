package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** Small JSON helpers over Gson's tree model. */
public final class J {
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private J() {
    }

    /** An object from key/value pairs: o("id", 1, "name", "x"). */
    public static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add(String.valueOf(kv[i]), el(kv[i + 1]));
        }
        return o;
    }

    public static JsonArray a(Object... items) {
        JsonArray a = new JsonArray();
        for (Object x : items) {
            a.add(el(x));
        }
        return a;
    }

    public static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) {
            a.add(el(x));
        }
        return a;
    }

    @SuppressWarnings("unchecked")
    public static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Character) return new JsonPrimitive(String.valueOf(v));
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<Object, Object> e : ((Map<Object, Object>) v).entrySet()) {
                o.add(String.valueOf(e.getKey()), el(e.getValue()));
            }
            return o;
        }
        if (v instanceof Collection) return arr((Collection<?>) v);
        return GSON.toJsonTree(v);
    }

    public static JsonElement parse(String s) {
        try {
            // Malformed input gives null here, whereas Gson's JsonParser.parseString throws
            // JsonSyntaxException to its caller.
            return JsonParser.parseString(s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A deep copy with the given keys put over it. */
    public static JsonObject with(JsonObject base, Object... kv) {
        JsonObject c = base == null ? new JsonObject() : base.deepCopy();
        JsonObject add = o(kv);
        for (Map.Entry<String, JsonElement> e : add.entrySet()) c.add(e.getKey(), e.getValue());
        return c;
    }

    /** Copies the named keys of src (those present) into a new object. */
    public static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (src.has(k)) o.add(k, src.get(k));
        }
        return o;
    }

    public static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    public static String s(JsonObject o, String k) {
        // A missing or JSON-null key gives an empty string, where Gson's JsonObject.get gives null
        // for a missing key; arrays and objects come back as their JSON text.
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return "";
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    public static double d(JsonObject o, String k) {
        String s = s(o, k);
        if (s.isEmpty()) return 0;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            // Text that Gson's getAsDouble would reject with a NumberFormatException gives 0 here,
            // or 1 for "true".
            return "true".equals(s) ? 1 : 0;
        }
    }

    public static boolean b(JsonObject o, String k) {
        String s = s(o, k);
        return "true".equals(s) || "1".equals(s) || "1.0".equals(s);
    }

    public static JsonObject obj(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null;
    }

    public static JsonArray array(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    public static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) if (e.isJsonObject()) l.add(e.getAsJsonObject());
        return l;
    }

    /** Money with two decimals as a string, the way the app's money fields come. */
    public static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }
}
