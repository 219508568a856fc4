/*
 * Declares the typed binding for the surrender clearing detail layout,
 * R.layout.activity_surrender_clearing_detail2. It exposes its views as public final fields and
 * holds two bindable variables, a SurrenderBillBean.DataBean and a SurrenderBillViewModel. inflate
 * builds a new view tree from the layout, while bind wraps one already inflated from it. Both
 * return a concrete subclass typed as this class. The setters are abstract so the subclass can
 * react to new values, and the getters return the stored fields.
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
import com.dalvabex.xiaoshuidi.bean.SurrenderBillBean;
import com.dalvabex.xiaoshuidi.bean.viewmodel.SurrenderBillViewModel;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

/**
 * Extends ViewDataBinding, which provides rebind scheduling; this type adds the view fields, the
 * variables and the factories.
 */
public abstract class ActivitySurrenderClearingDetail2Binding extends ViewDataBinding {
  /**
   * Every view field is final and set once by the constructor, so a binding keeps the same view
   * objects for its whole life.
   */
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

  /**
   * mcvActualClearedTime and the single mcvBottom are the fields in which this layout differs from
   * the approval detail binding, which has mcvBottomLeft and mcvBottomRight instead.
   */
  @NonNull
  public final MyCustomView03 mcvActualClearedTime;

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
   * Typed as the nested DataBean, not the outer SurrenderBillBean, so callers must pass the inner
   * object; it may be null.
   */
  @Bindable
  protected SurrenderBillBean.DataBean mBean;

  @Bindable
  protected SurrenderBillViewModel mViewModel;

  /**
   * The subclass passes every resolved view in this exact order. Several arguments share a type,
   * such as the MyCustomView03 slots, so a swapped pair would still compile but bind the wrong
   * view.
   */
  protected ActivitySurrenderClearingDetail2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentApprovalRecord, EditText mEtRemark,
      RecyclerView mRecyclerViewAttachment, RecyclerView mRecyclerViewReceive,
      RecyclerView mRecyclerViewRefund, MyCustomView03 mcvActualClearedTime,
      MyCustomView03 mcvAssets, MyCustomView01 mcvBankArea, MyCustomView01 mcvBankCardNo,
      MyCustomView03 mcvBankName, MyCheckedTextView mcvBottom, MyCustomView03 mcvPaymentMode,
      MyCustomView03 mcvReceivableTotal, MyCustomView03 mcvRefundableTotal,
      MyCustomView03 mcvRemarkTitle, MyCustomView01 mcvSurrenderNumber,
      MyCustomView03 mcvSurrenderReason, MyCustomView03 mcvSurrenderRemarkTitle,
      MyCustomView03 mcvSurrenderTime, TextView tvAddReceive, TextView tvAddRefund,
      TextView tvSurrenderRemark, TextView tvTip, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentApprovalRecord = fragmentApprovalRecord;
    this.mEtRemark = mEtRemark;
    this.mRecyclerViewAttachment = mRecyclerViewAttachment;
    this.mRecyclerViewReceive = mRecyclerViewReceive;
    this.mRecyclerViewRefund = mRecyclerViewRefund;
    this.mcvActualClearedTime = mcvActualClearedTime;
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

  /**
   * Abstract, so the subclass decides how a new bean reaches the views; writing mBean directly
   * changes only what getBean returns.
   */
  public abstract void setBean(@Nullable SurrenderBillBean.DataBean bean);

  @Nullable
  public SurrenderBillBean.DataBean getBean() {
    return mBean;
  }

  public abstract void setViewModel(@Nullable SurrenderBillViewModel viewModel);

  @Nullable
  public SurrenderBillViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component and defers to the four-argument overload.
   */
  @NonNull
  public static ActivitySurrenderClearingDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySurrenderClearingDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this fixed layout, and the result is typed as this class because
    // the layout is bound to it.
    return ViewDataBinding.<ActivitySurrenderClearingDetail2Binding>inflateInternal(inflater, R.layout.activity_surrender_clearing_detail2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no container layout params are applied.
   */
  @NonNull
  public static ActivitySurrenderClearingDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySurrenderClearingDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySurrenderClearingDetail2Binding>inflateInternal(inflater, R.layout.activity_surrender_clearing_detail2, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_surrender_clearing_detail2 rather than inflating
   * again.
   */
  @NonNull
  public static ActivitySurrenderClearingDetail2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySurrenderClearingDetail2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because the base bind maps this layout id to this binding type; a view
    // from another layout cannot produce this type.
    return (ActivitySurrenderClearingDetail2Binding)bind(component, view, R.layout.activity_surrender_clearing_detail2);
  }
}
