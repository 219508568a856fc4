// Stand-in for com.alibaba.sdk.android.push.register.MiPushRegister (Alibaba push vendor channel; no registry serves it).
// Vendor channel registration: nothing to register with here, so it does nothing.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class MiPushRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
