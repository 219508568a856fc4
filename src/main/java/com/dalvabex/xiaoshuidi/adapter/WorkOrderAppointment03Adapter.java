/*
 * Binds WorkOrderAppointmentBean.DataBean rows into adapter_work_order_appointment_03, giving each
 * row the raw item and a WorkOrderAppointmentViewModel built from the context, the adapter-wide
 * status and the item's attributes.
 */
package com.dalvabex.xiaoshuidi.adapter;

import android.content.Context;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.bean.WorkOrderAppointmentBean;
import com.dalvabex.xiaoshuidi.bean.viewmodel.WorkOrderAppointmentViewModel;
import com.dalvabex.xiaoshuidi.databinding.AdapterWorkOrderAppointment03Binding;

import lombok.Setter;

/**
 * 预约列表 adapter
 *
 */
public class WorkOrderAppointment03Adapter extends BaseBindingAdapter<WorkOrderAppointmentBean.DataBean, AdapterWorkOrderAppointment03Binding> {

    /**
     * Lombok generates setStatus; every row shares this value, and it is read only when a row is
     * bound.
     */
    @Setter
    private int status;

    public WorkOrderAppointment03Adapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_work_order_appointment_03;
    }

    @Override
    protected void onBindItem(AdapterWorkOrderAppointment03Binding binding, WorkOrderAppointmentBean.DataBean item, int position) {
        // The view model gets only item.getAttributes(), while the layout also gets the whole item
        // as bean; a new model is built each bind, so reused rows never keep old data.
        binding.setViewModel(new WorkOrderAppointmentViewModel(mContext, status, item.getAttributes()));
        binding.setBean(item);
    }
}
