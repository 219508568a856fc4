/*
 * Screen offering two actions, log in and register. Each tap goes to CheckLoginPresenter, which
 * calls back skipToLogin or skipRegist to start the matching activity. The presenter is created
 * and initialized in initView, and the click handler drops taps that ViewUtil.isFastClickToClick
 * flags before they reach it.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.presenter.CheckLoginPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.CheckLoginPresenterImp;
import com.dalvabex.xiaoshuidi.ui.activity.login.LoginActivity;
import com.dalvabex.xiaoshuidi.ui.activity.login.RegisterActivity;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.view.ICheckLoginView;

/**
 * 检查登录
 */
public class CheckLoginActivity extends BaseAppCompatActivity implements View.OnClickListener, ICheckLoginView {


    @BindView(R.id.tvToLogin)
    TextView tvToLogin;
    @BindView(R.id.tvToRegist)
    TextView tvToRegist;
    private CheckLoginPresenter checkLoginPresenter;


    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_check_login;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected View getLoadingTargetView() {
        // Returns null, so the base class has no area for loading or error views on this screen.
        return null;
    }

    @Override
    protected void initView() {
        checkLoginPresenter = new CheckLoginPresenterImp(this.getApplicationContext(),this);
        checkLoginPresenter.initialize();
    }

    @Override
    protected void initListener() {
        tvToLogin.setOnClickListener(this);
        tvToRegist.setOnClickListener(this);
    }

    @Override
    protected void setEventAfterInit() {

    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        // No transition mode is given; toggleOverridePendingTransition already returns false.
        return null;
    }


    @Override
    public void onClick(View view) {
        // When isFastClickToClick returns true, the tap is dropped before the presenter sees it.
        if (ViewUtil.isFastClickToClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvToLogin:
                checkLoginPresenter.toLogin();
                break;
            case R.id.tvToRegist:
                checkLoginPresenter.toRegist();
                break;
        }
    }


    @Override
    public void skipToLogin() {
        // Tells the login screen it came from here with from_check=1, and passes its title text as
        // an extra.
        startActivity(new Intent(CheckLoginActivity.this, LoginActivity.class).putExtra("from_check", 1).putExtra("title", "账户登录"));
    }

    @Override
    public void skipRegist() {
        startActivity(new Intent(CheckLoginActivity.this, RegisterActivity.class));
    }

    /**
     * The presenter's red-pocket, loading and network-error callbacks do nothing on this screen.
     */
    @Override
    public void closeRedPocket() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNetworkError() {

    }
}
