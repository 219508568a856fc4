/*
 * Settings screen whose clicks dispatch to logout, password change or notification settings.
 * Logout goes through a lazily built confirmation dialog that wipes the stored preferences except
 * a few kept keys, then restarts at the login screen in a fresh task.
 */
package com.dalvabex.xiaoshuidi.ui.activity.mine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity;
import com.dalvabex.xiaoshuidi.ui.activity.login.LoginActivity;
import com.dalvabex.xiaoshuidi.ui.activity.login.ResetPassWordActivity;
import com.dalvabex.xiaoshuidi.widget.dialog.MyAlertDialog;
import com.jason.mylibrary.utils.AppUtil;

/**
 * @描述: 设置
 */
public class SettingsActivity extends BaseTitleActivity{
    private MyAlertDialog mDialogLogout;

    @Override
    public String setTitle() {
        return "设置";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_settings;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_logout: showDialogLogout();break;//注销登录
            case R.id.mcv_modify_password:
                // Password change is gated by the account permission held in MyApp; without it a
                // toast is shown and nothing opens.
                if(!MyApp.permission.getAccount_pwd_mod()){
                    showToast("该账号无修改密码权限");
                    return;
                }
                startActivity(new Intent(this,ResetPassWordActivity.class).putExtra("operate", "modify_pwd"));
                break;//修改密码
            case R.id.mcv_notification:startActivity(new Intent(this, MsgNotifySetActivity.class));break;//通知设置
        }
    }

    /**
    * 注销登录
    */
    private void showDialogLogout() {
        // The dialog is built on the first tap and reused on later taps.
        if (mDialogLogout == null) {
            mDialogLogout = new MyAlertDialog(mContext)
                    .setMessage("是否确认注销当前登录?")
                    .setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences spData=getSharedPreferences("share_data", MODE_PRIVATE);
                            // Values to keep are read before the editor is cleared. For sys_mode a
                            // missing entry falls back to centralize_mode, so that value is what
                            // gets written back.
                            String user_name  = spData.getString("user_name", "");

                            String sys_mode = spData.getString("sys_mode", "centralize_mode");
                            // On an Android editor, clear() takes effect before the puts
                            // regardless of call order. As a result, only user_psd, user_name,
                            // sys_mode, the version name under key 1.0 and key_url_vip_introduce
                            // survive.
                            spData.edit().clear()
                                    .putString("user_psd", spData.getString("user_psd", ""))//登录已不存密码
                                    .putString("user_name", user_name)//记住账号
                                    .putString("sys_mode", sys_mode)//集中式
                                    .putString("1.0", AppUtil.getVersionName(SettingsActivity.this.mContext))//存储版本号
                                    .putString("key_url_vip_introduce", spData.getString("key_url_vip_introduce", ""))//VIP介绍链接地址
                                    .apply();
                            // CLEAR_TASK together with NEW_TASK removes the existing back stack,
                            // so back from the login screen does not return into the app.
                            Intent intent = new Intent(v.getContext(), LoginActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }).setNegativeButton(null);
        }
        // Guards against showing the same dialog twice on repeated taps.
        if (!mDialogLogout.isShowing()) {
            mDialogLogout.show();
        }
    }


}
