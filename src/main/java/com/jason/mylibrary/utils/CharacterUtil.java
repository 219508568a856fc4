/*
 * Maps a single digit from 1 to 9 to its Chinese numeral character, returning an empty string for
 * every other value.
 */
package com.jason.mylibrary.utils;

public class CharacterUtil {

    public static String arab2Chinese(int i) {
        // Any value outside 1-9, including 0, negatives and numbers of two or more digits, matches
        // no case and returns this empty string.
        String s = "";
        switch (i) {
            case 1:
                s = "一";
                break;
            case 2:
                s = "二";
                break;
            case 3:
                s = "三";
                break;

            case 4:
                s = "四";
                break;

            case 5:
                s = "五";
                break;

            case 6:
                s = "六";
                break;

            case 7:
                s = "七";
                break;

            case 8:
                s = "八";
                break;

            case 9:
                s = "九";
                break;

        }
        return s;
    }
}
