/*
 * Runs a web-based authorization flow in a WebView, then asks the app's server whether it
 * succeeded. initView loads the URL passed in the "url" intent extra, and only URLs accepted by
 * WebviewActivity.isAllowedUrl are allowed to load. When a page whose URL starts with getBaseUrl()
 * finishes or becomes visible, request 0 posts URL_QUERY with a new UserId. response_success then
 * reads headerResponseDataVO.rtc. It either closes the screen at once or shows a failure message
 * and closes it three seconds later through handler message 1. onDestroy detaches the WebView and
 * tears it down.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.baseui.MyBaseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.WebviewActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;

public class YunDingLoginActivity extends MyBaseActivity {
    /**
     * Assigned in initView; onDestroy uses it without a null check, so it relies on initView
     * having run first.
     */
    WebView  webView;
    /**
     * Path of the status query, posted with request id 0 from both the onPageFinished and
     * onPageCommitVisible callbacks below.
     */
    String   URL_QUERY  = "constInfo/constInfo/getYunDingLoginStatus";

    @Override
    public void initListener() {}

    @Override
    public void message(Message message) {
        // Message 1 comes only from the failure branch of response_success, 3000 ms after the
        // toast, so the user can read the failure text before the screen closes.
        switch (message.what) {
            case 1:
                finish();
                break;
        }
    }

    @Override
    public void response_error(int request, String err) {
        LogUtil.log(err);
    }

    @Override
    public void response_success(int request, byte[] data) {
        String res = new String(data);
        // rtc sits inside the headerResponseDataVO object; "0" means authorized and any other
        // value is treated as a failure. The request id is not checked because 0 is the only
        // request this screen sends.
        String rtc = getGsonValue(getGsonValue(res, "headerResponseDataVO"), "rtc");
        LogUtil.log(res);
        if ( ! rtc.equals("0")) {
            show("授权失败,页面将在3秒后关闭");
            handler.sendEmptyMessageDelayed(1, 3000);
        } else {
            show("授权成功");
            // Success closes the screen immediately, unlike the delayed close on failure.
            finish();
        }
    }

    @Override
    public void dofirstRequest() {}

    @Override
    public void initData() {}

    @Override
    public int getLayoutId() {
        return R.layout.activity_yun_ding_login;
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.webview);
        // Wide viewport with overview mode fits the page width to the screen while zoom stays
        // available; JavaScript is enabled for every page loaded here.
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);//支持缩放
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Only URLs on a host that WebviewActivity.safeUrl allows load normally. Every
                // other request gets an empty response with no MIME type, encoding or body, so
                // nothing from it is loaded.
                if (WebviewActivity.isAllowedUrl(url)) {
                    return super.shouldInterceptRequest(view, url);
                }
                LogUtil.log("已劫持");
                return new WebResourceResponse(null, null, null);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Applies the same allow-list as the String overload to the request's URL, logging
                // it first; the else branch keeps the default loading.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String url = request.getUrl().toString();
                    LogUtil.log(url);
                    if (WebviewActivity.isAllowedUrl(url)) {
                        return super.shouldInterceptRequest(view, request);
                    }
                    LogUtil.log("已劫持");
                    return new WebResourceResponse(null, null, null);
                } else {
                    return super.shouldInterceptRequest(view, request);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.log(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (TextUtils.isEmpty(url)) {return;}
                LogUtil.log(url);

                // Reaching the app's own base URL marks the end of the authorization step.
                // onPageCommitVisible runs the same check, so one callback page can trigger the
                // status query from both callbacks; each calls clearAllRequest before posting.
                if (url.startsWith(getBaseUrl())) {//监听点击登录授权,我的回调地址
                    LogUtil.log("点击响应成功,加载水滴的页面", getBaseUrl());
                    clearAllRequest();
                    post(0, URL_QUERY, new UserId(), true);
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                if (TextUtils.isEmpty(url)) {return;}
                LogUtil.log(url);
                // An exact match on the grant URL only writes a log line; loading is not affected.
                if (url.equals("http://dev-gate.dding.net:7080/open/v1/login_grant")) {
                    LogUtil.log("web点击授权并且登录");
                }
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                if (TextUtils.isEmpty(url)) {return;}
                LogUtil.log(url);
                if (url.startsWith(getBaseUrl())) {//监听点击登录授权,我的回调地址
                    LogUtil.log("点击响应成功,加载水滴的页面", getBaseUrl());
                    clearAllRequest();
                    post(0, URL_QUERY, new UserId(), true);
                }
            }

            // The error, certificate, auth and key overrides below keep the default WebViewClient
            // behavior, so SSL errors, client-certificate requests and HTTP-auth requests are
            // still cancelled as the defaults do; some only add a log line.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                LogUtil.log();
            }

            @Override
            public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                super.onReceivedClientCertRequest(view, request);
                LogUtil.log();
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
                LogUtil.log();
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                LogUtil.log();
                return super.shouldOverrideKeyEvent(view, event);
            }

            @Override
            public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
                super.onUnhandledKeyEvent(view, event);
                LogUtil.log();
            }
        });
        WebChromeClient webChrome = new WebChromeClient();
        webView.setWebChromeClient(webChrome);

        // The page to open must be supplied by the caller in the "url" extra.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        // WebView must be removed from its parent before destroy(); loading about:blank and
        // clearing history, SSL choices, cache and form data first drops this session's page state
        // before the instance is destroyed.
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.loadUrl("about:blank");
        webView.clearHistory();
        webView.removeAllViews();
        webView.clearSslPreferences();
        webView.clearCache(true);
        webView.clearFormData();
        webView.destroy();
        // super.onDestroy runs last, after the WebView has been destroyed.
        super.onDestroy();
    }

    @Override
    public ViewGroup getOverLayView() {
        return webView;
    }
}
