package com.jason.mylibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks photos before upload.
 */
public class ImageCompressUtil {

    private ImageCompressUtil() {
    }

    /**
     * Decodes the image at path, sampled down by powers of two until it is no larger than about
     * reqWidth x reqHeight. Returns null when the file cannot be decoded.
     */
    public static Bitmap compressBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Writes the bitmap to path in the given format, starting at quality and lowering it in
     * steps of 10 (down to 10) while the result is larger than maxKb. PNG ignores quality.
     */
    public static void saveBitmap(Context context, Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality, int maxKb) {
        if (bitmap == null || path == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int q = quality;
        bitmap.compress(format, q, out);
        while (format != Bitmap.CompressFormat.PNG && out.size() / 1024 > maxKb && q > 10) {
            q -= 10;
            out.reset();
            bitmap.compress(format, q, out);
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
            fos.flush();
        } catch (IOException e) {
            L.e("ImageCompressUtil.saveBitmap: " + e.getMessage());
        }
    }
}
