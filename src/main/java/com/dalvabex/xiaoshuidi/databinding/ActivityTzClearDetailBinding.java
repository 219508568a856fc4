/*
 * Declares the view references and two bindable variables for the activity_tz_clear_detail layout,
 * along with static factories that inflate or bind that layout through ViewDataBinding. Each
 * public final field holds a view handed over by a subclass constructor, so the references are
 * fixed once the binding is built. The bean and the view model sit in protected fields that
 * subclasses fill through the abstract setters, and the getters here only return them. The inflate
 * and bind overloads without a component argument pass DataBindingUtil's default component to the
 * overloads that take one.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.SurrenderBillBean;
import com.dalvabex.xiaoshuidi.bean.viewmodel.SurrenderBillViewModel;
import com.dalvabex.xiaoshuidi.mvcwidget.NodeLayout2;

/**
 * Abstract, so a subclass supplies setBean and setViewModel; callers get an instance through
 * inflate or bind rather than a constructor.
 */
public abstract class ActivityTzClearDetailBinding extends ViewDataBinding {
    @NonNull
    public final CardView approvalRecord;
    @NonNull
    public final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01 mcvBankArea;
    @NonNull
    public final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01 mcvBankCardNo;
    @NonNull
    public final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mcvBankName;
    @NonNull
    public final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mcvPaymentMode;
    @NonNull
    public final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mcvReceivableTotal;
    @NonNull
    public final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mcvRefundableTotal;
    @NonNull
    public final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mcvRoomAssets;
    @NonNull
    public final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView mcvSurrender;
    @NonNull
    public final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01 mcvSurrenderNumber;
    @NonNull
    public final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mcvSurrenderReason;
    @NonNull
    public final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01 mcvSurrenderRemark;
    @NonNull
    public final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mcvSurrenderTime;
    @NonNull
    public final NodeLayout2 nodeLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewReceivable;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewRefundable;
    @NonNull
    public final TextView tvAddReceive;
    @NonNull
    public final TextView tvAddRefund;
    @NonNull
    public final TextView tvTotal;
    /**
     * Protected so a subclass setter can store it; getBean returns whatever was last stored, which
     * is null until a setter runs.
     */
    @Bindable
    protected SurrenderBillBean.DataBean mBean;
    @Bindable
    protected SurrenderBillViewModel mViewModel;

    /**
     * Stores each view exactly as the subclass passes it, in the same order as the parameter list;
     * _localFieldCount goes straight to ViewDataBinding.
     */
    protected ActivityTzClearDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView approvalRecord, com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01 mcvBankArea
        , com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01 mcvBankCardNo, com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mcvBankName
        , com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mcvPaymentMode, com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mcvReceivableTotal
        , com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mcvRefundableTotal, com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mcvRoomAssets
        , com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView mcvSurrender, com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01 mcvSurrenderNumber
        , com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mcvSurrenderReason, com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01 mcvSurrenderRemark
        , com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03 mcvSurrenderTime, NodeLayout2 nodeLayout
        , android.support.v7.widget.RecyclerView recyclerViewReceivable, android.support.v7.widget.RecyclerView recyclerViewRefundable
        , TextView tvAddReceive, TextView tvAddRefund, TextView tvTotal
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.approvalRecord = approvalRecord;
        this.mcvBankArea = mcvBankArea;
        this.mcvBankCardNo = mcvBankCardNo;
        this.mcvBankName = mcvBankName;
        this.mcvPaymentMode = mcvPaymentMode;
        this.mcvReceivableTotal = mcvReceivableTotal;
        this.mcvRefundableTotal = mcvRefundableTotal;
        this.mcvRoomAssets = mcvRoomAssets;
        this.mcvSurrender = mcvSurrender;
        this.mcvSurrenderNumber = mcvSurrenderNumber;
        this.mcvSurrenderReason = mcvSurrenderReason;
        this.mcvSurrenderRemark = mcvSurrenderRemark;
        this.mcvSurrenderTime = mcvSurrenderTime;
        this.nodeLayout = nodeLayout;
        this.recyclerViewReceivable = recyclerViewReceivable;
        this.recyclerViewRefundable = recyclerViewRefundable;
        this.tvAddReceive = tvAddReceive;
        this.tvAddRefund = tvAddRefund;
        this.tvTotal = tvTotal;
    }
    public abstract void setBean(@Nullable SurrenderBillBean.DataBean Bean);
    /**
     * Returns the field as stored, with no fallback, so callers must handle null.
     */
    @Nullable
    public SurrenderBillBean.DataBean getBean() {
        return mBean;
    }

    public abstract void setViewModel(@Nullable SurrenderBillViewModel ViewModel);
    /**
     * Like getBean, returns the stored view model, or null before setViewModel has run.
     */
    @Nullable
    public SurrenderBillViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * root is required here; with attachToRoot false, LayoutInflater uses root only for layout
     * parameters and does not add the view to it.
     */
    @NonNull
    public static ActivityTzClearDetailBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload taking an explicit component; the non-deprecated overload above calls it
     * with the default component.
     */
    @Deprecated
    @NonNull
    public static ActivityTzClearDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityTzClearDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tz_clear_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTzClearDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTzClearDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so LayoutInflater does not apply the XML
        // root's layout parameters until the view is added somewhere.
        return (ActivityTzClearDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tz_clear_detail, null, false, component);
    }
    /**
     * Creates a binding for a view already inflated from activity_tz_clear_detail, using the
     * default component.
     */
    public static ActivityTzClearDetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTzClearDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which layout the view belongs to, and the result is
        // cast to this abstract type.
        return (ActivityTzClearDetailBinding)bind(component, view, R.layout.activity_tz_clear_detail);
    }
}
