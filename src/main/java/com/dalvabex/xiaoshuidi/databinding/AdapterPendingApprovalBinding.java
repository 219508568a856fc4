/*
 * Gives typed access to one adapter_pending_approval row: three MyCheckedTextViews and three
 * TextViews. It also holds two bindable variables, an ApprovalBean and an ApprovalViewModel. The
 * static inflate and bind methods create the binding for that layout. A subclass implements both
 * setters and decides how the two variables reach the views. Callers create an instance through a
 * factory, then set the bean and the view model before the row is shown.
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
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ApprovalBean;
import com.dalvabex.xiaoshuidi.bean.viewmodel.ApprovalViewModel;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;

/**
 * The six view fields are set once in the constructor. They give callers direct access to the
 * agree, reject and status controls and to the three texts.
 */
public abstract class AdapterPendingApprovalBinding extends ViewDataBinding {
    @NonNull
    public final MyCheckedTextView mctvAgree;
    @NonNull
    public final MyCheckedTextView mctvReject;
    @NonNull
    public final MyCheckedTextView mctvStatus;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvPeriod;
    @NonNull
    public final TextView tvUserName;
    /**
     * Returned by getBean and stored by the subclass's setBean.
     */
    @Bindable
    protected ApprovalBean mBean;
    /**
     * A second bindable variable alongside the bean. It is read through getViewModel and assigned
     * through setViewModel.
     */
    @Bindable
    protected ApprovalViewModel mViewModel;

    protected AdapterPendingApprovalBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            MyCheckedTextView mctvAgree, MyCheckedTextView mctvReject, MyCheckedTextView mctvStatus, TextView tvAddress, TextView tvPeriod, TextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mctvAgree = mctvAgree;
        this.mctvReject = mctvReject;
        this.mctvStatus = mctvStatus;
        this.tvAddress = tvAddress;
        this.tvPeriod = tvPeriod;
        this.tvUserName = tvUserName;
    }

    /**
     * Abstract, so the concrete binding decides how a new bean is stored and when views update.
     * Null is permitted by the annotation.
     */
    public abstract void setBean(@Nullable ApprovalBean bean);

    @Nullable
    public ApprovalBean getBean() {
        return mBean;
    }

    /**
     * Independent of setBean, so the two variables can be set in either order and each has its own
     * setter.
     */
    public abstract void setViewModel(@Nullable ApprovalViewModel viewModel);

    @Nullable
    public ApprovalViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AdapterPendingApprovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterPendingApprovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload reaches this call, so the layout is always
        // adapter_pending_approval.
        return ViewDataBinding.<AdapterPendingApprovalBinding>inflateInternal(inflater, R.layout.adapter_pending_approval, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterPendingApprovalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterPendingApprovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdapterPendingApprovalBinding>inflateInternal(inflater, R.layout.adapter_pending_approval, null, false, component);
    }

    /**
     * Builds the binding over a view already inflated from adapter_pending_approval.
     */
    public static AdapterPendingApprovalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterPendingApprovalBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view came from adapter_pending_approval. Another layout yields
        // a different binding type.
        return (AdapterPendingApprovalBinding) bind(component, view, R.layout.adapter_pending_approval);
    }
}
