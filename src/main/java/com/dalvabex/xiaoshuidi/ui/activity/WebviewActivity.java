/*
 * Hosts a single WebView screen. A presenter supplies its URL, title and behaviour, and the
 * activity filters every resource request against the safeUrl host list. initView creates the
 * presenter, and initialize turns on JavaScript and DOM storage, installs the page and error
 * clients, exposes an AndroidJs object to pages as appObj, and then asks the presenter to load
 * from the launch bundle. Requests whose URL fails isAllowedUrl are answered with an empty
 * response instead of going to the network. A load error swaps the WebView for a network error
 * layout in its parent. On destruction the WebView's caches and history are cleared before it is
 * destroyed.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.js.AndroidJs;
import com.dalvabex.xiaoshuidi.presenter.WebviewPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.WebviewPresenterImp;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.view.IWebviewView;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;

import java.util.ArrayList;
import java.util.Locale;

public class WebviewActivity extends BaseAppCompatActivity implements IWebviewView {

    /**
     * isAllowedUrl compares entries without regard to case. An entry may be a bare host, a host
     * with a port, or a scheme with a host, and each form matches by a different test.
     */
    public static ArrayList<String> safeUrl = new ArrayList<>();
    static {
        safeUrl.add("rental-app.example");
        safeUrl.add("rental-web.example");
        safeUrl.add("s22.cnzz.com");
        safeUrl.add("powerbi.com");
        safeUrl.add("powerbi.cn");
        safeUrl.add("dc.services.visualstudio.com");
        safeUrl.add("wabi-mc-sha-redirect.analysis.chinacloudapi.cn");
        safeUrl.add("http://203.0.113.10");
        safeUrl.add("open.dding.net");
        safeUrl.add("cdn.bootcss.com");
        safeUrl.add("10.0.0.191:8989");
        safeUrl.add("https://hm.baidu.com");

    }

    public static boolean isAllowedUrl(String url) {
        if (url == null)
            return false;
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null)
            return false;
        StringBuilder origin = new StringBuilder();
        if (uri.getScheme() != null)
            origin.append(uri.getScheme()).append("://");
        origin.append(host);
        // getPort returns -1 when the URL names no port, so an implied default port is never
        // appended.
        if (uri.getPort() != -1)
            origin.append(':').append(uri.getPort());
        String value = origin.toString().toLowerCase(Locale.ROOT);
        String hostLower = host.toLowerCase(Locale.ROOT);
        String hostPort = uri.getPort() != -1 ? hostLower + ":" + uri.getPort() : hostLower;
        for (String allowed : safeUrl) {
            String entry = allowed.toLowerCase(Locale.ROOT);
            if (value.equals(entry) || value.startsWith(entry + ":") || hostPort.equals(entry)
                    || hostLower.equals(entry) || hostLower.endsWith("." + entry))
                return true;
        }
        return false;
    }

    private WebviewPresenter mPresenter;
    private Bundle mBundle;
    WebView wvCommon;
    TextView tvMsg;
    MyTitleBar myTitleBar;
    /**
     * Records the WebView's position in its parent when the error layout replaced it. It stays -1
     * until an error occurs, or if the WebView was not found in the parent.
     */
    private int mIndex = -1;
    private LinearLayout llParent;

    TextView bottomLine;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_webview;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mBundle = extras;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        // Points the base activity's loading overlay at the WebView.
        return wvCommon;
    }

    @Override
    protected void initView() {
        // The presenter gets the application context and this activity as its IWebviewView.
        // WebView setup itself lives in initialize, which belongs to that interface.
        mPresenter = new WebviewPresenterImp(getApplicationContext(), this);
        mPresenter.initialize();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void setEventAfterInit() {
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    public void initialize() {
        // 0 is View.SCROLLBARS_INSIDE_OVERLAY.
        wvCommon.setScrollBarStyle(0);
        // 获取默认的一个设置
        WebSettings webSettings = wvCommon.getSettings();
        //设置是否启用或禁用DOM存储API。
        webSettings.setDomStorageEnabled(true);
        //设置是否支持 Javascript
        webSettings.setJavaScriptEnabled(true);

        wvCommon.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        wvCommon.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书错误时拒绝加载
                sslErrorHandler.cancel();
                // The load is already refused by cancel, whatever the certificate problem was; the
                // error is only logged afterwards.
                LogUtil.log(sslError.toString());
            }

            @Override
            public void onReceivedLoginRequest(WebView webView, String s, String s1, String s2) {
                super.onReceivedLoginRequest(webView, s, s1, s2);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                /**
                 * 设置可以可以在 WebView 中加载链接地址
                 */
                LogUtil.log("打开内部链接",url);
                // Every navigation a page triggers is loaded in this same WebView rather than
                // handed to another app. Returning true tells WebView the navigation was handled
                // here.
                view.loadUrl(url);

                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // This is the older callback, which takes only the URL. A URL that is not allowed
                // gets a response with no MIME type, encoding or data, so the resource arrives
                // empty instead of being fetched.
                if (isAllowedUrl(url))
                    return super.shouldInterceptRequest(view, url);
                LogUtil.log("已劫持");
                return new WebResourceResponse(null, null, null);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // request.getUrl exists from API 21; below that the request goes to super without
                // filtering.
                if (Build.VERSION.SDK_INT >= 21) {
                    String url = request.getUrl().toString();
                    LogUtil.log(url);

                    if (isAllowedUrl(url))
                        return super.shouldInterceptRequest(view, request);
                    LogUtil.log("已劫持");
                    return new WebResourceResponse(null, null, null);
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.log();
                showWaitDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideWaitDialog();
                LogUtil.log();
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtil.log("!!!!!!!!!!!!!!!!!!!");
                // The parent is cast to LinearLayout, so the replacement only works when the
                // WebView sits directly in a LinearLayout. The field check covers a WebView that
                // is already gone.
                if (wvCommon == null)
                    return;
                llParent = (LinearLayout) wvCommon.getParent();
                if (llParent == null)
                    return;
                //获取要显示的控件
                final View view1 = getLayoutInflater().inflate(R.layout.network_error,
                        llParent, false);
                //获取webView在父布局中的索引
                mIndex = llParent.indexOfChild(view);
                // indexOfChild returns -1 once the WebView is no longer a child. So after an
                // earlier error has replaced it, later errors add no second error view.
                if (mIndex != -1) {
                    //从父布局中将webView移除
                    llParent.removeView(view);
                    //将要现实的控件添加进父布局里
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view1.getLayoutParams();
                    // Inflating against llParent with attachToRoot false gives LinearLayout
                    // params, which makes the cast valid. Weight 1 lets the error view take the
                    // space the WebView filled.
                    layoutParams.weight = 1;
                    llParent.addView(view1, mIndex, layoutParams);
                }
            }
        });

        androidJs = new AndroidJs(this);
        // The optional Mode extra reaches the JS bridge before the bridge is registered and before
        // any page loads.
        if (mBundle != null&&mBundle.getString("Mode") != null)
            androidJs.setModeResult(mBundle.getString("Mode"));

        // Objects added with addJavascriptInterface are visible to pages loaded afterwards, so the
        // bridge is registered before the presenter starts loading. Page scripts reach it as
        // window.appObj.
        wvCommon.addJavascriptInterface(androidJs, "appObj");
        LogUtil.log(androidJs.getModeResult());
        mPresenter.loading(mBundle);

        mPresenter.patchRead();
    }

    @Override
    public void showLoading() {
    }


    @Override
    public void hideLoading() {
    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void loading(String url) {
        // A null or empty URL is ignored and leaves the current page in place.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        LogUtil.log(String.format("%s", url));
        // Formatting with %s yields the URL text unchanged.
        wvCommon.loadUrl(String.format("%s", url));

    }

    @Override
    public void setTitlebarText(String value) {
        myTitleBar.setTvTitleText(value);
    }

    @Override
    public void setTitlebarVisible(int visibility) {
        myTitleBar.setVisibility(visibility);
    }

    @Override
    public void setBottonLineVisiable(boolean visiable) {
        if (visiable) {
            bottomLine.setVisibility(View.VISIBLE);
        } else {
            bottomLine.setVisibility(View.GONE);
        }

    }

    private AndroidJs androidJs;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's press action is intercepted. It is always consumed and handed to the
        // presenter together with the WebView; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            mPresenter.onKeyDown(wvCommon);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cache, form data, history, find matches and SSL choices are cleared while the WebView is
        // still usable, because it must not be touched after destroy. super.onDestroy runs last.
        if (wvCommon != null) {
            wvCommon.clearCache(true);
            wvCommon.clearFormData();
            wvCommon.clearHistory();
            wvCommon.clearMatches();
            wvCommon.clearSslPreferences();
            wvCommon.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }
}
