// Stand-in for com.alibaba.sdk.android.push.CloudPushService (Alibaba Cloud push SDK; a service no registry serves).
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    /** Registers this device; the callback's onSuccess carries the device id. */
    void register(Context context, CommonCallback callback);

    /** The device id given at registration, or null before it. */
    String getDeviceId();

    void turnOnPushChannel(CommonCallback callback);

    void turnOffPushChannel(CommonCallback callback);

    /** Answers "on" or "off": the channel state the last turnOn/turnOff left. */
    void checkPushChannelStatus(CommonCallback callback);
}
