/*
 * Lazily builds and shares two Universal Image Loader option sets: a plain one, and one whose
 * displayer crops the image to a circle. Both start from base(), so a setting changed there
 * applies to each.
 */
package com.jason.mylibrary.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

/**
 * Display options for Universal Image Loader: cached in memory and on disk; the circle variant
 * crops the image to a circle.
 */
public class UniversalImageOptionUtil {
    private static DisplayImageOptions sOptions;
    private static DisplayImageOptions sCircleOptions;

    private UniversalImageOptionUtil() {
    }

    /**
     * synchronized stops two threads from both seeing null and building separate instances.
     */
    public static synchronized DisplayImageOptions getInstance() {
        if (sOptions == null) {
            sOptions = base().build();
        }
        return sOptions;
    }

    public static synchronized DisplayImageOptions getCircleInstance() {
        if (sCircleOptions == null) {
            sCircleOptions = base().displayer(new CircleBitmapDisplayer()).build();
        }
        return sCircleOptions;
    }

    private static DisplayImageOptions.Builder base() {
        // RGB_565 stores two bytes per pixel instead of four and drops alpha.
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }
}
