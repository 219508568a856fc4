/*
 * Downloads one URL into a directory on an OkHttp worker thread and reports failure, percent
 * progress and the finished file to a listener through a Handler. A lazily created single instance
 * holds a client based on the shared OkHttpUtils client, with longer timeouts and a larger
 * connection pool. download stores the listener in a shared field, enqueues the request, streams
 * the body to a file named after the URL's last path segment, and posts one message per buffer
 * read. The Handler turns each message into the matching listener call.
 */
package com.dalvabex.xiaoshuidi.utils;

import android.os.Handler;
import android.os.Message;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {

    // 连接超时时间
    private static final int CONNECT_TIMEOUT = 60;
    // 读取超时时间
    private static final int READ_TIMEOUT = 100;
    // 写入超时时间
    private static final int WRITE_TIMEOUT = 60;

    /*下载失败*/
    public static final int DOWNLOAD_FAIL = 0;

    /*下载进度中*/
    public static final int DOWNLOAD_PROGRESS = 1;

    /*下载成功*/
    public static final int DOWNLOAD_SUCCESS = 2;

    /**
     * Held in a static field once created, so every caller shares one client, one Handler and one
     * listener field.
     */
    private static DownloadUtil downloadUtil;

    private final OkHttpClient okHttpClient;

    /**
     * Overwritten by each download call; the Handler reports to whichever listener was stored most
     * recently, so with overlapping downloads every message goes to the last caller's listener.
     */
    OnDownloadListener listener;

    /**
     * A Handler built with no arguments binds to the Looper of the thread that creates the
     * singleton, so listener callbacks run on that thread, not on OkHttp's worker thread. The what
     * values match the DOWNLOAD_ constants, and any other value is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DOWNLOAD_FAIL:
                    listener.onDownloadFailed();
                    break;
                case DOWNLOAD_PROGRESS:
                    listener.onDownloading((Integer) msg.obj);
                    break;
                case DOWNLOAD_SUCCESS:
                    listener.onDownloadSuccess((File) msg.obj);
                    break;
            }
        }
    };

    /**
     * 获取单例
     */
    public static DownloadUtil getInstance() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * newBuilder starts from the shared OkHttpUtils client's configuration, so its interceptors
     * and other settings carry over; only the timeouts and the pool set here differ.
     */
    private DownloadUtil() {
        // 初始化okHttpClient
        OkHttpClient.Builder builder = OkHttpUtils.getInstance().getOkHttpClient().newBuilder();
        //设置超时
        builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);

        /*设置最大链接池*/
        builder.connectionPool(new ConnectionPool(32, 5, TimeUnit.MINUTES));
        // The pool set just above keeps up to 32 idle connections, each alive for up to 5 minutes.
        okHttpClient = builder.build();
    }

    /**
     * @param url      下载连接
     * @param saveDir  储存下载文件的目录
     * @param listener 下载监听
     */
    public void download(final String url, final String saveDir, OnDownloadListener listener) {
        this.listener = listener;
        Request request = new Request.Builder().url(url).build();
        // enqueue returns at once. Both callbacks run on an OkHttp worker thread, so they only
        // post Messages and never call the listener directly.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败
                Message msg = Message.obtain();
                msg.what = DOWNLOAD_FAIL;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // The body stream is opened before the status check so the finally block also
                    // closes it on the non-2xx path. That path throws into the catch below, which
                    // posts DOWNLOAD_FAIL.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // 储存下载文件的目录
                    String savePath = isExistDir(saveDir);
                    // contentLength is the byte total that the progress percentage below is
                    // measured against.
                    long total = response.body().contentLength();
                    File file = new File(savePath, getNameFromUrl(url));
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percent of bytes written so far, truncated toward zero. Example: 1024 of
                        // 4096 bytes gives 25, and a 4096-byte body read in two full 2048-byte
                        // chunks posts 50 and then 100.
                        int progress = (int) (sum * 1.0f / total * 100);
                        // 下载中
                        Message msg = Message.obtain();
                        msg.what = DOWNLOAD_PROGRESS;
                        msg.obj = progress;
                        mHandler.sendMessage(msg);
                    }
                    fos.flush();
                    // 下载完成
                    Message msg = Message.obtain();
                    msg.what = DOWNLOAD_SUCCESS;
                    msg.obj = file;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    // Any exception from the status check, directory setup, file open, read or
                    // write ends in a single DOWNLOAD_FAIL in place of the success message.
                    Message msg = Message.obtain();
                    msg.what = DOWNLOAD_FAIL;
                    mHandler.sendMessage(msg);
                } finally {
                    // Each stream is closed in its own try, so a failure closing the input still
                    // lets the output close; errors on close are dropped.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * @return 从下载连接中解析出文件名
     */
    private String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * 创建下载目录并返回其绝对路径
     */
    private String isExistDir(String saveDir) throws IOException {
        // 下载位置
        File downloadFile = new File(saveDir);
        // mkdirs returns false when it creates nothing, including when the directory already
        // exists. In that case createNewFile is tried on the same path, and the absolute path is
        // returned either way.
        if (!downloadFile.mkdirs()) {
            downloadFile.createNewFile();
        }
        String savePath = downloadFile.getAbsolutePath();
        return savePath;
    }

    /**
     * Called only from mHandler: onDownloading may fire many times, followed by exactly one
     * onDownloadSuccess or onDownloadFailed for each request.
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
