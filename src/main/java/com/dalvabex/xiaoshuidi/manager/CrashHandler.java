/*
 * Keeps one process-wide crash handler. getInstance gives the single instance, and init installs
 * it as the default uncaught handler and remembers the handler it replaces. On a crash,
 * uncaughtException first writes the report, then passes the crash on. init has to run before any
 * crash, because saving the report uses the context it stores.
 */
package com.dalvabex.xiaoshuidi.manager;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.jason.mylibrary.utils.AppUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes an uncaught exception with the app version and device to a file in the app's "crash"
 * folder, then hands it to the handler that was installed before (which ends the process).
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";

    private static CrashHandler instance;

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * Call init once. A second call would find this instance already installed and keep it as the
     * handler to pass crashes on to, so uncaughtException would call itself.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        saveCrashInfo(ex);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveCrashInfo(Throwable ex) {
        StringWriter stackTrace = new StringWriter();
        ex.printStackTrace(new PrintWriter(stackTrace));
        // The file name is precise to the second, and FileWriter replaces an existing file, so two
        // crashes in the same second leave only the later report.
        String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA).format(new Date());
        String report = "time=" + time
                + "\nversion=" + AppUtil.getVersionName(mContext)
                + "\ndevice=" + Build.MANUFACTURER + " " + Build.MODEL
                + "\nsdk=" + Build.VERSION.SDK_INT
                + "\n" + stackTrace;
        Log.e(TAG, report);
        File folder = new File(mContext.getFilesDir(), "crash");
        // When the folder cannot be made, the report is kept only in the log written just above.
        if (!folder.exists() && !folder.mkdirs()) {
            return;
        }
        FileWriter writer = null;
        try {
            writer = new FileWriter(new File(folder, "crash-" + time + ".log"));
            writer.write(report);
        } catch (IOException e) {
            Log.e(TAG, "saving the crash report failed", e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
