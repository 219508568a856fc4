/*
 * Declares the binding for a home page data item whose one view is a custom VerticalTextView. The
 * static inflate overloads inflate that layout, and the bind overloads attach to a view already
 * inflated from it. The layout declares no variables, so the binding only exposes the view.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;

public abstract class AdapterHomepageDataBinding extends ViewDataBinding {

    @NonNull
    public final com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView verticalTv;

    protected AdapterHomepageDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView verticalTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The subclass passes binding slot 0 here, so verticalTv is also the layout's root view.
        this.verticalTv = verticalTv;
    }
    @NonNull
    public static AdapterHomepageDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterHomepageDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the item is added to root, or root only supplies layout
        // params.
        return androidx.databinding.ViewDataBinding.<AdapterHomepageDataBinding>inflateInternal(inflater, R.layout.adapter_homepage_data, root, attachToRoot, component);
    }
    @NonNull
    public static AdapterHomepageDataBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterHomepageDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated view gets no parent layout params.
        return androidx.databinding.ViewDataBinding.<AdapterHomepageDataBinding>inflateInternal(inflater, R.layout.adapter_homepage_data, null, false, component);
    }
    public static AdapterHomepageDataBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterHomepageDataBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up or creates the binding for a view already inflated from the home page data
        // layout and casts it to this type.
        return (AdapterHomepageDataBinding)bind(component, view, R.layout.adapter_homepage_data);
    }
}
