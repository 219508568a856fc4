package com.dalvabex.xiaoshuidi.utils.utils_hz;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.List;

/**
 * Reads values out of a JSON text along a path of keys, e.g. getJsonValue(s, "data", "id") reads
 * data.id, and turns them into beans with Gson.
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    /**
     * The value at the path as text (objects and arrays as JSON); "" when it is missing or null.
     */
    public static String getJsonValue(String json, String... keys) {
        Object value = find(json, keys);
        return value == null ? "" : value.toString();
    }

    /**
     * Like getJsonValue, but defaultValue when the value is missing or empty.
     */
    public static String getDefaultValue(String json, String defaultValue, String... keys) {
        String value = getJsonValue(json, keys);
        return value.isEmpty() ? defaultValue : value;
    }

    /**
     * The object at the path as a T, or null when it is missing or does not fit.
     */
    public static <T> T fromJson(Class<T> clazz, String json, String... keys) {
        Object value = find(json, keys);
        if (value == null) {
            return null;
        }
        try {
            return gson.fromJson(value.toString(), clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The array at the path as a list of T, or null when it is missing, no array or does not fit.
     */
    public static <T> List<T> parseList(Class<T> clazz, String json, String... keys) {
        Object value = find(json, keys);
        if (!(value instanceof JSONArray)) {
            return null;
        }
        try {
            return gson.fromJson(value.toString(), TypeToken.getParameterized(List.class, clazz).getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T gsonToBean(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * Walks the keys through nested objects; null when a step is missing, null or no object.
     */
    private static Object find(String json, String... keys) {
        if (json == null) {
            return null;
        }
        try {
            Object value = new JSONTokener(json).nextValue();
            for (String key : keys) {
                if (!(value instanceof JSONObject)) {
                    return null;
                }
                value = ((JSONObject) value).opt(key);
            }
            return value == JSONObject.NULL ? null : value;
        } catch (JSONException e) {
            return null;
        }
    }
}
