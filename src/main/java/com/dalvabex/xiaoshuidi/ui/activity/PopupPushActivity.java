/*
 * Handles taps on system notifications delivered by the Alibaba push SDK while the app is offline.
 * onSysNoticeOpened passes the notification's extra map to switchIntent. switchIntent turns
 * push_type, and for work orders work_order_id, into a target screen, starts it in a fresh task
 * and finishes this activity. showNotification builds a local notification that opens
 * SplashActivity.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.ui.activity.approval.ShenPiActivity;
import com.dalvabex.xiaoshuidi.ui.activity.login.SplashActivity;
import com.dalvabex.xiaoshuidi.ui.activity.workorder.WorkOrderDetailActivity;
import com.dalvabex.xiaoshuidi.utils.LogT;

import java.util.Map;

public class PopupPushActivity extends AndroidPopupActivity {

    @Override
    public void onMessage(Intent intent) {
        // A message arriving here is only logged.
        super.onMessage(intent);
        //推送消息到达
        LogT.i("离线消息");
    }

    @Override
    protected void onSysNoticeOpened(String title, String summery, Map<String, String> extraMap) {
        //系统通知打开回调
        LogT.i("离线模式，title:" + title +
                ", content:" + summery +
                ",map:" + extraMap.toString());
        switchIntent(this, extraMap);
    }


    private void showNotification(Context context, String title, String content) {
        Intent notificationIntent;
        notificationIntent = new Intent(context, SplashActivity.class);
        // NEW_TASK with CLEAR_TASK starts SplashActivity as the root of a fresh task.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                notificationIntent, 0);
        Notification.Builder notification = new Notification.Builder(context)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setVibrate(new long[]{0, 1000, 1000, 1000})
                .setLights(Color.GREEN, 1000, 2000)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.icon);
        // From Android 8 a notification needs a channel, so the app's channelId is attached there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification.setChannelId(MyApp.channelId);
        }
        NotificationManager m = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 1 means each call replaces the previous notification instead of stacking.
        m.notify(1, notification.build());
    }


    private void switchIntent(Context context, Map<String, String> extraMap) {

        LogT.i(" 推送消息离线模式 ");
        String work_order_id = extraMap.get("work_order_id");
        String push_type = extraMap.get("push_type");
        Intent intent = new Intent();
        // With no push_type nothing is started and this activity is not finished; push_type is
        // parsed as a decimal int.
        if (!TextUtils.isEmpty(push_type)) {
            int push_type_value = Integer.parseInt(push_type);
            switch (push_type_value) {
                // Types 1 and 2 both open the work order detail, which needs work_order_id as an
                // int; without it the method returns without navigating.
                case 1:
                case 2:
                    if (!TextUtils.isEmpty(work_order_id)) {// 工单详情页，要带work_id过去
                        intent.setClass(context, WorkOrderDetailActivity.class);
                        intent.putExtra("title", "工单详情");
                        intent.putExtra("work_order_id", Integer.parseInt(work_order_id));
                        intent.putExtra("right_text", "删除");
                    } else {
                        return;
                    }
                    break;
                // Types 3, 4 and 5 open the approval screen with APPROVAL_TYPE 1, 2 and 3; for
                // example push_type 4 gives APPROVAL_TYPE 2.
                case 3:
                    intent.setClass(context, ShenPiActivity.class);
                    intent.putExtra("APPROVAL_TYPE", 1);
                    break;
                case 4:
                    intent.setClass(context, ShenPiActivity.class);
                    intent.putExtra("APPROVAL_TYPE", 2);
                    break;
                case 5:
                    intent.setClass(context, ShenPiActivity.class);
                    intent.putExtra("APPROVAL_TYPE", 3);
                    break;
                // Any other type returns without starting a screen.
                default:
                    return;
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // Finishing removes this popup so back does not return to it.
            finish();
        }
    }
}
