/*
 * Wraps Toast.makeText(...).show() for short, long and caller-chosen durations.
 */
package com.jason.mylibrary.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast helper.
 */
public class T {

    private T() {
    }

    public static void showShort(Context context, CharSequence message) {
        // Each call creates a new Toast, so repeated calls queue one after another instead of
        // replacing the visible toast.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * @param duration Toast.LENGTH_SHORT or Toast.LENGTH_LONG
     */
    public static void show(Context context, CharSequence message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
