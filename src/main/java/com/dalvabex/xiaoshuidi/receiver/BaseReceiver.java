package com.dalvabex.xiaoshuidi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.SparseArray;

public abstract class BaseReceiver extends BroadcastReceiver{

    /**
     * 注冊廣播接受者
     * @param context 上下文
     * @param action  广播
     */
    public void registerAction(Context context,String action){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        context.registerReceiver(this,intentFilter);
    }

    /**
     * 解除注冊广播接受者
     * @param context 上下文
     */
    public void unRegisterAction(Context context){
        // Android throws IllegalArgumentException if this receiver is not currently registered,
        // for example on a second call.
        context.unregisterReceiver(this);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        receive(context,intent);
    }



    /**自行处理
     * --具体逻辑
     * @param context
     * @param intent
     */
    protected abstract void receive(Context context, Intent intent);



    /**
     * 启动新的Activity
     * @param context ：上下文
     * @param activity ：目标页面
     */
    public void skipActivity(Context context,Class<?> activity){
        // From a non-activity context, such as the one given to onReceive, starting an activity
        // needs FLAG_ACTIVITY_NEW_TASK. The SparseArray overload lets callers add that flag.
        Intent intent = new Intent(context,activity);
        context.startActivity(intent);
    }

    /**
     * 启动新的Activity
     * @param context ：上下文
     * @param activity ：目标页面
     */
    public void skipActivity(Context context, Class<?> activity, SparseArray<Integer> ints){
        Intent intent = new Intent(context,activity);

        // Only the values are used as flags and the keys are ignored. addFlags ORs the values, so
        // a duplicate flag has no effect.
        for (int i = 0; i < ints.size(); i++) {
            intent.addFlags(ints.get(ints.keyAt(i)));
        }

        context.startActivity(intent);
    }

    /**
     * 启动新的Activity
     * @param context ：上下文
     * @param activity ：目标页面
     */
    public void skipActivity(Context context, Class<?> activity,Bundle bundle){
        Intent intent = new Intent(context,activity);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }



}
