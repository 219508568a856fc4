package com.dalvabex.xiaoshuidi.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.Memo;
import com.dalvabex.xiaoshuidi.presenter.MemoDetailPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.MemoDetailPresenterImp;
import com.dalvabex.xiaoshuidi.view.IMemoDetailView;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.jason.mylibrary.utils.DatePickerUtil;

/**
 * 待办备忘录展示
 */

public class MemoDetailActvity extends BaseAppCompatActivity implements IMemoDetailView, View.OnClickListener, MyTitleBar.TvTwoClickListener {
    /**
     * These view fields are filled in by MemoDetailActvity_ViewBinding from the matching layout
     * ids. That binding's unbind sets them back to null.
     */
    MyTitleBar myTitleBar;
    TextView tvDate;
    ImageView ivStatus;
    EditText etContent;
    TextView tvFunctionOne;
    TextView tvFunctionTwo;
    LinearLayout llFunction;

    private MemoDetailPresenter mPresenter;

    /**
     * Holds the memo taken from the intent and is passed unchanged to every presenter call that
     * needs it. It stays null when the intent had no extras.
     */
    private Memo mMemo;

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseActivity.TransitionMode.RIGHT;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_memo_detail;
    }

    @Override
    protected View getLoadingTargetView() {
        // Returns no target view for the loading overlay, which fits showLoading and hideLoading
        // doing nothing here.
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected void initView() {
        // The date click listener is set here rather than in initListener. A presenter-driven
        // status call can still turn its clickability off later.
        tvDate.setOnClickListener(this);

        // The presenter gets the application context, not this activity, plus this class as its
        // view callback.
        mPresenter = new MemoDetailPresenterImp(getApplicationContext(), this);
        Bundle extras = getIntent().getExtras();
        // Without extras the presenter is never initialized. No status method then shapes the
        // screen, and mMemo stays null for later clicks and saves.
        if (extras == null)
            return;
        mMemo = (Memo) extras.getSerializable("memo");
        mPresenter.initialize(mMemo);
    }

    @Override
    protected void initListener() {
        tvFunctionOne.setOnClickListener(this);
        tvFunctionTwo.setOnClickListener(this);

        myTitleBar.setTvTwoClickListener(this);
    }

    @Override
    protected void setEventAfterInit() {

    }

    @Override
    public void setDate(String date) {
        tvDate.setText(date);
    }

    @Override
    public void setContent(String content) {
        etContent.setText(content);
    }

    @Override
    public void seStatus(Drawable drawable) {
        ivStatus.setImageDrawable(drawable);
    }

    /**
     * Locks date and content for a memo still to be handled: the left button edits and the right
     * button marks it handled. The title bar's save text is cleared and hidden so only the bottom
     * row acts.
     */
    @Override
    public void todoStatus() {
        tvDate.setClickable(false);
        etContent.setEnabled(false);
        tvFunctionOne.setText("编辑");
        tvFunctionTwo.setText("标为已处理");
        myTitleBar.setTvTwoText("");
        myTitleBar.setTvTwoInvisible();
        tvFunctionTwo.setBackgroundColor(getResources().getColor(R.color.c_56CC8D));
    }

    @Override
    public void processedStatus() {
        tvDate.setClickable(false);
        etContent.setEnabled(false);
        tvFunctionOne.setText("删除");
        tvFunctionTwo.setText("标为未处理");
        myTitleBar.setTvTwoText("");
        myTitleBar.setTvTwoInvisible();
        tvFunctionTwo.setBackgroundColor(getResources().getColor(R.color.c_59ACFF));
    }

    /**
     * Unlocks date and content and hides the whole bottom button row. That leaves the title bar's
     * save text as the only action.
     */
    @Override
    public void dateEditable() {
        tvDate.setClickable(true);
        etContent.setEnabled(true);

        llFunction.setVisibility(View.GONE);
        myTitleBar.setTvTwoText("保存");
        myTitleBar.setTvTwoVisible();
    }

    @Override
    public void deleteSuccess() {
        finish();
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * Opens a date picker and gives the chosen date string back to the presenter, not straight to
     * tvDate.
     */
    @Override
    public void selectDate() {

        DatePickerUtil.getDate(this, new DatePickerUtil.DatePickerListener() {

            @Override
            public void getDate(String date) {
                mPresenter.setDate(date);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Routes the three clickable views by id. Any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.tvDate:
                mPresenter.datePicker();
                break;
            case R.id.tvFunctionOne:
                mPresenter.functionOneClick(mMemo);
                break;
            case R.id.tvFunctionTwo:
                mPresenter.functionTwoClick(mMemo);
                break;
        }
    }

    @Override
    public void tvTwoClick(View view) {
        // Sends whatever the date label and content box show at click time, whether or not they
        // were edited.
        mPresenter.saveMemo(mMemo, tvDate.getText().toString(), etContent.getText().toString());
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
