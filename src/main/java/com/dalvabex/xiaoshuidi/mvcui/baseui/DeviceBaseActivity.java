/*
 * Sends authenticated HTTP requests to a device API through OkHttp and hands each result to the
 * activity's `handler` as a `Message`. Every request method works the same way: it does nothing
 * unless `attachwindow` is set, it may show the `window` popup over `root`, it increments
 * `requestCount`, builds a URL and headers, adds the `Call` to `callList` and enqueues it. The
 * callbacks post what = -10001 on failure, -10002 on a 2xx response and -10003 otherwise, with the
 * caller's `msg_type` in arg1. `getData` then unwraps the response body through nested JSON keys.
 */
package com.dalvabex.xiaoshuidi.mvcui.baseui;

import android.os.Message;
import android.view.Gravity;

import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.jason.mylibrary.utils.AppUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class DeviceBaseActivity extends HanBaseActivity {
    static final String BASE_DEBUG_URL_DEVICE = "http://device-test.example/";
    static final String BASE_RELEASE_URL_DEVICE = "http://device.example/";
    /**
     * `request_first` (256) and `request_visiable` (257) are the lowest codes here, and the
     * `request_*` series is built on top of `request_visiable` so the codes never overlap.
     */
    public static final int request_visiable = 257;
    public static final int request_first = 256;
    /**
     * Outer and inner keys that `getData` always strips, in this order, before any caller-supplied
     * keys.
     */
    public static final String JSON_TAG1 = "dataResponseBodyVO";
    public static final String JSON_TAG2 = "dt";
    /*---------------------------------消息常量-------------------------------------*/
    public static final int request_one = request_visiable + 256;
    /**
     * Chained from `request_one` (257 + 256 = 513), so `request_two` is 514 and so on up to
     * `request_seven` at 519. Callers pass these as `msg_type`, and they come back in arg1.
     */
    public static final int request_two = request_one + 1;
    public static final int request_three = request_two + 1;
    public static final int request_four = request_three + 1;
    public static final int request_five = request_four + 1;
    public static final int request_six = request_five + 1;
    public static final int request_seven = request_six + 1;
    public static final String key_yunding = "yunding";

    /**
     * Decodes the bytes with the platform default charset. It then feeds the text to
     * `getGsonValue` with `JSON_TAG1`, feeds that result back in with `JSON_TAG2`, and does the
     * same with each `datatags` key in order. For example, `getData(bytes, "list")` makes three
     * calls: `dataResponseBodyVO`, then `dt`, then `list`.
     */
    public String getData(byte[] responsebytes, String... datatags) {
        String json = "";
        try {
            json = getGsonValue(new String(responsebytes), JSON_TAG1);
            json = getGsonValue(json, JSON_TAG2);
            // Guards against a varargs array passed explicitly as null. With no extra tags, the
            // result after `dt` is returned.
            if (datatags != null && datatags.length != 0) {
                for (String s : datatags) {
                    json = getGsonValue(json, s);
                }
            }
        } catch (Exception e) {
            // On any exception the method logs it and returns whatever level `json` had reached,
            // which is "" if the first step failed.
            LogUtil.log(e.getMessage(), json);
        }
        return json;
    }

    /*路径参数拼接的get请求，需要token*/
    public void startGetRequest(final int msg_type, boolean showDialog, String path, Object... dispatch) {
        // When `attachwindow` is false the method returns at once. No counter changes, no call is
        // made and no message is ever posted for this `msg_type`.
        if (!attachwindow)
            return;
        // The loading popup is shown only when the caller asks for it and it is not already
        // visible, so overlapping requests do not stack it.
        if (window != null && !window.isShowing() && showDialog)
            window.showAtLocation(root, Gravity.CENTER, 0, 0);
        requestCount++;
        try {
            OkHttpUtils mOkhttpUtils = OkHttpUtils.getInstance();
            // Opening the certificate asset can throw `IOException`. That lands in the outer
            // catch, which only logs, so the handler never hears about this request.
            final OkHttpClient mClient = mOkhttpUtils.setCertificates(getAssets().open("MissouriRiverCer.cer")).getOkHttpClient();
            StringBuilder builder = new StringBuilder(getBaseDeviceUrl());
            builder.append(path);
            // Each extra argument becomes a path segment via `String.valueOf`, with no encoding.
            // For example, path "device/info" with arguments (12, "on") gives base +
            // "device/info/12/on".
            if (dispatch != null && dispatch.length != 0) {
                for (Object o : dispatch) {
                    builder.append("/");
                    builder.append(String.valueOf(o));
                }
            }
            Request.Builder request = new Request.Builder();
            // Sends the app version, a fixed terminal tag and the stored token as "token <value>"
            // in `Authorization`.
            request.addHeader("mobile_version", AppUtil.getVersionName(this))
                    .addHeader("terminal", "ANDROID")
                    .addHeader("Authorization", "token " + SPHelper.getToken(this))
                    .url(builder.toString())
                    .get();
            LogUtil.log(builder);
            Call mcall = mClient.newCall(request.build());
            callList.add(mcall);
            mcall.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Runs on an OkHttp worker thread. Results for a dead activity or a cancelled
                    // call are only logged. Otherwise the handler receives -10001 with arg2 = 0
                    // and the exception message as obj.
                    if (isDead() || call.isCanceled()) {
                        LogUtil.log(msg_type, "已经被取消或者activity已经销毁", e.getMessage());
                    } else {
                        Message.obtain(handler, -10001, msg_type, 0, e.getMessage()).sendToTarget();
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (isDead() || call.isCanceled()) {
                        // The body is closed before discarding so the connection is released.
                        response.body().close();
                        LogUtil.log(msg_type, "请求已被取消或者activity已经被销毁");
                    } else {
                        boolean success = response.isSuccessful();
                        try {
                            // what is -10002 for a 2xx status and -10003 otherwise. arg2 carries
                            // the HTTP status and obj the raw body bytes for `getData`. If reading
                            // the body throws, the call is routed to `onFailure`, so the handler
                            // gets -10001 instead.
                            Message.obtain(handler, success ? -10002 : -10003, msg_type, response.code(), response.body().bytes()).sendToTarget();
                        } catch (IOException e) {
                            onFailure(call, e);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Setup failures are logged only; no message reaches the handler.
            LogUtil.log(e.getMessage());
        }
    }

    /*get请求需要token*/
    public void startGetRequest(final int msg_type, String path, LinkedHashMap<String, Object> params, boolean showDialog) {
        if (!attachwindow)
            return;
        if (window != null && !window.isShowing() && showDialog)
            window.showAtLocation(root, Gravity.CENTER, 0, 0);
        requestCount++;
        try {
            OkHttpUtils mOkhttpUtils = OkHttpUtils.getInstance();
            final OkHttpClient mClient = mOkhttpUtils.setCertificates(getAssets().open("MissouriRiverCer.cer")).getOkHttpClient();
            StringBuilder builder = new StringBuilder(getBaseDeviceUrl());
            builder.append(path);
            // "?" is always appended, so a null or empty map leaves the URL ending in "?".
            builder.append("?");
            if (params != null && !params.isEmpty()) {
                Set<Map.Entry<String, Object>> sets = params.entrySet();
                Iterator<Map.Entry<String, Object>> iterator = sets.iterator();
                // `LinkedHashMap` keeps insertion order, so parameters appear in the order they
                // were put. Keys and values are not URL-encoded.
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> entry = iterator.next();
                    builder.append(entry.getKey());
                    builder.append("=");
                    builder.append(String.valueOf(entry.getValue()));
                    builder.append("&");
                }
                // Drops the trailing "&" left by the loop. For example, {a=1, b=x} gives
                // "?a=1&b=x".
                builder.deleteCharAt(builder.length() - 1);
            }
            Request.Builder request = new Request.Builder();
            request.addHeader("mobile_version", AppUtil.getVersionName(this))
                    .addHeader("terminal", "ANDROID")
                    .addHeader("Authorization", "token " + SPHelper.getToken(this))
                    .url(builder.toString())
                    .get();
            LogUtil.log(builder);
            Call mcall = mClient.newCall(request.build());
            callList.add(mcall);
            mcall.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (isDead() || call.isCanceled()) {
                        LogUtil.log(msg_type, "已经被取消或者activity已经销毁", e.getMessage());
                    } else {
                        Message.obtain(handler, -10001, msg_type, 0, e.getMessage()).sendToTarget();
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (isDead() || call.isCanceled()) {
                        response.body().close();
                        LogUtil.log(msg_type, "请求已被取消或者activity已经被销毁");
                    } else {
                        boolean success = response.isSuccessful();
                        try {
                            Message.obtain(handler, success ? -10002 : -10003, msg_type, response.code(), response.body().bytes()).sendToTarget();
                        } catch (IOException e) {
                            onFailure(call, e);
                        }
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.log(e.getMessage());
        }
    }

    /*post json类型的请求，需要头部的token参数*/
    public void startPostRequest(final int msg_type, String path, LinkedHashMap<String, Object> headers, LinkedHashMap<String, Object> params, boolean showDialog) {
        if (!attachwindow)
            return;
        if (window != null && !window.isShowing() && showDialog)
            window.showAtLocation(root, Gravity.CENTER, 0, 0);
        requestCount++;
        try {
            StringBuilder builder = new StringBuilder(getBaseDeviceUrl());
            builder.append(path);
            LogUtil.log(builder+"嘿嘿");
            Request.Builder request = new Request.Builder();
            // A null header map becomes empty, so the loop simply adds nothing.
            if (headers == null)
                headers = new LinkedHashMap<>();
            Set<Map.Entry<String, Object>> sets = headers.entrySet();
            Iterator<Map.Entry<String, Object>> iterator = sets.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                // Caller headers go in first. `addHeader` appends rather than replaces, so a
                // caller-supplied `Authorization` would be sent alongside the token header added
                // below.
                request.addHeader(entry.getKey(), String.valueOf(entry.getValue()));
            }
            request.addHeader("mobile_version", AppUtil.getVersionName(this))
                    .addHeader("terminal", "ANDROID")
                    .addHeader("Authorization", "token " + SPHelper.getToken(this))
                    .url(builder.toString())
                    .post(RequestBody.create(MediaType.parse("application/json"), gson.toJson(params)));
            LogUtil.log(builder, gson.toJson(params));
            // The client comes from `getInstance()`, not from `OkHttpUtils` with the asset
            // certificate as the GET methods and `postbyobject` do.
            Call mcall = getInstance().newCall(request.build());
            callList.add(mcall);
            mcall.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (isDead() || call.isCanceled()) {
                        LogUtil.log(msg_type, "已经被取消或者activity已经销毁", e.getMessage());
                    } else {
                        Message.obtain(handler, -10001, msg_type, 0, e.getMessage()).sendToTarget();
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (isDead() || call.isCanceled()) {
                        response.body().close();
                        LogUtil.log(msg_type, "请求已被取消或者activity已经被销毁");
                    } else {
                        boolean success = response.isSuccessful();
                        try {
                            Message.obtain(handler, success ? -10002 : -10003, msg_type, response.code(), response.body().bytes()).sendToTarget();
                        } catch (IOException e) {
                            onFailure(call, e);
                        }
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.log(e.getMessage());
        }
    }
    //-----------------------------------------直接用对象传递请求json字段的post请求--------------------------------------------
    public <T> void postbyobject(final int msg_type, String path, final T object, boolean showDialog) {
        if (!attachwindow)
            return;
        if (window != null && !window.isShowing() && showDialog)
            window.showAtLocation(root, Gravity.CENTER, 0, 0);
        requestCount++;
        try {
            OkHttpUtils mOkhttpUtils = OkHttpUtils.getInstance();
            final OkHttpClient mClient = mOkhttpUtils.setCertificates(getAssets().open("MissouriRiverCer.cer")).getOkHttpClient();
            Request.Builder request = new Request.Builder();
            final String json = gson.toJson(new MyBaseActivity.Wrap(object));
            RequestBody body = FormBody.create(MediaType.parse("application/json"), json);
            // Uses `getBaseUrl()`, not `getBaseDeviceUrl()`, so the path is resolved under the
            // "/api/" prefix.
            String url = getBaseUrl() + path;
            LogUtil.log(url+"啦啦啦测试");
            LogUtil.log(url, json);
            // No `Authorization`, version or terminal headers are added here, unlike the other
            // three request methods.
            Call mcall = mClient.newCall(request.post(body).url(url).build());
            callList.add(mcall);
            mcall.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (isDead() || call.isCanceled()) {
                        LogUtil.log(msg_type, "已经被取消或者activity已经销毁", e.getMessage());
                    } else {
                        Message.obtain(handler, -10001, msg_type, 0, e.getMessage()).sendToTarget();
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The status code is logged before the discard check, so it is logged even for
                    // cancelled calls.
                    LogUtil.log(response.code(),"响应码");
                    if (isDead() || call.isCanceled()) {
                        response.body().close();
                        LogUtil.log(msg_type, "请求已被取消或者activity已经被销毁");
                    } else {
                        boolean success = response.isSuccessful();
                        try {
                            Message.obtain(handler, success ? -10002 : -10003, msg_type, response.code(), response.body().bytes()).sendToTarget();
                        } catch (IOException e) {
                            onFailure(call, e);
                        }
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.log(e.getMessage());
        }
    }

    /**
     * All GET and JSON-POST URLs start with this value; it is public and not final, so subclasses
     * can override it.
     */
    public String getBaseDeviceUrl() {
        return BASE_RELEASE_URL_DEVICE;
    }

    /**
     * The base for `postbyobject` only.
     */
    public String getBaseUrl() {
        return "http://device.example/api/";
    }
}
