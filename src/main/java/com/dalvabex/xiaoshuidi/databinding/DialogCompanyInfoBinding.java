/*
 * Declares the binding for the company info dialog layout. It exposes no views as fields and
 * carries one bindable CustomerCompanyListBean. setBean is left to a subclass. The static inflate
 * and bind overloads all resolve to the dialog_company_info layout, and the shorter ones pass
 * DataBindingUtil's default component.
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

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ContractConfigBean;

public abstract class DialogCompanyInfoBinding extends ViewDataBinding {
    @Bindable
    protected ContractConfigBean.CustomerCompanyListBean mBean;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, and no view is stored at this level.
     */
    protected DialogCompanyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setBean(@Nullable ContractConfigBean.CustomerCompanyListBean Bean);
    @Nullable
    public ContractConfigBean.CustomerCompanyListBean getBean() {
        return mBean;
    }
    @NonNull
    public static DialogCompanyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCompanyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogCompanyInfoBinding)inflateInternal(inflater, R.layout.dialog_company_info, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates detached from any parent, so the caller must place the returned root view itself.
     */
    @NonNull
    public static DialogCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCompanyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogCompanyInfoBinding)inflateInternal(inflater, R.layout.dialog_company_info, null, false, bindingComponent);
    }
    /**
     * Attaches this binding to a view that was already inflated from dialog_company_info.
     */
    @NonNull
    public static DialogCompanyInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCompanyInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogCompanyInfoBinding)bind(bindingComponent, view, R.layout.dialog_company_info);
    }
}
