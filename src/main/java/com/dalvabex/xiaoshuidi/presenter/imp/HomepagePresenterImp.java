/*
 * Runs the home screen's startup checks by sending user-info, version and VIP requests through an
 * interactor, then handling each reply by its tag in responseSuccess. A "get_user_info" reply is
 * parsed into a User and stored in MyApp.sUser, page permissions are fetched into
 * MyApp.permission, and syncUser may show one reminder prompt. A "get_new_version" reply may open
 * UpgrandActivity, depending on its update_status. Once-a-day and once-only prompts are controlled
 * by timestamps and flags kept in the "app3" SharedPreferences. The error and loading callbacks do
 * nothing.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.PermissionBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.interactor.HomepageInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.HomePageInteractorImp;
import com.dalvabex.xiaoshuidi.model.User;
import com.dalvabex.xiaoshuidi.mvcui.upgrand.UpgrandActivity;
import com.dalvabex.xiaoshuidi.presenter.HomepagePresenter;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.view.IHomePageView;

import java.util.Date;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class HomepagePresenterImp extends BasePresenterImp implements HomepagePresenter {

    private IHomePageView        IView;
    private HomepageInteractor mInteractor;
    /**
     * Private preferences file (mode 0) that holds the last-prompt timestamps and the one-time
     * flags read by responseSuccess and syncUser.
     */
    SharedPreferences sp;

    public HomepagePresenterImp(Context context,IHomePageView IView) {
        super(context,IView);
        this.IView = IView;
        mInteractor = new HomePageInteractorImp(mContext,this);
        sp = mContext.getSharedPreferences("app3",0);
    }

    @Override
    public void initialize(){
        IView.initialize();
    }

    /**
     * 1 会员是否到期
     * 2检测是否有新的app版本
     * 3 检测是否需要提示认证
     * 4检测是否需要提示开始在线签约
     */
    final String key_istoday_1 = "istoday_first_huiyuanguoqi";
    /**
     * The two "istoday" keys store epoch milliseconds, which DateUtils.isToday compares with the
     * current day; the two "renzheng" keys store booleans that are set to true once and never
     * cleared here.
     */
    final String key_istoday_2 = "istoday_first_appupgrade";
    final String show_open_renzheng = "show_open_renzheng";
    final String show_renzheng_info = "has_show_renzheng";

    @Override
    public void responseSuccess(Object data, String tag, String operate) {
        switch (tag){
            case "get_user_info":
                // If syncUserInfo returns null, nothing happens: no global user, no permission
                // request, no prompt.
                User user = mInteractor.syncUserInfo(data.toString());
                if(user != null){
                    MyApp.sUser = user;

                    // The permission request is asynchronous, and syncUser below runs without
                    // waiting for it.
                    MyRetrofitHelper.httpPermission(user.role, user.id, new MyObserver<PermissionBean>(mContext) {
                        @Override
                        protected void onSuccess(PermissionBean permissionBean) {
                             if (permissionBean != null && permissionBean.getAttributes() != null &&
                                     permissionBean.getAttributes().getPage_codes() != null){
                                 MyApp.permission = permissionBean.getAttributes().getPage_codes();
                             }else {
                                 LogT.e("权限解析失败:");
                                 // On a malformed reply an empty PageCodesBean is stored, so
                                 // MyApp.permission stays non-null for the presenters that call
                                 // its getters directly.
                                 MyApp.permission = new PermissionBean.AttributesBean.PageCodesBean();
                             }
                        }
                    });

                    syncUser(user);
                }

                break;
            case "get_new_version":
                LogUtil.log("获取版本信息-----", data.toString());
                try {
                    JSONObject obj = new JSONObject(data.toString());
                     // If "data" or "attributes" is missing, optJSONObject returns null and a
                     // later call throws; the catch below logs it and no upgrade screen opens.
                     obj = obj.optJSONObject("data");
                    obj = obj.optJSONObject("attributes");
                    // optInt gives 0 when the field is absent, which falls into the default branch
                    // and does nothing.
                    int update_status = obj.optInt("update_status");
                    switch (update_status) {
                        default:
                            break;
                        case 1:// 1 提示升级
                            long laststamp = sp.getLong(key_istoday_2,0L);
                            // The stamp is overwritten before the check, so only the first
                            // optional-upgrade reply of a day opens the screen: a stamp from
                            // yesterday shows it, and a second reply today finds isToday true and
                            // skips it.
                            sp.edit().putLong(key_istoday_2,new Date().getTime()).apply();//无论如何都更新上次提醒的时间
                            if(!DateUtils.isToday(laststamp)){
                                LogUtil.log("提示升级,今天还没有提示过");
                                // FLAG_ACTIVITY_NEW_TASK is required because mContext may not be
                                // an Activity; the raw reply text is passed as "obj" for the
                                // upgrade screen to parse.
                                Intent intent = new Intent(mContext, UpgrandActivity.class).putExtra("obj", data.toString()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            }else{LogUtil.log("提示升级但今天已经提示过");}
                            break;
                        case 2:// 2 强制升级
                            // A forced upgrade ignores the daily stamp and opens the screen on
                            // every reply.
                            Intent intent = new Intent(mContext, UpgrandActivity.class).putExtra("obj", data.toString()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                            break;
                    }
                } catch (Exception e) {
                    LogUtil.log(e);
                    e.printStackTrace();
                }
                break;
            case "get_vip_info":
                IView.showVipCalled();
                break;
        }

    }

    @Override
    public void networkError(Request request, Exception e, String tag) {

    }

    @Override
    public void responseError(Request request, Response response,Exception e, String tag, String operate) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getUserInfo() {
        mInteractor.getUserInfo();
    }

    @Override
    public void getVersion() {
        mInteractor.getVersion();
    }

    @Override
    public void notifyVip(String vip_level) {
        mInteractor.notifyVip(vip_level);
    }

    public void syncUser(User user){
        // This branch applies to members with vip_level "1" and 0 to 7 remaining days inclusive;
        // with 3 days left the prompt shows if it has not shown today, and with 8 days the code
        // falls through to the verification checks.
        if (user.getVip_surplus_day() >= 0 && user.getVip_surplus_day() <= 7 && TextUtils.equals(user.getVip_level(),"1")) {
            long laststamp = sp.getLong(key_istoday_1,0L);
            LogUtil.log("会员要过期了,还剩下天数,",user.vip_surplus_day);
            if(!DateUtils.isToday(laststamp)){
                IView.showRecallVip(String.valueOf(user.getVipSurplusDay()), user.phone);
                // Unlike the upgrade check, the stamp is written only after the prompt is actually
                // shown.
                sp.edit().putLong(key_istoday_1,new Date().getTime()).apply();
            }else LogUtil.log("会员已快过期了,还剩天数",user.vip_surplus_day,"今天已弹出过一次");
        }else if (sp != null && user.getPerson_idauth() == 0 && user.getCompany_idauth() == 0 && !sp.getBoolean(show_renzheng_info,false)) {
            // Reached when both personal and company verification are 0; the flag is saved before
            // the prompt, so this prompt appears only once while the preferences persist.
            sp.edit().putBoolean(show_renzheng_info,true).apply();

            IView.showRenZhen0();
        } else if (sp != null && (user.getPerson_idauth() == 2 || user.getCompany_idauth() ==2) && !sp.getBoolean(show_open_renzheng,false) && user.getOpen_status() == 0){
            LogUtil.log("开始弹通过认证但未开始在线签约");
            IView.showRenZhen1();
            sp.edit().putBoolean(show_open_renzheng,true).apply();

        }
    }
}
