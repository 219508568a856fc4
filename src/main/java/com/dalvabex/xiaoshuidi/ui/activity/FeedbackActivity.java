/*
 * A feedback form: the save button passes the typed content and phone text to FeedbackPresenter.
 * The presenter drives the wait dialog through showLoading and hideLoading, can close the screen,
 * and can ask through isShowingLoading whether the dialog is up. No launch extras are read.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.presenter.FeedbackPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.FeedbackPresenterImp;
import com.dalvabex.xiaoshuidi.view.IFeedbackView;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;

public class FeedbackActivity extends BaseAppCompatActivity implements View.OnClickListener, IFeedbackView {

    private FeedbackPresenter mPresenter;

    @BindView(R.id.myTitleBar) MyTitleBar myTitleBar;
    @BindView(R.id.etContent) EditText etContent;
    @BindView(R.id.etTel) EditText etTel;
    @BindView(R.id.tvSave) TextView tvSave;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initView() {
        mPresenter = new FeedbackPresenterImp(getApplicationContext(),this);
    }

    @Override
    protected void initListener() {
        tvSave.setOnClickListener(this);
    }

    @Override
    protected void setEventAfterInit() {

    }

    @Nullable
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvSave:
                // Both fields are passed as raw strings, so an empty form reaches the presenter as
                // two empty strings.
                mPresenter.saveClickEvent(etContent.getText().toString(),etTel.getText().toString());
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The wait dialog is hidden only when the activity is really finishing, not on every
        // pause, so a dialog still up from a pending save goes away with the screen.
        if(isFinishing()){
            hideLoading();
        }
    }

    @Override
    public void showLoading() {
        showWaitDialog();
    }

    @Override
    public void hideLoading() {
        hideWaitDialog();
    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public boolean isShowingLoading() {
        // Reads the inherited loading field directly, so it must already exist when the presenter
        // calls this.
        return loading.isShowing();
    }
}
