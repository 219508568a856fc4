/*
 * Declares the binding for one reservation fee row. It holds the payment TextView and the bindable
 * ReservationOrderFee, and leaves setBean to the subclass that writes the views. Every static
 * inflate and bind overload funnels into ViewDataBinding with
 * R.layout.adapter_reservation_fee_info, and the overloads that take an explicit component are
 * deprecated.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ReservationOrderFee;

public abstract class AdapterReservationFeeInfoBinding extends ViewDataBinding {
    /**
     * Set once by the constructor; the subclass passes the view from binding slot 5.
     */
    @NonNull
    public final TextView mTvPayment;
    /**
     * Written only through setBean. getBean returns it unchanged, so it is null until setBean
     * runs.
     */
    @Bindable
    protected ReservationOrderFee mBean;


    protected AdapterReservationFeeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView mTvPayment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTvPayment = mTvPayment;
    }

    public abstract void setBean(@Nullable ReservationOrderFee bean);

    @Nullable
    public ReservationOrderFee getBean() {
        return mBean;
    }

    @NonNull
    public static AdapterReservationFeeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root supplies layout parameters, and attachToRoot decides whether the row is added
        // to root at once.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterReservationFeeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterReservationFeeInfoBinding>inflateInternal(inflater, R.layout.adapter_reservation_fee_info, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterReservationFeeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterReservationFeeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout parameters of the row's root element are not resolved against
        // any container.
        return ViewDataBinding.<AdapterReservationFeeInfoBinding>inflateInternal(inflater, R.layout.adapter_reservation_fee_info, null, false, component);
    }

    public static AdapterReservationFeeInfoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterReservationFeeInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast assumes the view came from this layout.
        return (AdapterReservationFeeInfoBinding)bind(component, view, R.layout.adapter_reservation_fee_info);
    }
}
