/*
 * Loads one water meter's reading, balance, billing mode and room state from the server and shows
 * them, with the hot-water flag from the launching intent choosing the title and hiding recharge.
 * The first load shows a loading indicator without forcing a fresh read. A swipe forces a fresh
 * read, and a successful return from the recharge screen forces one with the indicator. Success
 * and failure both stop the swipe spinner, so a refresh cannot stay spinning.
 */
package com.dalvabex.xiaoshuidi.ui.activity.iot.meter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.WaterMeterDetailBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseIotActivity;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.ViewUtil;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;

/**
 * 水表详情界面（冷水表/热水表）
 */
public class WaterMeterDetailActivity extends BaseIotActivity {

    /**
     * Marks the recharge screen's result so onActivityResult can tell it apart from other results.
     */
    private static final int REQUEST_CODE = 1001;
    TextView tvDeviceCode;
    TextView power_number;
    TextView refresh_time;
    TextView room_info;
    TextView power_price;
    TextView pay_mode;
    TextView tv_room_status;
    MyCheckedTextView mctvRecharge;
    ImageView mIvIcon;
    TextView mUnitPrice;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private boolean isHotWater;

    @Override
    public String setTitle() {
        return isHotWater ? "热水表详情" : "冷水表详情";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_iot_water_detail;
    }

    @Override
    protected void ivEndOnClickListener() {
        startActivity(new Intent(mContext, MeterUsageDetailActivity.class)
                .putExtra("device_code", deviceCode)
                .putExtra("isWaterMeter", true)
        );
    }

    @Override
    protected int setEndImageResource() {
        return R.drawable.icon_power_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the flag is already set if the base class asks for
        // setTitle during its own creation.
        isHotWater = getIntent().getBooleanExtra("IS_HOT_WATER", false);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvDeviceCode.setText(deviceCodeText);
        LogT.i("电表deviceCode:" + deviceCode);
        // Without a device code there is nothing to request, so the user is told to contact
        // support and the screen is finished.
        if (TextUtils.isEmpty(deviceCode)) {
            showToast("设备信息异常，请联系客服");
            finish();
        }
        initRefreshLayout();
        httpWaterMeterDetail(false, true);//获取详情信息
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 强制刷新
                httpWaterMeterDetail(true, false);//获取详情信息
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            // 充值成功
            httpWaterMeterDetail(true, true);
        }
    }

    private void httpWaterMeterDetail(boolean force_get, boolean showLoading) {
        MyRetrofitHelper.httpWaterMeterDetail(deviceCode, force_get, new MyObserver<WaterMeterDetailBean>(mContext, showLoading) {
            @Override
            protected void onSuccess(WaterMeterDetailBean bean) {
                // 设备不在线时图标置灰
                int onlineStatus = bean.getData().getOnline_status();
                // Only a status of exactly 1 counts as online and any other value greys the icon;
                // setImageTintList exists only from API 21, so older devices keep the normal icon.
                if (onlineStatus != 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mIvIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.gray_737373)));
                }
                power_number.setText(bean.getData().getCurrent_reading() + "T");
                refresh_time.setText(bean.getData().getReport_time());
                // The label text is held in the view's content description and the value is
                // appended to it; the payment mode uses the same pattern.
                room_info.setText(room_info.getContentDescription() + bean.getData().getRoom());
                mUnitPrice.setText("水费单价：" + (unitPrice) + "元/吨");

                // The sign of water_money picks the label and the absolute value is shown, e.g.
                // 30.5 gives 剩余金额：30.5 and -12.0 gives 应缴金额：12.0.
                power_price.setText((bean.getData().getWater_money() >= 0 ? "剩余金额：" : "应缴金额：") + Math.abs(bean.getData().getWater_money()));
                pay_mode.setText(pay_mode.getContentDescription() + (bean.getData().getPayment() == 0 ? "预付费" : "后付费"));
                tv_room_status.setText(bean.getData().getReside_status() == 1 ? "入住中" : "空置");  //reside_status 1：已出租
                // The recharge button shows only for prepaid meters (payment 0), and hot-water
                // meters then hide it regardless.
                mctvRecharge.setVisibility(bean.getData().getPayment() == 0 ? View.VISIBLE : View.GONE);
                if (isHotWater) {// 热水表禁用充值功能
                    mctvRecharge.setVisibility(View.GONE);
                }
                // Even when visible, recharging is enabled only for an occupied room
                // (reside_status 1) that the server marks as rechargeable.
                mctvRecharge.setEnabled(bean.getData().getReside_status() == 1 && bean.getData().isCan_recharge());
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onClick(final View view) {
        if (ViewUtil.isFastClickToClick(view)) {
            return;
        }
        switch (view.getId()) {
            // Started for a result under REQUEST_CODE so a successful recharge triggers a forced
            // reload of this screen.
            case R.id.tv_charge://缴费充值
                // 跳转到充值界面
                startActivityForResult(new Intent(view.getContext(), MeterRechargeActivity.class)
                                .putExtra("device_code", deviceCode)
                                .putExtra("isWaterMeter", true)
                        , REQUEST_CODE);
                break;
        }
    }


}
