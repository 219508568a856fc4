/*
 * Declares the view references and two bindable variables, a ChangeRoomInfoBean and a
 * ChangeRoomSettlementViewModel, for the activity_surrender_contract2 layout, and leaves setBean
 * and setViewModel to a subclass. The inflate methods create that layout, and the bind methods
 * attach to a view that is already inflated. Both return this type as built by ViewDataBinding.
 * Callers then use the public view fields directly and push data through the setters, while
 * getBean and getViewModel return whatever was last stored.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean;
import com.dalvabex.xiaoshuidi.bean.viewmodel.ChangeRoomSettlementViewModel;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

/**
 * Holds references only; updating views from mBean and mViewModel is left to the subclass behind
 * the abstract setters.
 */
public abstract class ActivitySurrenderContract2Binding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fragmentApprovalRecord;
    @NonNull
    public final EditText mEtRemark;
    @NonNull
    public final RecyclerView mRecyclerViewAttachment;
    @NonNull
    public final RecyclerView mRecyclerViewReceive;
    @NonNull
    public final RecyclerView mRecyclerViewRefund;
    @NonNull
    public final MyCustomView03 mcvAssets;
    @NonNull
    public final MyCustomView01 mcvBankArea;
    @NonNull
    public final MyCustomView01 mcvBankCardNo;
    @NonNull
    public final MyCustomView03 mcvBankName;
    @NonNull
    public final MyCheckedTextView mcvBottom;
    @NonNull
    public final MyCustomView03 mcvPaymentMode;
    @NonNull
    public final MyCustomView03 mcvReceivableTotal;
    @NonNull
    public final MyCustomView03 mcvRefundableTotal;
    @NonNull
    public final MyCustomView03 mcvRemarkTitle;
    @NonNull
    public final MyCustomView01 mcvSurrenderNumber;
    @NonNull
    public final MyCustomView03 mcvSurrenderReason;
    @NonNull
    public final MyCustomView03 mcvSurrenderRemarkTitle;
    @NonNull
    public final MyCustomView03 mcvSurrenderTime;
    @NonNull
    public final TextView tvAddReceive;
    @NonNull
    public final TextView tvAddRefund;
    @NonNull
    public final TextView tvSurrenderRemark;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTotal;
    /**
     * Set only through a subclass setter and read back by getBean; it stays null until a bean is
     * set.
     */
    @Bindable
    protected ChangeRoomInfoBean mBean;
    /**
     * Set only through a subclass setter and read back by getViewModel; it stays null until a view
     * model is set.
     */
    @Bindable
    protected ChangeRoomSettlementViewModel mViewModel;

    /**
     * Arguments arrive in a fixed order that subclasses must match exactly, because each one is
     * assigned to the field of the same name. _localFieldCount is passed on unchanged to
     * ViewDataBinding.
     */
    protected ActivitySurrenderContract2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout fragmentApprovalRecord, EditText mEtRemark, RecyclerView mRecyclerViewAttachment,
        RecyclerView mRecyclerViewReceive, RecyclerView mRecyclerViewRefund, MyCustomView03 mcvAssets,
        MyCustomView01 mcvBankArea, MyCustomView01 mcvBankCardNo, MyCustomView03 mcvBankName,
        MyCheckedTextView mcvBottom, MyCustomView03 mcvPaymentMode, MyCustomView03 mcvReceivableTotal,
        MyCustomView03 mcvRefundableTotal, MyCustomView03 mcvRemarkTitle, MyCustomView01 mcvSurrenderNumber,
        MyCustomView03 mcvSurrenderReason, MyCustomView03 mcvSurrenderRemarkTitle, MyCustomView03 mcvSurrenderTime,
        TextView tvAddReceive, TextView tvAddRefund, TextView tvSurrenderRemark, TextView tvTip, TextView tvTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentApprovalRecord = fragmentApprovalRecord;
        this.mEtRemark = mEtRemark;
        this.mRecyclerViewAttachment = mRecyclerViewAttachment;
        this.mRecyclerViewReceive = mRecyclerViewReceive;
        this.mRecyclerViewRefund = mRecyclerViewRefund;
        this.mcvAssets = mcvAssets;
        this.mcvBankArea = mcvBankArea;
        this.mcvBankCardNo = mcvBankCardNo;
        this.mcvBankName = mcvBankName;
        this.mcvBottom = mcvBottom;
        this.mcvPaymentMode = mcvPaymentMode;
        this.mcvReceivableTotal = mcvReceivableTotal;
        this.mcvRefundableTotal = mcvRefundableTotal;
        this.mcvRemarkTitle = mcvRemarkTitle;
        this.mcvSurrenderNumber = mcvSurrenderNumber;
        this.mcvSurrenderReason = mcvSurrenderReason;
        this.mcvSurrenderRemarkTitle = mcvSurrenderRemarkTitle;
        this.mcvSurrenderTime = mcvSurrenderTime;
        this.tvAddReceive = tvAddReceive;
        this.tvAddRefund = tvAddRefund;
        this.tvSurrenderRemark = tvSurrenderRemark;
        this.tvTip = tvTip;
        this.tvTotal = tvTotal;
    }

    public abstract void setBean(@Nullable ChangeRoomInfoBean bean);

    @Nullable
    public ChangeRoomInfoBean getBean() {
        return mBean;
    }

    public abstract void setViewModel(@Nullable ChangeRoomSettlementViewModel viewModel);

    @Nullable
    public ChangeRoomSettlementViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil.
     */
    @NonNull
    public static ActivitySurrenderContract2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySurrenderContract2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_surrender_contract2 into root, attaches it
        // only when attachToRoot is true, and returns the typed binding.
        return ViewDataBinding.<ActivitySurrenderContract2Binding>inflateInternal(inflater, R.layout.activity_surrender_contract2, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySurrenderContract2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySurrenderContract2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with false means the root gets no layout params from a container.
        return ViewDataBinding.<ActivitySurrenderContract2Binding>inflateInternal(inflater, R.layout.activity_surrender_contract2, null, false, component);
    }
    /**
     * Intended for a view already inflated from activity_surrender_contract2, and uses the default
     * component.
     */
    public static ActivitySurrenderContract2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySurrenderContract2Binding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for the view, and the cast
        // narrows the result to this type.
        return (ActivitySurrenderContract2Binding)bind(component, view, R.layout.activity_surrender_contract2);
    }
}
