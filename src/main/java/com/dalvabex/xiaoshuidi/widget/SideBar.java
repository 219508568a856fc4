/*
 * Supplies a fixed letter list, A to Z followed by "#", to its parent sidebar class at
 * construction; everything else comes from that class.
 */
package com.dalvabex.xiaoshuidi.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Arrays;

/**
 * 字母索引条：A-Z和#，触摸、字母提示框、OnTouchingLetterChangedListener都由{@link CitySideBar}实现，
 * 样式同样由my_city_side_bar的属性设置
 */
public class SideBar extends CitySideBar {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Arrays.asList gives a fixed-size list backed by LETTERS, so it must not be resized.
        setLetter(Arrays.asList(LETTERS));
    }
}
