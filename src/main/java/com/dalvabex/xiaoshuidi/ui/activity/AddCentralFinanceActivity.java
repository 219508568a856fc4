/*
 * Collects one income or expense entry and hands it to a presenter. initView creates the presenter
 * and the amount filter. initListener connects every row to onClick and the title bar's second
 * button to submission. The select* methods open a list or date dialog and pass the chosen value
 * to the presenter; the set* methods only write text into the matching view. On submit, all shown
 * texts go to the presenter in one call, and close ends the screen with RESULT_OK.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.presenter.AddCentralFinancePresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.AddCentralFinancePresenterImp;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.view.IAddCentralFinanceView;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.jason.mylibrary.utils.DatePickerUtil;

import java.util.List;

/**
 * Form for recording one income or expense entry of a centralized apartment: apartment, floor and
 * room are picked in turn. Pickers and dialogs only report choices to mPresenter, which keeps the
 * chosen apartment, floor and room and pushes display text back through the set* methods.
 */
public class AddCentralFinanceActivity extends BaseAppCompatActivity implements IAddCentralFinanceView, View.OnClickListener, MyTitleBar.TvTwoClickListener {

    /**
     * Request code for the apartment picker (ApartmentResourceActivity, which answers RESULT_OK).
     */
    private static final int REQUEST_CODE_APARTMENT = 0x21;

    /**
     * The ll* rows are click targets. The text views hold what the user picked and are read back
     * on submit.
     */
    MyTitleBar myTitleBar;
    LinearLayout llFlowType;
    TextView tvFlowType;
    LinearLayout llApartmentName;
    TextView tvApartmentName;
    LinearLayout llFloor;
    TextView tvFloor;
    LinearLayout llRoomName;
    TextView tvRoomName;
    EditText etTarget;
    LinearLayout llFeeName;
    TextView tvFeeName;
    EditText etFeeMoney;
    LinearLayout llPayMode;
    TextView tvPayMode;
    LinearLayout llDealDate;
    TextView tvDealDate;
    EditText etRemarks;
    TextView tvETLength;
    /**
     * Every listener and dialog callback uses this field, so initView must run before any tap
     * reaches them.
     */
    private AddCentralFinancePresenter mPresenter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_central_finance;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        // Opens by sliding in from the right, as set together with the toggle override below.
        return TransitionMode.RIGHT;
    }

    @Override
    protected View getLoadingTargetView() {
        // No view is given for a loading overlay; showLoading uses the wait dialog instead.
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
        // The presenter gets the application context, not the activity, together with this view.
        mPresenter = new AddCentralFinancePresenterImp(getApplicationContext(), this);

        // Same amount rule as AddFinanceActivity: at most two decimals and about ten characters.
        etFeeMoney.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A point typed into an empty field becomes "0.", so the amount never starts with
                // the point.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    // Counts the point and everything after it. "12.3" gives ".3", length 2, so
                    // one more digit is allowed. "12.34" gives length 3, and from then on every
                    // insertion is refused, wherever the cursor is. Deleting still works, because
                    // a deletion inserts "" anyway.
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3) {
                        return "";
                    }
                }
                // Checks the length before the edit, so a 10-character field still accepts one
                // more character and typing stops at 11.
                if (dest.length() > 10) {
                    return "";
                }
                return null;
            }
        }});
    }

    @Override
    protected void initListener() {
        llFlowType.setOnClickListener(this);
        llApartmentName.setOnClickListener(this);
        llFloor.setOnClickListener(this);
        llRoomName.setOnClickListener(this);
        llFeeName.setOnClickListener(this);
        llPayMode.setOnClickListener(this);
        llDealDate.setOnClickListener(this);
        myTitleBar.setTvTwoClickListener(this);

        etRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the remark length against 50 after each change, for example "12/50".
                tvETLength.setText(etRemarks.getText().toString().length() + "/50");
            }
        });
    }

    @Override
    protected void setEventAfterInit() {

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
    public boolean isShowingLoading() {
        // Reads the state of the inherited loading dialog.
        return loading.isShowing();
    }

    @Override
    public void close() {
        // RESULT_OK tells the caller that a record was added.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void skipApartmentResourceForResult(Bundle bundle) {
        // Opens the apartment picker with the presenter's bundle. Its answer arrives in
        // onActivityResult under REQUEST_CODE_APARTMENT.
        skipActivityForResult(this, ApartmentResourceActivity.class, REQUEST_CODE_APARTMENT, bundle);
    }

    @Override
    public void selectFlowType(List<String> mFlowType) {
        // Each list dialog shows the strings as they are, since getContent returns the item
        // itself, and reports the picked text with its index to the presenter.
        DialogUtil.showSingleList(this, "请选择收支类别", mFlowType, new DialogUtil.DialogItemClickListener<String>() {
            @Override
            public void onItemClick(String content, int position) {
                mPresenter.selectFlowType(content, position);
            }

            @Override
            public String getContent(String typeBean) {
                return typeBean;
            }
        });
    }

    @Override
    public void selectFeeName(List<String> mFeeName) {
        DialogUtil.showSingleList(this, "请选择费用名称", mFeeName, new DialogUtil.DialogItemClickListener<String>() {
            @Override
            public void onItemClick(String content, int position) {
                mPresenter.selectFeeName(content, position);
            }

            @Override
            public String getContent(String typeBean) {
                return typeBean;
            }
        });
    }

    @Override
    public void selectPayMode(List<String> mPayMode) {
        DialogUtil.showSingleList(this, "请选择支付方式", mPayMode, new DialogUtil.DialogItemClickListener<String>() {
            @Override
            public void onItemClick(String content, int position) {
                mPresenter.selectPayMode(content, position);
            }

            @Override
            public String getContent(String typeBean) {
                return typeBean;
            }
        });
    }

    @Override
    public void selectFloor(List<String> mFloor) {
        DialogUtil.showSingleList(this, "请选择楼层", mFloor, new DialogUtil.DialogItemClickListener<String>() {
            @Override
            public void onItemClick(String content, int position) {
                mPresenter.setFloor(content, position);
            }

            @Override
            public String getContent(String typeBean) {
                return typeBean;
            }
        });
    }

    @Override
    public void selectRoom(List<String> mRoom) {
        DialogUtil.showSingleList(this, "请选择房间", mRoom, new DialogUtil.DialogItemClickListener<String>() {
            @Override
            public void onItemClick(String content, int position) {
                mPresenter.selectRoom(content, position);
            }

            @Override
            public String getContent(String typeBean) {
                return typeBean;
            }
        });
    }

    @Override
    public void selectDealDate() {
        DatePickerUtil.getDate(AddCentralFinanceActivity.this, new DatePickerUtil.DatePickerListener() {
            @Override
            public void getDate(String date) {
                // The date string from DatePickerUtil goes to the presenter unchanged.
                mPresenter.selectDealDate(date);
            }
        });
    }

    @Override
    public void setApartmentName(String apartmentName) {
        // The set* methods only write the presenter's text into the matching view; they keep no
        // state of their own.
        tvApartmentName.setText(apartmentName);
    }

    @Override
    public void setFeeName(String name) {
        tvFeeName.setText(name);
    }

    @Override
    public void setFlowType(String type) {
        tvFlowType.setText(type);
    }

    @Override
    public void setPayMode(String mode) {
        tvPayMode.setText(mode);
    }

    @Override
    public void setDealDate(String date) {
        tvDealDate.setText(date);
    }

    @Override
    public void setFloor(String floor) {
        tvFloor.setText(floor);
    }

    @Override
    public void setRoomName(String name) {
        tvRoomName.setText(name);
    }

    @Override
    public void onClick(View v) {
        // Drops repeated taps so that one tap opens one dialog.
        if (ViewUtil.isFastClickToClick(v)) return;
        // View ids without a case do nothing.
        switch (v.getId()) {
            case R.id.llFlowType:
                mPresenter.flowTypeClickEvent();
                break;
            case R.id.llApartmentName:
                mPresenter.apartmentNameClickEvent();
                break;
            case R.id.llFloor:
                // The shown names tell the presenter whether an apartment (and a floor) is chosen.
                mPresenter.floorClickEvent(tvApartmentName.getText().toString());
                break;
            case R.id.llRoomName:
                // The room picker needs both the shown apartment name and the shown floor name,
                // read straight from the views.
                mPresenter.roomNameClickEvent(tvApartmentName.getText().toString(), tvFloor.getText().toString());
                break;
            case R.id.llFeeName:
                mPresenter.feeNameClickEvent();
                break;
            case R.id.llPayMode:
                mPresenter.payModeClickEvent();
                break;
            case R.id.llDealDate:
                mPresenter.dealDateClickEvent();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current apartment as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Results for any other request code are ignored here.
        if (requestCode == REQUEST_CODE_APARTMENT) {
            // The presenter labels the pick with name + name2 + name3 (the form the room pickers answer in); the
            // apartment picker answers with the apartment alone, so its name goes in as "name".
            ApartmentBean.AttributesBean.ApartmentsBean apartment = data.getParcelableExtra("apartment");
            // putExtra returns the same Intent, so the three extras are chained onto the result
            // before it goes to the presenter. A missing apartment gives an empty name.
            data.putExtra("name", apartment == null ? "" : apartment.getName()).putExtra("name2", "").putExtra("name3", "");
            mPresenter.setApartmentName(data);
        }
    }

    @Override
    public void tvTwoClick(View v) {
        // The interactor takes, in order: flow type, apartment, floor and room (it uses the ones
        // picked here), trader, fee name, amount, pay mode, deal date and remark.
        mPresenter.tvTwoClick(tvFlowType.getText().toString(), tvApartmentName.getText().toString(),
                tvFloor.getText().toString(), tvRoomName.getText().toString(), etTarget.getText().toString(),
                tvFeeName.getText().toString(), etFeeMoney.getText().toString(), tvPayMode.getText().toString(),
                tvDealDate.getText().toString(), etRemarks.getText().toString());
    }
}
