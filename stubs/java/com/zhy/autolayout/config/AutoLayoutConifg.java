// Stand-in for com.zhy.autolayout.config.AutoLayoutConifg (hongyang AutoLayout; no registry serves it).
// Holds the design size (manifest meta-data design_width / design_height) and the screen size.
package com.zhy.autolayout.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Sizes written in px in layouts are taken as px of the design and scaled to the screen:
 * horizontal ones by screenWidth / designWidth, vertical ones by screenHeight / designHeight.
 * Without the meta-data the design size is the screen size, so nothing changes.
 */
public class AutoLayoutConifg {
    private static final String KEY_DESIGN_WIDTH = "design_width";
    private static final String KEY_DESIGN_HEIGHT = "design_height";

    private static final AutoLayoutConifg sInstance = new AutoLayoutConifg();

    private int mScreenWidth;
    private int mScreenHeight;
    private int mDesignWidth;
    private int mDesignHeight;
    private boolean mInitialized;

    private AutoLayoutConifg() {
    }

    public static AutoLayoutConifg getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        mDesignWidth = mScreenWidth;
        mDesignHeight = mScreenHeight;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                mDesignWidth = meta.getInt(KEY_DESIGN_WIDTH, mDesignWidth);
                mDesignHeight = meta.getInt(KEY_DESIGN_HEIGHT, mDesignHeight);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // design size stays the screen size
        }
        mInitialized = true;
    }

    public boolean isInitialized() {
        return mInitialized;
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    public int getScreenHeight() {
        return mScreenHeight;
    }

    public int getDesignWidth() {
        return mDesignWidth;
    }

    public int getDesignHeight() {
        return mDesignHeight;
    }
}
