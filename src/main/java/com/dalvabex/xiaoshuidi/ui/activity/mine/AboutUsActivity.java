/*
 * Shows the app's about screen: a version line plus three tappable rows for protocol, statement
 * and log. Each row's click goes to AboutUsPresenter, which answers through the IAboutUsView skip
 * methods with a Bundle that the activity passes on to WebviewActivity. The presenter is created
 * in initView and told to initialize. Its initialize callback on this view then asks it to load
 * data. The view fields are filled by ButterKnife.bind in onCreate, through
 * AboutUsActivity_ViewBinding, and stay null until that call returns.
 */
package com.dalvabex.xiaoshuidi.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.presenter.AboutUsPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.AboutUsPresenterImp;
import com.dalvabex.xiaoshuidi.ui.activity.BaseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.BaseAppCompatActivity;
import com.dalvabex.xiaoshuidi.ui.activity.WebviewActivity;
import com.dalvabex.xiaoshuidi.view.IAboutUsView;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.jason.mylibrary.utils.AppUtil;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseAppCompatActivity implements View.OnClickListener, IAboutUsView {

    /**
     * Not assigned in this class; AboutUsActivity_ViewBinding sets all five views during
     * ButterKnife.bind and clears them again in unbind.
     */
    MyTitleBar myTitleBar;
    LinearLayout rlProtocol;
    LinearLayout rlStatement;
    LinearLayout rlLog;
    TextView tvVersion;

    private AboutUsPresenter mPresenter;

    /**
     * These three overrides ask the base activity for a translucent status bar and a right-side
     * transition animation.
     */
    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseActivity.TransitionMode.RIGHT;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected View getLoadingTargetView() {
        // Returning null means the base class gets no view to cover with a loading state; the
        // loading callbacks below are empty as well.
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected void initView() {
        // The application context is passed so the presenter does not hold the activity's context;
        // the activity itself is passed only as the IAboutUsView callback target.
        mPresenter = new AboutUsPresenterImp(this.getApplicationContext(), this);
        mPresenter.initialize();
    }

    @Override
    protected void initListener() {
        rlProtocol.setOnClickListener(this);
        rlStatement.setOnClickListener(this);
        rlLog.setOnClickListener(this);
    }

    @Override
    protected void setEventAfterInit() {

    }

    @Override
    public void onClick(View v) {
        // Views are told apart by resource id; a click from any view other than the three rows
        // falls through and does nothing.
        switch (v.getId()) {
            case R.id.rlProtocol:
                mPresenter.protocalClickEvent();
                break;
            case R.id.rlStatement:
                mPresenter.statementClickEvent();
                break;
            case R.id.rlLog:
                mPresenter.logClickEvent();
                break;
        }
    }

    @Override
    public void skipProtocal(Bundle extras) {
        // All three skip methods open the same WebviewActivity, so only the extras Bundle the
        // presenter builds decides which page is shown.
        skipActivity(AboutUsActivity.this, WebviewActivity.class, extras);
    }

    @Override
    public void skipStatement(Bundle extras) {
        skipActivity(AboutUsActivity.this, WebviewActivity.class, extras);
    }

    @Override
    public void skipLog(Bundle extras) {
        skipActivity(AboutUsActivity.this, WebviewActivity.class, extras);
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

    /**
     * This IAboutUsView callback completes the setup by asking the presenter to load its data.
     */
    @Override
    public void initialize() {
        mPresenter.initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the next line, because tvVersion is null until ButterKnife
        // fills it.
        ButterKnife.bind(this);
        // The label is the app name followed by the version name that AppUtil reads through
        // mContext.
        tvVersion.setText("水滴管家 " + AppUtil.getVersionName(mContext));
    }

}
