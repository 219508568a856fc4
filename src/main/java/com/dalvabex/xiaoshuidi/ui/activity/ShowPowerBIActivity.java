/*
 * Shows a screen whose single apply button opens a confirmation dialog, and it places the call
 * through the presenter only after the user confirms. The presenter gets this activity both as its
 * context and as its view, and its loading state is shown with the base class's wait dialog
 * instead of a target view.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.presenter.ShowPowerBiPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.ShowPowerBiPresenterImp;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.view.ShowPowerBiActivityView;

public class ShowPowerBIActivity extends BaseAppCompatActivity implements View.OnClickListener, ShowPowerBiActivityView {

    @BindView(R.id.apply_now)
    Button applyNow;//立即申请

    private ShowPowerBiPresenter mPresenter;

    @Override
    protected int getLayoutID() {

        return R.layout.activity_show_power;

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        // No target view is returned, so loading is shown only through the wait dialog in
        // showLoading.
        return null;
    }

    @Override
    protected void initView() {

        mPresenter = new ShowPowerBiPresenterImp(this, this);

    }

    @Override
    protected void initListener() {

        applyNow.setOnClickListener(this);

    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {

        return TransitionMode.RIGHT;

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {

        return false;

    }

    @Override
    protected boolean toggleOverridePendingTransition() {

        return true;

    }

    @Override
    protected void setEventAfterInit() {

    }

    @Override
    public void onClick(View v) {

        // Checks the id, because this activity is the click listener for every view it registers
        // it on.
        if (v.getId() == R.id.apply_now) {
            DialogUtil.showPowerCallDia(this, new DialogUtil.DialogConfirmClickListener() {
                @Override
                public void onConfirmClick(Object object) {

                    // The call is placed only from the confirm callback; dismissing the dialog
                    // does nothing.
                    mPresenter.call();

                }
            });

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

}
