/*
 * A dialog-style screen with a text line and an edit box, whose logic lives in
 * EditableDialogPresenter. In initView the presenter receives the launch extras, and it can fill
 * both views through setContent and setEtContent. Cancel closes the screen, while confirm hands
 * the extras and the typed text to the presenter, which can call close itself. Any touch that no
 * view consumes also finishes the screen.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.presenter.EditableDialogPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.EditableDialogPresenterImp;
import com.dalvabex.xiaoshuidi.view.IEditableDialogView;

public class EditableDialogActivity extends BaseAppCompatActivity implements IEditableDialogView, View.OnClickListener {

    private Bundle mBundle;
    private EditableDialogPresenter mPresenter;

    @BindView(R.id.tvContent) TextView tvContent;
    @BindView(R.id.etContent) EditText etContent;
    @BindView(R.id.tvCancel) TextView tvCancel;
    @BindView(R.id.tvConfirm) TextView tvConfirm;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_editable_dialog;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mBundle = extras;
    }

    @Override
    protected void initView() {
        // The presenter is built with the application context, not with the activity.
        mPresenter = new EditableDialogPresenterImp(getApplicationContext(),this);
        mPresenter.initialize(mBundle);
    }

    @Override
    protected void initListener() {
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    protected void setEventAfterInit() {

    }

    @Nullable
    @Override
    protected View getLoadingTargetView() {
        // There is no loading area, and showLoading, hideLoading and showNetworkError are empty,
        // so presenter calls to them show nothing.
        return null;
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

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.tvCancel:
                close();
                break;

            case R.id.tvConfirm:
                // Only the typed text is read here; what confirm does and whether the screen
                // closes are left to the presenter.
                mPresenter.confirmClick(mBundle,etContent.getText().toString());
                break;
        }
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void setContent(String content) {
        tvContent.setText(content);
    }

    @Override
    public void setEtContent(String content) {
        etContent.setText(content);
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.BOTTOM;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }
}
