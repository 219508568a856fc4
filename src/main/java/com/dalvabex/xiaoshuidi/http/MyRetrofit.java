/*
 * Lazily builds a single Retrofit HttpApi on a copy of the shared OkHttp client, with an
 * interceptor that signs each request with the current token. The interceptor reads the token per
 * request, so setToken may be called at any time. The base address and the Gson and RxJava 2
 * adapters are fixed when getHttpApi first runs.
 */
package com.dalvabex.xiaoshuidi.http;

import android.text.TextUtils;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.config.imp.ApiCentralConfig;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one HttpApi. Relative paths resolve against the central server; the client is the
 * app's shared OkHttp client with the token header added.
 */
public class MyRetrofit {

    private static String mToken;
    private static HttpApi mHttpApi;

    /**
     * Token sent as "Authorization: token ..."; until one is set, the token saved at login is sent.
     */
    public static void setToken(String token) {
        // The interceptor reads this on every request, so the next call uses a new value without
        // rebuilding the client.
        mToken = token;
    }

    public static synchronized HttpApi getHttpApi() {
        // Built once under the class lock; a later change to the configured base URL does not
        // reach the cached instance.
        if (mHttpApi == null) {
            // newBuilder keeps the shared client's settings and adds the interceptor only to this
            // copy.
            OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient().newBuilder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // An empty or null field falls back to the token saved by SPHelper,
                            // read again on each request.
                            String token = TextUtils.isEmpty(mToken) ? SPHelper.getToken(MyApp.getContext()) : mToken;
                            Request.Builder builder = chain.request().newBuilder();
                            if (!TextUtils.isEmpty(token)) {
                                // header replaces any Authorization already on the request, so a
                                // token abc is sent as "token abc". With no token from either
                                // source, the request goes out without the header.
                                builder.header("Authorization", "token " + token);
                            }
                            return chain.proceed(builder.build());
                        }
                    })
                    .build();
            mHttpApi = new Retrofit.Builder()
                    .baseUrl(ApiCentralConfig.getInstance().getBaseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(HttpApi.class);
        }
        return mHttpApi;
    }
}
