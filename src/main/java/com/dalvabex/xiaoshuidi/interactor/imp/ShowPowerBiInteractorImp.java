/*
 * Sends one authorized GET to the endpoint given by MyApp.SApiconfig.callDavid(), with
 * terminal=Android, and passes the reply to a ShowPowerBiPresenter under the tag "call_david". The
 * Context is used only to read the stored token for the Authorization header.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.ShowPowerBiInteractor;
import com.dalvabex.xiaoshuidi.presenter.ShowPowerBiPresenter;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;

import java.util.HashMap;
import java.util.Map;

public class ShowPowerBiInteractorImp extends BaseInteractorImp implements ShowPowerBiInteractor {

    private Context mContext;
    private ShowPowerBiPresenter mPresenter;

    public ShowPowerBiInteractorImp(Context mContext, ShowPowerBiPresenter mPresenter) {
        this.mContext = mContext;
        this.mPresenter = mPresenter;
    }

    @Override
    public void call() {
        Map<String, String> map = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        // The only query parameter names the client platform as Android.
        map.put("terminal", "Android");
        header.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, header, map, MyApp.SApiconfig.callDavid(), "call_david", "", RequestUtil.mShowError, "", mPresenter);
    }
}
