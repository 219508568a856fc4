/*
 * Shows one electricity meter's details and lets the user switch its power or top it up. After
 * binding, onCreate loads the detail with a loading indicator; swipe-to-refresh and a successful
 * return from MeterRechargeActivity reload it with the refresh flag set. Each load fills the
 * labels and records the power state in isPowerOn. The switch button, its confirmation dialog and
 * the switch request all read that flag, so before the first load the switch asks to power on. A
 * confirmed switch sends the opposite state and then shows whatever state the server reports.
 */
package com.dalvabex.xiaoshuidi.ui.activity.iot.meter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ElectricMeterDetailBean;
import com.dalvabex.xiaoshuidi.bean.ElectricMeterSwitchBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseIotActivity;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;
import com.dalvabex.xiaoshuidi.window.HintDialog;

public class ElectricMeterDetailActivity extends BaseIotActivity {
    ImageView mIvIcon;
    TextView room_info;
    TextView tv_room_status;
    SwipeRefreshLayout mSwipeRefreshLayout;
    TextView refresh_time;
    TextView power_number;
    TextView pay_mode;
    TextView power_price;
    TextView mTvElectricSwitch;
    TextView tvDeviceCode;
    TextView mUnitPrice;
    MyCheckedTextView mctvRecharge;
    /**
     * Matches the recharge screen started in onClick to its result in onActivityResult.
     */
    private static final int REQUEST_CODE = 1001;
    /**
     * Last known power state from the detail or switch response; false until the first response
     * arrives.
     */
    private boolean isPowerOn;
    /**
     * Held in a field so that the dialog's own button listeners, which are created before the
     * dialog exists, can cancel it.
     */
    AlertDialog unbind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvDeviceCode.setText( deviceCodeText);
        LogT.i("电表deviceCode:" + deviceCode);
        if (TextUtils.isEmpty(deviceCode)) {
            showToast("设备信息异常，请联系客服");
            finish();
        }
        initRefreshLayout();
        // The first load passes refresh false and shows the observer's loading indicator; a swipe
        // instead passes refresh true without it, since the swipe spinner is already showing.
        httpElectricMeterDetail(false, true);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                httpElectricMeterDetail(true, false);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled recharge screen, or a result for another request,
        // leaves the detail as it is.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            //充值成功刷新恢复使用
            httpElectricMeterDetail(true, true);
        }

    }

    /**
     * refresh goes to the request and loading to MyObserver; the callers use (false, true) at
     * start, (true, false) on swipe and (true, true) after a recharge.
     */
    private void httpElectricMeterDetail(boolean refresh, boolean loading) {
        MyRetrofitHelper.httpElectricMeterDetail(deviceCode, refresh, new MyObserver<ElectricMeterDetailBean>(mContext, loading) {

            @Override
            protected void onSuccess(ElectricMeterDetailBean bean) {
                if (bean.getData().getOnline_status() != 1) {
                    // setImageTintList exists only from API 21, so on older devices an offline
                    // meter keeps its normal icon color.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mIvIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.gray_737373)));
                    }
                }
                power_number.setText(bean.getData().getCurrent_reading() + "°");
                refresh_time.setText(bean.getData().getReport_time());
                isPowerOn = bean.getData().getPower_status() == 1;
                // The button is labelled with the action it will perform, the opposite of the
                // current state, so a powered meter shows the cut-off label.
                mTvElectricSwitch.setText(isPowerOn ? "断电" : "通电");
                mTvElectricSwitch.setCompoundDrawablesWithIntrinsicBounds(0, isPowerOn ? R.drawable.icon_off_power : R.drawable.icon_on_power, 0, 0);
                room_info.setText(room_info.getContentDescription() + bean.getData().getRoom());
                mUnitPrice.setText("电费单价：" + unitPrice + "元/度");
                boolean isAdvance = bean.getData().getPayment() == 0;
                // A negative electric_money is shown as an amount due with its sign dropped: -12.5
                // displays the due label with 12.5, while 0 counts as remaining.
                power_price.setText((bean.getData().getElectric_money() >= 0 ? "剩余金额：" : "应缴金额：") + Math.abs(bean.getData().getElectric_money()) + " 元");
                pay_mode.setText(pay_mode.getContentDescription() + (bean.getData().getPayment() == 0 ? "预付费" : "后付费"));
                tv_room_status.setText(bean.getData().getReside_status() == 1 ? "入住中" : "空置");
                // Recharge is visible only for prepaid meters (payment 0) and enabled only when
                // the room is occupied and the server allows recharge.
                mctvRecharge.setVisibility(isAdvance ? View.VISIBLE : View.GONE);
                mctvRecharge.setEnabled(bean.getData().getReside_status() == 1 && bean.getData().isCan_recharge() ? true : false);
                // The spinner is stopped in both success and error, so a failed refresh does not
                // leave it spinning.
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    private void httpElectricMeterSwitch() {
        // Sends the target state: 0 when the meter is currently on and 1 when it is off.
        MyRetrofitHelper.httpElectricMeterSwitch(deviceCode, isPowerOn ? 0 : 1, new MyObserver<ElectricMeterSwitchBean>(mContext) {
            @Override
            protected void onSuccess(ElectricMeterSwitchBean bean) {
                // The new state is taken from the server response rather than by flipping the
                // local flag, so the label follows the meter's reported state.
                isPowerOn = bean.getPower_status() == 1;
                showToast(isPowerOn ? "通电成功" : "断电成功");
                mTvElectricSwitch.setText(isPowerOn ? "断电" : "通电");
                mTvElectricSwitch.setCompoundDrawablesWithIntrinsicBounds(0, isPowerOn ? R.drawable.icon_off_power : R.drawable.icon_on_power, 0, 0);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Returns early when ViewUtil.isFastClickToClick flags the tap, so no dialog or screen
        // opens for it.
        if (ViewUtil.isFastClickToClick(v)) return;
        switch (v.getId()) {
            case R.id.tv_electric_switch:
                // The dialog title and message are chosen from isPowerOn at the moment of the tap,
                // which matches the command httpElectricMeterSwitch will send.
                unbind = HintDialog.createDialog(this, isPowerOn ? "断电提示" : "通电提示", "确定对电表" + (isPowerOn ? "断电" : "通电"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        httpElectricMeterSwitch();
                        unbind.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unbind.cancel();
                    }
                });
                unbind.show();
                break;
            case R.id.tv_charge:
                // Started for a result so that a successful recharge triggers the reload in
                // onActivityResult.
                startActivityForResult(new Intent(v.getContext(), MeterRechargeActivity.class).putExtra("device_code", deviceCode), REQUEST_CODE);
                break;
            case R.id.tv_electricity_detail:
                startActivity(new Intent(v.getContext(), MeterUsageDetailActivity.class).putExtra("device_code", deviceCode));
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_power_meter_detail;
    }

    @Override
    public String setTitle() {
        return "电表详情";
    }


}
