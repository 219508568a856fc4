/*
 * Declares the view fields and static factories for the adapter_select_room_child layout: a
 * room-name TextView and a room-status TextView. Each inflate and bind overload reaches the
 * library's inflateInternal or bind with R.layout.adapter_select_room_child fixed. The shorter
 * overloads add DataBindingUtil's default component. Callers write both texts directly through the
 * public fields.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;

@SuppressWarnings("all")
public abstract class AdapterSelectRoomChildBinding extends ViewDataBinding {

    /**
     * Filled by the caller for each room item.
     */
    @NonNull
    public final TextView tvRoomName;
    /**
     * Also set by the caller; this class binds no value to it.
     */
    @NonNull
    public final TextView tvRoomStatus;

    /**
     * Stores the two views exactly as the subclass passes them.
     */
    protected AdapterSelectRoomChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvRoomName
        , TextView tvRoomStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRoomName = tvRoomName;
        this.tvRoomStatus = tvRoomStatus;
    }
    @NonNull
    public static AdapterSelectRoomChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterSelectRoomChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The fixed layout id keeps the cast to this type valid.
        return (AdapterSelectRoomChildBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_select_room_child, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterSelectRoomChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent view, so the result is returned unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterSelectRoomChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null root and attachToRoot false, no parent layout parameters are applied.
        return (AdapterSelectRoomChildBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_select_room_child, null, false, bindingComponent);
    }
    @NonNull
    public static AdapterSelectRoomChildBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterSelectRoomChildBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The library checks the view against adapter_select_room_child using this id before
        // returning the binding.
        return (AdapterSelectRoomChildBinding)bind(bindingComponent, view, R.layout.adapter_select_room_child);
    }
}
