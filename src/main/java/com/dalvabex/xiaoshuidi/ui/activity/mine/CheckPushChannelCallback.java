/*
 * Receives the result of a push channel status check and only logs it, whether the check succeeds
 * or fails.
 */
package com.dalvabex.xiaoshuidi.ui.activity.mine;

import com.alibaba.sdk.android.push.CommonCallback;
import com.dalvabex.xiaoshuidi.utils.LogT;

class CheckPushChannelCallback implements CommonCallback {
    final MsgNotifySetActivity activity;

    CheckPushChannelCallback(MsgNotifySetActivity activity) {
        this.activity = activity;
    }

    /**
     * On success the SDK's response text is logged as it is, with no parsing.
     */
    @Override
    public void onSuccess(String response) {
        LogT.i(" checkPushChannelStatus：" + response);
    }

    @Override
    public void onFailed(String errorCode, String errorMessage) {
        LogT.i("checkPushChannelStatus:" + errorCode + ", :" + errorMessage);
    }
}
