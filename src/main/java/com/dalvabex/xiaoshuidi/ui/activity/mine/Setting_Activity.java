/*
 * Shows the account settings screen, with three rows for notification settings, password change
 * and logout, all sent through one click listener that picks an activity or opens the logout
 * dialog. Confirming the dialog sends two logout requests and resets the stored preferences,
 * keeping only a few keys. It then restarts the login screen in a fresh task. Replies from those
 * requests only reach onResponseSuccess, which logs them; errors are ignored.
 */
package com.dalvabex.xiaoshuidi.ui.activity.mine;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.login.LoginActivity;
import com.dalvabex.xiaoshuidi.ui.activity.login.ResetPassWordActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.widget.dialog.MyAlertDialog;

public class Setting_Activity extends PythonBaseActivity {

    /**
     * Relative path of the DELETE sent with request code 2 on logout.
     */
    final String URL_DELETE = "api/v2/registrationid/1";
    /**
     * Built on the first logout tap and reused afterwards, so later taps re-show the same dialog
     * instead of building a new one.
     */
    private MyAlertDialog mDialogLogout;

    @Override
    public int getLayoutres() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {


        // The three rows share itemClickListener, which branches on the clicked view's id.
        findViewById(R.id.rlMsgNotify).setOnClickListener(itemClickListener);
        findViewById(R.id.rlResetPwd).setOnClickListener(itemClickListener);
        findViewById(R.id.tvLogout).setOnClickListener(itemClickListener);
    }

    @Override
    public void doFirstRequest() {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    private void showDialogLogout() {
        // Lazy creation: the listeners and message are set once, the first time logout is chosen.
        if (mDialogLogout == null) {
            mDialogLogout =
                new MyAlertDialog(mContext).setMessage("是否确认注销当前登录?").setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The logout requests go out before the preferences are cleared; their
                        // replies only reach onResponseSuccess, which logs them. The first one
                        // unregisters this device from push.
                        request(newRequest(2, "DELETE", URL_DELETE, null), true);
                        request(newRequest(1, "GET", "api/v2/youzan_logout", null), true);

                        // Editor.clear() runs before the puts on apply, whatever the call order,
                        // so only these keys survive: saved name, the password key (login no longer
                        // stores a password), mode, version and VIP URL.
                        String name = sp.getString("user_name", "");
                        //注销  //清除sp缓存
                        sp.edit()
                            .clear()
                            .putString("user_psd", sp.getString("user_psd", ""))
                            .putString("user_name", name)
                            .putString("sys_mode", sp.getString("sys_mode", "centralize_mode"))
                            .putString("1.0", versionName())
                            .putString("key_url_vip_introduce",
                                sp.getString("key_url_vip_introduce", ""))
                            .apply();

                        // CLEAR_TASK together with NEW_TASK removes every activity in the current
                        // task, so Back from the login screen cannot return to this settings
                        // screen or anything below it.
                        Intent intent =
                            new Intent(v.getContext(), LoginActivity.class).addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("title", "账户登录");
                        startActivity(intent);
                    }
                }).setNegativeButton(null);
        }
        // Keeps a quick double tap from calling show() on a dialog that is already on screen.
        if (!mDialogLogout.isShowing()) {
            mDialogLogout.show();
        }
    }

    @Override
    public void onResponseSuccess(int what, byte[] result) {
        // Decodes with the platform default charset; what is 2 for the push-unregister DELETE and
        // 1 for the logout GET.
        String json = new String(result);
        LogUtil.log("登出有赞", what, json);
    }

    @Override
    public void onResponseError(int what, int responseCode, String msg) {

    }

    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The intent starts without a component; only the branches that call setClass give it
            // one, which the check at the end relies on.
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.rlMsgNotify:
                    intent.setClass(v.getContext(), MsgNotifySetActivity.class);
                    break;
                case R.id.rlResetPwd:
                    // Password change is allowed only when the app-wide permission object grants
                    // it; otherwise a toast is shown and the method returns before anything
                    // starts.
                    if (MyApp.permission.isAccount_pwd_mod()) { //修改密码
                        intent.setClass(v.getContext(),
                            com.dalvabex.xiaoshuidi.ui.activity.login.ResetPassWordActivity.class)
                            .putExtra("operate", "modify_pwd")
                            .putExtra("title", "修改登入密码");
                    } else {
                        show("该账号无修改密码权限");
                        return;
                    }
                    break;
                case R.id.tvLogout:
                    // Logout sets no class on the intent, so the component check below keeps it
                    // from starting an empty intent.
                    showDialogLogout();
                    break;
            }
            if (intent.getComponent() != null) {
                startActivity(intent);
            }
        }
    };
}
