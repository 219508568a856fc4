/*
 * Gives typed access to one row built from the adapter_incidentals layout: a delete ImageView, two
 * fee TextViews, and the FeeBean the row shows. The static inflate and bind methods create the
 * binding for that layout. A subclass implements setBean, stores the bean and writes its fields
 * into the views on the next rebind. Callers get an instance from a factory here, then call
 * setBean to fill the row.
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
 * Each view field is assigned once in the constructor and never reassigned, so holders can keep
 * them for click listeners or direct edits.
 */
public abstract class AdapterIncidentalsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final TextView tvFeeName;
    @NonNull
    public final TextView tvFeeType;
    /**
     * Read by getBean and by the subclass's rebind. It changes only through setBean, which also
     * marks the binding dirty, so assigning it directly would not refresh the views.
     */
    @Bindable
    protected ContractInfoBean.ContractBean.FeeBean mBean;

    protected AdapterIncidentalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView ivDelete, TextView tvFeeName, TextView tvFeeType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDelete = ivDelete;
        this.tvFeeName = tvFeeName;
        this.tvFeeType = tvFeeType;
    }

    /**
     * Passing null is allowed: the next rebind then writes null strings to the TextViews and a
     * price of 0.0 to the custom view.
     */
    public abstract void setBean(@Nullable ContractInfoBean.ContractBean.FeeBean bean);

    @Nullable
    public ContractInfoBean.ContractBean.FeeBean getBean() {
        return mBean;
    }

    @NonNull
    public static AdapterIncidentalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterIncidentalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here, so every instance is built over adapter_incidentals.
        return ViewDataBinding.<AdapterIncidentalsBinding>inflateInternal(inflater, R.layout.adapter_incidentals, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterIncidentalsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterIncidentalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdapterIncidentalsBinding>inflateInternal(inflater, R.layout.adapter_incidentals, null, false, component);
    }

    /**
     * Builds the binding over a view already inflated from adapter_incidentals.
     */
    public static AdapterIncidentalsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterIncidentalsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only if view was inflated from adapter_incidentals. Another layout
        // yields a binding of a different type.
        return (AdapterIncidentalsBinding) bind(component, view, R.layout.adapter_incidentals);
    }
}
