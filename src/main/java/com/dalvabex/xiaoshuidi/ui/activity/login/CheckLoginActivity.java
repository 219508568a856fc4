/*
 * Entry screen offering login or registration: its two text buttons forward clicks to a
 * CheckLoginPresenter, which receives this activity as its ICheckLoginView, and the view callbacks
 * skipToLogin and skipRegist start the login and register screens. onClick dereferences the
 * presenter created in initView, so it relies on initView having run before any click.
 */
package com.dalvabex.xiaoshuidi.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.presenter.CheckLoginPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.CheckLoginPresenterImp;
import com.dalvabex.xiaoshuidi.ui.activity.BaseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.BaseAppCompatActivity;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.view.ICheckLoginView;

/**
 * 检查登陆
 */
public class CheckLoginActivity extends BaseAppCompatActivity implements View.OnClickListener,ICheckLoginView {
    @BindView(R.id.tvToLogin)TextView tvToLogin;
    @BindView(R.id.tvToRegist)TextView tvToRegist;
    private CheckLoginPresenter checkLoginPresenter;
    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
    @Override
    protected View getLoadingTargetView() {
        return null;
    }
    @Override
    protected int getLayoutID() {
        return R.layout.activity_check_login;
    }
    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
    @Override
    protected void getBundleExtras(Bundle extras) {
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void initView() {
        // The presenter gets the application context, while the activity itself goes in as the
        // view that receives the callbacks.
        checkLoginPresenter=new CheckLoginPresenterImp(getApplicationContext(),this);
        checkLoginPresenter.initialize();
    }
    @Override
    protected void setEventAfterInit() {

    }
    @Override
    protected void initListener() {
        tvToLogin.setOnClickListener(this);
        tvToRegist.setOnClickListener(this);
    }
    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // A click that ViewUtil flags as too fast is dropped, so a quick double tap does not reach
        // the presenter twice.
        if (ViewUtil.isFastClickToClick(v)) return;
        switch (v.getId()) {
            case R.id.tvToLogin:checkLoginPresenter.toLogin(); break;
            case R.id.tvToRegist:checkLoginPresenter.toRegist(); break;
            default:break;
        }
    }

    @Override
    public void skipToLogin() {
        // from_check=1 marks the launch as coming from this screen. This activity is not finished,
        // so back from the login screen returns here.
        startActivity(new Intent(this, LoginActivity.class)
        .putExtra("from_check",1).putExtra("title","账户登录"));
    }

    /**
     * The loading, red pocket and network error hooks required by the view interface are left as
     * no-ops here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void closeRedPocket() {
    }

    @Override
    public void showNetworkError() {
    }

    @Override
    public void skipRegist() {
        startActivity(new Intent(this, RegisterActivity.class));
    }
}
