/*
 * Reads device extras from the launching intent before the base onCreate runs. When the device
 * code is missing, it closes the screen with a toast; otherwise it prepares a masked copy of the
 * code for display.
 */
package com.dalvabex.xiaoshuidi.ui.activity.base;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalvabex.xiaoshuidi.utils.LogT;

/**
 * 有就读取，无就默认传递
 */
public abstract class BaseIotActivity extends BaseTitleActivity {
    protected boolean isWaterMeter;//是否是水表
    protected String deviceCode;//设备码
    protected String brandNo;
    protected String deviceCodeText;
    protected double unitPrice;//单价


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isWaterMeter = getIntent().getBooleanExtra("isWaterMeter", false);
        deviceCode = getIntent().getStringExtra("device_code");
        unitPrice = getIntent().getDoubleExtra("UNIT_PRICE", 0);
        if (TextUtils.isEmpty(deviceCode)) {
            // super.onCreate still runs on this path, as Android requires for every activity,
            // before the toast and finish.
            super.onCreate(savedInstanceState);
            showToast("设备信息异常，请联系客服");
            finish();
            return;
        }
        // Keeps the ends and hides the middle: 1234567890 becomes 1234****7890, a 6-character code
        // keeps two characters at each end, and codes of 4 or fewer are shown unchanged.
        if (deviceCode.length() > 8) {
            deviceCodeText = deviceCode.substring(0, 4) + "****" + deviceCode.substring(deviceCode.length() - 4);
        } else if (deviceCode.length() > 4) {
            deviceCodeText = deviceCode.substring(0, 2) + "****" + deviceCode.substring(deviceCode.length() - 2);
        } else {
            deviceCodeText = deviceCode;
        }

        brandNo = getIntent().getStringExtra("brand_no");
        LogT.i("deviceCode:" + deviceCode + ",brandNo:" + brandNo);
        super.onCreate(savedInstanceState);
    }
}
