/*
 * Base activity that inflates a subclass layout, floats a title bar over it as its own window, and
 * runs integer-tagged OkHttp requests whose results come back on the main thread. onCreate posts a
 * runnable to the decor view, so onViewVisable (which checks the tag-to-view map and pads content
 * under the title bar) and doFirstRequest run after the first layout. request picks a client by
 * tag, keeps one live call per tag in callHashMap and records loading tags in showSet. The OkHttp
 * callback posts to handler, which calls error or success and then dismiss. error swaps a
 * registered view for its replacement and success swaps it back, before the subclass hooks
 * onResponseError and onResponseSuccess run.
 */
package com.dalvabex.xiaoshuidi.mvcui.baseui;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.StringDef;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.OkHttpUtils;
import com.dalvabex.xiaoshuidi.widget.dialog.AppLoadingDialog;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class EasyActivity extends BaseActivity {

    /**
     * Request code that callPhone passes to the permission request and that
     * onRequestPermissionsResult matches.
     */
    public static final int REQUEST_CALL_PERMISSION = 10111;
    //no fail retry
    public static final int NO_FAIL_RETRY = 49;


    /**
     * Source-only string set that lint checks against the method argument of newRequest; its
     * values are the HTTP verb constants below.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({POST, GET, PUT, PATCH, DELETE})
    public @interface MethodTypes {

    }

    public static final String POST = "POST";
    public static final String GET = "GET";

    public static final String PUT = "PUT";
    public static final String PATCH = "PATCH";
    public static final String DELETE = "DELETE";


    /**
     * Intent extra keys read by initTitleBar: the title text, the right-hand text and drawable ids
     * for the right and search icons, where 0 or an absent extra leaves the icon unset.
     */
    public static final String Key_title = "title";
    public static final String Key_right_text = "right_text";
    public static final String key_right_icon = "right_icon";
    public static final String key_search_icon = "search_icon";


    public static final String Key_ArrayList_2 = "ArrayList2";


    /**
     * These keys equal the simple class names, e.g. "ArrayList" and "ContentValues".
     */
    public static final String Key_ArrayList = ArrayList.class.getSimpleName();
    public static final String Key_Map = Map.class.getSimpleName();
    public static final String Key_Cv = ContentValues.class.getSimpleName();
    public static final String Key_Bundle = Bundle.class.getSimpleName();
    public static final String Key_obj = "obj";
    public static final String Key_obj2 = "obj2";
    public static final String Key_obj3 = "obj3";
    public static final String Key_obj4 = "obj4";

    /**
     * Built lazily by getInstance; only requests tagged NO_FAIL_RETRY use it.
     */
    static OkHttpClient client;

    /**
     * Derived from the com.zhy OkHttpUtils client via newBuilder, so it shares that client's
     * connection pool and dispatcher but has 60-second timeouts and no automatic retry after a
     * failed connection.
     */
    private static synchronized OkHttpClient getInstance() {
        if (client == null)
            client = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().newBuilder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(false)

                    .build();
        return client;
    }


    /**
     * Client for requests tagged from -300 inclusive to -200 exclusive, e.g. tag -250; built
     * lazily like client but with 240-second timeouts.
     */
    static OkHttpClient fileClient;

    private static OkHttpClient fileInstance() {
        if (fileClient == null) {
            fileClient = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().newBuilder()
                    .connectTimeout(240, TimeUnit.SECONDS)
                    .readTimeout(240, TimeUnit.SECONDS)
                    .writeTimeout(240, TimeUnit.SECONDS)
                    .build();
        }
        return fileClient;
    }

    // http url+parameter
    abstract String baseUrl(int type);

    //返回request
    public abstract Request newRequest(int type, @MethodTypes String method, String url, @Nullable LinkedHashMap<String, Object> params);

    //刷新request
    public Request reLoad() {
        // With this default null, a tap on the retry text throws, so subclasses that register
        // error views must override it with a request tagged like the one that failed.
        return null;
    }


    /**
     * Negative what codes used by the network callbacks; handler forwards every other what to the
     * subclass handleMessage.
     */
    private final static int msg_type_network_error = -10001;
    private final static int msg_type_network_success = -10002;


    /**
     * Inflated in onCreate; once attached, attachlistener wires its retry text to cl.
     */
    public View networlErrorView;


    public AppLoadingDialog loading_dialog;

    public SharedPreferences sp;

    private String mTelPhone;

    public boolean isCentral = true;

    // should same size
    HashSet<Integer> set = new HashSet<>();
    /**
     * Maps a request tag, which is also the id of a view in the layout, to a detached view that
     * replaces it when that request fails; the subclass fills it through initsetAndMap.
     */
    private SparseArrayCompat<View> arrayCompat = new SparseArrayCompat<>();

    // initSet
    public void initsetAndMap(HashSet<Integer> set, SparseArrayCompat<View> arrayCompat) {
    }

    abstract public void initView();

    /**
     * 仅在测量之后有无关闭显示需要判断执行一些操作; 如一些变量,完成后view此时才有高度,或执行一些动画
     */
    public void onViewVisable() {
        // Runs from decorRunnable after the first layout, so the checks below see attached views.
        loading_dialog = new AppLoadingDialog(mContext);
        initsetAndMap(set, arrayCompat);

        //检查
        HashSet<View> viewSet = new HashSet<>();
        // Each entry needs a real id, a non-null replacement that has no parent, an attached view
        // with that id, and a replacement not shared with another tag; a breach throws at startup
        // rather than failing later in exchangeView.
        for (int i = 0; i < arrayCompat.size(); i++) {
            int key = arrayCompat.keyAt(i);
            if (key == -1)
                throw new IllegalArgumentException("no Id");
            View view = findViewById(key);
            View cachView = arrayCompat.valueAt(i);
            if (cachView == null || cachView.getParent() != null)
                throw new IllegalArgumentException("Null point or has attch");
            if (view == null || view.getParent() == null)
                throw new IllegalArgumentException("no attch");
            if (viewSet.contains(cachView))
                throw new IllegalArgumentException("view只能一对一");
            else viewSet.add(cachView);
        }
        viewSet.clear();

        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        if (contentView == null) LogUtil.log("ContentView Null");

        // The title bar sits in its own window above the content, so the first content child is
        // pushed down by the bar's height plus 9 px, e.g. a 150 px bar gives 159; its left, right
        // and bottom padding become 0.
        if (contentView != null && titleBar != null) {
            View inflate = contentView.getChildAt(0);
            int titleBarHeight = titleBar.getHeight();
            inflate.setPadding(0, titleBarHeight + 9, 0, 0);
        }
    }


    /**
     * Posted to the decor view in onCreate so it runs after the first layout pass; removed again
     * in onDestroy.
     */
    Runnable decorRunnable = new Runnable() {
        @Override
        public void run() {
            onViewVisable();
            doFirstRequest();
        }
    };


    //sub set Listener
    public void setliteners(View.OnClickListener cl, View... view) {
        // Null or empty varargs are ignored and null entries are skipped, so callers can pass
        // views a layout may lack.
        if (view == null || view.length == 0) return;
        for (View v : view) {
            if (v != null) {
                v.setOnClickListener(cl);
            }
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On gaining focus, the caret of a focused EditText moves to the end of its text; on
        // losing focus, the soft keyboard is hidden for the focused view.
        if (hasFocus) {
            if (getCurrentFocus() != null && (getCurrentFocus() instanceof EditText)) {
                EditText t = ((EditText) getCurrentFocus());
                t.setSelection(t.length());
            }
        }

        if (!hasFocus) {
            if (getCurrentFocus() != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
    }


    // requests hash
    private HashSet<Integer> showSet = new HashSet<>();
    /**
     * Holds at most one live call per tag; error and success remove the entry, and error skips a
     * tag that has none.
     */
    private Map<Integer, Call> callHashMap = Collections.synchronizedMap(new HashMap<Integer, Call>());
    /**
     * Created with the looper of the thread that builds the activity, the main thread, so error
     * and success run there; messages arriving after the activity is finishing or destroyed are
     * dropped.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isDead()) return;
            switch (msg.what) {
                case msg_type_network_error:
                    // arg1 carries the request tag, arg2 the HTTP status or 0 for a transport
                    // failure, and obj the message text.
                    int requestTag = msg.arg1;
                    error(requestTag, msg.arg2, String.valueOf(msg.obj));
                    dismiss(requestTag);
                    break;

                case msg_type_network_success:
                    requestTag = msg.arg1;
                    success(requestTag, (byte[]) msg.obj);
                    dismiss(requestTag);
                    break;

                default:
                    EasyActivity.this.handleMessage(msg);
                    break;
            }
        }
    };

    /**
     * The loading dialog closes only when no tag that asked for it is pending, e.g. with tags 1
     * and 2 shown, finishing 1 keeps it open and finishing 2 closes it.
     */
    private void dismiss(int requestTag) {
        showSet.remove(requestTag);
        if (showSet.isEmpty()) {
            if (loading_dialog != null) loading_dialog.dismiss();
        }
    }

    public static final int REQUEST_CODE_1 = 11;
    public static final int REQUEST_CODE_2 = 12;
    public static final int REQUEST_CODE_3 = 13;
    public static final int REQUEST_CODE_4 = 14;
    public static final int REQUEST_CODE_5 = 15;
    public static final int REQUEST_CODE_6 = 16;
    public static final int REQUEST_CODE_7 = 17;

    /**
     * View tag keys; tag1 and tag2 hold the error code and message stored on a swapped-in
     * replacement view.
     */
    public static final int key_tag1 = R.id.tag1;
    public static final int key_tag2 = R.id.tag2;
    public static final int key_tag3 = R.id.tag3;
    public static final int key_tag4 = R.id.tag4;
    public static final int key_tag5 = R.id.tag5;

    /**
     * Private tag key holding the swap marker on a root view and the original root on its
     * replacement.
     */
    private static final int key_tagX = R.id.layout_root;

    private View.OnClickListener cl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // back and right_container go to onTitleBarClick; error_text is the retry text inside
            // a replacement view.
            switch (v.getId()) {
                case R.id.back:
                case R.id.right_container:
                    onTitleBarClick(v.getId());
                    break;
                case R.id.error_text:
                    // reLoad is called once to check and again to use, so each call should return
                    // an equivalent request.
                    if (reLoad() == null) {
                        throw new IllegalArgumentException("你应该重写reload这个方法");
                    }
                    Request request = EasyActivity.this.reLoad();
                    // The reloaded request's Integer tag must be a key in arrayCompat or this
                    // throws; a retry always shows the loading dialog.
                    int requestTag = (int) request.tag();
                    int index = arrayCompat.indexOfKey(requestTag);
                    if (index < 0)
                        throw new IllegalArgumentException("你在inflate view set and map这个方法里注册感兴趣的事件");
                    request(request, true);
                    break;
            }
        }
    };


    /**
     * 初始化请求
     */
    public abstract void doFirstRequest();

    /**
     * The default handles only back, by finishing; other ids are left to overrides.
     */
    public void onTitleBarClick(int id_res) {
        switch (id_res) {
            case R.id.back:
                finish();
                break;
        }
    }

    public CardView titleBar;

    /**
     * 更新requests hash
     */
    public final void request(Request request, boolean showLoadingdialog) {
        // The tag serves as the handler's arg1 and the arrayCompat key, so it must be an Integer;
        // any other type fails at the cast below.
        if (request.tag() == null)
            throw new IllegalArgumentException("reqeust必须设置一个Integer类型的tag");

        int reqType = (int) request.tag();
        Call call;
        // Client choice by tag, e.g. 49 uses the no-retry client, -250 the long-timeout client,
        // and 5 the OkHttpUtils client of this app.
        if (reqType == NO_FAIL_RETRY) {
            call = getInstance().newCall(request);
        } else if (reqType >= -300 && reqType < -200) {
            call = fileInstance().newCall(request);
        } else {
            call = OkHttpUtils.getInstance(this).newCall(request);
        }

        // A second request with the same tag replaces and cancels the first; the canceled call's
        // callback then drops its result because isCanceled() is true.
        Call exisCall = callHashMap.put(reqType, call);
        if (exisCall != null)
            exisCall.cancel();

        // Passing false removes the tag from showSet, so it will not hold the dialog open, without
        // closing a dialog already showing.
        if (showLoadingdialog) {
            if (loading_dialog != null) loading_dialog.show();
            showSet.add(reqType);
        } else showSet.remove(reqType);
        call.enqueue(newCallBack());
    }


    /**
     * isDestroyed exists from API 17; this uses it only above 17 and otherwise checks isFinishing
     * alone.
     */
    private boolean isDead() {
        return (Build.VERSION.SDK_INT > 17 ? isFinishing() || isDestroyed() : isFinishing());
    }

    /**
     * These methods run on an OkHttp worker thread, so they only build messages and post them to
     * handler.
     */
    private Callback newCallBack() {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Results for a canceled call or a finished activity are only logged.
                if (isDead() || call.isCanceled()) {
                    LogUtil.log(call.request().tag(), String.valueOf(e), "请求被取消或者activity已经消亡");
                    return;
                } else {
                    int requestTag = (int) call.request().tag();
                    String message = String.valueOf(e);

                    // The two common network failures get fixed user texts, which error shows as a
                    // toast; any other exception uses its toString.
                    if (e instanceof UnknownHostException) {
                        message = "无法访问该地址,请检查网络";
                    }
                    if (e instanceof SocketTimeoutException) {
                        message = "网络连接超时";
                    }
                    // arg2 is 0 here, which error treats as a transport failure and toasts.
                    Message.obtain(handler, msg_type_network_error, requestTag, 0, message).sendToTarget();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is closed to release the connection when the result will not be
                // delivered.
                if (isDead() || call.isCanceled()) {
                    response.body().close();
                    return;
                } else {
                    int requestTag = (int) call.request().tag();
                    LogUtil.log(requestTag, response.request().method(), response.request().url());
                    LogUtil.log(response.request().headers());
                    try {
                        // Non-2xx responses go to error with the HTTP status in arg2 and the body
                        // text; 2xx responses go to success as raw bytes.
                        if (!response.isSuccessful()) {
                            //错误
                            String errorBody = response.body().string();
                            // handler is copied to a local because onDestroy sets the field to
                            // null on the main thread while this runs in the background.
                            Handler h = handler;
                            if (h != null)
                                Message.obtain(h, msg_type_network_error, requestTag, response.code(), errorBody).sendToTarget();
                        } else {
                            byte[] bodyBytes = response.body().bytes();
                            Handler h = handler;
                            if (h != null)
                                Message.obtain(h, msg_type_network_success, requestTag, response.code(), bodyBytes).sendToTarget();
                        }
                    } catch (IOException e) {
                        // A failure while reading the body is reported like a network failure,
                        // with arg2 0.
                        onFailure(call, e);
                    }
                }

            }
        };
    }


    abstract public int getLayoutres();

    public Resources resources;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removing first ensures only one copy of the runnable is queued.
        getWindow().getDecorView().removeCallbacks(decorRunnable);
        getWindow().getDecorView().post(decorRunnable);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        resources = getResources();

        // A subclass returning 0 fails here, before setContentView.
        if (getLayoutres() == 0)
            throw new IllegalArgumentException("请重写getLayoutres这个方法");

        networlErrorView = View.inflate(EasyActivity.this, R.layout.network_error_message_layout, null);
        networlErrorView.addOnAttachStateChangeListener(attachlistener);
        // initView runs after setContentView so it can find views; initTitleBar needs resources,
        // set above.
        setContentView(getLayoutres());
        initView();
        initTitleBar();
    }


    // 错误页挂载时给重试按钮绑定点击
    private View.OnAttachStateChangeListener attachlistener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // This fires on every attach of the error view; hasOnClickListeners keeps the retry
            // click bound only once.
            if (v == networlErrorView) {
                LogUtil.log(v.getTag(key_tag1), v.getTag(key_tag2));
                TextView errotText = (TextView) v.findViewById(R.id.error_text);
                if (!errotText.hasOnClickListeners())
                    errotText.setOnClickListener(cl);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {

        }
    };

    public void initTitleBar() {
        // Inflated without a parent and added to the window manager below, so it floats over the
        // activity window instead of living in its layout.
        titleBar = (CardView) getLayoutInflater().inflate(R.layout.title_bar, null);
        titleBar.setRadius(0);
        if (Build.VERSION.SDK_INT >= 21) {
            // 2 dp converted to pixels, e.g. 6 px at density 3.
            float deviation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, resources.getDisplayMetrics());
            titleBar.setElevation(deviation);
        }
        titleBar.setContentPadding(0, 0, 0, 0);
        titleBar.findViewById(R.id.back).setOnClickListener(cl);
        titleBar.findViewById(R.id.right_container).setOnClickListener(cl);

        TextView tv_title = (TextView) titleBar.findViewById(R.id.title);
        tv_title.setText(getIntent().getStringExtra(Key_title));

        TextView tv_right = (TextView) titleBar.findViewById(R.id.right_click);
        ImageView iv_right = (ImageView) titleBar.findViewById(R.id.right_pic);
        ImageView iv_search = (ImageView) titleBar.findViewById(R.id.search_pic);
        tv_right.setText(getIntent().getStringExtra(Key_right_text));

        int right_id = getIntent().getIntExtra(key_right_icon, 0);
        int search_id = getIntent().getIntExtra(key_search_icon, 0);
        if (right_id != 0) {
            iv_right.setImageResource(right_id);
        }
        if (search_id != 0) {
            iv_search.setImageResource(search_id);
        }

        // The bar window spans the full width at the app3_50dp height, pinned top-left;
        // FLAG_NOT_FOCUSABLE keeps key input and the keyboard with the activity window.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = resources.getDimensionPixelSize(R.dimen.app3_50dp);
        lp.gravity = (Gravity.LEFT | Gravity.TOP);
        lp.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        getWindowManager().addView(titleBar, lp);
    }

    /**
     * Null or empty text is ignored, and so are all toasts once the activity pauses to finish.
     */
    public void show(CharSequence s) {
        if (!TextUtils.isEmpty(s) && canShow)
            Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    boolean canShow;

    @Override
    protected void onResume() {
        super.onResume();
        canShow = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // canShow is cleared only when pausing to finish, so toasts still show while another
        // activity covers this one.
        if (isFinishing()) {
            canShow = false;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from a stopped state repeats the initial request; the first run comes from
        // decorRunnable.
        doFirstRequest();
    }

    //取消所有请求
    public void clearAllRequests() {
        // Every pending call is canceled, so its callback drops the result, and then the map is
        // emptied.
        for (Map.Entry<Integer, Call> pair : callHashMap.entrySet()) {
            if (pair.getValue() != null)
                pair.getValue().cancel();
        }
        callHashMap.clear();
    }

    //交换view process false, swap exist in exchaned success or exchange error
    void exchangeView(int requestTag, boolean process, int errorCode, String errorMessage) {
        //find root tree & raw parent
        int index = arrayCompat.indexOfKey(requestTag);
        // Tags without a registered replacement view are never swapped.
        if (index < 0) return;

        // When no view with this id is found, the replacement already holds its place from an
        // earlier error.
        View mRoot = findViewById(requestTag);
        View mExcanged = arrayCompat.get(requestTag);
        if (mRoot == null) {
            // 已经交换了一次, root在另一个view里面 root 是交换的网络错误的view
            ViewGroup errorParent = (ViewGroup) mExcanged.getParent();
            // On success, the original root, kept in the replacement's key_tagX tag, returns at
            // the same child index with the same layout params; a repeated error leaves the
            // replacement in place.
            if (!process) {
                int rootIndex = errorParent.indexOfChild(mExcanged);
                ViewGroup.LayoutParams params = mExcanged.getLayoutParams();
                errorParent.removeView(mExcanged);
                errorParent.addView((View) mExcanged.getTag(key_tagX), rootIndex, params);
            }
        } else {
            ViewGroup errorParent = (ViewGroup) mRoot.getParent();
            //根布局已经和转换布局交换会交换tag
            if (!process) {
                // After a success the root carries the marker, so the check below will not swap it
                // out.
                mRoot.setTag(key_tagX, "1111");
            }
            // On the first error the root is marked and removed, and the replacement takes its
            // index and layout params and stores the root, the error code and the message for the
            // retry path.
            if (mRoot.getTag(key_tagX) == null && process) {
                //交换布局
                mRoot.setTag(key_tagX, "1111");
                int rootIndex = errorParent.indexOfChild(mRoot);
                ViewGroup.LayoutParams params = mRoot.getLayoutParams();
                errorParent.removeView(mRoot);
                mExcanged.setTag(key_tagX, mRoot);
                mExcanged.setTag(key_tag1, errorCode);
                mExcanged.setTag(key_tag2, errorMessage);
                errorParent.addView(mExcanged, rootIndex, params);
            }
        }
    }


    void error(int requestTag, int errorCode, String errorMessage) {

        // Only transport failures (code 0) toast, and they do so even when the tag is no longer
        // tracked.
        if (errorCode == 0)
            show(errorMessage);

        // A tag with no live call was canceled or cleared, so neither the swap nor the subclass
        // callback happens.
        if (!callHashMap.containsKey(requestTag)) return;
        callHashMap.remove(requestTag);
        //remove exist;
        exchangeView(requestTag, true, errorCode, errorMessage);
        LogUtil.log(requestTag, errorCode, errorMessage);
        onResponseError(requestTag, errorCode, errorMessage);
    }

    // error resolve
    public abstract void onResponseError(int requestTag, int errorcode, String errorMessage);

    /**
     * Receives every handler message whose what is not one of the two network codes.
     */
    public abstract void handleMessage(Message msg);


    void success(int requestTag, byte[] bytes) {
        // Drops the tracked call, puts back any swapped-in error view, and then hands the raw body
        // to the subclass.
        callHashMap.remove(requestTag);
        //remove exist;
        exchangeView(requestTag, false, -3, null);
        onResponseSuccess(requestTag, bytes);
    }

    //result resolve
    public abstract void onResponseSuccess(int requestTag, byte[] bytes);


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The title bar is a separate window, so it must be removed here or the window manager
        // reports a leaked window.
        if (titleBar != null)
            if (titleBar.getParent() != null)
                getWindowManager().removeViewImmediate(titleBar);

        if (loading_dialog != null) loading_dialog.dismiss();
        clearAllRequests();
        getWindow().getDecorView().removeCallbacks(decorRunnable);

        arrayCompat.clear();
        // Queued messages are discarded and handler is nulled; the response callback checks its
        // local copy for null before posting.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }


    /**
     * Returns null when the package lookup fails or the version name is empty.
     */
    public String versionName() {
        PackageInfo pi = null;
        try {
            PackageManager pm = getPackageManager();
            pi = pm.getPackageInfo(getPackageName(), 0);
            if (pi == null || TextUtils.isEmpty(pi.versionName))
                return null;
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        // The resid passed in is ignored and AppTheme is always applied.
        super.onApplyThemeResource(theme, R.style.AppTheme, first);
        sp = getSharedPreferences("share_data", MODE_PRIVATE);
        sp.getString("sys_mode", "");
        // Sets the enter animation while the theme is applied during startup.
        overridePendingTransition(R.anim.right_in, R.anim.anim_stay);
    }

    @Override
    public void finish() {
        super.finish();
        // Exit counterpart of the enter animation set in onApplyThemeResource.
        overridePendingTransition(R.anim.anim_stay, R.anim.right_out);
    }

    /**
     * Returns true when already granted; otherwise it starts the system request and returns false,
     * and the answer arrives later in onRequestPermissionsResult with requestCode.
     */
    public boolean checkReadPermission(String permission_name, int requestCode) {
        boolean isopen = true;

        int permissionToOperate = ContextCompat.checkSelfPermission(this, permission_name);

        if (!(PackageManager.PERMISSION_GRANTED == permissionToOperate)) {
            ActivityCompat.requestPermissions(EasyActivity.this, new String[]{permission_name}, requestCode);
            isopen = false;

        }
        return isopen;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL_PERMISSION:
                // An empty result, which happens when the request is interrupted, goes to the else
                // branch and calls callPhone again with the saved number.
                if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(EasyActivity.this, "请允许拨号权限后再试", Toast.LENGTH_SHORT).show();
                } else {
                    callPhone(mTelPhone);
                }
                break;
        }
    }

    /**
     * 拨打电话
     */
    public void callPhone(String tel) {
        // Saved so the permission callback can retry the same number.
        mTelPhone = tel;
        if (checkReadPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION)) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(tel));
            startActivity(intent);
        }
    }
}
