/*
 * Screen for writing one memo with a date. The presenter is made and initialized in initView, and
 * this view's initialize() asks it to fill in today's date. Tapping the date opens a picker
 * through the presenter, and the chosen date comes back through setDate. The title bar's second
 * button passes the date text and memo content to saveMemo. Loading shows an inline wait panel
 * instead of a dialog.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.presenter.AddMemoPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.AddMemoPresenterImp;
import com.dalvabex.xiaoshuidi.view.IAddMemoView;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.jason.mylibrary.utils.DatePickerUtil;

public class AddMemoActvity extends BaseAppCompatActivity implements IAddMemoView
        , View.OnClickListener, MyTitleBar.TvTwoClickListener {


    MyTitleBar myTitleBar;
    TextView tvDate;
    EditText etContent;
    LinearLayout llWait;
    TextView tvMsg;
    private AddMemoPresenter mPresenter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_memo;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initView() {
        // mPresenter is assigned before initialize() runs, so callbacks into this view that use
        // it, such as initialize() below, find it set.
        mPresenter = new AddMemoPresenterImp(getApplicationContext(), this);
        mPresenter.initialize();
    }

    @Override
    protected void initListener() {
        tvDate.setOnClickListener(this);
        myTitleBar.setTvTwoClickListener(this);
    }

    @Override
    protected void setEventAfterInit() {

    }

    @Override
    public void initialize() {
        // The date row starts with today's date, so a memo can be saved without opening the
        // picker.
        mPresenter.setTodayDate();
    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void close() {
        // No result code is set here, unlike the finance screen, so a caller that started this
        // screen for a result sees RESULT_CANCELED.
        finish();
    }

    @Override
    public void selectDate() {
        DatePickerUtil.getDate(AddMemoActvity.this, new DatePickerUtil.DatePickerListener() {
            @Override
            public void getDate(String date) {
                mPresenter.setDate(date);
            }
        });
    }

    @Override
    public void setDate(String date) {
        tvDate.setText(date);
    }

    @Override
    public boolean isShowingLoading() {
        return loading.isShowing();
    }

    @Override
    public void showLoading() {
        // Shows the layout's own llWait panel with an empty message.
        showWaitDialog(llWait, tvMsg, "");
    }

    @Override
    public void hideLoading() {
        hideWaitDialog(llWait);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDate:
                mPresenter.datePicker();
                break;
        }
    }

    @Override
    public void tvTwoClick(View v) {
        // Both values go as displayed text; this method does no checking itself.
        mPresenter.saveMemo(tvDate.getText().toString(), etContent.getText().toString());
    }
}
