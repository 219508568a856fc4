package com.jason.mylibrary.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard.
 */
public class KeyBoardUtil {

    private KeyBoardUtil() {
    }

    /** Hides the keyboard that the given edit text has open. */
    public static void closeKeybord(EditText editText, Context context) {
        hide(context, editText);
    }

    /** Hides the keyboard opened for the given (focused) view; a null view does nothing. */
    public static void closeKeybord(Context context, View view) {
        hide(context, view);
    }

    private static void hide(Context context, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
