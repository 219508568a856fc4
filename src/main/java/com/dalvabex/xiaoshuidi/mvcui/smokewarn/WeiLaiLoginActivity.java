/*
 * Login form for the smoke-warning service. A click checks that both fields are filled, then posts
 * the password, current user id and account name with request code 1. A successful reply opens
 * WLLinkHouseActivity with the title "关联设备" and finishes this screen, so Back skips the login
 * form. Errors and non-success replies are only logged, after any handling done by the base class.
 */
package com.dalvabex.xiaoshuidi.mvcui.smokewarn;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.mvcui.baseui.MyBaseActivity;
import com.dalvabex.xiaoshuidi.utils.LogUtil;

import java.util.LinkedHashMap;

/**
 * 未来登录界面
 */
public class WeiLaiLoginActivity extends MyBaseActivity  {

    static final String URL_POST_LOGIN = "firework/smoke/login";
    EditText future_account;
    EditText future_psd;
    TextView login_future;

    @Override
    public void message(Message msg) {

    }


    @Override
    public void response_error(int i, String e) {
        LogUtil.log(i, e);
    }
    @Override
    public void response_no_success(int stat, int code, String msg) {
        // The base class's handling runs first; the status and message are then logged.
        super.response_no_success(stat, code, msg);
        LogUtil.log(stat, msg);
    }


    @Override
    public void response_success(int i, byte[] result) {
        String value = new String(result);
        LogUtil.log(i, value);
        switch (i) {
            case 1:
                startActivity(new Intent(WeiLaiLoginActivity.this, WLLinkHouseActivity.class).putExtra("title", "关联设备"));
                // Finishing removes the login screen from the back stack once the link screen
                // starts.
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        future_account = (EditText) findViewById(R.id.future_account);
        future_psd = (EditText) findViewById(R.id.future_psd);
        login_future = (TextView) findViewById(R.id.login_future);

    }

    @Override
    public ViewGroup getOverLayView() {
        return (LinearLayout) findViewById(R.id.llContain);
    }

    @Override
    public void initListener() {
        login_future.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each empty field shows its own hint as the prompt, account first;
                // whitespace-only input passes the check.
                if (future_account.getText().toString().equals("")) {
                    show(future_account.getHint().toString());
                    return;
                }
                if (future_psd.getText().toString().equals("")) {
                    show(future_psd.getHint().toString());
                    return;
                }

                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                params.put("password", future_psd.getText().toString());
                // The numeric user id is sent as a string, between the password and the account
                // name in the LinkedHashMap's insertion order.
                params.put("userId", String.valueOf(MyApp.sUser.user));
                params.put("userName", future_account.getText().toString());
                doPost(1,true, URL_POST_LOGIN, params);
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wei_lai_login;
    }

    @Override
    public void dofirstRequest() {

    }

}
