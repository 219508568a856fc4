/*
 * Shows apartment names for the empty-room picker in the shared single-item layout. The text turns
 * blue when the bean reports it is selected, and dark gray otherwise.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.EmptyRoomBean;
import com.dalvabex.xiaoshuidi.databinding.AdapterSingleItemBinding;

public class EmptyRoomApartmentAdapter extends BaseBindingAdapter<EmptyRoomBean, AdapterSingleItemBinding> {
    public EmptyRoomApartmentAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(AdapterSingleItemBinding binding, EmptyRoomBean bean, int position) {
        binding.tvName.setText(bean.getApartment_name());
        // Setting a color on both paths keeps a recycled row from carrying over a stale highlight.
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
