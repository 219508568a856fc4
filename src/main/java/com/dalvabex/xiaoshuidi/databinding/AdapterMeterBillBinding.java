/*
 * Gives typed access to one adapter_meter_bill row: a delete ImageView, two fee TextViews, and the
 * MeterFeeBean shown there. The static inflate and bind methods produce a binding for that layout.
 * A subclass implements setBean and pushes the bean's fields into the views on the next rebind.
 * Callers obtain an instance through a factory, then call setBean to populate it.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;

/**
 * The view fields are set once in the constructor, so holders can keep them to attach listeners
 * such as the delete click.
 */
public abstract class AdapterMeterBillBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final TextView tvFeeName;
    @NonNull
    public final TextView tvFeeType;
    /**
     * Returned by getBean and read during rebind. Only setBean should change it, because setBean
     * also marks the binding dirty so the views follow.
     */
    @Bindable
    protected ContractInfoBean.ContractBean.MeterFeeBean mBean;

    protected AdapterMeterBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView ivDelete, TextView tvFeeName, TextView tvFeeType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDelete = ivDelete;
        this.tvFeeName = tvFeeName;
        this.tvFeeType = tvFeeType;
    }

    /**
     * Null is accepted. The next rebind then writes null texts and a price title of "0.0".
     */
    public abstract void setBean(@Nullable ContractInfoBean.ContractBean.MeterFeeBean bean);

    @Nullable
    public ContractInfoBean.ContractBean.MeterFeeBean getBean() {
        return mBean;
    }

    @NonNull
    public static AdapterMeterBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterMeterBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload funnels here, fixing the layout to adapter_meter_bill.
        return ViewDataBinding.<AdapterMeterBillBinding>inflateInternal(inflater, R.layout.adapter_meter_bill, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterMeterBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterMeterBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdapterMeterBillBinding>inflateInternal(inflater, R.layout.adapter_meter_bill, null, false, component);
    }

    /**
     * Creates the binding over a view already inflated from adapter_meter_bill.
     */
    public static AdapterMeterBillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterMeterBillBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views from adapter_meter_bill. Another layout yields a different
        // binding type.
        return (AdapterMeterBillBinding) bind(component, view, R.layout.adapter_meter_bill);
    }
}
