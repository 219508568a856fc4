package com.dalvabex.xiaoshuidi.mvcui.baseui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.config.imp.ApiCentralConfig;
import com.dalvabex.xiaoshuidi.config.imp.ApiDecentralConfig;
import com.dalvabex.xiaoshuidi.config.imp.StatusConfig;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.ui.activity.login.LoginActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.jason.mylibrary.utils.AppUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Screen base for the mvcui screens: a title bar over the layout of getLayoutId(), request helpers
 * get/post/put/patch/delete/postFile that deliver on the main thread to response_success (2xx),
 * response_no_success (other HTTP codes) and response_error (no response), and small JSON helpers.
 * Request paths are relative: codes added in inflateSet use the decentral host, all others the
 * central one. A 401 clears the login and opens the login screen.
 */
public abstract class HanBaseActivity extends AppCompatActivity {

    /**
     * Handler codes: arg1 is the caller's request code, arg2 the HTTP code (0 when no response
     * arrived), obj the exception text (-10001) or the body bytes (-10002, -10003).
     */
    static final int msg_request_error = -10001;
    static final int msg_request_success = -10002;
    static final int msg_request_no_success = -10003;

    public Context mContext;
    public Gson gson = new Gson();
    public SharedPreferences sharedPreferences;

    /** The title bar above the content; root holds the title bar (child 0) and the content (child 1). */
    public CardView titleBar;
    public LinearLayout root;
    public TextView rightText;
    public ImageView rightImg;
    public ImageView searchImg;

    /** Loading window, shown over root while requests that asked for it are running. */
    public PopupWindow window;
    public int requestCount;
    public List<Call> callList = new ArrayList<>();
    /** True between onAttachedToWindow and onDetachedFromWindow. */
    public boolean attachwindow;

    /** From the starting intent's extras "contract_id", "contract_type" and "room_id" (0 when absent). */
    public int contractId;
    public int contractType;
    public int roomId;

    /** Request codes sent to the decentral host. */
    public final HashSet<Integer> set = new HashSet<>();

    private Drawable emptyDrawable;
    private ViewGroup emptyOverLay;

    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (isDead()) return;
            switch (msg.what) {
                case msg_request_error:
                    requestDone();
                    response_error(msg.arg1, String.valueOf(msg.obj));
                    break;
                case msg_request_success:
                    requestDone();
                    hideDataEmpty();
                    response_success(msg.arg1, (byte[]) msg.obj);
                    break;
                case msg_request_no_success:
                    requestDone();
                    String body = new String((byte[]) msg.obj);
                    LogUtil.log(msg.arg1, msg.arg2, body);
                    response_no_success(msg.arg1, msg.arg2, body);
                    if (msg.arg2 == StatusConfig.CODE_INVALID_TOKEN) {
                        loginExpired();
                    }
                    break;
                default:
                    message(msg);
                    break;
            }
        }
    };

    private static OkHttpClient client;

    /**
     * The client for these screens, built from the app's one OkHttpClient.
     */
    public static synchronized OkHttpClient getInstance() {
        if (client == null) {
            client = OkHttpUtils.getInstance().getOkHttpClient().newBuilder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /*--------------------------------- hooks ---------------------------------*/

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    /**
     * The view over which the empty-data picture is drawn.
     */
    public abstract ViewGroup getOverLayView();

    public abstract void message(Message msg);

    public abstract void response_success(int what, byte[] bytes);

    /**
     * No response arrived (network failure); error is the exception text.
     */
    public void response_error(int what, String error) {
    }

    /**
     * A response with a non-2xx code; body is the response text.
     */
    public void response_no_success(int what, int code, String body) {
    }

    /**
     * Runs once the first layout is done and again each time the screen comes back.
     */
    public void dofirstRequest() {
    }

    /**
     * Runs after layout, so sizes are known; again each time the screen comes back.
     */
    public void onViewVisable() {
    }

    /**
     * Adds the request codes that go to the decentral host.
     */
    public void inflateSet(Set<Integer> set) {
    }

    public int getDataEmptyDrawable() {
        return R.drawable.icon_no_message;
    }

    public void onRightClick(TextView tv_right) {
    }

    public void onRightImageClick(ImageView iv_right) {
    }

    public void onSearchImageClick(ImageView iv_search) {
    }

    public void finishActivity(View v) {
        finish();
    }

    /*--------------------------------- life cycle ---------------------------------*/

    private final Runnable visibleRunnable = new Runnable() {
        @Override
        public void run() {
            if (isDead()) return;
            onViewVisable();
            dofirstRequest();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        sharedPreferences = getSharedPreferences("share_data", MODE_PRIVATE);
        contractId = getIntent().getIntExtra("contract_id", 0);
        contractType = getIntent().getIntExtra("contract_type", 0);
        roomId = getIntent().getIntExtra("room_id", 0);
        inflateSet(set);

        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = (CardView) getLayoutInflater().inflate(R.layout.title_bar, root, false);
        root.addView(titleBar);
        if (getLayoutId() != 0) {
            View content = getLayoutInflater().inflate(getLayoutId(), root, false);
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        setContentView(root);

        View loading = View.inflate(this, R.layout.window_loading_content, null);
        int size = getResources().getDimensionPixelSize(R.dimen.loading_dilog_content_width);
        window = new PopupWindow(loading, size, size);
        window.setOutsideTouchable(false);

        initTitleBar();
        initView();
        // initListener before initData: SpChangeRecordActivity finds its list in initListener and
        // fills it in initData.
        initListener();
        initData();
        root.post(visibleRunnable);
    }

    /**
     * Title text, right text and icons come from the intent extras "title", "right_text",
     * "right_icon" and "search_icon"; an icon id of 0 leaves the image empty.
     */
    public void initTitleBar() {
        TextView title = (TextView) titleBar.findViewById(R.id.title);
        title.setText(getIntent().getStringExtra("title"));
        rightText = (TextView) titleBar.findViewById(R.id.right_click);
        rightImg = (ImageView) titleBar.findViewById(R.id.right_pic);
        searchImg = (ImageView) titleBar.findViewById(R.id.search_pic);
        rightText.setText(getIntent().getStringExtra("right_text"));
        int right_icon = getIntent().getIntExtra("right_icon", 0);
        if (right_icon != 0) rightImg.setImageResource(right_icon);
        int search_icon = getIntent().getIntExtra("search_icon", 0);
        if (search_icon != 0) searchImg.setImageResource(search_icon);

        titleBar.findViewById(R.id.back).setOnClickListener(titleClickListener);
        rightText.setOnClickListener(titleClickListener);
        rightImg.setOnClickListener(titleClickListener);
        searchImg.setOnClickListener(titleClickListener);
    }

    private final View.OnClickListener titleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.back) {
                finishActivity(v);
            } else if (id == R.id.right_click) {
                onRightClick((TextView) v);
            } else if (id == R.id.right_pic) {
                onRightImageClick((ImageView) v);
            } else if (id == R.id.search_pic) {
                onSearchImageClick((ImageView) v);
            }
        }
    };

    /**
     * Sets one click listener on each of the views; null views are skipped.
     */
    public void setClickListener(View.OnClickListener listener, View... views) {
        if (views == null) return;
        for (View view : views) {
            if (view != null) view.setOnClickListener(listener);
        }
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachwindow = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attachwindow = false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        root.removeCallbacks(visibleRunnable);
        root.post(visibleRunnable);
    }

    @Override
    protected void onDestroy() {
        clearAllRequest();
        handler.removeCallbacksAndMessages(null);
        root.removeCallbacks(visibleRunnable);
        super.onDestroy();
    }

    public boolean isDead() {
        return isFinishing() || (Build.VERSION.SDK_INT >= 17 && isDestroyed());
    }

    public boolean isCentral() {
        return TextUtils.equals("centralize_mode", sharedPreferences.getString("sys_mode", ""));
    }

    /*--------------------------------- requests ---------------------------------*/

    public String baseUrl(int what) {
        if (set.contains(what)) return ApiDecentralConfig.getInstance().getBaseUrl();
        return ApiCentralConfig.getInstance().getBaseUrl();
    }

    public void get(int what, Map<String, ?> headers, Map<String, ?> params, String url, boolean loading) {
        request(what, "GET", headers, params, url, loading);
    }

    public void delete(int what, Map<String, ?> headers, Map<String, ?> params, String url, boolean loading) {
        request(what, "DELETE", headers, params, url, loading);
    }

    public void post(int what, Map<String, ?> headers, Map<String, ?> params, String url, boolean loading) {
        request(what, "POST", headers, params, url, loading);
    }

    public void put(int what, Map<String, ?> headers, Map<String, ?> params, String url, boolean loading) {
        request(what, "PUT", headers, params, url, loading);
    }

    public void patch(int what, Map<String, ?> headers, Map<String, ?> params, String url, boolean loading) {
        request(what, "PATCH", headers, params, url, loading);
    }

    /**
     * Multipart POST: each file goes under its own part name, the params as plain parts.
     */
    public void postFile(int what, Map<String, ?> headers, Map<String, ?> params, String url, boolean loading, PostFormBuilder.FileInput... files) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                body.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        if (files != null) {
            for (PostFormBuilder.FileInput file : files) {
                body.addFormDataPart(file.key, file.filename, RequestBody.create(MediaType.parse("application/octet-stream"), file.file));
            }
        }
        send(what, headers, new Request.Builder().url(baseUrl(what) + url).post(body.build()), loading);
    }

    /**
     * GET and DELETE carry params in the query string; POST, PUT and PATCH as a form body.
     */
    private void request(int what, String method, Map<String, ?> headers, Map<String, ?> params, String url, boolean loading) {
        HttpUrl httpUrl = HttpUrl.parse(baseUrl(what) + url);
        if (httpUrl == null) {
            LogUtil.log("非法的地址", url);
            return;
        }
        Request.Builder builder = new Request.Builder();
        if ("GET".equals(method) || "DELETE".equals(method)) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            if (params != null) {
                for (Map.Entry<String, ?> entry : params.entrySet()) {
                    urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            builder.url(urlBuilder.build()).method(method, null);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, ?> entry : params.entrySet()) {
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            builder.url(httpUrl).method(method, form.build());
        }
        send(what, headers, builder, loading);
    }

    private void send(final int what, Map<String, ?> headers, Request.Builder builder, boolean loading) {
        if (headers != null) {
            for (Map.Entry<String, ?> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        builder.addHeader("mobile_version", String.valueOf(AppUtil.getVersionName(this)))
                .addHeader("terminal", "ANDROID")
                .addHeader("Authorization", "token " + SPHelper.getToken(this));
        if (attachwindow && loading && window != null && !window.isShowing()) {
            window.showAtLocation(root, Gravity.CENTER, 0, 0);
        }
        requestCount++;
        Request request = builder.build();
        LogUtil.log(what, request.method(), request.url());
        Call call = getInstance().newCall(request);
        callList.add(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (isDead() || call.isCanceled()) {
                    LogUtil.log(what, "已经被取消或者activity已经销毁", e.getMessage());
                    return;
                }
                Message.obtain(handler, msg_request_error, what, 0, e.getMessage()).sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (isDead() || call.isCanceled()) {
                    response.body().close();
                    LogUtil.log(what, "请求已被取消或者activity已经被销毁");
                    return;
                }
                byte[] bytes;
                try {
                    bytes = response.body().bytes();
                } catch (IOException e) {
                    if (isDead() || call.isCanceled()) {
                        LogUtil.log(what, "已经被取消或者activity已经销毁", e.getMessage());
                        return;
                    }
                    Message.obtain(handler, msg_request_error, what, 0, e.getMessage()).sendToTarget();
                    return;
                }
                Message.obtain(handler, response.isSuccessful() ? msg_request_success : msg_request_no_success, what, response.code(), bytes).sendToTarget();
            }
        });
    }

    private void requestDone() {
        if (requestCount > 0) requestCount--;
        if (requestCount == 0 && window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    /**
     * Cancels every running request; their results are dropped.
     */
    public void clearAllRequest() {
        for (Call call : callList) {
            call.cancel();
        }
        callList.clear();
        requestCount = 0;
        if (window != null && window.isShowing()) window.dismiss();
    }

    /**
     * The session has ended: the login is cleared and the login screen opened in a new task.
     */
    private void loginExpired() {
        show(getString(R.string.please_re_login));
        SPHelper.clearToLogin(this);
        Intent intent = new Intent(this, LoginActivity.class).putExtra("title", "账户登录");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /*--------------------------------- views ---------------------------------*/

    public void show(String s) {
        if (!TextUtils.isEmpty(s)) Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String s) {
        show(s);
    }

    /**
     * Shows the no-permission message when has is false; returns has.
     */
    public boolean hasPerssion(boolean has) {
        if (!has) show(getString(R.string.no_permission));
        return has;
    }

    /**
     * Draws the getDataEmptyDrawable() picture in the middle of getOverLayView(); the next successful
     * response removes it.
     */
    public void showDataEmpty() {
        ViewGroup overLay = getOverLayView();
        if (overLay == null) return;
        hideDataEmpty();
        Drawable drawable = ContextCompat.getDrawable(this, getDataEmptyDrawable());
        if (drawable == null) return;
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : overLay.getWidth() / 3;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : width;
        int left = (overLay.getWidth() - width) / 2;
        int top = (overLay.getHeight() - height) / 2;
        drawable.setBounds(left, top, left + width, top + height);
        overLay.getOverlay().add(drawable);
        emptyDrawable = drawable;
        emptyOverLay = overLay;
    }

    private void hideDataEmpty() {
        if (emptyDrawable == null) return;
        emptyOverLay.getOverlay().remove(emptyDrawable);
        emptyDrawable = null;
        emptyOverLay = null;
    }

    private static final int REQUEST_CALL_PERMISSION = 10111;
    private String mTelPhone;

    /**
     * Dials tel (a full "tel:" URI); without the call permission it is asked for first and the call
     * is made once it is granted.
     */
    public void callPhone(String tel) {
        mTelPhone = tel;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(tel)));
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CALL_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone(mTelPhone);
            } else {
                show("请允许拨号权限后再试");
            }
        }
    }

    /*--------------------------------- json ---------------------------------*/

    /**
     * The value under key in a JSON object: a string or number as its text, an object or array as
     * JSON; "" for empty input, a missing key or null.
     */
    public String getGsonValue(String json, String key) {
        if (TextUtils.isEmpty(json)) return "";
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        JsonElement element = object.get(key);
        if (element == null || element.isJsonNull()) return "";
        if (element.isJsonPrimitive()) return element.getAsString();
        return element.toString();
    }

    /**
     * The errors.detail text of an error body, without brackets and quotes; "" when there is none.
     */
    public String getErrorMessage(String json) {
        try {
            String errors = getGsonValue(json, "errors");
            if (TextUtils.isEmpty(errors)) return "";
            String detail = errors.startsWith("{") ? getGsonValue(errors, "detail") : errors;
            return detail.replace("[", "").replace("]", "").replace("\"", "");
        } catch (Exception e) {
            return "";
        }
    }

    public <T> T fromGson(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            LogUtil.log(e.getMessage(), json);
            return null;
        }
    }

    /**
     * Walks json down the given keys (none: the whole json), then parses an array there as a
     * List of clazz and anything else as one clazz.
     */
    @SuppressWarnings("unchecked")
    public <T, R> R fromGson(String json, Class<T> clazz, String... keys) {
        try {
            if (keys != null) {
                for (String key : keys) {
                    json = getGsonValue(json, key);
                }
            }
            if (TextUtils.isEmpty(json)) return null;
            JsonElement element = JsonParser.parseString(json);
            if (element.isJsonArray()) {
                return (R) gson.fromJson(element, TypeToken.getParameterized(List.class, clazz).getType());
            }
            return (R) gson.fromJson(element, clazz);
        } catch (Exception e) {
            LogUtil.log(e.getMessage(), json);
            return null;
        }
    }

    /**
     * The reply of the picture upload.
     */
    public static class ImageUrl {
        public int id;
        public String url;
    }
}
