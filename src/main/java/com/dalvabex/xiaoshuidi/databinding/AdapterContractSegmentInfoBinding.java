/*
 * Declares the view fields and the two bindable variables of a contract segment row, plus the
 * static ways to obtain one. The inflate overloads inflate the segment layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view already inflated from
 * that layout. The concrete subclass fills the fields from the layout's tagged views and
 * implements the setters that store a variable and schedule a rebind.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;

public abstract class AdapterContractSegmentInfoBinding extends ViewDataBinding {

    /**
     * Receives the view model's title as its text.
     */
    @NonNull
    public final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView mctvIndex;
    /**
     * Receives the view model's cycle text.
     */
    @NonNull
    public final android.widget.TextView tvDate;
    /**
     * Receives the bean's pay method name through setMcv_value.
     */
    @NonNull
    public final com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView vtvReceivableCycle;
    /**
     * Receives the bean's actual monthly rent, already turned into a string.
     */
    @NonNull
    public final com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView vtvReceivableRent;
    /**
     * Receives the bean's monthly rent, already turned into a string.
     */
    @NonNull
    public final com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView vtvRent;
    /**
     * Set this only through setViewModel, which also flags a rebind; writing the field directly
     * leaves the views unchanged.
     */
    @Bindable
    protected com.dalvabex.xiaoshuidi.bean.viewmodel.SegmentContractViewModel mViewModel;
    @Bindable
    protected com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.SegmentsBean mBean;

    protected AdapterContractSegmentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView mctvIndex
        , android.widget.TextView tvDate
        , com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView vtvReceivableCycle
        , com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView vtvReceivableRent
        , com.dalvabex.xiaoshuidi.widget.mycustomview.VerticalTextView vtvRent
    ) {
        // The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.mctvIndex = mctvIndex;
        this.tvDate = tvDate;
        this.vtvReceivableCycle = vtvReceivableCycle;
        this.vtvReceivableRent = vtvReceivableRent;
        this.vtvRent = vtvRent;
    }
    /**
     * Implementations store the value, null included, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable com.dalvabex.xiaoshuidi.bean.viewmodel.SegmentContractViewModel ViewModel);
    @Nullable
    public com.dalvabex.xiaoshuidi.bean.viewmodel.SegmentContractViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setBean(@Nullable com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.SegmentsBean Bean);
    @Nullable
    public com.dalvabex.xiaoshuidi.bean.ContractInfoBean.ContractBean.SegmentsBean getBean() {
        return mBean;
    }
    @NonNull
    public static AdapterContractSegmentInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterContractSegmentInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout params and the row is not added
        // to it.
        return androidx.databinding.ViewDataBinding.<AdapterContractSegmentInfoBinding>inflateInternal(inflater, R.layout.adapter_contract_segment_info, root, attachToRoot, component);
    }
    @NonNull
    public static AdapterContractSegmentInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterContractSegmentInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view gets no parent layout params.
        return androidx.databinding.ViewDataBinding.<AdapterContractSegmentInfoBinding>inflateInternal(inflater, R.layout.adapter_contract_segment_info, null, false, component);
    }
    public static AdapterContractSegmentInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterContractSegmentInfoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up or creates the binding for a view already inflated from the segment layout and
        // casts it to this type.
        return (AdapterContractSegmentInfoBinding)bind(component, view, R.layout.adapter_contract_segment_info);
    }
}
