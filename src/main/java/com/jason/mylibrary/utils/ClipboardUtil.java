/*
 * Copies text to the system clipboard, getting ClipboardManager from the context and using its
 * plain-text setText.
 */
package com.jason.mylibrary.utils;

import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtil {

    public static void copy(Context context, String string) {
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setText(string);
    }
}
