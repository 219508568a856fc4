/*
 * Gives the web page screens their title, address and title bar settings from the extras, and
 * handles the stored special address. downLoadUrl asks the server for that address and saveUrl
 * stores the answer through SPHelper, while getUrl() reads the morning-read value back from
 * SPUtil. patchRead tells the server the page was read. Each request carries the saved login
 * token, and the presenter receives the answer under the request's tag.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.WebviewInteractor;
import com.dalvabex.xiaoshuidi.presenter.WebviewPresenter;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;
import com.dalvabex.xiaoshuidi.utils.SPUtil;
import com.jason.mylibrary.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Web page screens: the page comes from the extras ("url", title "title"), or for the screen
 * without extras from the stored morning-read address, which is fetched first when none is stored.
 */
public class WebviewInteractorImp extends BaseInteractorImp implements WebviewInteractor {
    private Context mContext;
    private WebviewPresenter mPresenter;

    public WebviewInteractorImp(Context context, WebviewPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public void downLoadUrl() {
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetSpecialUrl(),
                "get_special_url", "", RequestUtil.mShowError, "", mPresenter);
    }

    /**
     * The answer is turned into text and parsed as JSON before it is stored, so content must not
     * be null.
     */
    @Override
    public void saveUrl(Object content) {
        SPHelper.putSpecialUrl(mContext, JsonUtil.getJSONObject(content.toString()));
    }

    @Override
    public String getUrl() {
        // String.valueOf turns the stored value into text, and when nothing is stored under
        // "key_morning_read" the default "" comes back.
        return String.valueOf(SPUtil.get(mContext, "key_morning_read", ""));
    }

    /**
     * Marks the morning read as read.
     */
    @Override
    public void patchRead() {
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        // This request passes mHideError, where the other two requests in this class pass
        // mShowError.
        RequestUtil.patch(mContext, headers, params, MyApp.SApiconfig.getUrlPatchRead(),
                "patch_read_state", "", RequestUtil.mHideError, "", mPresenter);
    }

    @Override
    public int getTitlebarVisible(Bundle bundle) {
        // The bundle is not read, so the title bar is visible for every page.
        return View.VISIBLE;
    }

    @Override
    public String getTitlebarText(Bundle bundle) {
        return bundle.getString("title", "");
    }

    @Override
    public String getUrl(Bundle bundle) {
        return bundle.getString("url", "");
    }

    @Override
    public boolean getBottomLineVisiable(Bundle bundle) {
        return true;
    }
}
