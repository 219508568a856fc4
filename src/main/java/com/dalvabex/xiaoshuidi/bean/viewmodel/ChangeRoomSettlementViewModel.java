/*
 * Backs the room-change settlement screen. It opens the room asset list and the room picker,
 * formats the tenant's ID type and contract period from the bean, and decides whether the payment
 * mode rows show. It also keeps its own toggle state for the ignore-record button and shows a
 * lazily built popup that writes the chosen change type into the anchor view. The apartment id
 * given at construction is passed on to the room picker.
 */
package com.dalvabex.xiaoshuidi.bean.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean;
import com.dalvabex.xiaoshuidi.mvcui.asset_manager.RoomAssetsActivity;
import com.dalvabex.xiaoshuidi.ui.activity.room.change.ChangeRoomSettlementActivity;
import com.dalvabex.xiaoshuidi.ui.activity.room.change.SelectRoomActivity;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.widget.NoAnimationPopupMenu;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

public class ChangeRoomSettlementViewModel {
    private Context mContext;
    private ChangeRoomInfoBean mBean;

    /**
     * apartmentId stays 0 with this constructor, and that 0 is what the room picker receives.
     */
    public ChangeRoomSettlementViewModel(Context context, ChangeRoomInfoBean bean) {
        mContext = context;
        mBean = bean;
    }
    public ChangeRoomSettlementViewModel(Context context, ChangeRoomInfoBean bean,int aprtment_id) {
        mContext = context;
        mBean = bean;
        apartmentId=aprtment_id;
    }

    private int apartmentId;


    /**
     * Opens the asset list with is_tuizu set to false.
     */
    public void skipToRoomAssetsActivity() {
        skipToRoomAssetsActivity(false);
    }

    //房间资产列表
    public void skipToRoomAssetsActivity(boolean isTuizu) {
        // The equipment list goes over as a JSON string under ROOM_ASSETS, together with the
        // is_tuizu flag.
        Intent intent = new Intent(mContext, RoomAssetsActivity.class).putExtra(
                "ROOM_ASSETS", new Gson().toJson(mBean.getEquipment_list()))
                .putExtra("is_tuizu",isTuizu);
        mContext.startActivity(intent);
    }

    public void skipToSelectRoomActivity() {
        // mContext must be an Activity or the cast throws ClassCastException; the picked room
        // comes back to that activity under ChangeRoomSettlementActivity.REQUEST_CODE.
        Intent intent = new Intent(mContext, SelectRoomActivity.class).
                putExtra("APARTMENT_ID",apartmentId);
        ((Activity)mContext).startActivityForResult(intent,ChangeRoomSettlementActivity.REQUEST_CODE);
    }

    public String idTypeName() {
        // Maps "id" and "passport" to their labels and anything else, including null, to empty;
        // getContract() must not return null.
        if ("id".equals(mBean.getContract().getCustomer_id_type())) {
            return "身份证";
        } else if ("passport".equals(mBean.getContract().getCustomer_id_type())) {
            return "护照";
        }
        return "";
    }

    /**
     * The payment mode and its serial number rows show only when the server offers payment
     * methods to choose from.
     */
    public int isVisiblePaymentMode() {
        return mBean.getPay_method_choices() == null || mBean.getPay_method_choices().isEmpty() ? View.GONE : View.VISIBLE;
    }

    public String contractCycle() {
        // Joins the two times with "~", so start "S" and end "E" give "S~E", and a null time shows
        // as "null".
        return mBean.getContract().getStart_time() + "~" + mBean.getContract().getEnd_time();
    }

    private boolean ignoreRecordChecked;

    /**
     * The first call reads the button's current state and installs a listener that flips the field
     * and writes it back to the button. Because a RadioButton's own click only ever checks it,
     * this is what lets a second click clear it.
     */
    public void onClickIsIgnoreRecord(View v) {
        RadioButton radioButton = (RadioButton) v;
        ignoreRecordChecked = radioButton.isChecked();
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ignoreRecordChecked = !ignoreRecordChecked;
                radioButton.setChecked(ignoreRecordChecked);
                LogT.i("是否选中忽略记录:" + radioButton.isChecked());
            }
        });
    }

    /**
     * Built on the first show and reused afterwards, so it stays anchored to the view passed the
     * first time.
     */
    private NoAnimationPopupMenu popupMenuType;

    public void showPopupMenuChangeRoomType(View v) {
        if (popupMenuType == null) {
            popupMenuType = new NoAnimationPopupMenu(mContext, v, Gravity.END);
            // Both items share group 1 and use ids 1001 and 1002.
            popupMenuType.getMenu().add(1, 1001, Menu.NONE, "中途换房");
            popupMenuType.getMenu().add(1, 1002, Menu.NONE, "续租换房");
            // The listener captures the first anchor view, so the chosen title is always written
            // into that view, cast to MyCustomView03; returning false leaves the click unconsumed.
            popupMenuType.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    ((MyCustomView03) v).setText(item.getTitle().toString());
                    return false;
                }
            });
        }
        popupMenuType.show();
    }
}
