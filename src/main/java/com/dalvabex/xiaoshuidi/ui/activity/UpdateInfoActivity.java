/*
 * Edits a single text value, with loading, title, initial text and submit driven by
 * UpdateInfoPresenter. The extras bundle stored in getBundleExtras goes to the presenter twice:
 * once at initialize, and again with the edited text when the title bar's second button is tapped.
 * The presenter reports back through setInfo, setTitle, showLoading, hideLoading and close.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.presenter.UpdateInfoPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.UpdateInfoPresenterImp;
import com.dalvabex.xiaoshuidi.view.IUpdateInfoView;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;

public class UpdateInfoActivity extends BaseAppCompatActivity implements IUpdateInfoView, MyTitleBar.TvTwoClickListener {


    MyTitleBar myTitleBar;
    EditText etInfo;
    LinearLayout llParent;
    private UpdateInfoPresenter mPresenter;
    private Bundle mBundle;

    @Override
    protected void initView() {
        // mBundle must already be set by getBundleExtras here, or the presenter is initialized
        // with null.
        mPresenter = new UpdateInfoPresenterImp(this, this);
        mPresenter.initialize(mBundle);
    }

    @Override
    protected void setEventAfterInit() {

    }

    @Override
    protected void initListener() {
        myTitleBar.setTvTwoClickListener(this);
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseActivity.TransitionMode.RIGHT;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mBundle = extras;
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_update_info;
    }

    @Override
    protected View getLoadingTargetView() {
        return llParent;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }


    @Override
    public void showLoading() {
        // The loading overlay is shown with an empty message; getLoadingTargetView names llParent
        // as its target.
        toggleShowLoading(true,"");
    }

    @Override
    public void hideLoading() {
        toggleShowLoading(false,"");
    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void setInfo(String info) {
        etInfo.setText(info);
    }

    @Override
    public void setTitle(String title) {
        myTitleBar.setTvTitleText(title);
    }

    @Override
    public void close() {
        finish();
    }


    @Override
    public void tvTwoClick(View view) {
        // Sends the same bundle used at initialize together with the field's current text, so the
        // presenter decides from the bundle what to save.
        mPresenter.onTvTwoClick(mBundle,etInfo.getText().toString());
    }
}
