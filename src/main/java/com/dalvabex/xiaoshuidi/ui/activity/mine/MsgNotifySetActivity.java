/*
 * Settings screen with one checkbox that turns the cloud push channel on or off. The checkbox
 * starts from the switch status saved in SPUtil, and each change calls the push service. The saved
 * status is updated in that service's callback. On success the new state is saved and the channel
 * status is checked and logged. On failure the state from before the toggle is saved and a toast
 * shows the error code and message.
 */
package com.dalvabex.xiaoshuidi.ui.activity.mine;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.ui.activity.base.BaseTitleActivity;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.SPUtil;

/**
 * 消息通知
 */
public class MsgNotifySetActivity extends BaseTitleActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null until then.
     */
    CheckBox mCheckBoxPush;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // initView sets the stored state before initListener attaches the listener, so restoring
        // the checkbox does not fire a turn-on or turn-off call.
        initView();
        initListener();
    }

    protected void initView() {
        mCheckBoxPush.setChecked(SPUtil.getSwitchStatusPush());
    }

    protected void initListener() {
        mCheckBoxPush.setOnCheckedChangeListener(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_msg_notify_set;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the push checkbox is handled; changes from any other button are ignored.
        switch (buttonView.getId()) {
            case R.id.check_box_push:
                LogT.i(" check_box_push：" + isChecked);
                if (isChecked) {
                    turnOnPushChannel();
                } else {
                    turnOffPushChannel();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The saved switch status changes only in the callback, after the push service answers, not
     * when the box is clicked.
     */
    private void turnOffPushChannel() {
        PushServiceFactory.getCloudPushService().turnOffPushChannel(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                SPUtil.putSwitchStatusPush(false);
                checkPushChannelStatus();
                LogT.i(" turnOffPushChannel成功：" + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // On failure the channel is taken as still on, so true is saved again; the
                // checkbox keeps the unchecked state the user set.
                SPUtil.putSwitchStatusPush(true);
                String errorinfo = "关闭失败，请稍后重试:" + errorCode + ", :" + errorMessage;
                LogT.e(errorinfo);
                showToast(errorinfo);
            }
        });
    }

    /**
     * Mirrors turnOffPushChannel: success saves true and checks the channel status, while failure
     * saves false and shows a toast.
     */
    private void turnOnPushChannel() {
        PushServiceFactory.getCloudPushService().turnOnPushChannel(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                SPUtil.putSwitchStatusPush(true);
                checkPushChannelStatus();
                LogT.i(" turnOnPushChannel：" + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                SPUtil.putSwitchStatusPush(false);
                String errorinfo = "开启失败，请稍后重试:" + errorCode + ", :" + errorMessage;
                LogT.e(errorinfo);
                showToast(errorinfo);
            }
        });
    }

    @Override
    public String setTitle() {
        return "新消息通知";
    }

    /**
     * The check only logs its result through CheckPushChannelCallback; it does not change the
     * saved status or the checkbox.
     */
    private void checkPushChannelStatus() {
        PushServiceFactory.getCloudPushService().checkPushChannelStatus(new CheckPushChannelCallback(this));
    }

}
