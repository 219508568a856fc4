/*
 * Shows a timed search for ZigBee devices on the gateway named in the "gwName" extra: a radar
 * animation runs while a 120-second countdown updates the status text once a second. The add
 * button is kept gray and unclickable during the countdown and becomes blue and clickable when it
 * ends, which is also when the radar stops. Pressing it opens KongKeXinSheBeiActivity with the
 * "smartDeviceId" extra and closes this screen.
 */
package com.dalvabex.xiaoshuidi.mvcui.kongke;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcui.baseui.DeviceBaseActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.RadarView;

public class SouSuoSheBeiActivity extends DeviceBaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.bt_add)
    Button btAdd;
    @BindView(R.id.radarview)
    RadarView radarview;
    private TimeCount time;

    @Override
    public void initTitleBar() {
        getIntent().putExtra("title", "搜索ZigBee设备");
        super.initTitleBar();
    }

    @Override
    public void dofirstRequest() {

    }

    @Override
    public ViewGroup getOverLayView() {
        return radarview;
    }

    @Override
    public void response_success(int requestCode, byte[] t) {

    }

    @Override
    public void response_error(int requestCode, String str) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        tvName.setText(getIntent().getExtras().getString("gwName")+"网关正在搜索中...");
        radarview.setDirection(-1);
        radarview.start();
        // The countdown runs 120000 ms in 1000 ms ticks. The seconds shown use integer division,
        // so 119600 ms remaining reads 119s.
        time = new TimeCount(120000, 1000);
        time.start();
    }

    @Override
    public void message(Message msg) {

    }

    @Override
    public void initData() {

    }

     class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//第一个参数是总时间，第二个是间隔时间
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling the button on every tick keeps it off for the whole countdown; only
            // onFinish re-enables it.
            btAdd.setBackground(getResources().getDrawable(R.drawable.shape_button_gray));
            btAdd.setClickable(false);
            tvTime.setText("正在搜索ZigBee设备（" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            tvTime.setText("搜索完成（0s)");
            radarview.stop();
            btAdd.setClickable(true);
            btAdd.setBackground(getResources().getDrawable(R.drawable.shape_button_blue));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sou_suo_she_bei;
    }

    @OnClick(R.id.bt_add)
    public void onViewClicked() {
        Intent intent = new Intent(this, KongKeXinSheBeiActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("smartDeviceId", getIntent().getExtras().getString("smartDeviceId"));
        intent.putExtras(bundle);
        // CLEAR_TOP returns to an existing KongKeXinSheBeiActivity in the task and drops the
        // screens above it, and finish() removes this screen in any case.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
