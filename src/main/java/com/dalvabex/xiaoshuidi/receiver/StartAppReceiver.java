/*
 * Starts SplashActivity when its broadcast arrives, passing FLAG_ACTIVITY_NEW_TASK because a
 * receiver's context is not an Activity and needs that flag to start one.
 */
package com.dalvabex.xiaoshuidi.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import com.dalvabex.xiaoshuidi.ui.activity.login.SplashActivity;

/**
 * 启动app页面的广播接收者
 */
public class StartAppReceiver extends BaseReceiver {

    @Override
    protected void receive(Context context, Intent intent) {

        SparseArray<Integer> ints = new SparseArray<>();
        ints.put(Intent.FLAG_ACTIVITY_NEW_TASK,Intent.FLAG_ACTIVITY_NEW_TASK);

        skipActivity(context, SplashActivity.class,ints);
    }
}
