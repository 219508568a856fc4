package com.dalvabex.xiaoshuidi.utils;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Debug log. Each line is tagged with the calling class and names the calling method and line,
 * followed by the given values separated by " , ".
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void log(Object... values) {
        StringBuilder builder = new StringBuilder(caller());
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                builder.append(i == 0 ? " " : " , ").append(values[i]);
            }
        }
        Log.d(TAG, builder.toString());
    }

    /**
     * Logs an Intent's action, data and each extra as key=value.
     */
    public static void printIntent(Intent intent) {
        if (intent == null) {
            log("intent is null");
            return;
        }
        StringBuilder builder = new StringBuilder("action=").append(intent.getAction())
                .append(" , data=").append(intent.getData());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                builder.append(" , ").append(key).append('=').append(extras.get(key));
            }
        }
        log(builder);
    }

    /**
     * "Class.method(line):" of the first frame outside this class.
     */
    private static String caller() {
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            String className = element.getClassName();
            if (!className.equals(LogUtil.class.getName()) && !className.startsWith("java.lang.Thread")
                    && !className.startsWith("dalvik.") && !className.startsWith("java.lang.reflect")) {
                return className.substring(className.lastIndexOf('.') + 1) + "." + element.getMethodName()
                        + "(" + element.getLineNumber() + "):";
            }
        }
        return "";
    }
}
