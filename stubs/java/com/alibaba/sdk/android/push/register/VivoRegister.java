// Stand-in for com.alibaba.sdk.android.push.register.VivoRegister (Alibaba push vendor channel; no registry serves it).
// Vendor channel registration: nothing to register with here, so it does nothing.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
