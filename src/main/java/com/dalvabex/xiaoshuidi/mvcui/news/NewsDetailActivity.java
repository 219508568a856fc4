/*
 * Shows one news article in a WebView and lets the reader share it to WeChat. initView reads the
 * NewsMaster passed in the intent, configures the WebView, exposes a JavaScript bridge and loads
 * the article URL. initListener then wires the share popup, swipe-to-refresh and window dimming.
 * The page can overwrite the article's id, headline, intro and picture through the bridge, and the
 * share path later reads those same fields to build its message. A chrome client swaps in
 * full-screen views and flips orientation, and onConfigurationChanged toggles full-screen flags to
 * match.
 */
package com.dalvabex.xiaoshuidi.mvcui.news;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.NewsMaster;
import com.dalvabex.xiaoshuidi.mvcui.baseui.HanBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class NewsDetailActivity extends HanBaseActivity {

    /**
     * Used both to create the share API and to register it in initView.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Created in initView; the share listener uses it to check that the client app is installed
     * and to send requests.
     */
    private IWXAPI api;

    /**
     * Bottom sheet with the share choices, opened from the title bar's right icon and closed by
     * cancel, an outside touch or a finished share.
     */
    PopupWindow pop_share;
    TextView sendTalk, to_pyq, to_py, cancel_pop;
    WebView web_view;
    SwipeRefreshLayout refresh;
    private FrameLayout mFrameLayout;
    private View view_share;

    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0; //软件盘弹起后所占高度
    private View activityRootView;
    private NewsMaster newsMaster;
    /**
     * Holds the loaded picture only during one share callback and is set back to null after the
     * request is sent.
     */
    Bitmap bmp_recycle;
    /**
     * Side in pixels of the square thumbnail attached to the share message.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Left empty, like response_error and message: the article arrives through the WebView, not
     * through these callbacks.
     */
    @Override
    public void response_success(int act, byte[] arg1) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void initTitleBar() {
        // Title and right icon are passed through this activity's own intent, written before
        // super.initTitleBar() runs.
        getIntent().putExtra("title", "文章详情");
        getIntent().putExtra("right_icon", R.drawable.icon_share);
        super.initTitleBar();

        // Resizes the share icon to a 60 by 60 pixel square after the base title bar is built.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(60, 60);
        rightImg.setLayoutParams(layoutParams);
    }

    @Override
    public ViewGroup getOverLayView() {
        // The same root frame that full-screen views from MyWebChromeClient are added to.
        return (FrameLayout) this.findViewById(R.id.root_layout);
    }

    @Override
    public void initData() {
    }

    @Override
    public void dofirstRequest() {

    }

    @Override
    public void initView() {
        // The article model is read once here and must be present, since getWebView loads its URL
        // directly.
        newsMaster = (NewsMaster) getIntent().getSerializableExtra("news_item");
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // The boolean result of registration is only logged; sharing goes ahead whatever it
        // returned.
        LogUtil.log(api.registerApp(APP_ID));
        web_view = (WebView) findViewById(R.id.web_view);
        refresh = (SwipeRefreshLayout) findViewById(R.id.refresh);
        mFrameLayout = (FrameLayout) findViewById(R.id.root_layout);


        view_share = View.inflate(this, R.layout.window_share_pop, null);
        to_pyq = (TextView) view_share.findViewById(R.id.to_pyq);
        to_py = (TextView) view_share.findViewById(R.id.to_py);
        cancel_pop = (TextView) view_share.findViewById(R.id.cancel_pop);

        // Full width and content height; onRightImageClick shows it at the bottom of the root
        // view.
        pop_share = new PopupWindow(view_share, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击外部消失
        pop_share.setOutsideTouchable(true);

        pop_share.setAnimationStyle(R.style.UpInDownOutAnimation);

        WebSettings settings = web_view.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content mode exists only from API 21, hence the version check; compatibility
            // mode lets some HTTP subresources, such as images, load on an HTTPS page.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Wide viewport plus overview mode lays the page out at its own width and zooms out to fit
        // the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);

        // Page scripts can call newsjs.getNewsInfo(...) to push article fields into newsMaster;
        // only methods marked @JavascriptInterface are exposed.
        web_view.addJavascriptInterface(new JSInterface(), "newsjs");

        // Called last so the settings and the bridge above are in place before the first page load
        // starts.
        getWebView();
    }

    View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Both share buttons fall through to one path; the target scene is picked later from
            // v's id inside the image callback, which is why v is final.
            switch (v.getId()) {
                case R.id.cancel_pop:
                    pop_share.dismiss();
                    break;
                case R.id.to_pyq:
                case R.id.to_py:
                    //判断是否安装微信客户端
                    if (!api.isWXAppInstalled()) {
                        show("您还未安装微信客户端");
                        return;
                    }
                    //判断当前网页链接、标题、图片是否为空，否则不能启动微信分享
                    if (web_view.getUrl() == null || web_view.getUrl().equals("") || newsMaster.getHeadline() == null || newsMaster.getPicture() == null) {
                        show("文章已失效，暂不能分享");
                        return;
                    }
                    // The picture is fetched asynchronously and nothing is sent until the bitmap
                    // is ready; if it never loads, no share happens and the popup stays open.
                    Glide.with(NewsDetailActivity.this).asBitmap().load(newsMaster.getPicture()).into(new SimpleTarget<Bitmap>(50,50) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            //构建网页分享消息并发送给微信客户端
                            WXWebpageObject object = new WXWebpageObject();
                            object.webpageUrl = web_view.getUrl();
                            WXMediaMessage message = new WXMediaMessage(object);

                            message.title = newsMaster.getHeadline();
                            message.description = newsMaster.getIntro();
                            // Loaded as a bitmap, so an animated GIF gives its first frame.
                            bmp_recycle = resource;
                            // The bitmap Glide delivers for the 50 by 50 target is rescaled with
                            // filtering to a THUMB_SIZE square, 150 by 150, and turned into bytes
                            // for the message thumbnail.
                            message.thumbData = Util.bmpToByteArray(Bitmap.createScaledBitmap(bmp_recycle, THUMB_SIZE, THUMB_SIZE, true), true);

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("shuidi");
                            req.message = message;

                            // to_py shares into a chat and to_pyq to the timeline; only these two
                            // ids reach this callback.
                            switch (v.getId()) {
                                case R.id.to_py:
                                    req.scene = SendMessageToWX.Req.WXSceneSession;
                                    break;
                                case R.id.to_pyq:
                                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                    break;
                            }

                            api.sendReq(req);
                            bmp_recycle = null;
                            // The popup may already be gone, for example after an outside touch,
                            // hence the check; dismissing it also restores the window alpha
                            // through the dismiss listener.
                            if (pop_share.isShowing()) {
                                pop_share.dismiss();
                            }
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Captured in initListener and reused to dim the window to 0.8 when the popup opens and reset
     * it to 1 when it closes, so onRightImageClick depends on initListener having run first.
     */
    WindowManager.LayoutParams attributes;

    @Override
    public void initListener() {
        to_pyq.setOnClickListener(shareClickListener);
        to_py.setOnClickListener(shareClickListener);
        cancel_pop.setOnClickListener(shareClickListener);

        attributes = getWindow().getAttributes();

        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload ends in onPageFinished, which turns the spinner off.
                web_view.reload();
            }
        });

        pop_share.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
            }
        });
    }

    private String buildTransaction(final String type) {
        // A null type gives the bare milliseconds; for type "shuidi" at 12345 ms the tag is
        // "shuidi12345".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void onRightImageClick(ImageView imageView) {
        super.onRightImageClick(imageView);
        // Keeps the popup from being shown twice or dimming the window again while it is open.
        if (pop_share.isShowing()) {
            return;
        }
        attributes.alpha = 0.8f;
        getWindow().setAttributes(attributes);
        pop_share.showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }

    private void getWebView() {
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);
               LogUtil.log(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Stops the pull-to-refresh spinner before the empty-url check so it clears on
                // every finished load.
                refresh.setRefreshing(false);
                if (TextUtils.isEmpty(url))
                    return;
                LogUtil.log(url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                if (TextUtils.isEmpty(url))
                    return;
                LogUtil.log(url);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                if (TextUtils.isEmpty(url))
                    return;
                LogUtil.log(url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
                super.onReceivedHttpError(view, request, response);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default handling cancels the load on a certificate error; the error is only
                // logged here.
                super.onReceivedSslError(view, handler, error);
                LogUtil.log();
            }
        });

        web_view.setWebChromeClient(new MyWebChromeClient());
        // Starts loading the article; page events then flow to the client above and to
        // MyWebChromeClient.
        web_view.loadUrl(newsMaster.getArticle_url());
    }

    @Override
    protected void onDestroy() {
        // Dismissed first so the popup window is not left attached to a finishing activity.
        if (pop_share != null) {
            pop_share.dismiss();
        }
        // The WebView is detached from its parent and emptied with about:blank before destroy(),
        // which expects a view already removed from the view hierarchy.
        if (web_view.getParent() != null) {
            ((ViewGroup) web_view.getParent()).removeView(web_view);
        }
        web_view.loadUrl("about:blank");
        web_view.clearHistory();
        web_view.removeAllViews();
        web_view.clearSslPreferences();
        web_view.clearCache(true);
        web_view.clearFormData();
        web_view.destroy();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Pairs with MyWebChromeClient: when the landscape request for a full-screen view arrives
        // here, the status bar is hidden, and returning to portrait shows it again.
        super.onConfigurationChanged(newConfig);
        //检测屏幕的方向：纵向或横向
        if (newConfig.orientation
                == Configuration.ORIENTATION_LANDSCAPE) {   //当前为横屏
            //设置全屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation
                == Configuration.ORIENTATION_PORTRAIT) {    //当前为竖屏
            //设置非全屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
    }

    /**
     * 处理WebChromeClient
     */
    private class MyWebChromeClient extends WebChromeClient {

        /**
         * Non-null only while a full-screen view, such as playing video, is shown; used to refuse
         * a second one.
         */
        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // If a custom view is already shown, the new one is rejected by telling its callback
            // it is hidden.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }

            mCustomView = view;
            mFrameLayout.addView(mCustomView);
            mCustomViewCallback = callback;
            // Hides the page and the title bar so the custom view fills the root frame, then turns
            // the screen to landscape.
            web_view.setVisibility(View.GONE);
            titleBar.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            // Page and title bar are restored even when no custom view is recorded.
            web_view.setVisibility(View.VISIBLE);
            titleBar.setVisibility(View.VISIBLE);
            if (mCustomView == null)
                return;
            mCustomView.setVisibility(View.GONE);
            mFrameLayout.removeView(mCustomView);
            // Tells the player the full-screen view is gone, then clears the field so a later
            // onShowCustomView is accepted.
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView together with the activity; onResume resumes it the same way.
        web_view.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        web_view.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and closes the screen only when there is none.
        if (web_view.canGoBack()) {
            web_view.goBack();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Its methods run on a WebView thread, not the main thread, when page script calls them.
     */
    private final class JSInterface {
        @JavascriptInterface
        public void getNewsInfo(final String id, final String headline, final String intro, final String picture) {
            LogUtil.log(id, headline, intro, picture);
            try {
                // The id is parsed first, so a non-numeric or null id throws before any field
                // changes: getNewsInfo("abc", ...) updates nothing and shows the error message.
                newsMaster.setId(Integer.parseInt(id));
                newsMaster.setHeadline(headline);
                newsMaster.setIntro(intro);
                newsMaster.setPicture(picture);
            } catch (Exception ex) {
                show("页面异常");
            }
        }
    }

    @Override
    public void response_error(int arg0, String arg1) {

    }

    @Override
    public void message(Message msg) {

    }
}
