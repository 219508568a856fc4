/*
 * Entry screen with no layout of its own. It saves centralize_mode as the system mode, installs
 * the central API config, then opens the guide, login or home screen and finishes itself so that
 * back does not return here.
 */
package com.dalvabex.xiaoshuidi.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.config.imp.ApiCentralConfig;
import com.dalvabex.xiaoshuidi.ui.activity.HomePageActivity;
import com.jason.mylibrary.utils.AppUtil;

public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = getSharedPreferences("share_data", Context.MODE_PRIVATE);
        sp.edit().putString("sys_mode", "centralize_mode").apply();
        getWebInfo();
    }

    private void getWebInfo() {
        SharedPreferences sharedPreferences = getSharedPreferences("share_data", Context.MODE_PRIVATE);
        Intent intent = new Intent();
        // The central API config is installed before the login or home screen needs it.
        MyApp.SApiconfig = ApiCentralConfig.getInstance();
        // A missing "1.0" key marks the first launch: the app's version name is stored under that
        // key and the guide opens. Later launches go to login when the stored token is empty and
        // to the home page otherwise.
        if (!sharedPreferences.contains("1.0")) {
            sharedPreferences.edit().putString("1.0", AppUtil.getVersionName(this)).apply();
            intent.setClass(this, GuideActivity.class);
        } else if (TextUtils.isEmpty(sharedPreferences.getString("token", ""))) {
            intent.setClass(SplashActivity.this, LoginActivity.class).putExtra("title", "账户登录");
        } else {
            intent.setClass(SplashActivity.this, HomePageActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
