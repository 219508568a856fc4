package com.dalvabex.xiaoshuidi.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picture before upload: decode it scaled down, then write it to the cache folder.
 */
public class ImageManager {

    /**
     * Quality of the written picture (PNG ignores it).
     */
    private static final int QUALITY = 80;

    /**
     * Decodes the picture at path so that its longer side is at most maxSize pixels.
     */
    public static Bitmap ratio(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (longer / sampleSize > maxSize) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= maxSize) {
            return bitmap;
        }
        float scale = (float) maxSize / longer;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * File ending for the upload name: ".png" for a png, ".jpg" otherwise.
     */
    public static String judgeImageType(String path) {
        return isPng(path) ? ".png" : ".jpg";
    }

    public static Bitmap.CompressFormat judgeBitmapType(String path) {
        return isPng(path) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
    }

    /**
     * A file of that name in the app's cache folder.
     */
    public static File getCacheFolderToFile(String fileName, Context context) {
        File folder = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return new File(folder, fileName);
    }

    /**
     * Writes the bitmap into file and returns file.
     */
    public static File bitmapToFile(Bitmap bitmap, Bitmap.CompressFormat format, File file) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(format, QUALITY, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    private static boolean isPng(String path) {
        return path != null && path.toLowerCase().endsWith("png");
    }
}
