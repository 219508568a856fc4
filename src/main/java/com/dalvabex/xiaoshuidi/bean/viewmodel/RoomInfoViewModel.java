/*
 * Turns one RoomInfoBean into display strings, a status icon and a stop-permission flag, and
 * carries the room's actions: opening the edit and assets screens with data passed as JSON, and
 * confirming a stop or re-enable request. The context serves toasts, intents and the dialog. Most
 * methods read the room through mBean.getRoom(), so the bean and its room must be non-null.
 */
package com.dalvabex.xiaoshuidi.bean.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.RoomInfoBean;
import com.dalvabex.xiaoshuidi.bean.event.RefreshRoomEvent;
import com.dalvabex.xiaoshuidi.http.MyObserver;
import com.dalvabex.xiaoshuidi.http.MyRetrofitHelper;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.RoomAssetsActivity;
import com.dalvabex.xiaoshuidi.ui.activity.room.RoomEditActivity;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.window.HintDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RoomInfoViewModel {
    private Context mContext;
    private RoomInfoBean mBean;

    public RoomInfoViewModel(Context context, RoomInfoBean bean) {
        this.mContext = context;
        this.mBean = bean;
    }

    /**
     * Example: 2 bedrooms, 1 living room, 1 toilet, space "89" and toward "南" give 2室1厅1卫(89m²
     * 朝向：南). An empty space prints 0, and an empty or 未知 orientation drops the orientation part.
     */
    public String roomType() {
        return mBean.getRoom().getBedroom_num() + "室" +
                mBean.getRoom().getLivingroom_num() + "厅" +
                mBean.getRoom().getToilet_num() + "卫(" +
                (TextUtils.isEmpty(mBean.getRoom().getSpace()) ? 0 : mBean.getRoom().getSpace()) + "m²" +
                (TextUtils.isEmpty(mBean.getRoom().getToward()) || "未知".equals(mBean.getRoom().getToward()) ? "" : " 朝向：" + mBean.getRoom().getToward()) + ")";
    }

    /**
     * Gives the decoration span as start~end while is_decorating is set, and the fixed
     * not-decorated label otherwise.
     */
    public String decoration() {
        if (mBean.getRoom().isIs_decorating()) {
            return mBean.getRoom().getDecorating_start_at() + "~" + mBean.getRoom().getDecorating_end_at();
        } else {
            return "未装修";
        }
    }

    // 房间状态对应的图标，无对应图标时返回 0
    public int showRoomStatus() {
        // The table is rebuilt on each call. Status 9, which isEnableStop accepts, has no entry
        // and so maps to 0.
        Map<Integer, Integer> hashMap = new HashMap<>(5);
        hashMap.put(0, R.drawable.icon_ruzhuzhong111);
        hashMap.put(5, R.drawable.icon_shenhe2);
        hashMap.put(6, R.drawable.icon_bohui2);
        hashMap.put(7, R.drawable.icon_empty2);
        hashMap.put(8, R.drawable.icon_yuding2);
        return hashMap.get(mBean.getRoom().getShow_status()) == null ? 0 : hashMap.get(mBean.getRoom().getShow_status());
    }

    //判断是否允许停用
    public boolean isEnableStop() {
        LogT.i("mBean.getRoom().getShow_status():" + mBean.getRoom().getShow_status());
        // Only statuses 7 and 9 qualify, and the status is logged each time this is evaluated.
        return mBean.getRoom().getShow_status() == 7 || mBean.getRoom().getShow_status() == 9;
    }

    //跳转至编辑房间信息界面
    public void skipToEditRoomInfoActivity() {
        // Editing is gated on the global permission object. Without that permission only a toast
        // appears and no screen opens.
        if (!MyApp.permission.isLandlord_house_editroom()) {
            Toast.makeText(mContext, "您没有编辑房间的权限", Toast.LENGTH_SHORT).show();
            return;
        }
        // The edit screen gets the whole room as a JSON string under ROOM_DETAIL, so it works on a
        // serialized copy rather than on mBean.
        Intent intent = new Intent(mContext, RoomEditActivity.class)
                .putExtra("ROOM_DETAIL", new Gson().toJson(mBean.getRoom()));
        mContext.startActivity(intent);
    }

    //跳转至房间物品界面
    public void skipToRoomAssetsActivity() {
        // Unlike editing, there is no permission check here; the equipment list travels as JSON
        // under ROOM_ASSETS.
        Intent intent = new Intent(mContext, RoomAssetsActivity.class)
                .putExtra("ROOM_ASSETS", new Gson().toJson(mBean.getRoom_equipment()));
        mContext.startActivity(intent);
    }

    /**
     * Built lazily by showDialog and reused while non-null; only the confirm branch clears it.
     */
    AlertDialog open_close_dialog;

    public void showDialog(final View view) {
        if (!MyApp.permission.isRoom_stop()) {
            Toast.makeText(mContext, "您没有停用/启用房间的权限", Toast.LENGTH_SHORT).show();
            return;
        }
        // The clicked view must be a TextView. Its label picks the action: 停用 means stop, and any
        // other label means re-enable.
        String action = ((TextView) view).getText().toString();
        final boolean isStop = action.equals("停用");
        // The prompt text and isStop are fixed when the dialog is built. Cancel keeps the same
        // dialog, so a later call reuses them instead of rereading the label.
        if (open_close_dialog == null) {
            open_close_dialog = HintDialog.creatDialog(R.layout.dialog_alert_2, mContext, "提示", "确定要" + (isStop ? "停用" : "启用") + "该房间?",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.cancel:
                                    open_close_dialog.dismiss();
                                    break;
                                case R.id.ok:
                                    // The request runs asynchronously and the dialog is dismissed
                                    // below without waiting. Only the success callback shows the
                                    // toast and posts RefreshRoomEvent so subscribers reload.
                                    MyRetrofitHelper.httpRoomStop(mBean.getRoom().getId(), isStop, new MyObserver(mContext) {
                                        @Override
                                        protected void onSuccess(Object o) {
                                            Toast.makeText(mContext, isStop ? "停用成功" : "启用成功", Toast.LENGTH_SHORT).show();
                                            EventBus.getDefault().post(new RefreshRoomEvent());
                                        }
                                    });
                                    open_close_dialog.dismiss();
                                    // Dropping the reference makes the next showDialog build a
                                    // fresh dialog from the current label.
                                    open_close_dialog = null;
                                    break;
                            }
                        }
                    });
        }
        open_close_dialog.show();
    }
}
