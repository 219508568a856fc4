// Stand-in for com.alibaba.ha.adapter.AliHaConfig (Alibaba EMAS crash reporting; a service no registry serves).
package com.alibaba.ha.adapter;

import android.app.Application;
import android.content.Context;

public class AliHaConfig {
    public String appKey;
    public String appVersion;
    public String appSecret;
    public String channel;
    public String userNick;
    public Application application;
    public Context context;
    public boolean isAliyunos;
}
