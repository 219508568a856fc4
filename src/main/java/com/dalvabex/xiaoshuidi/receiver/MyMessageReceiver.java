/*
 * Handles pushes from the Alibaba push SDK, and the notification and message callbacks only log
 * after the base handling. When the push switch is on, onHandleCall parses the intent's body extra
 * into an AliPushMessageBean and passes it to showNotification. On launchers other than MIUI's,
 * showNotification refreshes the icon badge and posts one system notification. switchIntent turns
 * the message's ext fields into the screen that the notification opens when tapped.
 */
package com.dalvabex.xiaoshuidi.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.google.gson.Gson;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.AliPushMessageBean;
import com.dalvabex.xiaoshuidi.ui.activity.approval.ShenPiActivity;
import com.dalvabex.xiaoshuidi.ui.activity.workorder.WorkOrderDetailActivity;
import com.dalvabex.xiaoshuidi.utils.IconBadgeUtil;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.utils.SPUtil;

import java.util.Map;

public class MyMessageReceiver extends MessageReceiver {

    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        super.onNotification(context, title, summary, extraMap);
        LogT.i("title:" + title + ", s1:" + summary);
    }

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        super.onMessage(context, cPushMessage);
        LogT.i("cPushMessage:" + cPushMessage.getContent());
    }

    @Override
    public void onHandleCall(Context context, Intent intent) {
        super.onHandleCall(context, intent);
        // With the push switch off the call ends here, so no notification is built, although the
        // base class has already handled the intent.
        if (!SPUtil.getSwitchStatusPush()) {//未开启推送
            return;
        }
        LogT.i("intent:" + intent.getDataString());
        String body = intent.getStringExtra("body");
        LogT.i("body:" + body);
        Gson gson = new Gson();
        // Gson returns null for a null or empty body, which the check below turns into no
        // notification.
        AliPushMessageBean aliPushMessageBean = gson.fromJson(body, AliPushMessageBean.class);
        if (aliPushMessageBean != null) {
            showNotification(context, aliPushMessageBean);
        }
    }

    /** 消息通知 */
    private void showNotification(Context context, AliPushMessageBean aliPushMessageBean) {
        String launcherPackageName = IconBadgeUtil.getLauncherPackageName();
        // On the MIUI launcher this posts nothing and leaves the badge unchanged.
        if ("com.miui.home".equals(launcherPackageName)) {//小米桌面
            LogT.i("小米手机自己就会推送，不需要额外发送通知 ");
        } else {//其他手机，需要主动推送
            IconBadgeUtil.refreshIconBadgeHomePageData(context);
            // Request code 0 with FLAG_UPDATE_CURRENT makes every push share one PendingIntent, so
            // a newer push replaces the target of an older notification. For a message with no
            // ext, switchIntent returns an intent with no target class.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, switchIntent(context, aliPushMessageBean.getExt()), PendingIntent.FLAG_UPDATE_CURRENT);
            // The vibration pattern waits 0 ms, vibrates 1000 ms, pauses 1000 ms and vibrates 1000
            // ms again, and the light flashes green 1000 ms on and 2000 ms off. Auto-cancel
            // removes the notification once it is tapped.
            Notification.Builder notification = new Notification.Builder(context)
                    .setContentTitle(aliPushMessageBean.getTitle())
                    .setContentText(aliPushMessageBean.getContent())
                    .setContentIntent(pendingIntent)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setVibrate(new long[]{0,1000,1000, 1000})
                    .setLights(Color.GREEN, 1000, 2000)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setSmallIcon(R.drawable.icon);

            //8.0及以上需要设置通知渠道
            if
            (Build.VERSION.SDK_INT >= 26)//Build.VERSION_CODES.O
                notification.setChannelId(MyApp.channelId);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(1, notification.build());//id重复会覆盖前一条通知。

        }
    }

    /**
     * 根据推送内容生成点击通知后的跳转Intent
     *
     * @param context
     * @param extBean
     * @return
     */
    private Intent switchIntent(Context context, AliPushMessageBean.ExtBean extBean) {
        if (extBean == null) {
            return new Intent();
        }
        int work_id = extBean.getWork_order_id();
        extBean.getContract_id();
        int push_type = extBean.getPush_type();
        Intent intent = new Intent();
        // A positive work order id targets the work order detail screen, with the title, the id
        // and the delete button text as extras.
        if (work_id > 0) {
            intent.setClass(context, WorkOrderDetailActivity.class);
            intent.putExtra("title", "工单详情");
            intent.putExtra("work_order_id", work_id);
            intent.putExtra("right_text", "删除");
        }

        // Push types 3, 4 and 5 replace any class set above with ShenPiActivity and pass
        // APPROVAL_TYPE as the push type minus 2, so type 4 gives 2. Work order extras set above
        // stay on the intent. With no positive work id and any other type, the returned intent has
        // no class.
        switch (push_type) {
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
        }
        return intent;

    }


}
