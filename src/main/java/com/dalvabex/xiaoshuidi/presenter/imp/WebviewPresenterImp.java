/*
 * Presenter for a WebView screen. loading(Bundle) lets the interactor derive the title text, the
 * visibility of the title bar and bottom line, and the URL from the Bundle. loading() instead uses
 * a saved URL, fetching one first when none is stored; the "get_special_url" response saves and
 * loads it. onKeyDown walks back through the WebView's history before closing the screen.
 * patchRead sends a request whose "patch_read_state" response is only logged.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.dalvabex.xiaoshuidi.interactor.WebviewInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.WebviewInteractorImp;
import com.dalvabex.xiaoshuidi.presenter.WebviewPresenter;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.view.IWebviewView;

import okhttp3.Request;
import okhttp3.Response;

public class WebviewPresenterImp extends BasePresenterImp implements WebviewPresenter {
    private IWebviewView IView;
    private WebviewInteractor mInteractor;

    public WebviewPresenterImp(Context context, IWebviewView IView) {
        super(context, IView);
        this.IView = IView;
        mInteractor = new WebviewInteractorImp(mContext,this);
    }

    @Override
    public void initialize() {
        IView.initialize();
    }

    @Override
    public void onKeyDown(WebView webView) {
        // 是否可以后退
        if (webView.canGoBack()) {
            // 后退webview
            webView.goBack();
        } else {
            // webview没有可以后退的页面时的默认操作，这里是退出当前activity
            IView.close();
        }
    }

    /**
     * 有参数的页面跳转
     * @param bundle
     */
    @Override
    public void loading(Bundle bundle) {
        LogUtil.log(bundle);
        // A null Bundle is replaced by the shared empty Bundle, so the interactor getters never
        // receive null and see every key as missing.
        if (bundle == null) {
            bundle = Bundle.EMPTY;
        }
        IView.setTitlebarText(mInteractor.getTitlebarText(bundle));
        IView.setTitlebarVisible(mInteractor.getTitlebarVisible(bundle));
        IView.loading(mInteractor.getUrl(bundle));
        IView.setBottonLineVisiable(mInteractor.getBottomLineVisiable(bundle));
    }

    @Override
    public void loading() {
        //取已保存的url加载webview，当url为空时就去下载再取
        if (TextUtils.isEmpty(mInteractor.getUrl())) {
            downLoadUrl();
        } else {
            IView.loading(mInteractor.getUrl());
        }
    }

    @Override
    public void downLoadUrl() {
        mInteractor.downLoadUrl();
    }

    @Override
    public void downLoadUrlSuccess(Object data) {
        // The URL is saved before it is read back, so later loading() calls reuse it without
        // another request.
        mInteractor.saveUrl(data);
        IView.loading(mInteractor.getUrl());
    }

    @Override
    public void patchRead() {
        mInteractor.patchRead();
    }

    @Override
    public void responseSuccess(Object data, String flag, String mode) {
        switch (flag) {
            case "get_special_url":
                downLoadUrlSuccess(data);
                break;
            case "patch_read_state":
                Log.d("WebviewPresenterImp",data.toString());
                break;
        }
    }

    @Override
    public void responseError(Request request, Response response, Exception e, String flag, String mode) {

    }

    @Override
    public void networkError(Request request, Exception e, String flag) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
