package com.jason.mylibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Intents and file paths for taking or picking a photo. Photos live under the public pictures
 * directory: camera shots in "camera", compressed copies in "compress".
 */
public class PhotoFactory {
    private static final PhotoFactory sInstance = new PhotoFactory();

    private PhotoFactory() {
    }

    public static PhotoFactory getInstance() {
        return sInstance;
    }

    /** Camera intent that writes the shot to the given file. */
    public Intent getImageFromCamera(File photoFile) {
        if (photoFile == null) {
            return null;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        return intent;
    }

    /** Gallery intent for picking one image. */
    public Intent getImageFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return intent;
    }

    /** The file path of a picked image, or null when it cannot be found. */
    public String getAlbumPhotoPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            L.e("PhotoFactory.getAlbumPhotoPath: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /** A new path for a camera shot. */
    public String getCameraPhotoPath() {
        return new File(photoDir("camera"), "IMG_" + stamp() + ".jpg").getPath();
    }

    /** A new path for a compressed copy. */
    public String getPhotoSavePath() {
        return new File(photoDir("compress"), "IMG_" + stamp() + ".jpg").getPath();
    }

    /**
     * The file at path, created empty with its folders, or null when external storage is not
     * mounted or the file cannot be made.
     */
    public File getPhotoFile(String path) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return null;
        }
        try {
            if (!file.exists() && !file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    private static File photoDir(String name) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static String stamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }
}
