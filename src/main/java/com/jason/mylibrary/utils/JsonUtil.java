package com.jason.mylibrary.utils;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * org.json lookups that never throw: text that is not JSON gives null, and a missing key or a
 * null object gives "", 0 or false.
 */
public class JsonUtil {

    private JsonUtil() {
    }

    /** The text parsed as a JSON object, or null when it is empty or not an object. */
    public static JSONObject getJSONObject(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The text parsed as a JSON array, or null when it is empty or not an array. */
    public static JSONArray getJSONArray(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The array under key, or null. */
    public static JSONArray getJSONArray(JSONObject jsonObject, String key) {
        if (jsonObject == null) {
            return null;
        }
        return jsonObject.optJSONArray(key);
    }

    /**
     * The value under key as text ("" when absent); objects and arrays give their JSON text, a
     * JSON null gives "null".
     */
    public static String getString(JSONObject jsonObject, String key) {
        if (jsonObject == null || !jsonObject.has(key)) {
            return "";
        }
        return jsonObject.optString(key, "");
    }

    /** The value under key as an int (numbers and numeric text), else 0. */
    public static int getInt(JSONObject jsonObject, String key) {
        if (jsonObject == null) {
            return 0;
        }
        return jsonObject.optInt(key, 0);
    }

    /** The value under key as a boolean (true/false or "true"/"false"), else false. */
    public static boolean getBoolean(JSONObject jsonObject, String key) {
        if (jsonObject == null) {
            return false;
        }
        return jsonObject.optBoolean(key, false);
    }
}
