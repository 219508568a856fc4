/*
 * Declares the view fields and static factories for the adapter_select_apartment layout: a title
 * TextView and a RecyclerView. The inflate and bind overloads all end in the library's
 * inflateInternal or bind with the layout id fixed. The shorter forms supply DataBindingUtil's
 * default component. The class has no layout variables, so callers fill the views directly.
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
public abstract class AdapterSelectApartmentBinding extends ViewDataBinding {

    /**
     * The list inside each apartment row; callers give it an adapter and layout manager.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvApartmentName;

    /**
     * Stores the views the subclass passes in, in this parameter order.
     */
    protected AdapterSelectApartmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView tvApartmentName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvApartmentName = tvApartmentName;
    }
    @NonNull
    public static AdapterSelectApartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterSelectApartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The fixed layout id is why the cast to this type holds.
        return (AdapterSelectApartmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_select_apartment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterSelectApartmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterSelectApartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root and false attachToRoot return the view unattached, with no parent layout
        // parameters.
        return (AdapterSelectApartmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_select_apartment, null, false, bindingComponent);
    }
    @NonNull
    public static AdapterSelectApartmentBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterSelectApartmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The library checks the view against adapter_select_apartment using this id.
        return (AdapterSelectApartmentBinding)bind(bindingComponent, view, R.layout.adapter_select_apartment);
    }
}
