/*
 * Logs debug and error lines via android.util.Log, each gated by isDebug.
 */
package com.jason.mylibrary.utils;

import android.util.Log;

/**
 * Log helper. Nothing is written unless isDebug is true.
 */
public class L {
    private static final String TAG = "mylibrary";

    /**
     * Public and non-final: setting it false silences every method here.
     */
    public static boolean isDebug = true;

    private L() {
    }

    public static void d(String msg) {
        if (isDebug) {
            // String.valueOf turns a null message into "null".
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (isDebug) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
