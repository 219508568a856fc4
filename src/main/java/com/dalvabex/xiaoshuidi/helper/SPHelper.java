/*
 * Static shortcuts over SPUtil that read and write preference values under fixed keys: the login
 * token, the user id, the try-out flag and a set of URLs copied from a JSON object. Each method
 * only chooses a key and a default and leaves storage to SPUtil.
 */
package com.dalvabex.xiaoshuidi.helper;

import android.content.Context;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.utils.SPUtil;
import com.jason.mylibrary.utils.JsonUtil;

import org.json.JSONObject;

public class SPHelper {

    public static String get(Context context, String key) {
        // A missing key gives the default "", so the result is never the string "null" unless that
        // text was stored.
        return SPUtil.get(context, key, "").toString();
    }

    public static void put(Context context, String key, String content) {
        SPUtil.put(context, key, content);
    }

    public static String getToken(Context context) {
        return String.valueOf(SPUtil.get(context, "token", ""));
    }

    public static int getUserId(Context context) {
        // The stored value has to be an Integer, since casting to int unboxes through Integer and
        // throws ClassCastException for any other type; a missing key gives 0.
        return (int) SPUtil.get(context, "user_id", 0);
    }

    public static void putToken(Context context, String token) {
        SPUtil.put(context, "token", token);
    }

    /**
     * Logging out sets the try-out flag to false and replaces the token with an empty string;
     * user_id is left as it is.
     */
    public static void clearToLogin(Context context) {
        SPUtil.put(context, "key_try_out", false);
        putToken(context, "");
    }

    public static void clearToLogin() {
        SPUtil.put(MyApp.getContext(), "key_try_out", false);
        putToken(MyApp.getContext(), "");
    }

    /**
     * 存储特定url
     */
    public static void putSpecialUrl(Context context, JSONObject object) {
        // Each JSON field is stored under its own preference key, and several names differ, for
        // example data_count goes to key_data, statistics to key_report and operation_analysis to
        // key_statistic.
        SPUtil.put(context, "key_message", JsonUtil.getString(object, "message"));
        SPUtil.put(context, "key_finance", JsonUtil.getString(object, "finance"));
        SPUtil.put(context, "key_data", JsonUtil.getString(object, "data_count"));
        SPUtil.put(context, "key_add_finance", JsonUtil.getString(object, "add_finance"));
        SPUtil.put(context, "key_help_one", JsonUtil.getString(object, "help1"));
        SPUtil.put(context, "key_help_two", JsonUtil.getString(object, "help2"));
        SPUtil.put(context, "key_help_three", JsonUtil.getString(object, "help3"));
        SPUtil.put(context, "key_help_four", JsonUtil.getString(object, "help4"));
        SPUtil.put(context, "key_help_five", JsonUtil.getString(object, "help5"));
        SPUtil.put(context, "key_url_statement", JsonUtil.getString(object, "statement"));
        SPUtil.put(context, "key_url_service", JsonUtil.getString(object, "service"));
        SPUtil.put(context, "key_url_vip_introduce", JsonUtil.getString(object, "vip_introduce"));
        SPUtil.put(context, "key_morning_read", JsonUtil.getString(object, "morning_read"));
        SPUtil.put(context, "key_report", JsonUtil.getString(object, "statistics"));
        SPUtil.put(context, "key_statistic", JsonUtil.getString(object, "operation_analysis"));
    }
}
