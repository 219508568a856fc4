/*
 * Binds one room per row, showing its name and whether it is rented ("已租", in blue) or vacant
 * ("空置", in grey).
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.FloorBean;
import com.dalvabex.xiaoshuidi.databinding.AdapterSelectRoomChildBinding;

public class SelectRoomChildAdapter extends BaseBindingAdapter<FloorBean.AttributesBean.RoomsInfoBean, AdapterSelectRoomChildBinding> {
    public SelectRoomChildAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(AdapterSelectRoomChildBinding binding, FloorBean.AttributesBean.RoomsInfoBean bean, int position) {
        binding.tvRoomName.setText(bean.getName());
        // Only the exact value "rented" counts as rented. Any other status, null included, shows
        // the room as vacant.
        boolean isRented = "rented".equals(bean.getRent_status());
        binding.tvRoomStatus.setText(isRented ? "已租" : "空置");
        TextView tvRoomStatus = binding.tvRoomStatus;
        tvRoomStatus.setTextColor(ContextCompat.getColor(mContext, isRented ? R.color.blue_7A8EF8 : R.color.gray_999999));
    }

    @Override
    protected int getLayoutResId(int position) {
        return R.layout.adapter_select_room_child;
    }
}
