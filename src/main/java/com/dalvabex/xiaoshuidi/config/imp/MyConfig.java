/*
 * Holds shared paging defaults plus the external storage root, which is read once when the class
 * is initialized.
 */
package com.dalvabex.xiaoshuidi.config.imp;

import android.os.Environment;

public class MyConfig {
    public static final int PER_PAGE_SIZE = 20;
    public static final String APP_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String START_PAGE="1";
}
