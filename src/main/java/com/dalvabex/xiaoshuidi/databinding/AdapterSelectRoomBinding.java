/*
 * Declares the view fields and static factories for the adapter_select_room layout: a floor-detail
 * TextView above a RecyclerView. Every inflate and bind overload reaches the library's
 * inflateInternal or bind with R.layout.adapter_select_room. The shorter overloads fill in
 * DataBindingUtil's default component. The layout has no variables, so callers set the views
 * directly.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;

@SuppressWarnings("all")
public abstract class AdapterSelectRoomBinding extends ViewDataBinding {

    /**
     * The nested list for the floor; the caller supplies its adapter.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvFloorDetail;

    /**
     * Saves the two views in the order the subclass passes them.
     */
    protected AdapterSelectRoomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView tvFloorDetail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvFloorDetail = tvFloorDetail;
    }
    @NonNull
    public static AdapterSelectRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterSelectRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id is fixed, so the cast to this type holds.
        return (AdapterSelectRoomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_select_room, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterSelectRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is returned detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterSelectRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root and false attachToRoot leave the view unattached.
        return (AdapterSelectRoomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_select_room, null, false, bindingComponent);
    }
    @NonNull
    public static AdapterSelectRoomBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterSelectRoomBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passing the layout id lets the library confirm the view belongs to adapter_select_room.
        return (AdapterSelectRoomBinding)bind(bindingComponent, view, R.layout.adapter_select_room);
    }
}
