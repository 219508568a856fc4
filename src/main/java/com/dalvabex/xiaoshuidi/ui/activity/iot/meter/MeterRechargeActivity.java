/*
 * Screen for recharging a water or an electric meter. The user picks a pay method from a list
 * dialog, types an amount and an optional code, and submits. The boolean intent extra isWaterMeter
 * selects the title, which request is sent, and what is passed on to the recharge record screen
 * opened from the end title. Submission checks that the amount and the pay method are filled in.
 * It then turns the shown pay-method label into a request code through payMap and sends the
 * request. On success it returns RESULT_OK and closes.
 */
package com.dalvabex.xiaoshuidi.ui.activity.iot.meter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.MeterRechargeBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseIotActivity;
import com.dalvabex.xiaoshuidi.utils.DialogUtil;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeterRechargeActivity extends BaseIotActivity {
    @BindView(R.id.charge_type)
    TextView charge_type;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.charge_money)
    EditText charge_money;
    @BindView(R.id.charge_code)
    EditText charge_code;
    private boolean isWaterMeter;

    @Override
    public String setTitle() {
        return isWaterMeter ? "水表充值" : "电表充值";
    }

    @Override
    protected void tvEndTitleOnClickListener() {
        // Forwards the same device code and meter kind, so the record screen lists recharges for
        // this meter only.
        startActivity(new Intent(mContext, MeterRechargeRecordActivity.class).putExtra("device_code", deviceCode).putExtra("isWaterMeter", isWaterMeter));
    }

    @Override
    protected CharSequence setEndTitle() {
        return "充值记录";
    }

    /**
     * Maps the pay-method labels shown to the user onto the codes sent in the request; it is
     * filled in onCreate.
     */
    private Map<String, String> payMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the flag is already set if the base class asks for
        // setTitle during its own creation; setTitle reads this flag.
        isWaterMeter = getIntent().getBooleanExtra("isWaterMeter", false);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The label picked in the dialog is looked up here by its exact text, so these keys must
        // match the strings in R.array.pay_mode2. Any other label makes the lookup return null.
        payMap.put("微信", "weixin");
        payMap.put("支付宝", "alipay");
        payMap.put("现金", "cash");
        payMap.put("其他", "other");
    }

    private void httpElectricMeterRecharge() {
        String type = payMap.get(charge_type.getText().toString());
        LogT.i("type:" + type + ",charge_type.getText().toString():" + charge_type.getText().toString());
        // Amount and code go out as the raw field text, with no parsing; the code may be an empty
        // string because submit does not check it.
        MyRetrofitHelper.httpElectricMeterRecharge
                (deviceCode, charge_money.getText().toString(), type, charge_code.getText().toString(), new MyObserver<MeterRechargeBean>(mContext) {
                    @Override
                    protected void onSuccess(MeterRechargeBean result) {
                        showToast("充值成功");
                        // Lets a screen that started this one for a result see that the recharge
                        // succeeded.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Same flow as the electric request; only the endpoint differs.
     */
    private void httpWaterMeterRecharge() {
        String type = payMap.get(charge_type.getText().toString());
        LogT.i("type:" + type);
        MyRetrofitHelper.httpWaterMeterRecharge
                (deviceCode, charge_money.getText().toString(), type, charge_code.getText().toString(), new MyObserver<MeterRechargeBean>(mContext) {
                    @Override
                    protected void onSuccess(MeterRechargeBean result) {
                        showToast("充值成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_power_charge;
    }

    @OnClick({R.id.charge_type, R.id.tv_commit})
    @Override
    public void onClick(View v) {
        // A click that the fast-click check reports is dropped before any dialog or request, so
        // rapid taps cannot submit twice.
        if (ViewUtil.isFastClickToClick(v))
            return;
        switch (v.getId()) {
            case R.id.charge_type:
                List<String> mList = Arrays.asList(getResources().getStringArray(R.array.pay_mode2));
                DialogUtil.showSingleList(v.getContext(), "请选择支付方式", mList, new DialogUtil.DialogItemClickListener<String>() {
                    @Override
                    public String getContent(String item) {
                        return item;
                    }

                    @Override
                    public void onItemClick(String item, int pos) {
                        // The chosen label is stored as the view's text, and the request later
                        // reads that text back.
                        charge_type.setText(item);
                    }
                });
                break;
            case R.id.tv_commit:
                // Each field's hint doubles as the error message, and validation stops at the
                // first empty field.
                if (TextUtils.isEmpty(charge_money.getText())) {
                    showToast(charge_money.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(charge_type.getText())) {
                    showToast(charge_type.getHint().toString());
                    return;
                }
                if (isWaterMeter) httpWaterMeterRecharge();
                else httpElectricMeterRecharge();
                break;
        }
    }

}
