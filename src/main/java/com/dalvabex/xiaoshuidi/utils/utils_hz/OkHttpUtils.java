package com.dalvabex.xiaoshuidi.utils.utils_hz;

import android.content.Context;

import java.io.IOException;

import okhttp3.OkHttpClient;

/**
 * The client of the Python-service screens (EasyActivity): the app's shared OkHttp client with the
 * app's certificate set, as RequestUtil sets it before its requests.
 */
public class OkHttpUtils {

    private static OkHttpClient client;

    public static synchronized OkHttpClient getInstance(Context context) {
        if (client == null) {
            com.zhy.http.okhttp.OkHttpUtils okHttpUtils = com.zhy.http.okhttp.OkHttpUtils.getInstance();
            try {
                okHttpUtils.setCertificates(context.getAssets().open("MissouriRiverCer.cer"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            client = okHttpUtils.getOkHttpClient().newBuilder().build();
        }
        return client;
    }
}
