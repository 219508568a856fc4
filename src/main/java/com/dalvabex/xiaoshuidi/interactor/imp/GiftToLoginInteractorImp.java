/*
 * Logs in from the gift-pack screen. It posts the user name, password and terminal "ANDROID" to
 * the login URL, and the presenter receives the reply. The presenter can then pull the token out
 * of the response and have loginSuccess store it together with the user name. The phone is kept in
 * a field so getUserName can return it after the asynchronous reply; it is null until login has
 * been called.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.GiftToLoginInteractor;
import com.dalvabex.xiaoshuidi.presenter.GiftToLoginPresenter;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;
import com.jason.mylibrary.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 功    能：大礼包登录
 */
public class GiftToLoginInteractorImp extends BaseInteractorImp implements GiftToLoginInteractor {
    private Context mContext;
    private GiftToLoginPresenter mPresenter;
    private String mUserName;

    public GiftToLoginInteractorImp(Context context, GiftToLoginPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public void login(String phone, String password) {
        mUserName = phone;
        Map<String, String> params = new HashMap<>();
        params.put("username", phone);
        params.put("password", password);
        params.put("terminal", "ANDROID");
        // The headers stay empty with no Authorization, since no token exists before login.
        Map<String, String> headers = new HashMap<>();
        // The loading indicator is shown before the request is sent.
        mPresenter.showLoading();
        LogUtil.log("大礼包登录界面", phone);

        // Passes true where the other calls in this package pass RequestUtil.mShowError, together
        // with a login-failure message.
        RequestUtil.post(mContext, headers, params, MyApp.SApiconfig.getUrlLogin(), "login", "", true, "登入失败", mPresenter);
    }

    @Override
    public void loginSuccess(String token, String userName) {
        SPHelper.put(mContext, "user_name", userName);
        SPHelper.putToken(mContext, token);
    }

    @Override
    public String getToken(String response) {
        // Parses the raw response as JSON and reads its "token" field.
        return JsonUtil.getString(JsonUtil.getJSONObject(response), "token");
    }

    @Override
    public String getUserName() {
        return mUserName;
    }

}
