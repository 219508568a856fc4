/*
 * Gives typed access to one adapter_meter_info row of three TextViews, for fee name, fee type and
 * price, plus the MeterFeeBean they show. The static inflate and bind methods build the binding
 * for that layout. A subclass implements setBean and writes the bean into the texts on the next
 * rebind. Callers obtain an instance from a factory, then call setBean.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;

/**
 * The three text fields are fixed in the constructor and stay the same views for the binding's
 * life.
 */
public abstract class AdapterMeterInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvFeeName;
    @NonNull
    public final TextView tvFeeType;
    @NonNull
    public final TextView tvPrice;
    /**
     * Exposed through getBean. It changes only via setBean, which also schedules the view update.
     */
    @Bindable
    protected ContractInfoBean.ContractBean.MeterFeeBean mBean;

    protected AdapterMeterInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView tvFeeName, TextView tvFeeType, TextView tvPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFeeName = tvFeeName;
        this.tvFeeType = tvFeeType;
        this.tvPrice = tvPrice;
    }

    /**
     * Null is accepted. The next rebind then sets null texts, and the price text starts from 0.0.
     */
    public abstract void setBean(@Nullable ContractInfoBean.ContractBean.MeterFeeBean bean);

    @Nullable
    public ContractInfoBean.ContractBean.MeterFeeBean getBean() {
        return mBean;
    }

    @NonNull
    public static AdapterMeterInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterMeterInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here, so the layout is always adapter_meter_info.
        return ViewDataBinding.<AdapterMeterInfoBinding>inflateInternal(inflater, R.layout.adapter_meter_info, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterMeterInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterMeterInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdapterMeterInfoBinding>inflateInternal(inflater, R.layout.adapter_meter_info, null, false, component);
    }

    /**
     * Creates the binding over a view inflated from adapter_meter_info.
     */
    public static AdapterMeterInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterMeterInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for views from adapter_meter_info.
        return (AdapterMeterInfoBinding) bind(component, view, R.layout.adapter_meter_info);
    }
}
