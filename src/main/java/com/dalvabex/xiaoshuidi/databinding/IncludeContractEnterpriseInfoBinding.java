/*
 * Base binding for the enterprise info layout. It holds a bindable CustomerCompany and exposes no
 * views. Static inflate and bind methods create a binding for include_contract_enterprise_info or
 * attach one to an existing view, and the subclass implements setBean to push the company fields
 * into the layout.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.CustomerCompany;

public abstract class IncludeContractEnterpriseInfoBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setBean and read back by getBean; null until a bean is set.
     */
    @Bindable
    protected CustomerCompany mBean;

    protected IncludeContractEnterpriseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // No views are passed up because every bound view is held privately by the subclass.
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setBean(@Nullable CustomerCompany Bean);
    @Nullable
    public CustomerCompany getBean() {
        return mBean;
    }

    @NonNull
    public static IncludeContractEnterpriseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeContractEnterpriseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component and the layout id are handed to inflateInternal, which builds the binding
        // for the inflated view.
        return ViewDataBinding.<IncludeContractEnterpriseInfoBinding>inflateInternal(inflater, R.layout.include_contract_enterprise_info, root, attachToRoot, component);
    }
    @NonNull
    public static IncludeContractEnterpriseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeContractEnterpriseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent; the caller must add the returned root to a hierarchy.
        return ViewDataBinding.<IncludeContractEnterpriseInfoBinding>inflateInternal(inflater, R.layout.include_contract_enterprise_info, null, false, component);
    }
    public static IncludeContractEnterpriseInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeContractEnterpriseInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The result depends on the layout of view, which must be include_contract_enterprise_info
        // for the cast to hold.
        return (IncludeContractEnterpriseInfoBinding)bind(component, view, R.layout.include_contract_enterprise_info);
    }
}
