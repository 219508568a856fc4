/*
 * Gives activities a shared set of HTTP request helpers and response readers, built on state
 * inherited from HanBaseActivity. Each request method checks the attachwindow flag and can show
 * the inherited popup window as a loading indicator. It then raises requestCount, builds an OkHttp
 * request, records the Call in callList and enqueues it; all but the generic post add version,
 * terminal and token headers. Results come back only as Messages to the inherited handler: -10001
 * carries the error text, while -10002 and -10003 carry the body bytes, with the caller's what in
 * arg1 and the HTTP code in arg2. getData, ok and show_result then read the nested header and body
 * objects out of those bytes.
 */
package com.dalvabex.xiaoshuidi.mvcui.baseui;

import android.os.Message;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.PopupWindow;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.jason.mylibrary.utils.AppUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.LinkedHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Declared abstract, so only subclasses are instantiated; they call these helpers and receive
 * results through the inherited handler.
 */
public abstract class MyBaseActivity extends HanBaseActivity {

    /**
     * There is a test and a release pair of hosts, one with the sakura path and one without;
     * baseUrl() and getWLUrl() return only the release values.
     */
    static final String BASE_URL = "https://api.test.example/sakura/";
    static final String BASE_URL_WL = "https://api.test.example/";

    static final String BASE_RELEASE_URL = "https://api.release.example/sakura/";
    static final String BASE_RELEASE_URL_WL = "https://api.release.example/";

    /**
     * These are the keys of the response envelope, the body object and then its payload field, and
     * getData reads them in that order.
     */
    public static final String JSON_TAG1 = "dataResponseBodyVO";

    public static final String JSON_TAG2 = "dt";
    /**
     * These name the header object and its return-code field, which ok() reads.
     */
    private static final String JSON_TAG3 = "headerResponseDataVO";
    private static final String JSON_TAG4 = "rtc";

    /**
     * These are instance fields, not static, so each activity holds its own copy.
     */
    public final String NOT_BIND = "NOT_BIND";
    public final String BIND = "BIND";

    /**
     * These are roots ending in the api path; getBaseUrl() returns the release one, which getyd
     * and the generic post use.
     */
    public static final String Test_Base_Url = "https://api.test.example/api/";
    public static final String Release_Base_Url = "https://api.release.example/api/";

    /**
     * These are preference keys; of them, only device_lock is read here, by isYunDing.
     */
    public static final String key_yunding = "yunding";
    public static final String device_power = "device_power";
    public static final String device_power_type = "device_power_type";
    public static final String device_water = "device_water";
    public static final String device_smoke = "device_smoke";
    public static final String device_lock = "device_lock";

    /**
     * Returns true when device_lock is stored as 0 and also when it was never stored, because the
     * default passed is 0; any other stored value gives false.
     */
    public boolean isYunDing() {
        return sharedPreferences.getInt(device_lock, 0) == 0;
    }

    /**
     * Decodes the bytes with the platform charset and walks down the JSON with getGsonValue, first
     * into dataResponseBodyVO, then into dt, then into each extra key in order. For example,
     * getData(b, "list", "id") yields the value at dataResponseBodyVO.dt.list.id.
     */
    public String getData(byte[] bytes, String... args) {

        String str = "";
        try {
            str = getGsonValue(new String(bytes), JSON_TAG1);
            str = getGsonValue(str, JSON_TAG2);
            // With no extra keys, the dt payload is returned unchanged.
            if (args == null || args.length == 0) {
                return str;
            }
            for (String s : args) {
                str = getGsonValue(str, s);
            }
        } catch (Exception ex) {
            // On any exception, the error is logged and the last value extracted so far is
            // returned, or the empty string if the first step failed.
            LogUtil.log(ex.getMessage(), str);
        }

        return str;
    }

    /**
     * Returns true only when headerResponseDataVO.rtc comes out as exactly the string "0"; any
     * other value, including a missing one, gives false.
     */
    public boolean ok(byte[] bytes) {
        return "0".equals(getGsonValue(getGsonValue(new String(bytes), JSON_TAG3), JSON_TAG4));
    }

    /**
     * Reads rtc and eds from the response header with JsonUtils and always passes eds to show().
     * It returns false only for rtc "-1" or an empty rtc. For example, rtc "5" shows eds and
     * returns true without finishing, while rtc "0" with finish_if_success also finishes the
     * activity.
     */
    public boolean show_result(byte[] bytes, boolean finish_if_success) {
        String s = new String(bytes);
        String rtc = JsonUtils.getJsonValue(s, "headerResponseDataVO", "rtc");
        String eds = JsonUtils.getJsonValue(s, "headerResponseDataVO", "eds");
        // A null or empty rtc is treated the same as -1.
        if ("-1".equals(rtc) || TextUtils.isEmpty(rtc)) {
            show(eds);
            return false;
        } else {
            // Every other code reports true. Only an rtc of exactly "0" can close the activity.
            show(eds);
            if (TextUtils.equals(rtc, "0")) {
                if (finish_if_success) {
                    finish();
                }
            }
            return true;
        }
    }

    /**
     * Exposes the inherited popup that the request methods show as a loading indicator.
     */
    public PopupWindow getShowWindow() {
        return this.window;
    }

    /**
     * Sends a GET to getBaseUrl() plus url, appending each extra argument as a path segment.
     * Because getBaseUrl() is an instance method, a subclass can override it and change the host
     * used here.
     */
    public void getyd(int what, boolean loading_dialog, String url, Object... args) {
        // When the window is not attached, nothing is sent, counted or shown, and the caller never
        // gets a Message.
        if (!attachwindow) {
            return;
        }
        // The popup is shown only if it exists, is not already showing and the caller asked for
        // it, so overlapping requests do not show it twice.
        if (window != null && !window.isShowing() && loading_dialog) {
            window.showAtLocation(root, Gravity.CENTER, 0, 0);
        }
        // The count is raised before the try, so it stays raised even when building the request
        // throws and no Message follows.
        requestCount++;
        try {
            // The client is configured with the certificate read from the app's assets. If opening
            // that asset fails, the outer catch only logs the error.
            OkHttpClient client = OkHttpUtils.getInstance().setCertificates(getAssets().open("MissouriRiverCer.cer")).getOkHttpClient();
            StringBuilder sb = new StringBuilder();
            sb.append(getBaseUrl());
            sb.append(url);

            // Each argument goes through String.valueOf, so a null becomes "null". For example,
            // url "rooms" with args 5 and "a" gives the base followed by rooms/5/a; url is
            // appended with no separator of its own.
            if (args != null && args.length != 0) {
                for (Object o : args) {
                    sb.append("/");
                    sb.append(String.valueOf(o));
                }
            }
            Request.Builder request_builder = new Request.Builder();
            // The token header takes the form "token " followed by whatever SPHelper.getToken
            // returns for this context.
            request_builder.addHeader("mobile_version", AppUtil.getVersionName(this))
                    .addHeader("terminal", "ANDROID")
                    .addHeader("Authorization", "token " + SPHelper.getToken(this)).url(sb.toString()).get();
            LogUtil.log(sb);
            Call call = client.newCall(request_builder.build());
            // The Call is added to callList before it is enqueued, so it is already listed when
            // any callback runs.
            callList.add(call);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Callbacks run on OkHttp's thread. Once the activity is dead or the call was
                    // cancelled, the failure is only logged and no Message is sent.
                    if (isDead() || call.isCanceled()) {
                        LogUtil.log(what, "已经被取消或者activity已经销毁", e.getMessage());
                        return;
                    }
                    // arg1 carries the caller's what and obj carries the exception text, which can
                    // be null.
                    Message.obtain(handler, -10001, what, 0, e.getMessage()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (isDead() || call.isCanceled()) {
                        // The skipped response's body is closed so its connection is released.
                        response.body().close();
                        LogUtil.log(what, "请求已被取消或者activity已经被销毁");
                        return;
                    }
                    try {
                        // A 2xx response sends -10002 and any other status sends -10003. Both
                        // carry the full body bytes, and reading them consumes the body.
                        Message.obtain(handler, response.isSuccessful() ? -10002 : -10003, what, response.code(), response.body().bytes()).sendToTarget();
                    } catch (IOException e) {
                        // A read error goes through onFailure, which checks for death or
                        // cancellation again before sending -10001.
                        onFailure(call, e);
                    }
                }

            });
        } catch (Exception e) {
            LogUtil.log(e.getMessage());
        }
    }

    /**
     * Request envelope; Gson serializes the field names as they stand, giving a JSON object with
     * headerRequestDataVO and dataRequestBodyVO keys.
     */
    public static final class Wrap<T> {

        private HeaderMap headerRequestDataVO;
        private BodyMap<T> dataRequestBodyVO;

        public Wrap(T args) {
            headerRequestDataVO = new HeaderMap();
            this.dataRequestBodyVO = new BodyMap<>(args);
        }

        /**
         * The body payload is left as the empty string. Because of type erasure, the unchecked
         * cast to T does not fail at runtime.
         */
        public Wrap() {
            headerRequestDataVO = new HeaderMap();
            this.dataRequestBodyVO = new BodyMap<>((T) "");
        }

        @Override
        public String toString() {
            return "Wrap{" +
                    "headerRequestDataVO=" + headerRequestDataVO +
                    ", dataRequestBodyVO=" + dataRequestBodyVO +
                    '}';
        }
    }

    /**
     * Wraps the payload under the dt key. The static key field is skipped by Gson's default
     * serialization.
     */
    public static final class BodyMap<T> {
        public static final String key = "";
        T dt;

        public BodyMap(T dt) {
            this.dt = dt;
        }

        @Override
        public String toString() {
            return "BodyMap{" +
                    "dt=" + dt +
                    '}';
        }
    }

    /**
     * Returns fixed strings; the methods are not final, so a subclass can override them.
     */
    public String isMode() {
        return "0";
    }

    public String mode() {
        return "JIZHONG";
    }

    /**
     * Each Wrap builds a new HeaderMap holding these preset values. The fields are public and can
     * be reassigned before serialization.
     */
    public static final class HeaderMap {
        public static final String key = "";
        public String cid = "c1234";//Client ID，此处写“c1234”即可
        public String bid = "b001"; //Brand ID，此处写“b001”即可
        public String ver = "1.1.1"; //header版本号，当前用“1.1.1”
        public String enc = "1.2.3"; //数据加密密钥版本号，当前用“1.2.3”
        public String crt = "20150102:040506";//本次请求时间，格式为yyyyMMdd:HHmmss，如：20150102:040506
        public String rnd = "s002";//随机码 比如：s002
        public String tkn = "XXXXXX";
        public String pid = "validate_token";
        public String pvr = "1.0";//账号版本号
        public String utk = "ABC";//登录的用户id

        @Override
        public String toString() {
            return "HeaderMap{" +
                    "cid='" + cid + '\'' +
                    ", bid='" + bid + '\'' +
                    ", ver='" + ver + '\'' +
                    ", enc='" + enc + '\'' +
                    ", crt='" + crt + '\'' +
                    ", rnd='" + rnd + '\'' +
                    ", tkn='" + tkn + '\'' +
                    ", pid='" + pid + '\'' +
                    ", pvr='" + pvr + '\'' +
                    ", utk='" + utk + '\'' +
                    '}';
        }
    }

    /**
     * The instance root is the api path, while the static baseUrl() returns the sakura path; getyd
     * and the generic post use this one.
     */
    public String getBaseUrl() {
        return Release_Base_Url;
    }

    /**
     * This root is the bare host, which doGet and doPost use.
     */
    public static String getWLUrl() {
        return BASE_RELEASE_URL_WL;
    }

    public static String baseUrl() {
        return BASE_RELEASE_URL;
    }

    /**
     * Posts para wrapped in a Wrap envelope as JSON to getBaseUrl() plus url. Unlike the other
     * request methods, it adds none of the version, terminal or token headers.
     */
    public <T> void post(int what, String url, T para, boolean loading_dialog) {
        if (!attachwindow) {
            return;
        }
        if (window != null && !window.isShowing() && loading_dialog) {
            window.showAtLocation(root, Gravity.CENTER, 0, 0);
        }
        requestCount++;
        try {
            OkHttpClient client = OkHttpUtils.getInstance().setCertificates(getAssets().open("MissouriRiverCer.cer")).getOkHttpClient();

            Request.Builder request_builder = new Request.Builder();

            // The raw Wrap type means para is not type-checked; any object Gson can serialize
            // becomes dt.
            String body = gson.toJson(new MyBaseActivity.Wrap(para));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);
            String url_stirng = getBaseUrl() + url;
            LogUtil.log(url_stirng, body);
            Call call = client.newCall(request_builder.post(requestBody).url(url_stirng).build());
            callList.add(call);
            call.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    if (isDead() || call.isCanceled()) {
                        LogUtil.log(what, "已经被取消或者activity已经销毁", e.getMessage());
                        return;
                    }
                    Message.obtain(handler, -10001, what, 0, e.getMessage()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The status code is logged before the dead or cancelled check, so it is
                    // recorded even for skipped responses.
                    LogUtil.log(response.code(), "响应码");
                    if (isDead() || call.isCanceled()) {
                        response.body().close();
                        LogUtil.log(what, "请求已被取消或者activity已经被销毁");
                        return;
                    }
                    try {
                        Message.obtain(handler, response.isSuccessful() ? -10002 : -10003, what, response.code(), response.body().bytes()).sendToTarget();
                    } catch (IOException e) {
                        onFailure(call, e);
                    }
                }

            });
        } catch (Exception e) {
            LogUtil.log(e.getMessage());
        }
    }

    /**
     * Sends para as a JSON PUT to the sakura root plus url. Any header pairs given come first, and
     * then the fixed version, terminal and token headers follow.
     */
    public void put(int what, boolean loading_dialog, String url, LinkedHashMap<String, Object> para, Pair<String, String>... token) {
        if (!attachwindow) {
            return;
        }
        if (window != null && !window.isShowing() && loading_dialog) {
            window.showAtLocation(root, Gravity.CENTER, 0, 0);
        }
        requestCount++;
        try {

            StringBuilder sb = new StringBuilder(MyBaseActivity.baseUrl());
            sb.append(url);
            Request.Builder request_builder = new Request.Builder();
            // addHeader keeps duplicates, so a pair named Authorization is sent along with the
            // fixed token header, not in place of it. A null value in a pair is sent as the text
            // "null".
            if (token != null && token.length != 0) {
                for (Pair<String, String> pair : token) {
                    request_builder.addHeader(pair.first, String.valueOf(pair.second));
                }
            }
            request_builder.addHeader("mobile_version", AppUtil.getVersionName(this))
                    .addHeader("terminal", "ANDROID")
                    .addHeader("Authorization", "token " + SPHelper.getToken(this)).url(sb.toString())
                    .put(RequestBody.create(MediaType.parse("application/json"), gson.toJson(para)));
            LogUtil.log(sb, gson.toJson(para));

            // This uses the inherited getInstance() client, not the certificate-configured one
            // from OkHttpUtils.
            Call call = getInstance().newCall(request_builder.build());
            callList.add(call);
            call.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    if (isDead() || call.isCanceled()) {
                        LogUtil.log(what, "已经被取消或者activity已经销毁", e.getMessage());
                        return;
                    }
                    Message.obtain(handler, -10001, what, 0, e.getMessage()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (isDead() || call.isCanceled()) {
                        response.body().close();
                        LogUtil.log(what, "请求已被取消或者activity已经被销毁");
                        return;
                    }
                    try {
                        Message.obtain(handler, response.isSuccessful() ? -10002 : -10003, what, response.code(), response.body().bytes()).sendToTarget();
                    } catch (IOException e) {
                        onFailure(call, e);
                    }
                }

            });
        } catch (Exception e) {
            LogUtil.log(e.getMessage());
        }
    }


    /**
     * Does the same as put, but with POST; the map's insertion order is kept in the JSON Gson
     * writes.
     */
    public void post(int what, boolean loading_dialog, String url, LinkedHashMap<String, Object> para, Pair<String, String>... token) {
        if (!attachwindow) {
            return;
        }
        if (window != null && !window.isShowing() && loading_dialog) {
            window.showAtLocation(root, Gravity.CENTER, 0, 0);
        }
        requestCount++;
        try {

            StringBuilder sb = new StringBuilder(MyBaseActivity.baseUrl());
            sb.append(url);
            Request.Builder request_builder = new Request.Builder();
            if (token != null && token.length != 0) {
                for (Pair<String, String> pair : token) {
                    request_builder.addHeader(pair.first, String.valueOf(pair.second));
                }
            }
            request_builder.addHeader("mobile_version", AppUtil.getVersionName(this))
                    .addHeader("terminal", "ANDROID")
                    .addHeader("Authorization", "token " + SPHelper.getToken(this)).url(sb.toString()).post(RequestBody.create(MediaType.parse("application/json"), gson.toJson(para)));
            LogUtil.log(sb, gson.toJson(para));

            // The body is serialized twice, once for the request and once for the log, so both
            // show the same content only if para does not change between the two calls.
            Call call = getInstance().newCall(request_builder.build());
            callList.add(call);
            call.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    if (isDead() || call.isCanceled()) {
                        LogUtil.log(what, "已经被取消或者activity已经销毁", e.getMessage());
                        return;
                    }
                    Message.obtain(handler, -10001, what, 0, e.getMessage()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (isDead() || call.isCanceled()) {
                        response.body().close();
                        LogUtil.log(what, "请求已被取消或者activity已经被销毁");
                        return;
                    }
                    try {
                        Message.obtain(handler, response.isSuccessful() ? -10002 : -10003, what, response.code(), response.body().bytes()).sendToTarget();
                    } catch (IOException e) {
                        onFailure(call, e);
                    }
                }

            });
        } catch (Exception e) {
            LogUtil.log(e.getMessage());
        }
    }

    /**
     * Builds a GET like getyd does, but starts from the static sakura root, so a getBaseUrl
     * override has no effect here.
     */
    public void get(int what, boolean loading_dialog, String url, Object... args) {
        if (!attachwindow) {
            return;
        }
        if (window != null && !window.isShowing() && loading_dialog) {
            window.showAtLocation(root, Gravity.CENTER, 0, 0);
        }

        requestCount++;
        try {
            OkHttpClient client = OkHttpUtils.getInstance().setCertificates(getAssets().open("MissouriRiverCer.cer")).getOkHttpClient();
            StringBuilder sb = new StringBuilder(MyBaseActivity.baseUrl());
            sb.append(url);

            if (args != null && args.length != 0) {
                for (Object o : args) {
                    sb.append("/");
                    sb.append(String.valueOf(o));
                }
            }
            Request.Builder request_builder = new Request.Builder();
            request_builder.addHeader("mobile_version", AppUtil.getVersionName(this))
                    .addHeader("terminal", "ANDROID")
                    .addHeader("Authorization", "token " + SPHelper.getToken(this)).url(sb.toString()).get();
            LogUtil.log(sb);
            Call call = client.newCall(request_builder.build());
            callList.add(call);
            call.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    if (isDead() || call.isCanceled()) {
                        LogUtil.log(what, "已经被取消或者activity已经销毁", e.getMessage());
                        return;
                    }
                    Message.obtain(handler, -10001, what, 0, e.getMessage()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (isDead() || call.isCanceled()) {
                        response.body().close();
                        LogUtil.log(what, "请求已被取消或者activity已经被销毁");
                        return;
                    }
                    try {
                        Message.obtain(handler, response.isSuccessful() ? -10002 : -10003, what, response.code(), response.body().bytes()).sendToTarget();
                    } catch (IOException e) {
                        onFailure(call, e);
                    }
                }

            });
        } catch (Exception e) {
            LogUtil.log(e.getMessage());
        }
    }

    /**
     * Builds the same kind of path-segment GET, but on the bare host returned by getWLUrl().
     */
    public void doGet(int what, boolean loading_dialog, String url, Object... args) {
        if (!attachwindow) {
            return;
        }
        if (window != null && !window.isShowing() && loading_dialog) {
            window.showAtLocation(root, Gravity.CENTER, 0, 0);
        }
        requestCount++;
        try {
            OkHttpClient client = OkHttpUtils.getInstance().setCertificates(getAssets().open("MissouriRiverCer.cer")).getOkHttpClient();
            StringBuilder sb = new StringBuilder(MyBaseActivity.getWLUrl());
            sb.append(url);

            if (args != null && args.length != 0) {
                for (Object o : args) {
                    sb.append("/");
                    sb.append(String.valueOf(o));
                }
            }
            Request.Builder request_builder = new Request.Builder();
            request_builder.addHeader("mobile_version", AppUtil.getVersionName(this))
                    .addHeader("terminal", "ANDROID")
                    .addHeader("Authorization", "token " + SPHelper.getToken(this)).url(sb.toString()).get();
            LogUtil.log(sb);
            Call call = client.newCall(request_builder.build());
            callList.add(call);
            call.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    if (isDead() || call.isCanceled()) {
                        LogUtil.log(what, "已经被取消或者activity已经销毁", e.getMessage());
                        return;
                    }
                    Message.obtain(handler, -10001, what, 0, e.getMessage()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (isDead() || call.isCanceled()) {
                        response.body().close();
                        LogUtil.log(what, "请求已被取消或者activity已经被销毁");
                        return;
                    }
                    try {
                        Message.obtain(handler, response.isSuccessful() ? -10002 : -10003, what, response.code(), response.body().bytes()).sendToTarget();
                    } catch (IOException e) {
                        onFailure(call, e);
                    }
                }

            });
        } catch (Exception e) {
            LogUtil.log(e.getMessage());
        }
    }


    /**
     * Posts para as JSON to the bare host plus url, using the inherited getInstance() client. It
     * accepts no extra header pairs.
     */
    public void doPost(int what, boolean loading_dialog, String url, LinkedHashMap<String, Object> para) {
        if (!attachwindow) {
            return;
        }
        if (window != null && !window.isShowing() && loading_dialog) {
            window.showAtLocation(root, Gravity.CENTER, 0, 0);
        }
        requestCount++;
        try {

            StringBuilder sb = new StringBuilder(MyBaseActivity.getWLUrl());
            sb.append(url);
            Request.Builder request_builder = new Request.Builder();

            request_builder.addHeader("mobile_version", AppUtil.getVersionName(this))
                    .addHeader("terminal", "ANDROID")
                    .addHeader("Authorization", "token " + SPHelper.getToken(this)).url(sb.toString()).post(RequestBody.create(MediaType.parse("application/json"), gson.toJson(para)));
            LogUtil.log(sb, gson.toJson(para));

            Call call = getInstance().newCall(request_builder.build());
            callList.add(call);
            call.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    if (isDead() || call.isCanceled()) {
                        LogUtil.log(what, "已经被取消或者activity已经销毁", e.getMessage());
                        return;
                    }
                    Message.obtain(handler, -10001, what, 0, e.getMessage()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (isDead() || call.isCanceled()) {
                        response.body().close();
                        LogUtil.log(what, "请求已被取消或者activity已经被销毁");
                        return;
                    }
                    try {
                        Message.obtain(handler, response.isSuccessful() ? -10002 : -10003, what, response.code(), response.body().bytes()).sendToTarget();
                    } catch (IOException e) {
                        onFailure(call, e);
                    }
                }

            });
        } catch (Exception e) {
            LogUtil.log(e.getMessage());
        }
    }

    /**
     * Payload that serializes as {"id": n}. The no-arg form copies MyApp.sUser.user when a user is
     * set and otherwise keeps 25.
     */
    public static final class UserId {
        public int id = 25;

        public UserId() {
            if (MyApp.sUser != null) {
                // The assignment sits inside the log call, so the field is set and then logged in
                // a single step.
                LogUtil.log("用户的  【id】   ", (id = MyApp.sUser.user));
            } else {
                LogUtil.log("Suer    null!!!!!!!!!!!!!!!!");
            }
        }

        public UserId(int id) {
            this.id = id;
        }
    }

    /**
     * Does the same as UserId, but the field is named userId, so Gson writes {"userId": n} for
     * endpoints that expect that key.
     */
    public static final class UserIdAll {
        public int userId = 25;

        public UserIdAll() {
            if (MyApp.sUser != null) {
                LogUtil.log("用户的  【id】   ", (userId = MyApp.sUser.user));
            } else {
                LogUtil.log("Suer    null!!!!!!!!!!!!!!!!");
            }
        }

        /**
         * The given id is stored as is, with no lookup of the current user.
         */
        public UserIdAll(int id) {
            this.userId = id;
        }
    }
}
