/*
 * Sets up process-wide services when the application process starts: crash reporting through
 * AliHaAdapter, cloud push registration with a notification channel, and a relaxed StrictMode VM
 * policy. The activity logging callbacks and the Logger setup come last and run only when every
 * process that ActivityManager reports has the package name. Static fields hold the application
 * Context, the notification channel id and the current user's permission and authority objects, so
 * any class can read them once onCreate has run. Push registration finishes asynchronously and
 * reports success by posting an EventBus event.
 */
package com.dalvabex.xiaoshuidi.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.alibaba.ha.adapter.AliHaConfig;
import com.alibaba.ha.adapter.Plugin;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;
import com.dalvabex.xiaoshuidi.bean.PermissionBean;
import com.dalvabex.xiaoshuidi.bean.event.BindDeviceIdEvent;
import com.dalvabex.xiaoshuidi.config.IApiConfig;
import com.dalvabex.xiaoshuidi.manager.CrashHandler;
import com.dalvabex.xiaoshuidi.model.CentralAuthority;
import com.dalvabex.xiaoshuidi.model.DecentralAuthority;
import com.dalvabex.xiaoshuidi.model.IdauthInfo;
import com.dalvabex.xiaoshuidi.model.User;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.jason.mylibrary.utils.AppUtil;
import com.jason.mylibrary.utils.L;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends MultiDexApplication, so the multidex support library installs the secondary dex files
 * before onCreate runs.
 */
public class MyApp extends MultiDexApplication {

    //*********************配置信息
    public static IApiConfig SApiconfig;

    private static Context mContext;

    /**
     * mContext is assigned at the start of onCreate, so this returns null if it is called before
     * the Application is created.
     */
    public static Context getContext() {
        return mContext;
    }

    /**
     * Set only by init8, on Android 8.0 (API 26) and later; on older versions it stays null.
     */
    public static String channelId;

    /**
     * Set for the Xinhuangpu customer's build, where a reservation is signed without a contract
     * (PaidDetailActivity); false in this build.
     */
    public static boolean isXinHuangPu;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before initHa, which reads mContext to look up the version name.
        mContext = this;
        initHa();
        initCloudPushNotification(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A builder with no detections or penalties produces an empty VM policy, which
            // replaces whichever VM policy was active before.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        // The loop returns from onCreate at the first process whose name differs from the package
        // name, and init() is then skipped; crash reporting and push setup above have already run
        // either way.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
        // 只有所有进程都是本应用主进程时才初始化
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            LogUtil.log("进程名:   " + info.processName + "    进程PID:   " + info.pid);
            if (!TextUtils.equals(getPackageName(), info.processName)) {
                return;
            }
        }
        init();
    }


    /**
     * Logs the simple class name of each activity as it is created; the other lifecycle hooks do
     * nothing.
     */
    Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            LogUtil.log("Activity  创建 ----------------------------->>>>>>>>>", activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

    };

    public void init() {

        LogUtil.log("应用程序初始化");
        // Unregistering first keeps the callbacks from being registered twice if init() runs
        // again, which would log each activity creation twice.
        unregisterActivityLifecycleCallbacks(callbacks);
        registerActivityLifecycleCallbacks(callbacks);
        initLogger();

    }


    /**
     * Page-level permission codes shared across the app; the field starts as an empty instance
     * rather than null.
     */
    public static PermissionBean.AttributesBean.PageCodesBean permission = new PermissionBean.AttributesBean.PageCodesBean();


    //用户权限管理相关类
    public static CentralAuthority sCentralAuthority = new CentralAuthority();

    public static DecentralAuthority sDecentralAuthority = new DecentralAuthority();

    public static User sUser = new User();

    /**
     * Shared list of identity-authorization entries; it starts as an empty, mutable list.
     */
    public static List<IdauthInfo> sIdauthInfo = new ArrayList<>();

    /**
     * Replaces both authority holders with fresh instances, which discards anything loaded into
     * the old ones; sUser and sIdauthInfo are left as they are.
     */
    private void initUserAuthority() {
        sCentralAuthority = new CentralAuthority();
        sDecentralAuthority = new DecentralAuthority();
    }


    /**
     * 日志等级为None
     */
    private void initLogger() {

        Logger.init("水滴公寓")
                .methodCount(2)// （可选）要显示的方法行数
                .hideThreadInfo()// （可选）隐藏线程信息
                .logLevel(LogLevel.NONE)// （可选）Log 输出级别
                .methodOffset(5);// （可选）内部方法的偏移量

    }

    private void initMyLogger() {
        L.isDebug = false;
    }

    private void initOkhttpsMode() {
        OkHttpUtils.getInstance().debug("testDebug");

    }

    private void initCrashHandler() {
        CrashHandler handler = CrashHandler.getInstance();
        handler.init(this);

    }

    /**
     * The SDK is initialized before its service is fetched. register returns at once and reports
     * later through the callback, so init8 runs without waiting for the result.
     */
    private void initCloudPushNotification(Context context) {
        PushServiceFactory.init(context);
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(context, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                // Vendor channels are registered only after the main registration succeeds. The
                // BindDeviceIdEvent post tells subscribers that a device id can now be bound.
                LogT.i("response:" + response + ",getDeviceId:" + pushService.getDeviceId());
// 华为推送注册
                HuaWeiRegister.register(MyApp.this);
// 小米推送注册
                MiPushRegister.register(MyApp.this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");

// OPPO推送注册
                OppoRegister.register(MyApp.this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
// VIVO推送注册
                VivoRegister.register(MyApp.this);

                EventBus.getDefault().post(new BindDeviceIdEvent());
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // On failure the error is only logged. No event is posted and no vendor channel is
                // registered, so BindDeviceIdEvent subscribers get nothing.
                LogT.i("errorCode:" + errorCode + ", errorMessage:" + errorMessage);
            }
        });
        init8();
    }

    /**
     * Notification channels exist only from API 26, so nothing is created on older versions.
     * Creating a channel whose id already exists does not fail, so every launch reuses the same
     * channel.
     */
    private void init8() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // 通知渠道的id
            channelId = "shuidiguanjia";
            // 用户可以看到的通知渠道的名字.
            CharSequence name = "水滴管家工单推送";
            // 用户可以看到的通知渠道的描述
            String description = "水滴管家推送（工单）";
            // High importance lets work-order notifications make sound and show as heads-up
            // alerts.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            // 配置通知渠道的属性
            mChannel.setDescription(description);
            // 设置通知出现时的闪灯（如果android设备支持的话）
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            // 最后在notificationmanager中创建该通知渠道
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    /**
     * Builds the reporting config and adds the crashreporter plugin before calling start. It reads
     * the version name through mContext, so it must run after mContext is set. userNick stays
     * null, so no user name is attached to reports.
     */
    private void initHa() {

        AliHaConfig config = new AliHaConfig();
// 应用的AppKey
        config.appKey = "YOUR_EMAS_APP_KEY";
// 应用的版本号
        config.appVersion = AppUtil.getVersionName(mContext);
// 应用的AppSecret
        config.appSecret = "YOUR_EMAS_APP_SECRET";
// 渠道号
        config.channel = "shuidi_release";
// 用户昵称
        config.userNick = null;
// APP入口类实例
        config.application = MyApp.this;
// 提供全局Context
        config.context = getApplicationContext();
//是否为阿里云的OS
        config.isAliyunos = false;
//为配置添加相应插件
        AliHaAdapter.getInstance().addPlugin(Plugin.crashreporter);
//初始化AliHaAdapter
        AliHaAdapter.getInstance().start(config);

    }

}
