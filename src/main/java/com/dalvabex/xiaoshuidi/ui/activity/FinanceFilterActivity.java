/*
 * Presents a filter for finance records: income or cost flow, payment methods, fee types and a
 * trade date range. initView restores the previous choice from the launch extras, where flow, pay
 * and fee are comma-separated code lists and the dates are plain text. The getters turn the
 * current check states and date text back into that same format. The filter button calls
 * mPresenter.filter(); the presenter is built with this activity as its IFinanceFilterView. back()
 * returns the five values as a RESULT_OK intent, under the keys initView reads, and closes the
 * screen.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.presenter.FinanceFilterPresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.FinanceFilterPresenterImp;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.view.IFinanceFilterView;
import com.jason.mylibrary.utils.DatePickerUtil;

public class FinanceFilterActivity extends BaseAppCompatActivity implements IFinanceFilterView, CompoundButton.OnCheckedChangeListener {
    CheckBox cbIncome;
    CheckBox cbCost;
    Button btnReset;
    Button btnFilte;
    TextView tvTradeStartDate;
    TextView tvTradeEndDate;
    CheckBox cbPay1;
    CheckBox cbPay2;
    CheckBox cbPay3;
    CheckBox cbPay4;
    CheckBox cbPay5;
    CheckBox cbPay6;
    CheckBox cbFee0;
    CheckBox cbFee1;
    CheckBox cbFee2;
    CheckBox cbFee3;
    CheckBox cbFee4;
    CheckBox cbFee5;
    CheckBox cbFee6;
    CheckBox cbFee7;
    CheckBox cbFee8;
    CheckBox cbFee9;
    CheckBox cbFee10;
    CheckBox cbFee11;
    CheckBox cbFee12;
    CheckBox cbFee16;
    CheckBox cbFee13;
    CheckBox cbFee17;
    CheckBox cbFee18;
    CheckBox cbFee14;
    CheckBox cbFee15;
    CheckBox cbFee19;
    CheckBox cbFee20;

    /**
     * Created in initView with this activity as its view; only the filter button reaches it.
     */
    private FinanceFilterPresenter mPresenter;
    /**
     * Launch extras saved by getBundleExtras and read in initView. flow, pay and fee have String
     * methods called on them there, so these keys are expected to hold strings.
     */
    private Bundle mBundle;

    @Override
    protected void getBundleExtras(Bundle extras) {
        mBundle = extras;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_finance_filter;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        mPresenter = new FinanceFilterPresenterImp(getApplicationContext(), this);
        // Both flow boxes report to onCheckedChanged, which keeps at most one of them checked.
        // Registering before the restore below means the restored state also goes through that
        // rule.
        cbIncome.setOnCheckedChangeListener(this);
        cbCost.setOnCheckedChangeListener(this);

        String flow = mBundle.getString("flow");
        String pay = mBundle.getString("pay");
        String fee = mBundle.getString("fee");
        String startDate = mBundle.getString("startDate");
        String endDate = mBundle.getString("endDate");
        // Flow code "0" checks income and "1" checks cost. Any other value, including an empty
        // string, leaves both unchecked.
        if (flow.equals("0")) {
            cbIncome.setChecked(true);
        } else if (flow.equals("1")) {
            cbCost.setChecked(true);
        }

        // The length check skips splitting an empty list. Each code checks one box, and unknown
        // codes are ignored. For example, "0,3,6" checks cbPay1, cbPay4 and cbPay6.
        if (pay.length() > 0) {
            for (String s : pay.split(",")) {
                switch (s) {
                    case "0":
                        cbPay1.setChecked(true);
                        break;
                    case "1":
                        cbPay2.setChecked(true);
                        break;
                    case "2":
                        cbPay3.setChecked(true);
                        break;
                    case "3":
                        cbPay4.setChecked(true);
                        break;
                    case "4":
                        cbPay5.setChecked(true);
                        break;
                    // Code "6" belongs to cbPay6 and there is no case for "5", the same pairing
                    // getPayMethod uses when encoding.
                    case "6":
                        cbPay6.setChecked(true);
                        break;
                }
            }
        }

        // Each fee code from "0" to "20" checks the cbFee box with the same number. For example,
        // "2,15" checks cbFee2 and cbFee15.
        if (fee.length() > 0) {
            for (String s : fee.split(",")) {
                switch (s) {
                    case "0":
                        cbFee0.setChecked(true);
                        break;
                    case "1":
                        cbFee1.setChecked(true);
                        break;
                    case "2":
                        cbFee2.setChecked(true);
                        break;
                    case "3":
                        cbFee3.setChecked(true);
                        break;
                    case "4":
                        cbFee4.setChecked(true);
                        break;
                    case "5":
                        cbFee5.setChecked(true);
                        break;
                    case "6":
                        cbFee6.setChecked(true);
                        break;
                    case "7":
                        cbFee7.setChecked(true);
                        break;
                    case "8":
                        cbFee8.setChecked(true);
                        break;
                    case "9":
                        cbFee9.setChecked(true);
                        break;
                    case "10":
                        cbFee10.setChecked(true);
                        break;
                    case "11":
                        cbFee11.setChecked(true);
                        break;
                    case "12":
                        cbFee12.setChecked(true);
                        break;
                    case "13":
                        cbFee13.setChecked(true);
                        break;
                    case "14":
                        cbFee14.setChecked(true);
                        break;
                    case "15":
                        cbFee15.setChecked(true);
                        break;
                    case "16":
                        cbFee16.setChecked(true);
                        break;
                    case "17":
                        cbFee17.setChecked(true);
                        break;
                    case "18":
                        cbFee18.setChecked(true);
                        break;
                    case "19":
                        cbFee19.setChecked(true);
                        break;
                    case "20":
                        cbFee20.setChecked(true);
                        break;
                }
            }
        }

        // The dates are shown as passed in. getStartDate and getEndDate later read this same text
        // back.
        tvTradeStartDate.setText(startDate);
        tvTradeEndDate.setText(endDate);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    /**
     * Paired with toggleOverridePendingTransition returning true, so the screen uses the RIGHT
     * transition mode.
     */
    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseActivity.TransitionMode.RIGHT;
    }

    @Override
    protected void setEventAfterInit() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    /**
     * No loading target is given, and the loading and network callbacks below do nothing on this
     * screen.
     */
    @Override
    protected View getLoadingTargetView() {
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
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking one flow box unchecks the other. The unchecked box fires this method again with
        // isChecked false, which changes nothing, so there is no loop. Unchecking a box never
        // checks the other one, so both may be left empty.
        switch (buttonView.getId()) {
            case R.id.cbIncome:
                if (isChecked) {
                    cbCost.setChecked(false);
                }
                break;
            case R.id.cbCost:
                if (isChecked) {
                    cbIncome.setChecked(false);
                }
                break;
        }
    }

    public void onViewClicked(View view) {
        // A click that ViewUtil.isFastClickToClick reports as too quick is dropped before any
        // action runs.
        if (ViewUtil.isFastClickToClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btnReset:
                reset();
                break;
            case R.id.btnFilte:
                mPresenter.filter();
                break;
            case R.id.tvTradeStartDate:
                // The picked date string goes straight into the text view, and getStartDate
                // returns it from there.
                DatePickerUtil.getDate(this, new DatePickerUtil.DatePickerListener() {
                    @Override
                    public void getDate(String dateTime) {
                        tvTradeStartDate.setText(dateTime);
                    }
                });
                break;
            case R.id.tvTradeEndDate:
                // Same as the start date, but writes to the end date view read by getEndDate.
                DatePickerUtil.getDate(this, new DatePickerUtil.DatePickerListener() {
                    @Override
                    public void getDate(String dateTime) {
                        tvTradeEndDate.setText(dateTime);
                    }
                });
                break;
        }
    }

    /**
     * Clears every box and both dates, but does not close the screen or return a result; the
     * filter button must still be pressed. Unchecking the flow boxes reaches onCheckedChanged with
     * false, which does nothing.
     */
    private void reset() {
        cbCost.setChecked(false);
        cbIncome.setChecked(false);
        cbPay1.setChecked(false);
        cbPay2.setChecked(false);
        cbPay3.setChecked(false);
        cbPay4.setChecked(false);
        cbPay5.setChecked(false);
        cbPay6.setChecked(false);
        cbFee0.setChecked(false);
        cbFee1.setChecked(false);
        cbFee2.setChecked(false);
        cbFee3.setChecked(false);
        cbFee4.setChecked(false);
        cbFee5.setChecked(false);
        cbFee6.setChecked(false);
        cbFee7.setChecked(false);
        cbFee8.setChecked(false);
        cbFee9.setChecked(false);
        cbFee10.setChecked(false);
        cbFee11.setChecked(false);
        cbFee12.setChecked(false);
        cbFee13.setChecked(false);
        cbFee14.setChecked(false);
        cbFee15.setChecked(false);
        cbFee16.setChecked(false);
        cbFee17.setChecked(false);
        cbFee18.setChecked(false);
        cbFee19.setChecked(false);
        cbFee20.setChecked(false);
        tvTradeStartDate.setText("");
        tvTradeEndDate.setText("");
    }

    @Override
    public String getFlowType() {
        // Each checked box adds its code plus a comma, and the final comma is then cut off. Income
        // alone gives "0,", then "0". With nothing checked the result is "". The length check
        // stops the delete from running on an empty builder.
        StringBuilder sb = new StringBuilder();
        sb.append(cbIncome.isChecked() ? "0," : "");
        sb.append(cbCost.isChecked() ? "1," : "");
        if (sb.length() > 0) {
            sb.delete(sb.length() - 1, sb.length());
        }
        return sb.toString();
    }

    @Override
    public String getPayMethod() {
        // Codes follow the fixed box order, not the order of clicking. For example, cbPay2 and
        // cbPay6 give "1,6," and then "1,6". This is the format initView splits.
        StringBuilder sb = new StringBuilder();
        sb.append(cbPay1.isChecked() ? "0," : "");
        sb.append(cbPay2.isChecked() ? "1," : "");
        sb.append(cbPay3.isChecked() ? "2," : "");
        sb.append(cbPay4.isChecked() ? "3," : "");
        sb.append(cbPay5.isChecked() ? "4," : "");
        sb.append(cbPay6.isChecked() ? "6," : "");
        if (sb.length() > 0) {
            sb.delete(sb.length() - 1, sb.length());
        }
        return sb.toString();
    }

    @Override
    public String getFeeType() {
        // Codes come out in ascending order from 0 to 20. For example, cbFee3 and cbFee12 give
        // "3,12". With nothing checked the result is an empty string.
        StringBuilder sb = new StringBuilder();
        sb.append(cbFee0.isChecked() ? "0," : "");
        sb.append(cbFee1.isChecked() ? "1," : "");
        sb.append(cbFee2.isChecked() ? "2," : "");
        sb.append(cbFee3.isChecked() ? "3," : "");
        sb.append(cbFee4.isChecked() ? "4," : "");
        sb.append(cbFee5.isChecked() ? "5," : "");
        sb.append(cbFee6.isChecked() ? "6," : "");
        sb.append(cbFee7.isChecked() ? "7," : "");
        sb.append(cbFee8.isChecked() ? "8," : "");
        sb.append(cbFee9.isChecked() ? "9," : "");
        sb.append(cbFee10.isChecked() ? "10," : "");
        sb.append(cbFee11.isChecked() ? "11," : "");
        sb.append(cbFee12.isChecked() ? "12," : "");
        sb.append(cbFee13.isChecked() ? "13," : "");
        sb.append(cbFee14.isChecked() ? "14," : "");
        sb.append(cbFee15.isChecked() ? "15," : "");
        sb.append(cbFee16.isChecked() ? "16," : "");
        sb.append(cbFee17.isChecked() ? "17," : "");
        sb.append(cbFee18.isChecked() ? "18," : "");
        sb.append(cbFee19.isChecked() ? "19," : "");
        sb.append(cbFee20.isChecked() ? "20," : "");
        if (sb.length() > 0) {
            sb.delete(sb.length() - 1, sb.length());
        }
        return sb.toString();
    }

    @Override
    public void back(String flow, String pay, String fee, String startDate, String endDate) {
        Intent intent = new Intent();
        // This local bundle hides the mBundle field, so the saved launch extras stay unchanged. It
        // uses the same five keys initView reads, so the result can be passed back in to restore
        // the screen.
        Bundle mBundle = new Bundle();
        mBundle.putString("flow", flow);
        mBundle.putString("pay", pay);
        mBundle.putString("fee", fee);
        mBundle.putString("startDate", startDate);
        mBundle.putString("endDate", endDate);
        intent.putExtras(mBundle);
        // The result is set before finish so it is delivered to the caller with RESULT_OK.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public String getStartDate() {
        // Returns the displayed text, which is the passed-in date, a picked date, or "" after
        // reset.
        return tvTradeStartDate.getText().toString();
    }

    @Override
    public String getEndDate() {
        return tvTradeEndDate.getText().toString();
    }
}
