/*
 * Hosts a WebView that a presenter drives through loading(url). The presenter is created on first
 * visibility, and loading() is called again each time the fragment becomes visible. initialize()
 * sets the web clients and settings. The "appObj" JavaScript interface is kept only while the
 * page's host matches the host of the last URL passed to loading(url). On a load error the WebView
 * is swapped for a network error view inside its parent FrameLayout, and the next page start swaps
 * the WebView back in.
 */
package com.dalvabex.xiaoshuidi.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.js.AndroidJs;
import com.dalvabex.xiaoshuidi.presenter.WebviewPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.WebviewPresenterImp;
import com.dalvabex.xiaoshuidi.view.IWebviewView;

public class WebviewFragment extends LazyFragment implements IWebviewView {

    /**
     * Used as-is in initialize() and loading(); the callbacks null-check it before touching the
     * layout.
     */
    WebView wvCommon;

    private WebviewPresenter mPresenter;


    /**
     * The parent and child index where the WebView was replaced by the error view. mIndex of -1
     * means no swap has happened.
     */
    private FrameLayout flParent;
    private int mIndex = -1;
    /**
     * Host of the last non-empty URL given to loading(url); bindJsInterface compares every later
     * URL against it.
     */
    private String mHost;


    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onFirstUserVisible() {
        // The presenter is only created here, so onUserVisible depends on this having run first.
        mPresenter = new WebviewPresenterImp(mContext.getApplicationContext(), this);
        mPresenter.initialize();
        mPresenter.loading();
    }

    @Override
    protected void onUserVisible() {
        mPresenter.loading();
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_webview;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
    public void initialize() {
        wvCommon.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wvCommon.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        wvCommon.setWebViewClient(new WebViewClient() {
            /*
            当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载，
            如果应用程序接管，则返回true，不接管则返回false
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The interface decision is remade for the new URL before loading it. Returning
                // true means the WebView does not also load the URL itself.
                bindJsInterface(url);
                view.loadUrl(url);
                return true;
            }

            /*
                onReceivedSslError请求https地址遇到证书错误的时候会调用这个方法,
                证书无效时取消加载
             */
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            //网页开始加载时回调
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (wvCommon == null) return;
                // Undoes the error swap: the child at mIndex (the error view) is removed and the
                // WebView is put back at the same position.
                if (flParent != null && mIndex != -1) {
                    flParent.removeViewAt(mIndex);
                    flParent.addView(wvCommon, mIndex);
                }
            }


            /*
            当页面加载完成之后就会回调我们页面加载完成的方法。
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            /*
            当加载过程中出现错误我们就会回调这个方法，通常我们这里显示一些错误页面。
            */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (wvCommon == null) return;
                // The cast assumes the WebView's parent is a FrameLayout; a null parent stops the
                // swap.
                flParent = (FrameLayout) wvCommon.getParent();
                if (flParent == null) return;
                LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View v = mInflater.inflate(R.layout.network_error, null);
                // Finds the first WebView child, records its index and removes it, leaving a gap
                // for the error view.
                for (int i = 0; i < flParent.getChildCount(); i++) {
                    View o = flParent.getChildAt(i);
                    if (o instanceof WebView) {
                        mIndex = i;
                        flParent.removeViewAt(i);
                        break;
                    }
                }
                // Example: with the WebView at index 0, it is removed and the error view is added
                // at index 0, filling the parent. If no WebView child is found, mIndex stays as it
                // was.
                if (mIndex != -1) {
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    flParent.addView(v, mIndex, lp);
                }
            }
        });
        WebSettings settings = wvCommon.getSettings();
        // 5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // Compatibility mode lets an HTTPS page load some HTTP content, such as images, on API
            // 21 and above.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        }
        // 支持缩放(适配)
        settings.setSupportZoom(true);
        // 设置出现缩放工具
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        // Pages are always fetched from the network and never served from the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Added unconditionally at setup; bindJsInterface later keeps or removes it for each URL.
        wvCommon.addJavascriptInterface(new AndroidJs(mContext), "appObj");

    }

    @Override
    public void loading(String url) {
        // Empty or null URLs are ignored and leave the previous mHost unchanged.
        if (TextUtils.isEmpty(url)) return;
        mHost = Uri.parse(url).getHost();
        bindJsInterface(url);
        // Formatting with "%s" returns the URL text unchanged.
        wvCommon.loadUrl(String.format("%s", url));
    }

    private void bindJsInterface(String url) {
        if (wvCommon == null) return;
        String host = Uri.parse(url).getHost();
        // Example: after loading(url) with host "h1", a navigation to host "H1" keeps appObj
        // because the match ignores case. A navigation to host "h2", or to a URL with no host,
        // removes it.
        if (host != null && host.equalsIgnoreCase(mHost)) {
            wvCommon.addJavascriptInterface(new AndroidJs(mContext), "appObj");
        } else {
            wvCommon.removeJavascriptInterface("appObj");
        }
    }

    @Override
    public void close() {

    }

    @Override
    public void setTitlebarVisible(int visible) {

    }

    @Override
    public void setTitlebarText(String text) {

    }

    @Override
    public void setBottonLineVisiable(boolean isShow) {

    }


}
