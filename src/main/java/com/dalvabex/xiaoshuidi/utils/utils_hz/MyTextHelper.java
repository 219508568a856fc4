/*
 * Text helpers: a TextWatcher adapter that forwards only the after-change event, together with the
 * TextView it was built for. Static checks that treat null, the word "null" and blank text as
 * empty. A lenient comparison, defaulting, and reading a TextView as a String. value(String)
 * delegates to value(String, String), which relies on isEmpty, so the same emptiness rule applies
 * in every helper that defaults.
 */
package com.dalvabex.xiaoshuidi.utils.utils_hz;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class MyTextHelper {

    /**文本改变监听*/
    public interface TextListener {
        /**
         * Receives the changed Editable and the TextView given to the Watacher constructor, so one
         * listener instance can tell several fields apart.
         */
        void afterTextChanged(Editable s, TextView textView);
    }

    /**文本改变监听*/
    public static class Watacher implements TextWatcher {

        /**
         * Held weakly so the watcher does not keep the view alive; it stays null when the
         * constructor got a null view, and then every callback is dropped.
         */
        private WeakReference<TextView> textView;

        private TextListener listener;

        public Watacher(TextView textView, TextListener listener) {
            if (textView != null) {
                this.textView = new WeakReference<>(textView);
            }
            this.listener = listener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (listener == null) {
                return;
            }
            // Forwards only while both a listener and a still-reachable view exist; a collected
            // view silently ends the callbacks.
            if (this.textView != null) {
                if (this.textView.get() != null) {
                    listener.afterTextChanged(s, this.textView.get());
                }
            }
        }
    }

    /**删除字符串里面的空格*/
    public static String deleteSpace(String str) {
        StringBuilder builder = new StringBuilder();

        // Null or zero-length input gives an empty string, never null.
        if (TextUtils.isEmpty(str)) {
            return builder.toString();
        }
        for (char c : str.toCharArray()) {
            // isSpaceChar matches Unicode space, line and paragraph separators but not tabs or
            // newlines, so "a\tb c" becomes "a\tbc".
            if (!Character.isSpaceChar(c)) {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**判断字符串是否为空*/
    public static boolean isEmpty(CharSequence s) {
        // Empty when null or zero length, when the text reads "null" in any letter case, or when
        // trimming leaves nothing; e.g. "   " and "NULL" both count as empty, "a " does not.
        if (TextUtils.isEmpty(s)) {
            return true;
        }
        String value = String.valueOf(s);
        if (value.equalsIgnoreCase("null")) {
            return true;
        }
        int trim = TextUtils.getTrimmedLength(s);
        if (trim == 0) {
            return true;
        }
        return false;
    }

    /**判断两个字符串是否相等*/
    public static boolean equals(CharSequence str1, CharSequence str2) {
        // Exact match first, which also makes two nulls equal; otherwise the string forms are
        // compared ignoring case, so "Abc" equals "aBC".
        if (TextUtils.equals(str1, str2)) {
            return true;
        }
        String s1 = String.valueOf(str1);
        String s2 = String.valueOf(str2);
        if (s1.equalsIgnoreCase(s2)) {
            return true;
        }
        return false;
    }

    /**
     * Shorthand for value(str, ""): empty input per isEmpty comes back as "".
     */
    public static String value(String str) {
        return value(str, "");
    }

    /**当字符串为空时将其替换为另一值*/
    public static String value(String value, String replace) {
        // Because isEmpty is used, " " and "null" are also replaced, not just null or "".
        if (isEmpty(value)) {
            return replace;
        }
        return value;
    }

    public static String gettext(TextView textView) {
        // A null view yields "" instead of throwing; otherwise the current text is converted with
        // String.valueOf.
        if (textView == null) {
            return "";
        }
        return String.valueOf(textView.getText());
    }

}
