/*
 * Abstract binding type for the fragment_tenant_bill layout. It exposes three MyCheckedTextView
 * headers and three RecyclerViews as public final fields, named for pending, future and completed
 * bills. It declares no bindable variable, so callers use it only to reach these views. Static
 * inflate and bind factories create or wrap the layout through ViewDataBinding, using
 * DataBindingUtil's default component when none is given.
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

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;

public abstract class FragmentTenantBillBinding extends ViewDataBinding {
    @NonNull
    public final MyCheckedTextView mctvCompletedBill;
    @NonNull
    public final MyCheckedTextView mctvFutureBill;
    @NonNull
    public final MyCheckedTextView mctvPendingBill;
    @NonNull
    public final RecyclerView recyclerViewCompleted;
    @NonNull
    public final RecyclerView recyclerViewFuture;
    @NonNull
    public final RecyclerView recyclerViewPending;

    /**
     * Both groups take the order completed, future, pending. The subclass must pass its slots in
     * that same order, or the fields would point at the wrong views.
     */
    protected FragmentTenantBillBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyCheckedTextView mctvCompletedBill
        , MyCheckedTextView mctvFutureBill
        , MyCheckedTextView mctvPendingBill
        , RecyclerView recyclerViewCompleted
        , RecyclerView recyclerViewFuture
        , RecyclerView recyclerViewPending
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mctvCompletedBill = mctvCompletedBill;
        this.mctvFutureBill = mctvFutureBill;
        this.mctvPendingBill = mctvPendingBill;
        this.recyclerViewCompleted = recyclerViewCompleted;
        this.recyclerViewFuture = recyclerViewFuture;
        this.recyclerViewPending = recyclerViewPending;
    }

    @NonNull
    public static FragmentTenantBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates into root, attaching the result only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTenantBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentTenantBillBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tenant_bill, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTenantBillBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the layout is inflated detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTenantBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentTenantBillBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tenant_bill, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentTenantBillBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout rather than creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTenantBillBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentTenantBillBinding)bind(bindingComponent, view, R.layout.fragment_tenant_bill);
    }
}
