/*
 * Base binding for the contract amount total layout. It exposes a title view and five amount
 * views, and holds a bindable SegmentContractViewModel. Static inflate and bind methods create a
 * binding for include_contract_amount_total_info or attach one to an existing view, and
 * IncludeContractAmountTotalInfoBindingImpl supplies setViewModel and the update pass.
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
import com.dalvabex.xiaoshuidi.bean.viewmodel.SegmentContractViewModel;

public abstract class IncludeContractAmountTotalInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView vtvDeposit;
    @NonNull
    public final com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView vtvDiscount;
    @NonNull
    public final com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView vtvFreeRent;
    @NonNull
    public final com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView vtvIncidental;
    @NonNull
    public final com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView vtvRent;
    /**
     * Protected so the subclass's setViewModel can write it; getViewModel reads it back and
     * returns null until one is set.
     */
    @Bindable
    protected SegmentContractViewModel mViewModel;

    /**
     * The views arrive already located by the subclass's mapBindings call and are stored once; as
     * final fields they are never replaced.
     */
    protected IncludeContractAmountTotalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvTitle
        , com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView vtvDeposit
        , com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView vtvDiscount
        , com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView vtvFreeRent
        , com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView vtvIncidental
        , com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView vtvRent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.vtvDeposit = vtvDeposit;
        this.vtvDiscount = vtvDiscount;
        this.vtvFreeRent = vtvFreeRent;
        this.vtvIncidental = vtvIncidental;
        this.vtvRent = vtvRent;
    }
    public abstract void setViewModel(@Nullable SegmentContractViewModel ViewModel);
    @Nullable
    public SegmentContractViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static IncludeContractAmountTotalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, passing the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeContractAmountTotalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root, attaching it only when attachToRoot is
        // true, and returns the binding for the inflated view.
        return ViewDataBinding.<IncludeContractAmountTotalInfoBinding>inflateInternal(inflater, R.layout.include_contract_amount_total_info, root, attachToRoot, component);
    }
    @NonNull
    public static IncludeContractAmountTotalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeContractAmountTotalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view to a
        // hierarchy itself.
        return ViewDataBinding.<IncludeContractAmountTotalInfoBinding>inflateInternal(inflater, R.layout.include_contract_amount_total_info, null, false, component);
    }
    public static IncludeContractAmountTotalInfoBinding bind(@NonNull View view) {
        // Attaches a binding to a view already inflated from this layout instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeContractAmountTotalInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from include_contract_amount_total_info; the layout
        // of the view decides which binding object comes back.
        return (IncludeContractAmountTotalInfoBinding)bind(component, view, R.layout.include_contract_amount_total_info);
    }
}
