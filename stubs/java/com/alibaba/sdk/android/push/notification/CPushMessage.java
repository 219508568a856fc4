// Stand-in for com.alibaba.sdk.android.push.notification.CPushMessage (Alibaba Cloud push SDK; no registry serves it).
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {
    private final String content;

    public CPushMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
