/*
 * WebView presenter contract: it loads a page with or without Bundle arguments, reports a read,
 * handles the back key against a WebView, and requests a download link whose result returns
 * through downLoadUrlSuccess.
 */
package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;
import android.webkit.WebView;

public interface WebviewPresenter extends BasePresenter{
    //接口统计点击数据
    public void patchRead();
    //加载网页
    public void loading();
    //加载网页
void loading(Bundle bundle);
    //监听返回建的事件
    public void onKeyDown(WebView webView);
    /**
     * 请求下载链接
     */
    void downLoadUrl();
    /**
     * 下载链接回调
     */
    void downLoadUrlSuccess(Object obj);

}
