// Stand-in for com.alibaba.sdk.android.push.CommonCallback (Alibaba Cloud push SDK; a service no registry serves).
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
