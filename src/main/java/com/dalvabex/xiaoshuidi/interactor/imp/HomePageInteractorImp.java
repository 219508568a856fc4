/*
 * Handles the home page's network calls: user info, user permissions, latest app version and VIP
 * info. Each is an authenticated GET carrying the stored token, and its reply goes to the
 * presenter under its own tag. syncUserInfo then parses a user-info reply into a User. The calls
 * are independent of each other, and no state is kept besides the context and presenter.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.HomepageInteractor;
import com.dalvabex.xiaoshuidi.model.User;
import com.dalvabex.xiaoshuidi.presenter.HomepagePresenter;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 功    能：首页
 */

public class HomePageInteractorImp extends BaseInteractorImp implements HomepageInteractor {
    private Context mContext;
    private HomepagePresenter mPresenter;

    public HomePageInteractorImp(Context context, HomepagePresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public User syncUserInfo(Object ret) {
        return JsonAnalysisUtil.analysisUser(ret);
    }

    @Override
    public void getUserPerssion(String type, int userId) {
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        params.put("type", type);
        // The user id goes into the URL path and the permission type into the query parameters.
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUserPermission() + "/" + userId, "get_user_permission", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void getUserInfo() {
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetUserInfo(), "get_user_info", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void getVersion() {
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        // Tells the version endpoint that the client is Android and sets is_new_app to "1".
        params.put("terminal", "ANDROID");
        params.put("is_new_app", "1");
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getNewVersion(), "get_new_version", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void notifyVip(String phone) {
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        // Level and duration are sent as empty strings, and only the phone carries a value.
        // Despite the method name, this is a GET to the VIP-info URL tagged "get_vip_info".
        params.put("level", "");
        params.put("duration", "");
        params.put("phone", phone);
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getVipInfo(), "get_vip_info", "", RequestUtil.mShowError, "", mPresenter);
    }
}
