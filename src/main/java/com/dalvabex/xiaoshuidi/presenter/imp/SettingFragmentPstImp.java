/*
 * Serves a settings fragment: user details, a store login and a list of URLs. getSettingData shows
 * the cached MyApp.sUser when its key fields are set, and otherwise requests it. Its
 * "get_user_info" reply is cached globally and shown. "get_login_yz" opens YouzanActivity when the
 * nested code is "0" and shows a toast otherwise. "get_url_list" stores values in the private
 * "share_data" preferences, under local keys looked up in map.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.interactor.SettingFragmentInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.SettingFragInteractorImp;
import com.dalvabex.xiaoshuidi.model.User;
import com.dalvabex.xiaoshuidi.presenter.SettingFragmentPresenter;
import com.dalvabex.xiaoshuidi.ui.activity.YouzanActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.utils.utils_hz.JsonUtils;
import com.dalvabex.xiaoshuidi.view.ISettingFragmentView;

import java.util.HashMap;
import java.util.Iterator;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class SettingFragmentPstImp extends BasePresenterImp implements SettingFragmentPresenter {
    /**
     * Maps server JSON keys to local preference keys (15 entries); a server key not listed here is
     * not stored.
     */
    HashMap<String,String> map ;
    private SettingFragmentInteractor mInteractor;
    private ISettingFragmentView IView;
    /**
     * This constructor sets neither IView nor mInteractor, so the response handling and request
     * methods need the two-argument constructor.
     */
    public SettingFragmentPstImp(Context context){
        super(context);
        map = new HashMap<>();
        map.put("message","key_message");
        map.put("finance","key_finance");
        map.put("data_count","key_data");
        map.put("add_finance","key_add_finance");
        map.put("help1","key_help_one");
        map.put("help2","key_help_two");
        map.put("help3","key_help_three");
        map.put("help4","key_help_four");
        map.put("help5","key_help_five");
        map.put("statement","key_url_statement");
        map.put("service","key_url_service");
        map.put("vip_introduce","key_url_vip_introduce");
        map.put("morning_read","key_morning_read");
        map.put("statistics","key_report");
        map.put("operation_analysis","key_statistic");
    }
    public SettingFragmentPstImp(Context context, ISettingFragmentView iView){
        super(context,iView);
        // Fills the same 15 entries as the other constructor, so the two lists must be kept in
        // step.
        map = new HashMap<>();
        map.put("message","key_message");
        map.put("finance","key_finance");
        map.put("data_count","key_data");
        map.put("add_finance","key_add_finance");
        map.put("help1","key_help_one");
        map.put("help2","key_help_two");
        map.put("help3","key_help_three");
        map.put("help4","key_help_four");
        map.put("help5","key_help_five");
        map.put("statement","key_url_statement");
        map.put("service","key_url_service");
        map.put("vip_introduce","key_url_vip_introduce");
        map.put("morning_read","key_morning_read");
        map.put("statistics","key_report");
        map.put("operation_analysis","key_statistic");
        IView = iView;
        mInteractor = new SettingFragInteractorImp(mContext,this);
    }
    @Override
    public void responseSuccess(Object datas, String flag, String page) {
        LogUtil.log(datas);
        User user;
        switch (flag){
            case "get_user_info":
                user = mInteractor.getUserInfo(datas);
                // The user is cached globally before the view is filled, so a later getSettingData
                // can skip the request. The parsed user must be non-null.
                MyApp.sUser = user;
                IView.setCompany(user.company);
                IView.setUserName(user.name);
                IView.setRoleName(user.role_name);
                IView.setTel(user.phone);
                IView.setVip(user.vip_level,user.vip_level_name);
                break;
            case "get_login_yz":
                // The "data" value is itself JSON. When its "code" is "0", the activity gets its
                // "url" plus the whole "data" string as data_token.
                String result = JsonUtils.getJsonValue(datas.toString(),"data");
                if(JsonUtils.getJsonValue(result,"code").equals("0")){
                    mContext.startActivity(new Intent(mContext,YouzanActivity.class)
                            .putExtra("url",JsonUtils.getJsonValue(result,"url"))
                            .putExtra("data_token",result));
                }else{
                    Toast.makeText(mContext, "水滴商场加载出错，请退出重试。", Toast.LENGTH_SHORT).show();
                }
                break;
            case "get_url_list":
                SharedPreferences sp = mContext.getSharedPreferences("share_data", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();

                try {
                    JSONObject jsonObject = new JSONObject(datas.toString());
                    Iterator<String> keys = jsonObject.keys();
                    while(keys.hasNext()){
                        String key = keys.next();
                        String value = jsonObject.getString(key);
                        // Keys with no entry in map give null and are skipped; for example, server
                        // key "help1" is stored as "key_help_one".
                        String face_key = map.get(key);
                        LogUtil.log(face_key,value);
                        if (face_key != null){
                            edit.putString(face_key,value);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.log(e.getMessage());
                }
                // apply writes the edits to storage asynchronously, off the calling thread.
                edit.apply();
                break;
        }
    }

    @Override
    public void networkError(Request request, Exception e, String flag) {

    }

    @Override
    public void responseError(Request request, Response response, Exception e, String error, String flag) {
        // The parameter named error is compared with flag strings; only "get_login_yz" shows a
        // failure toast, and any other value does nothing.
        switch (error){
            case "get_login_yz":
                Toast.makeText(mContext, "水滴商场登录失败。", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void initialize() {
        IView.initialize();
    }

    @Override
    public void getSettingData() {
        // The cache is used only when company, vip_level and vip_level_name are all non-null;
        // name, role_name and phone may still be null. Otherwise the fetch answers later as
        // "get_user_info".
        if (MyApp.sUser != null && MyApp.sUser.company != null && MyApp.sUser.vip_level != null && MyApp.sUser.vip_level_name != null){
            IView.setCompany(MyApp.sUser.company);
            IView.setUserName(MyApp.sUser.name);
            IView.setRoleName(MyApp.sUser.role_name);
            IView.setTel(MyApp.sUser.getPhone());
            IView.setVip(MyApp.sUser.vip_level,MyApp.sUser.vip_level_name);
        }else{
            mInteractor.getSettingData();
        }
    }

    @Override
    public void getLoginYZ() {
        mInteractor.getLoginYZ();
    }

    @Override
    public void getUrlList() {
        mInteractor.getUrlList();
    }
}
