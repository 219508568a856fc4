/*
 * Keeps one shared, lazily built list of two modes with central first, which reverseInstance can
 * flip in place.
 */
package com.dalvabex.xiaoshuidi.bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 模式常量
 */
public class Mode {
    static final int MODE_DECENTRAL = 1, MODE_CENTRAL = 2;
    /**
     * volatile lets the double-checked locking below publish a fully built list to other threads.
     */
    private volatile static List<Mode> instance;
    public String modeName;
    public int modeCode;

    private Mode(String modeName, int modeCode) {
        this.modeName = modeName;
        this.modeCode = modeCode;
    }

    private Mode() {
    }

    public static List<Mode> getInstance() {
        if (instance == null) {
            synchronized (Mode.class) {
                if (instance == null) {
                    instance = new ArrayList<>(2);
                    instance.add(new Mode("集中公寓", MODE_CENTRAL));
                    instance.add(new Mode("分散房源", MODE_DECENTRAL));
                }
            }
        }

        return instance;
    }

    /**
     * If no list exists yet, builds one with decentral first. Otherwise reverses the shared list
     * in place, so every holder of getInstance's result sees the new order.
     */
    public static void reverseInstance() {
        if (instance == null) {
            synchronized (Mode.class) {
                if (instance == null) {
                    List<Mode> tempInstance = new ArrayList<>(2);
                    tempInstance.add(new Mode("分散房源", MODE_DECENTRAL));
                    tempInstance.add(new Mode("集中公寓", MODE_CENTRAL));
                    instance = tempInstance;
                }
            }
        } else {
            Collections.reverse(instance);
        }
    }

    @Override
    public String toString() {
        return String.valueOf(modeName);
    }

    /**
     * 是不是集中模式
     */
    public boolean isInCentral() {
        // Any code other than MODE_DECENTRAL counts as central, so 2 gives true and 1 gives false.
        return this.modeCode != Mode.MODE_DECENTRAL;
    }
}
