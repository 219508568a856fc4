/*
 * Declares the binding for one reservation card. It exposes six views as public fields and has two
 * bindable inputs: a ReservationItem with customer and appointment data, and a
 * ReservationItemViewModel with urgency and operator visibility. The subclass implements both
 * setters and writes the views. Every static inflate and bind overload resolves
 * R.layout.adapter_reservation_item through ViewDataBinding.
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
import com.dalvabex.xiaoshuidi.bean.ReservationItem;
import com.dalvabex.xiaoshuidi.bean.viewmodel.ReservationItemViewModel;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

public abstract class AdapterReservationItemBinding extends ViewDataBinding {
    /**
     * The subclass fills the two MyCustomView03 fields through setMcv_value rather than setText.
     */
    @NonNull
    public final MyCustomView03 mcvOperatorName;
    @NonNull
    public final MyCustomView03 mcvOperatorStatus;
    @NonNull
    public final TextView tvAppointmentTime;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOperatorTime;
    @NonNull
    public final TextView tvPhoneSource;
    /**
     * Each input is null until its setter runs. The subclass then falls back to null strings and
     * zero ints.
     */
    @Bindable
    protected ReservationItem mBean;
    @Bindable
    protected ReservationItemViewModel mViewModel;


    /**
     * The parameter order must match the slots the subclass passes: slots 4, 5, 3, 1, 6 and 2, in
     * the order the fields are declared.
     */
    protected AdapterReservationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, MyCustomView03 mcvOperatorName, MyCustomView03 mcvOperatorStatus, TextView tvAppointmentTime, TextView tvName, TextView tvOperatorTime, TextView tvPhoneSource) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mcvOperatorName = mcvOperatorName;
        this.mcvOperatorStatus = mcvOperatorStatus;
        this.tvAppointmentTime = tvAppointmentTime;
        this.tvName = tvName;
        this.tvOperatorTime = tvOperatorTime;
        this.tvPhoneSource = tvPhoneSource;
    }

    public abstract void setBean(@Nullable ReservationItem bean);

    @Nullable
    public ReservationItem getBean() {
        return mBean;
    }

    public abstract void setViewModel(@Nullable ReservationItemViewModel viewModel);

    @Nullable
    public ReservationItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AdapterReservationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root supplies layout parameters, and attachToRoot decides whether the card is added
        // to root at once.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterReservationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterReservationItemBinding>inflateInternal(inflater, R.layout.adapter_reservation_item, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterReservationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterReservationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and never attaches the result.
        return ViewDataBinding.<AdapterReservationItemBinding>inflateInternal(inflater, R.layout.adapter_reservation_item, null, false, component);
    }

    public static AdapterReservationItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterReservationItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from the reservation item layout.
        return (AdapterReservationItemBinding)bind(component, view, R.layout.adapter_reservation_item);
    }
}
