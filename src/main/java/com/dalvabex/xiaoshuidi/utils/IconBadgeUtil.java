/*
 * Sets the app icon's unread badge on particular launchers. It resolves the package of the default
 * home activity, and each setter acts only when that package equals the launcher it targets. One
 * setter calls the launcher's badge content provider; the other posts a notification that carries
 * the count through reflection. refreshIconBadgeHomePageData fetches home page data, sums its
 * counters with getHomePageBadge and passes the total only to the content-provider setter.
 */
package com.dalvabex.xiaoshuidi.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.HomePageBean;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.ui.activity.login.SplashActivity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class IconBadgeUtil {
    /**
     * 获取当前手机的桌面的包名
     */
    public static String getLauncherPackageName() {
        // Uses the application context from MyApp, so callers need not supply a context.
        Context context = MyApp.getContext();
        // 获取默认的桌面应用信息
        Intent localIntent = new Intent("android.intent.action.MAIN");
        localIntent.addCategory("android.intent.category.HOME");
        // Flags value 0 resolves the default handler for the HOME intent.
        ResolveInfo localResolveInfo = context.getPackageManager().resolveActivity(localIntent, 0);
        if (localResolveInfo.activityInfo == null) {
            return null;
        }
        // A null result from either branch makes both setters below skip, because their equals
        // checks fail on null.
        if (localResolveInfo.activityInfo.packageName.equals("android")) {
            // 当前手机没有设置默认的桌面应用
            return null;
        } else {
            return localResolveInfo.activityInfo.packageName;
        }
    }


    /**
     * 设置华为手机的 未读角标
     */
    public static void setHUAWEIIconBadgeNum(int num) {
        // The literal sits on the left of equals, so a null launcher package simply fails the
        // check.
        if ("com.huawei.android.launcher".equals(getLauncherPackageName())) {
            try {
                Context context = MyApp.getContext();
                Bundle localBundle = new Bundle();
                // The bundle names this package, the fixed SplashActivity class and the count; the
                // launcher's provider receives them through the change_badge call.
                localBundle.putString("package", context.getPackageName());
                localBundle.putString("class", "com.dalvabex.xiaoshuidi.ui.activity.login.SplashActivity");
                localBundle.putInt("badgenumber", num);
                context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, localBundle);
            } catch (Exception e) {
                // Any failure, such as the provider being absent, is only printed and is not
                // reported to the caller.
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置小米手机的 未读角标
     */
    public static void setXIAOMIIconBadgeNum(Context context, int badgeNum) {
        if ("com.miui.home".equals(getLauncherPackageName())) {
            LogT.i(" 是小米手机");
            // 小米设置未读数量
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Tapping the posted notification opens SplashActivity, and FLAG_UPDATE_CURRENT lets
            // later calls reuse the same request-code-0 PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
            Notification.Builder builder = new Notification.Builder(context)
                    .setContentTitle("水滴管家")
                    .setContentText("您有事项需要处理")
                    .setContentIntent(pendingIntent)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setVibrate(new long[]{0, 1000, 1000, 1000})
                    .setLights(Color.GREEN, 1000, 2000)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setSmallIcon(R.drawable.icon);
            // Android 8.0 and later show a notification only if it has a channel, so
            // MyApp.channelId is attached on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 给Builder对象 set 进去一个 channelId
                builder.setChannelId(MyApp.channelId);
            }
            Notification notification = builder.build();
            try {
                // getDeclaredField looks up a field on the Notification class itself that is not
                // part of the public Notification API. If the runtime lacks that field or its
                // setMessageCount method, the matching catch prints the error and the notification
                // is still posted below.
                Field field = notification.getClass().getDeclaredField("extraNotification");
                Object extraNotification = field.get(notification);
                Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
                method.invoke(extraNotification, badgeNum);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            LogT.i("成功通知小米手机桌面角标" + badgeNum);
            // The fixed id 1002 makes each call replace the previous badge notification instead of
            // adding another.
            notificationManager.notify(1002, notification);
        }
    }

    /**
     * 根据首页未读信息来计算需要显示的未读数
     */
    public static int getHomePageBadge(HomePageBean.Data data) {
        // Adds four to-do counters and five repair-order counters into one badge total. Example: 2
        // bills, 1 contract and 3 complaints, with every other counter 0, give 6.
        return data.getToDoBill() +
                data.getToDoContract() +
                data.getToDoExamination() +
                data.getToDoLiquidation() +
                data.getRepairOrderModel().getSendSingle() +
                data.getRepairOrderModel().getWarranty() +
                data.getRepairOrderModel().getHealth() +
                data.getRepairOrderModel().getOther() +
                data.getRepairOrderModel().getComplain();
    }


    /**
     * 刷新设备桌面角标数
     */
    public static void refreshIconBadgeHomePageData(final Context context) {
        // Only onSuccess is overridden, so request errors are left to MyObserver's own handling.
        MyRetrofitHelper.httpHomePageData(2, new MyObserver<HomePageBean>() {
            @Override
            protected void onSuccess(HomePageBean value) {
                if (value != null) {
                    String code = value.getCode();
                    // A code of "0" counts as success. The data field holds JSON text that Gson
                    // parses into HomePageBean.Data, and an empty string skips the update.
                    if ("0".equals(code)) {
                        String data = value.getData();
                        if (!TextUtils.isEmpty(data)) {
                            Gson gson = new Gson();
                            HomePageBean.Data homePageData = gson.fromJson(data, HomePageBean.Data.class);
                            if (homePageData != null) {
                                // Only the content-provider setter is called with this total, and
                                // it still does nothing unless the default launcher matches.
                                int badge = IconBadgeUtil.getHomePageBadge(homePageData);
                                LogT.i("桌面角标数量 ：" + badge);
                                // 华为手机
                                IconBadgeUtil.setHUAWEIIconBadgeNum(badge);
                            }
                        }
                    }
                }
            }
        });
    }
}
