/*
 * Wraps one eviction bill for an approval screen. isPending, fixed at construction, chooses which
 * of two complementary sections is visible, and the remark falls back to "无". The room assets
 * screen receives the bill's equipment list as a Gson JSON string.
 */
package com.dalvabex.xiaoshuidi.bean.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.dalvabex.xiaoshuidi.bean.BillDataBean2;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.RoomAssetsActivity;

public class SurrenderApprovalViewModel {
    private Context mContext;
    private BillDataBean2 mBean;

    public boolean isPending() {
        return isPending;
    }

    private boolean isPending;//是否待审核

    public SurrenderApprovalViewModel(Context context, BillDataBean2 bean, boolean isPending) {
        mContext = context;
        mBean = bean;
        this.isPending = isPending;
    }


    public void skipToRoomAssetsActivity() {
        Intent intent = new Intent(mContext, RoomAssetsActivity.class)
                .putExtra("ROOM_ASSETS", new Gson().toJson(mBean.getEquipment_list()))
                .putExtra("is_tuizu", true);
        mContext.startActivity(intent);
    }

    public int isVisibleSurrender() {
        // isVisibleSurrender and isInvisibleSurrender are exact opposites, so exactly one of the
        // two sections is shown.
        return isPending ? View.VISIBLE : View.GONE;
    }

    public int isInvisibleSurrender() {
        return isPending ? View.GONE : View.VISIBLE;
    }

    public String showRemark() {
        // A null or empty remark shows "无".
        if (TextUtils.isEmpty(mBean.getRemark())) {
            return "无";
        }
        return mBean.getRemark();
    }
}
