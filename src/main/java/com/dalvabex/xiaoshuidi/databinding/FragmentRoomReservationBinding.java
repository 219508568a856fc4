/*
 * Abstract binding type for the fragment_room_reservation layout. It holds the LinearLayout
 * container and a RoomBookingBean, and leaves setBean to a subclass. Its static inflate and bind
 * factories produce an instance of this type through ViewDataBinding. Overloads without a
 * component use DataBindingUtil's default component.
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
import android.widget.LinearLayout;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.RoomInfoBean;

public abstract class FragmentRoomReservationBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llContainer;

    /**
     * Kept here so getBean can return it; the subclass's setBean writes it and schedules the views
     * to refresh.
     */
    @Bindable
    protected RoomInfoBean.RoomBookingBean mBean;

    protected FragmentRoomReservationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContainer = llContainer;
    }
    public abstract void setBean(@Nullable RoomInfoBean.RoomBookingBean Bean);
    @Nullable
    public RoomInfoBean.RoomBookingBean getBean() {
        return mBean;
    }

    @NonNull
    public static FragmentRoomReservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout into root, attaching it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRoomReservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentRoomReservationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_room_reservation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRoomReservationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view comes back unattached and without layout params from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRoomReservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentRoomReservationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_room_reservation, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentRoomReservationBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRoomReservationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentRoomReservationBinding)bind(bindingComponent, view, R.layout.fragment_room_reservation);
    }
}
