// Stand-in for com.alibaba.sdk.android.push.huawei.HuaWeiRegister (Alibaba push vendor channel; no registry serves it).
// Vendor channel registration: nothing to register with here, so it does nothing.
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
