package com.jason.mylibrary.utils;

/**
 * String checks.
 */
public class StringUtils {

    private StringUtils() {
    }

    /** True for null, "" and text of blanks only. */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
