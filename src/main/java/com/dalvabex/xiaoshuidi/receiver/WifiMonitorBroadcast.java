/*
 * Turns connectivity-change broadcasts into wifiConnected or wifiDisconnected calls on the
 * listener passed to the constructor, after logging every extra of the intent.
 */
package com.dalvabex.xiaoshuidi.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvabex.xiaoshuidi.utils.LogUtil;

import java.util.Set;

public class WifiMonitorBroadcast extends BaseReceiver {

    private WifiMonitorListener mListener;

    /**
     * The listener is called without a null check, so it must be non-null before any connectivity
     * broadcast arrives.
     */
    public WifiMonitorBroadcast(WifiMonitorListener listener){
        mListener = listener;
    }


    @Override
    protected void receive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action) && action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

            StringBuilder sb = new StringBuilder();
            sb.append(action);

            // 得到伴随着CONNECTIVITY_ACTION的附加信息
            Bundle bundle = intent.getExtras();
            // An intent with no extras returns before the listener is called.
            if (bundle == null) {
                return;
            }
            Set<String> keySet = bundle.keySet();
            for (String string : keySet) {
                sb.append("   key : ");
                sb.append(string);
                sb.append("  value :  ");
                sb.append(String.valueOf(bundle.get(string)));
                sb.append("  ???????   ");
            }

            LogUtil.log("广播",sb);
            // A true noConnectivity extra means no network remains, and that is reported as a
            // disconnect.
            boolean hasNet = intent.getBooleanExtra("noConnectivity", false);
            if (hasNet) {
                mListener.wifiDisconnected();
            } else {//链接
                // A missing type reads as -1. That value, and any other type besides Wi-Fi such as
                // mobile data, is reported as disconnected.
                int currentNetType = intent.getIntExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, -1);
                if (currentNetType == ConnectivityManager.TYPE_WIFI) {
                    mListener.wifiConnected();
                } else {
                    mListener.wifiDisconnected();
                }
            }
        }
    }


    public interface WifiMonitorListener{
        void wifiConnected();
        void wifiDisconnected();
    }
}
