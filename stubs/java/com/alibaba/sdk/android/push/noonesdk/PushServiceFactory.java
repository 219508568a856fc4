// Stand-in for com.alibaba.sdk.android.push.noonesdk.PushServiceFactory (Alibaba Cloud push SDK; a service no registry serves).
// Plain stand-in: no push service is reachable. Registration answers onSuccess with a device id made on this
// machine (a random UUID kept for the process); the channel switches answer onSuccess and the service keeps
// the switch (checkPushChannelStatus answers "on" or "off").
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public class PushServiceFactory {
    private static final LocalPushService SERVICE = new LocalPushService();

    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static final class LocalPushService implements CloudPushService {
        private final String madeDeviceId = UUID.randomUUID().toString().replace("-", "");
        private volatile String deviceId;
        private volatile boolean channelOn = true;

        @Override
        public void register(Context context, CommonCallback callback) {
            deviceId = madeDeviceId;
            if (callback != null) {
                callback.onSuccess("success");
            }
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public void turnOnPushChannel(CommonCallback callback) {
            channelOn = true;
            if (callback != null) {
                callback.onSuccess("on");
            }
        }

        @Override
        public void turnOffPushChannel(CommonCallback callback) {
            channelOn = false;
            if (callback != null) {
                callback.onSuccess("off");
            }
        }

        @Override
        public void checkPushChannelStatus(CommonCallback callback) {
            if (callback != null) {
                callback.onSuccess(channelOn ? "on" : "off");
            }
        }
    }
}
