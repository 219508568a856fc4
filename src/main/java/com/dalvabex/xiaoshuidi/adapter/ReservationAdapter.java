/*
 * Binds ReservationItem rows into adapter_reservation_item, giving each row the raw item and a
 * ReservationItemViewModel built from the context, the adapter-wide status and that item.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.content.Context;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.ReservationItem;
import com.dalvabex.xiaoshuidi.bean.viewmodel.ReservationItemViewModel;
import com.dalvabex.xiaoshuidi.databinding.AdapterReservationItemBinding;

import lombok.Setter;

public class ReservationAdapter extends BaseBindingAdapter<ReservationItem, AdapterReservationItemBinding> {

    /**
     * Lombok generates setStatus; the value is shared by all rows and is read only at bind time,
     * so rows already bound keep the old status until rebound.
     */
    @Setter
    private int status;

    public ReservationAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_reservation_item;
    }

    @Override
    protected void onBindItem(AdapterReservationItemBinding binding, ReservationItem item, int position) {
        // A fresh view model per bind means a reused row never keeps the previous item's model.
        binding.setViewModel(new ReservationItemViewModel(mContext, status, item));
        binding.setBean(item);
    }
}
