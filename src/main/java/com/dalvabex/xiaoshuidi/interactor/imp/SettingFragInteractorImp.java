/*
 * Fetches settings-screen data for a SettingFragmentPresenter: user info, a login check and a URL
 * list. Each is a GET with no query parameters, carrying only the stored token as "token <value>"
 * in the Authorization header and labelled with its own tag. getUserInfo then parses the user-info
 * response into a User through JsonAnalysisUtil. The Context is used only to read the token.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.SettingFragmentInteractor;
import com.dalvabex.xiaoshuidi.model.User;
import com.dalvabex.xiaoshuidi.presenter.SettingFragmentPresenter;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;

import java.util.HashMap;
import java.util.Map;

public class SettingFragInteractorImp extends BaseInteractorImp implements SettingFragmentInteractor {

    private Context mContext;
    private SettingFragmentPresenter mPresenter;

    public SettingFragInteractorImp(Context context, SettingFragmentPresenter settingFragmentPresenter) {
        mContext = context;
        mPresenter = settingFragmentPresenter;
    }


    @Override
    public void getSettingData() {
        HashMap<String, String> map = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "token " + SPHelper.getToken(mContext));
        // The tag "get_user_info" marks this reply. Its payload is what getUserInfo expects to
        // parse.
        RequestUtil.get(mContext, header, map, MyApp.SApiconfig.getUrlGetUserInfo(), "get_user_info", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void getLoginYZ() {
        HashMap<String, String> map = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "token " + SPHelper.getToken(mContext));
        // Built exactly like getSettingData, with only the endpoint and the tag "get_login_yz"
        // differing.
        RequestUtil.get(mContext, header, map, MyApp.SApiconfig.getUrlLoginYZ(), "get_login_yz", "", RequestUtil.mShowError, "", mPresenter);

    }

    @Override
    public User getUserInfo(Object o) {
        return JsonAnalysisUtil.analysisUser(o);
    }

    @Override
    public void getUrlList() {
        HashMap<String, String> map = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        // Another parameterless authorized GET, labelled "get_url_list".
        RequestUtil.get(mContext, headers, map, MyApp.SApiconfig.getUrlList(), "get_url_list", "", RequestUtil.mShowError, "", mPresenter);
    }
}
