/*
 * Wifi setup screen: name and password setters, result Intent, close, a broadcast opener and a
 * stop call.
 */
package com.dalvabex.xiaoshuidi.view;

import android.content.Intent;

public interface IConfigWifiView extends BaseView {

    void initialize();

    void setResult(Intent intent);

    void setWifiName(String name);

    void setWifiPwd(String pwd);

    void close();

    void openFengDianBroadCast();

    void stopConfigWifi();

}
