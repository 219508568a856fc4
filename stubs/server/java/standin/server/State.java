package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The backend's in-memory state: collections of records (JSON objects with an int "id"), seeded
 * from standin/server/seed.json (its "config" object holds the settings and choice lists, every
 * other top-level array is a collection) and changed only by the app's requests or by a test's
 * own calls.
 * Handlers run under this object's lock; a test reads it through the synchronized methods.
 */
public final class State {
    /** Singletons of the seed (roles, app version, config lists ...). */
    public final JsonObject conf;
    private final Map<String, List<JsonObject>> colls = new LinkedHashMap<>();
    private int nextId = 10000;
    private final Map<String, String> tokens = new HashMap<>();
    /** Latest SMS code sent to a phone. */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** Latest picture-captcha code shown for a phone, and its token. */
    private final Map<String, String> captchaCodes = new HashMap<>();
    private final Map<String, String> captchaTokens = new HashMap<>();
    /** phone_code_token -> phone, handed out after a good SMS code. */
    private final Map<String, String> phoneCodeTokens = new HashMap<>();
    private final Random random = new Random();
    /** Uploaded files by picture id (the "pictures" records describe them). */
    final Map<Integer, byte[]> media = new HashMap<>();
    /** Requests served, "METHOD /path" in order; a test can look at what the app asked for. */
    private final List<String> log = new ArrayList<>();

    State(JsonObject seed) {
        resolveDates(seed);
        conf = seed.has("config") ? seed.getAsJsonObject("config") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : J.objects(e.getValue().getAsJsonArray())) {
                l.add(o);
                nextId = Math.max(nextId, J.i(o, "id") + 1);
            }
            colls.put(e.getKey(), l);
        }
    }

    static State fromSeed() {
        try (InputStream in = State.class.getResourceAsStream("/standin/server/seed.json")) {
            if (in == null) throw new IllegalStateException("standin/server/seed.json is not on the class path");
            return new State(J.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Dates in the seed are relative, so counts (due bills, expiring contracts ...) hold on any
     * day: "@-5d" is five days ago, "@+30d 10:00:00" thirty days ahead at 10:00.
     */
    private static JsonElement resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) x.setValue(resolveDates(x.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveDates(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("^@([+-]?\\d+)d( .*)?$").matcher(e.getAsString());
            if (m.matches()) {
                String d = LocalDate.now().plusDays(Integer.parseInt(m.group(1).replace("+", ""))).toString();
                return new com.google.gson.JsonPrimitive(m.group(2) == null ? d : d + m.group(2));
            }
        }
        return e;
    }

    // ---- collections ----

    public synchronized List<JsonObject> list(String coll) {
        return colls.computeIfAbsent(coll, k -> new ArrayList<>());
    }

    public synchronized List<JsonObject> where(String coll, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(coll)) if (p.test(o)) out.add(o);
        return out;
    }

    public synchronized List<JsonObject> where(String coll, String key, Object value) {
        String v = String.valueOf(value);
        return where(coll, o -> J.s(o, key).equals(v) || numEq(J.s(o, key), v));
    }

    public synchronized JsonObject first(String coll, String key, Object value) {
        List<JsonObject> l = where(coll, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    public synchronized JsonObject get(String coll, int id) {
        for (JsonObject o : list(coll)) if (J.i(o, "id") == id) return o;
        return null;
    }

    /** Adds a record, giving it a fresh id when it has none. */
    public synchronized JsonObject add(String coll, JsonObject o) {
        if (!o.has("id") || J.i(o, "id") == 0) o.addProperty("id", nextId++);
        list(coll).add(o);
        return o;
    }

    public synchronized int newId() {
        return nextId++;
    }

    public synchronized boolean remove(String coll, int id) {
        return list(coll).removeIf(o -> J.i(o, "id") == id);
    }

    public synchronized int removeWhere(String coll, Predicate<JsonObject> p) {
        List<JsonObject> l = list(coll);
        int n = l.size();
        l.removeIf(p);
        return n - l.size();
    }

    private static boolean numEq(String a, String b) {
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // ---- accounts and sessions ----

    public synchronized JsonObject account(String usernameOrPhone) {
        for (JsonObject a : list("accounts")) {
            if (J.s(a, "username").equals(usernameOrPhone) || J.s(a, "phone").equals(usernameOrPhone)) return a;
        }
        return null;
    }

    public synchronized JsonObject accountByToken(String token) {
        String u = token == null ? null : tokens.get(token);
        return u == null ? null : account(u);
    }

    synchronized String newToken(JsonObject account) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, J.s(account, "username"));
        return t;
    }

    public synchronized void dropToken(String token) {
        tokens.remove(token);
    }

    /** The landlord account of the seed (the first account). */
    public synchronized JsonObject landlord() {
        return list("accounts").get(0);
    }

    /** Sets the VIP level (0 = not paid) and remaining days of an account: only a test calls this. */
    public synchronized void setVip(String username, int level, int days) {
        JsonObject a = account(username);
        a.addProperty("vip_level", String.valueOf(level));
        a.addProperty("vip_status", level > 0 ? 1 : 0);
        a.addProperty("vip_level_name", level > 0 ? "VIP" + level : "免费版");
        a.addProperty("vip_surplus_day", level > 0 ? days : -1);
        a.addProperty("vip_expire_at", level > 0 ? LocalDate.now().plusDays(days).toString() : "");
    }

    /** Sets the trial (try-out) days of an account: only a test calls this; 0 = no trial. */
    public synchronized void setTrial(String username, int days) {
        account(username).addProperty("trial_days", days);
    }

    /** Sets the e-sign contracts an account has bought: only a test calls this; the seed has none. */
    public synchronized void setSignBalance(String username, int contracts) {
        account(username).addProperty("sign_balance", contracts);
    }

    public synchronized void setFrozen(String username, boolean frozen) {
        account(username).addProperty("is_freeze", frozen ? 1 : 0);
    }

    // ---- codes (the server makes them; a test reads them) ----

    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized String captchaCode(String phone) {
        return captchaCodes.get(phone);
    }

    synchronized String newCaptcha(String phone) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        String token = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        captchaCodes.put(phone, code);
        captchaTokens.put(token, phone);
        return token;
    }

    synchronized void newCaptchaCode(String phone) {
        captchaCodes.put(phone, String.valueOf(1000 + random.nextInt(9000)));
    }

    synchronized String captchaPhone(String token) {
        return captchaTokens.get(token);
    }

    synchronized String newSms(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        return code;
    }

    synchronized String newPhoneCodeToken(String phone) {
        String t = UUID.randomUUID().toString().replace("-", "");
        phoneCodeTokens.put(t, phone);
        return t;
    }

    synchronized String phoneOfCodeToken(String t) {
        return phoneCodeTokens.get(t);
    }

    // ---- misc ----

    synchronized void logRequest(String line) {
        log.add(line);
    }

    /** The requests served so far ("GET /api/v1/auth"). */
    public synchronized List<String> requests() {
        return new ArrayList<>(log);
    }

    public static String today() {
        return LocalDate.now().toString();
    }

    public static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // ---- failures a test asks for (only a test's own call sets them) ----

    private final List<String[]> failures = new ArrayList<>();

    /** The next request whose method matches and whose path contains pathPart answers status with detail. */
    public synchronized void failNext(String method, String pathPart, int status, String detail) {
        failures.add(new String[]{method, pathPart, String.valueOf(status), detail});
    }

    synchronized Resp takeFailure(String method, String path) {
        for (String[] f : failures) {
            if (f[0].equals(method) && path.contains(f[1])) {
                failures.remove(f);
                return Resp.err(Integer.parseInt(f[2]), f[3]);
            }
        }
        return null;
    }
}
