/*
 * Declares the binding for the reservation fee header row. Its only bindable value is an OrderFee,
 * which setBean stores and getBean returns. It holds no view fields. Every static inflate and bind
 * overload passes through ViewDataBinding with R.layout.adapter_reservation_fee_info_header, and
 * the overloads that take a component are deprecated.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.OrderFee;

public abstract class AdapterReservationFeeInfoHeaderBinding extends ViewDataBinding {
    /**
     * Null until setBean runs; the subclass only stores it.
     */
    @Bindable
    protected OrderFee mBean;


    protected AdapterReservationFeeInfoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBean(@Nullable OrderFee bean);

    @Nullable
    public OrderFee getBean() {
        return mBean;
    }

    @NonNull
    public static AdapterReservationFeeInfoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root supplies layout parameters, and attachToRoot decides whether the header is
        // added to root at once.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterReservationFeeInfoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterReservationFeeInfoHeaderBinding>inflateInternal(inflater, R.layout.adapter_reservation_fee_info_header, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterReservationFeeInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterReservationFeeInfoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and never attaches the result.
        return ViewDataBinding.<AdapterReservationFeeInfoHeaderBinding>inflateInternal(inflater, R.layout.adapter_reservation_fee_info_header, null, false, component);
    }

    public static AdapterReservationFeeInfoHeaderBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterReservationFeeInfoHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from the header layout.
        return (AdapterReservationFeeInfoHeaderBinding)bind(component, view, R.layout.adapter_reservation_fee_info_header);
    }
}
