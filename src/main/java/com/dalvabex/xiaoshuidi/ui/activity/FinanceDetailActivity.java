/*
 * Shows one finance record's details and lets the user delete it. The launch extras are kept in
 * mBundle and handed to a presenter, which reads them and pushes each value back through the set
 * callbacks. The same bundle is passed again when deletion is confirmed. The title bar's second
 * button is forwarded to the presenter, promptDel asks for confirmation, and close returns
 * RESULT_OK to the caller before finishing.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.presenter.FinanceDetailPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.FinanceDetailPresenterImp;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.view.IFinanceDetailView;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;

public class FinanceDetailActivity extends BaseAppCompatActivity implements IFinanceDetailView, MyTitleBar.TvTwoClickListener{

    MyTitleBar myTitleBar;
    TextView tvMoney;
    TextView tvHouse;
    TextView tvFeeName;
    TextView tvMoneyFlow;
    TextView tvTarget;
    TextView tvPayMode;
    TextView tvDealDate;
    TextView tvRemark;
    TextView tvFlowType;
    TextView tvBillCycle;
    TextView tvRoomType;
    LinearLayout llRemark;

    private FinanceDetailPresenter mPresenter;
    /**
     * Holds the extras received at launch. Both the initial load and the delete request use it, so
     * it must be set before initView runs.
     */
    private Bundle mBundle;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_finance_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mBundle = extras;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void initView() {
        // The presenter gets the application context and this activity as its view callback, then
        // loads right away from the stored extras.
        mPresenter = new FinanceDetailPresenterImp(this.getApplicationContext(),this);
        mPresenter.getDatas(mBundle);
    }

    @Override
    protected void setEventAfterInit() {

    }

    @Override
    protected void initListener() {
        // Needs myTitleBar to be bound already; if it is still null, this call throws
        // NullPointerException.
        myTitleBar.setTvTwoClickListener(this);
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
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showNetworkError() {
    }

    @Override
    public void setMoney(String money) {
        tvMoney.setText(money);
    }

    @Override
    public void setHouse(String house) {
        tvHouse.setText(house);
    }

    @Override
    public void setFeeName(String feeName) {
        tvFeeName.setText(feeName);
    }

    @Override
    public void setMoneyFlow(String moneyFlow) {
        tvMoneyFlow.setText(moneyFlow);
    }

    @Override
    public void setTarget(String target) {
        tvTarget.setText(target);
    }

    @Override
    public void setPayMode(String payMode) {
        tvPayMode.setText(payMode);
    }

    @Override
    public void setDealDate(String dealDate) {
        tvDealDate.setText(dealDate);
    }

    @Override
    public void setRemark(String remark) {
        // A null remark hides the whole remark row, while an empty string still shows it. Nothing
        // here makes the row visible again once it is hidden.
        if(remark==null) llRemark.setVisibility(View.GONE);
        else tvRemark.setText(remark);
    }

    @Override
    public void promptDel() {
        DialogUtil.showContent(this, getString(R.string.prompt_del_finance_detail), new DialogUtil.DialogConfirmClickListener<Object>() {
            @Override
            public void onConfirmClick(Object v) {
                // Runs from the dialog's confirm callback and passes the same extras that were
                // used to load the record.
                mPresenter.delFinanceDetail(mBundle);
            }
        }  );
    }

    @Override
    public void close() {
        // Setting RESULT_OK before finish lets a caller that started this screen for a result see
        // that it ended with success.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setMoneyColor(int id) {
        // The argument goes straight to setTextColor, so it must already be a colour value and not
        // a resource id.
        tvMoney.setTextColor(id);
    }

    @Override
    public void setBillCycle(String billCycle) {
        tvBillCycle.setText(billCycle);
    }

    @Override
    public void setRoomType(String roomType) {
        tvRoomType.setText(roomType);
    }

    @Override
    public void setFlowType(String flowType) {
        tvFlowType.setText(flowType);
    }

    @Override
    public void tvTwoClick(View view) {
        // The title bar's second action goes to the presenter, which decides what to do with it.
        mPresenter.tvTwoClick();
    }
}
