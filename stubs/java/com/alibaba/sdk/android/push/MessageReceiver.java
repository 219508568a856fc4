// Stand-in for com.alibaba.sdk.android.push.MessageReceiver (Alibaba Cloud push SDK; a service no registry serves).
// A BroadcastReceiver: each broadcast goes to onHandleCall; one that carries a title/summary becomes a
// notification (onNotification), one that carries only content a message (onMessage).
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.HashMap;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        onHandleCall(context, intent);
    }

    public void onHandleCall(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        String content = intent.getStringExtra("content");
        if (summary != null) {
            onNotification(context, title, summary, extras(intent));
        } else if (content != null) {
            onMessage(context, new CPushMessage(content));
        }
    }

    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    protected void onMessage(Context context, CPushMessage cPushMessage) {
    }

    static Map<String, String> extras(Intent intent) {
        Map<String, String> map = new HashMap<>();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value != null && !"title".equals(key) && !"summary".equals(key)) {
                    map.put(key, String.valueOf(value));
                }
            }
        }
        return map;
    }
}
