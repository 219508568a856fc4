/*
 * Fills single-item rows with room names from a floor's room list. Rooms flagged as selected show
 * blue text and the rest show dark gray, using the same layout as the other single-item pickers.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.EmptyRoomBean;
import com.dalvabex.xiaoshuidi.databinding.AdapterSingleItemBinding;

public class EmptyRoomAdapter extends BaseBindingAdapter<EmptyRoomBean.FloorsBean.RoomsBean, AdapterSingleItemBinding> {
    public EmptyRoomAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(AdapterSingleItemBinding binding, EmptyRoomBean.FloorsBean.RoomsBean bean, int position) {
        binding.tvName.setText(bean.getName());
        // The else branch resets the color explicitly, because the row view may be recycled from a
        // row that was selected.
        if (bean.isSelected()) {
            binding.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.blue_7A8EF8));
        } else {
            binding.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.black_333333));
        }
    }

    @Override
    protected int getLayoutResId(int position) {
        return R.layout.adapter_single_item;
    }
}
