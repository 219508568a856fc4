/*
 * Declares the binding for one meter recharge record row. It exposes five TextViews and a bindable
 * record bean, and the concrete subclass implements setBean to store the bean and schedule a
 * rebind. The static inflate overloads inflate the record layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view already inflated from
 * that layout. Callers obtain an instance through one of these, then call setBean.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;

public abstract class AdapterMeterRechargeRecordBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView mcvAmount;
    @NonNull
    public final android.widget.TextView tvCode;
    @NonNull
    public final android.widget.TextView tvOperator;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvTime;
    /**
     * Set this only through setBean, which also flags a rebind; writing the field directly leaves
     * the views unchanged.
     */
    @Bindable
    protected com.dalvabex.xiaoshuidi.bean.MeterRechargeRecordBean mBean;

    protected AdapterMeterRechargeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView mcvAmount
        , android.widget.TextView tvCode
        , android.widget.TextView tvOperator
        , android.widget.TextView tvStatus
        , android.widget.TextView tvTime
    ) {
        // The five views are stored as given; each field is declared non-null.
        super(_bindingComponent, _root, _localFieldCount);
        this.mcvAmount = mcvAmount;
        this.tvCode = tvCode;
        this.tvOperator = tvOperator;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }
    /**
     * Implementations accept null as well as a record.
     */
    public abstract void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.MeterRechargeRecordBean Bean);
    @Nullable
    public com.dalvabex.xiaoshuidi.bean.MeterRechargeRecordBean getBean() {
        // Returns null until setBean has been called with a record.
        return mBean;
    }
    @NonNull
    public static AdapterMeterRechargeRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterMeterRechargeRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the row is added to root, or root only supplies layout
        // params.
        return androidx.databinding.ViewDataBinding.<AdapterMeterRechargeRecordBinding>inflateInternal(inflater, R.layout.adapter_meter_recharge_record, root, attachToRoot, component);
    }
    @NonNull
    public static AdapterMeterRechargeRecordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterMeterRechargeRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated view gets no parent layout params.
        return androidx.databinding.ViewDataBinding.<AdapterMeterRechargeRecordBinding>inflateInternal(inflater, R.layout.adapter_meter_recharge_record, null, false, component);
    }
    public static AdapterMeterRechargeRecordBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterMeterRechargeRecordBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up or creates the binding for a view already inflated from the recharge record
        // layout and casts it to this type.
        return (AdapterMeterRechargeRecordBinding)bind(component, view, R.layout.adapter_meter_recharge_record);
    }
}
