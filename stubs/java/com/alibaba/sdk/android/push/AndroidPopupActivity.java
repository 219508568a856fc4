// Stand-in for com.alibaba.sdk.android.push.AndroidPopupActivity (Alibaba Cloud push SDK; a service no registry serves).
// The screen a tapped offline notification opens: its intent (extras title, summary and the rest as the
// extra map) is handed to onMessage, which reports it through onSysNoticeOpened.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onMessage(getIntent());
    }

    public void onMessage(Intent intent) {
        if (intent == null) {
            return;
        }
        onSysNoticeOpened(intent.getStringExtra("title"), intent.getStringExtra("summary"), MessageReceiver.extras(intent));
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
