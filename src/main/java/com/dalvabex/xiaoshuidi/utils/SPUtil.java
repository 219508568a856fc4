/*
 * Reads and writes typed values in one private SharedPreferences file, share_data, picking the put
 * or get call from the runtime type of the value or of the default. The generic methods take the
 * caller's Context, while the push-switch pair uses the application context from MyApp and needs
 * none. Writes use apply, which updates the in-memory values at once and saves to disk in the
 * background.
 */
package com.dalvabex.xiaoshuidi.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvabex.xiaoshuidi.application.MyApp;

import java.util.Map;

public class SPUtil {
    /**
     * Used only by the push-switch helpers, so they can be called without a Context.
     */
    private static Context getContext() {
        return MyApp.getContext();
    }

    /**
     * 保存在手机里的文件名
     */
    public static final String FILE_NAME = "share_data";

    /**
     * 保存数据的方法，我们需要拿到保存数据的具体数据类型，然后根据类型调用不同的保存方法
     *
     * @param context 上下文
     * @param key     key值
     * @param object  值
     */
    public static void put(Context context, String key, Object object) {

        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        // apply writes asynchronously; the new value is visible to reads in this process
        // immediately.
        editor.apply();
    }

    /**
     * 得到保存数据的方法，我们根据默认值得到保存的数据的具体类型，然后调用相对于的方法获取值
     *
     * @param context       上下文
     * @param key           key值
     * @param defaultObject 默认值
     * @return 获取key值对应的值
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        // The default's type picks the getter; if the stored value has another type,
        // SharedPreferences throws ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default or an unsupported type such as Double returns null, even when the key
        // exists.
        return null;
    }

    /**
     * 移除某一个值
     *
     * @param context 上下文
     * @param key     key
     */
    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        sp.edit().remove(key).apply();
    }

    /**
     * 清空所有数据
     *
     * @param context 上下文
     */
    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Clears every key in share_data, including SWITCH_STATUS_PUSH, which then reads as true
        // again.
        sp.edit().clear().apply();
    }

    /**
     * 查询某个key是否存在
     *
     * @param context 上下文
     * @param key     key
     */
    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 返回所有的键值对
     *
     * @param context 上下文
     * @return 所有数据
     */
    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getAll();
    }

    public static final String SWITCH_STATUS_PUSH = "SWITCH_STATUS_PUSH";

    public static boolean getSwitchStatusPush() {
        SharedPreferences preferences = getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Push counts as on until it has been explicitly switched off.
        return preferences.getBoolean(SWITCH_STATUS_PUSH, true);
    }

    public static void putSwitchStatusPush(boolean value) {
        SharedPreferences sp = getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        sp.edit().putBoolean(SWITCH_STATUS_PUSH, value).apply();
    }
}
