/*
 * Screen for entering one income or expense record. Each row tap goes through onClick to the
 * presenter, which answers by calling a select method here to open a single-choice list or date
 * picker. The picked item goes back to the presenter, and the matching set method then fills the
 * row's text. The house row instead opens ChooseGardenActivity for a result, and onActivityResult
 * keeps the returned house and room. The title bar's second button sends every field's current
 * text, plus house and room, to the presenter, and close() ends the screen with RESULT_OK.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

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
import com.dalvabex.xiaoshuidi.config.imp.KeyConfig;
import com.dalvabex.xiaoshuidi.model.Apartment2;
import com.dalvabex.xiaoshuidi.presenter.AddFinancePresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.AddFinancePresenterImp;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.view.IAddFinanceView;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.jason.mylibrary.utils.DatePickerUtil;

import java.util.List;

public class AddFinanceActivity extends BaseAppCompatActivity implements IAddFinanceView, View.OnClickListener, MyTitleBar.TvTwoClickListener {

    /**
     * Request code for the house picker started in skipHouseResourceForResult; onActivityResult
     * only takes results tagged with it.
     */
    private static final int REQUEST_CODE_CITY = 0x20;

    MyTitleBar myTitleBar;
    LinearLayout llFlowType;
    LinearLayout llHouseName;
    EditText etTarget;
    TextView tvFeeName;
    LinearLayout llFeeName;
    EditText etFeeMoney;
    TextView tvPayMode;
    LinearLayout llPayMode;
    TextView tvDealDate;
    LinearLayout llDealDate;
    EditText etRemarks;
    private AddFinancePresenter mPresenter;
    private Bundle mBundle;
    TextView tvFlowType;
    TextView tvHouseName;
    LinearLayout llRoomName;
    TextView tvRoomName;
    /**
     * House and room chosen in the picker. Both stay null until a matching result arrives, and
     * they are passed on submit as they are.
     */
    private Apartment2 house;
    private Apartment2 room;
    TextView tvETLength;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_finance;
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
        mBundle = extras;
    }

    @Override
    protected void initView() {
        mPresenter = new AddFinancePresenterImp(getApplicationContext(), this);

        // Limits the amount field: a leading dot becomes "0.", and further keystrokes are dropped
        // once the text already has two digits after its dot or is longer than ten characters.
        etFeeMoney.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // 判断小数点后只能输入两位
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    // Length of the part from the dot onward, dot included. For "12.34" it is
                    // ".34", length 3, so input is refused; for "12.3" it is 2, so input passes.
                    // Only the existing text is checked, so typing before the dot is blocked too.
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3) {
                        return "";
                    }
                }
                // An empty string rejects the new characters, so a field already holding eleven
                // characters accepts no more.
                if (dest.length() > 10) {
                    return "";
                }
                // null keeps the typed text unchanged.
                return null;
            }
        }});
    }

    @Override
    protected void initListener() {
        llFlowType.setOnClickListener(this);
        llHouseName.setOnClickListener(this);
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
                // Recounted from the field's full text after every edit, so pasted or deleted text
                // is counted too; 12 characters shows "12/50".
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
    public void close() {
        // RESULT_OK before finish lets the starting screen tell a completed submit from a back
        // press, which leaves RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void selectFlowType(List<String> strings) {
        DialogUtil.showSingleList(this, "请选择收支类别", strings, new DialogUtil.DialogItemClickListener<String>() {
            @Override
            public void onItemClick(String content, int position) {
                // Label and index go to the presenter; the row text is set later through
                // setFlowType, not here.
                mPresenter.selectFlowType(content.toString(), position);
            }

            @Override
            public String getContent(String typeBean) {
                return typeBean;
            }
        });
    }

    @Override
    public void setFlowType(String flowType) {
        tvFlowType.setText(flowType);
    }

    @Override
    public void selectFeeName(List<String> strings) {
        DialogUtil.showSingleList(this, "请选择费用名称", strings, new DialogUtil.DialogItemClickListener<String>() {
            @Override
            public void onItemClick(String content, int position) {
                mPresenter.selectFeeName(content.toString(), position);
            }

            @Override
            public String getContent(String typeBean) {
                return typeBean;
            }
        });
    }

    @Override
    public void setFeeName(String feeName) {
        tvFeeName.setText(feeName);
    }

    @Override
    public void selectPayMode(List<String> strings) {
        DialogUtil.showSingleList(this, "请选择支付方式", strings, new DialogUtil.DialogItemClickListener<String>() {
            @Override
            public void onItemClick(String content, int position) {
                mPresenter.selectPayMode(content.toString(), position);
            }

            @Override
            public String getContent(String typeBean) {
                return typeBean;
            }
        });
    }

    @Override
    public void setPayMode(String payMode) {
        tvPayMode.setText(payMode);
    }

    @Override
    public void selectDealDate() {
        // The picked date string goes through the presenter before setDealDate shows it.
        DatePickerUtil.getDate(AddFinanceActivity.this, new DatePickerUtil.DatePickerListener() {
            @Override
            public void getDate(String date) {
                mPresenter.selectDealDate(date);
            }
        });
    }

    @Override
    public void setDealDate(String dealDate) {
        tvDealDate.setText(dealDate);
    }

    @Override
    public void skipHouseResourceForResult() {
        skipActivityForResult(this, ChooseGardenActivity.class,
                REQUEST_CODE_CITY);
    }

    @Override
    public void setHouseName(String houseName) {
        tvHouseName.setText(houseName);
    }

    @Override
    public void setRoomName(String regionName) {
        tvRoomName.setText(regionName);
    }

    @Override
    public void selectRoom(List list) {
        DialogUtil.showSingleList(this, "请选择房间", list, new DialogUtil.DialogItemClickListener<String>() {
            @Override
            public void onItemClick(String content, int position) {
                // The room choice and its index go to the presenter, which shows it through
                // setRoomName.
                mPresenter.setRoomName(content.toString(), position);
            }

            @Override
            public String getContent(String typeBean) {
                return typeBean;
            }
        });
    }

    @Override
    public boolean isShowingLoading() {
        return loading.isShowing();
    }

    @Override
    public void onClick(View v) {
        // Taps that ViewUtil.isFastClickToClick reports as too quick are dropped, so a double tap
        // does not open two dialogs or pickers.
        if (ViewUtil.isFastClickToClick(v)) return;
        switch (v.getId()) {
            case R.id.llFlowType:
                mPresenter.flowTypeClickEvent();
                break;
            case R.id.llHouseName:
                mPresenter.houseNameClickEvent();
                break;
            case R.id.llRoomName:
                // The room list depends on the house, so the house row's current text is passed,
                // even while it is still empty.
                mPresenter.roomNameClickEvent(tvHouseName.getText().toString());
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
        // Only the house picker's request that returns KeyConfig.RESULT_CODE_GET_ROOM is taken.
        // Any other result, including a back press, leaves house and room as they were.
        if (requestCode == REQUEST_CODE_CITY && resultCode == KeyConfig.RESULT_CODE_GET_ROOM) {
            mPresenter.setHouseName(data);
            // This relies on the picker returning an Intent whose extras hold the house under
            // name2/id2 and the room under name3/id3.
            Bundle bundle = data.getExtras();
            house = new Apartment2(bundle.getString("name2"), bundle.getInt("id2"));
            room = new Apartment2(bundle.getString("name3"), bundle.getInt("id3"));
        }
    }

    @Override
    public void tvTwoClick(View v) {
        // Every field goes as displayed text, so an unpicked row sends whatever its TextView
        // shows. This method does no checking itself.
        mPresenter.tvTwoClick(tvFlowType.getText().toString(), house, room, etTarget.getText().toString()
                , tvFeeName.getText().toString(), etFeeMoney.getText().toString(), tvPayMode.getText().toString()
                , tvDealDate.getText().toString(), etRemarks.getText().toString());
    }
}
