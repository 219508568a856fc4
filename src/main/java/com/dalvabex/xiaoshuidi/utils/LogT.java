/*
 * Writes info and error lines to Android's log under one fixed tag.
 */
package com.dalvabex.xiaoshuidi.utils;

import android.util.Log;

/**
 * Short log lines under one tag.
 */
public class LogT {

    private static final String TAG = "LogT";

    public static void i(String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
