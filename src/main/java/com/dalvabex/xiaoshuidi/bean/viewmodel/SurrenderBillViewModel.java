/*
 * Wraps a surrender bill for data binding. An edit flag, given by the caller or taken from the
 * bill's can_edit value, switches between the editable and read-only parts through two opposite
 * visibility values. The equipment list is handed to the assets screen as JSON.
 */
package com.dalvabex.xiaoshuidi.bean.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.dalvabex.xiaoshuidi.bean.SurrenderBillBean;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.RoomAssetsActivity;

public class SurrenderBillViewModel {
    private Context mContext;
    private SurrenderBillBean mBean;
    private boolean isEnableEdit;

    public boolean isEnableEdit() {
        return isEnableEdit;
    }

    /**
     * Changes the flag that both visibility getters read on each call.
     */
    public void setEnableEdit(boolean enableEdit) {
        isEnableEdit = enableEdit;
    }

    public SurrenderBillViewModel(Context context, SurrenderBillBean bean, boolean isEnable) {
        this.mContext = context;
        this.mBean = bean;
        this.isEnableEdit = isEnable;
    }

    /**
     * Editable exactly when the bill itself says it can be edited.
     */
    public SurrenderBillViewModel(Context context, SurrenderBillBean bean) {
        // Reads getData(), so the bill must carry data.
        this(context, bean, bean.getData().isCan_edit());
    }

    /**
     * is_tuizu is passed through unchanged for the assets screen to read.
     */
    public void skipToRoomAssetsActivity(boolean is_tuizu) {
        Intent intent = new Intent(mContext, RoomAssetsActivity.class)
                .putExtra("ROOM_ASSETS", new Gson().toJson(mBean.getData().getEquipment_list()))
                .putExtra("is_tuizu", is_tuizu);
        mContext.startActivity(intent);
    }

    /**
     * Returns VISIBLE when editable and GONE otherwise. isInvisibleSurrender returns the exact
     * opposite, so exactly one of the two parts shows.
     */
    public int isVisibleSurrender() {
        if (isEnableEdit) {
             return View.VISIBLE;
        }else
            return View.GONE;
    }

    /**
     * The surrender remark for the read-only view.
     */
    public String showRemark() {
        return mBean.getData().getRemark();
    }

    public int isInvisibleSurrender() {
        if (isEnableEdit) {
            return View.GONE;
        }else
            return View.VISIBLE;
    }
}
