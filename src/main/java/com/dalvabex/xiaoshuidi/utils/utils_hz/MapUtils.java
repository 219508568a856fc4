/*
 * Static helpers that convert between maps, ContentValues, JSON objects, lists and string arrays.
 * They also look up a key from its value and build fixed arrays of number labels.
 */
package com.dalvabex.xiaoshuidi.utils.utils_hz;

import android.content.ContentValues;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class MapUtils {

    /**
     * Values are compared with equals, so an equal value matches, not only the same instance.
     */
    public static Object getkey(Map m, Object value) {
        // containsValue rules out an absent value first, so the scan runs only when some key
        // matches; the first matching key in iteration order wins.
        if (!m.containsValue(value)) return null;
        for (Object o : m.keySet()) {
            if (value.equals(m.get(o))) return o;
        }
        return null;
    }

    /**
     * TextUtils.equals compares the characters, so a String and a StringBuilder with equal text
     * match. The first match in insertion order is returned, and "" rather than null when nothing
     * matches.
     */
    public static CharSequence getkey(LinkedHashMap<CharSequence, CharSequence> m, CharSequence value) {
        for (Map.Entry<CharSequence, CharSequence> en : m.entrySet()) {
            if (TextUtils.equals(en.getValue(), value)) return en.getKey();
        }
        return "";
    }

    public static String[] getkeyArray(LinkedHashMap m) {
        // The array is sized to the map, and every key must be a String or toArray throws
        // ArrayStoreException.
        String[] s = new String[m.size()];
        m.keySet().toArray(s);
        return s;
    }

    /**
     * A null input gives null, not an empty map.
     */
    public static LinkedHashMap<String, Object> fromContentValues(ContentValues values) {
        if (values == null) return null;
        LinkedHashMap<String, Object> map = new LinkedHashMap<>(values.size());
        Set<String> set = values.keySet();
        for (String s : set) {
            map.put(s, values.get(s));
        }
        return map;
    }

    /**
     * 填充ContentValues对象的值
     *
     * @param jsonObject 需要填充进ContentValues的Json对象
     */
    public static ContentValues fromJsonObject(JSONObject jsonObject) {
        ContentValues result = new ContentValues();
        if (jsonObject == null) {
            return result;
        }
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // optString turns every value into text, for example the number 12 becomes "12",
            // before MyTextHelper.value is applied.
            String value = jsonObject.optString(key);
            result.put(key, MyTextHelper.value(value));
        }
        return result;
    }

    public static String[] fromList(List list) {
        // A null list gives an empty array; every element must be non-null because toString is
        // called on it.
        if (list == null) return new String[0];
        String[] outs = new String[list.size()];
        for (int i = 0, len = outs.length; i < len; i++) {
            outs[i] = list.get(i).toString();
        }
        return outs;
    }

    /**
     * Returns 31 labels, "1" to "31".
     */
    public static String[] get30() {
        String[] ss = new String[31];
        for (int i = 0; i <= 30; i++) {
            ss[i] = String.valueOf(i + 1);
        }
        return ss;
    }

    /**
     * Returns 61 labels, "0" to "60".
     */
    public static String[] get60() {
        String[] ss = new String[61];
        for (int i = 0; i <= 60; i++) {
            ss[i] = String.valueOf(i);
        }
        return ss;
    }

    public static boolean hasValue(JSONObject jo, String key) {
        if (jo == null) return false;
        if (!jo.has(key)) return false;
        Object v = jo.opt(key);
        // The value's string form is checked with MyTextHelper.isEmpty, and a JSONArray with no
        // elements also counts as having no value.
        if (MyTextHelper.isEmpty(String.valueOf(v))) return false;
        if (v instanceof JSONArray) {
            if (((JSONArray) v).length() == 0) return false;
        }
        return true;
    }
}
