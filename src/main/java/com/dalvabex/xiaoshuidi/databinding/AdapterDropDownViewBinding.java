/*
 * Declares the binding for a drop-down item layout with a single TextView. The static inflate
 * overloads inflate that layout, and the bind overloads attach to a view already inflated from it.
 * The layout declares no variables, so there are no getters or setters.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;

public abstract class AdapterDropDownViewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvName;

    protected AdapterDropDownViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The subclass passes binding slot 0 here, so tvName is also the layout's root view.
        this.tvName = tvName;
    }
    @NonNull
    public static AdapterDropDownViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterDropDownViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated item is added to root, or root only supplies
        // layout params.
        return androidx.databinding.ViewDataBinding.<AdapterDropDownViewBinding>inflateInternal(inflater, R.layout.adapter_drop_down_view, root, attachToRoot, component);
    }
    @NonNull
    public static AdapterDropDownViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterDropDownViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated view gets no parent layout params.
        return androidx.databinding.ViewDataBinding.<AdapterDropDownViewBinding>inflateInternal(inflater, R.layout.adapter_drop_down_view, null, false, component);
    }
    public static AdapterDropDownViewBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterDropDownViewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up or creates the binding for a view already inflated from the drop-down layout
        // and casts it to this type.
        return (AdapterDropDownViewBinding)bind(component, view, R.layout.adapter_drop_down_view);
    }
}
