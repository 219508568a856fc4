/*
 * Declares the typed binding for the surrender approval detail layout. It holds public final
 * references to that layout's views and two bindable variables, a BillDataBean2 bean and a
 * SurrenderApprovalViewModel. Callers get an instance from inflate, which inflates
 * R.layout.activity_surrender_approval_detail, or from bind, which wraps a view already inflated
 * from it. Either route yields a concrete subclass, since this class is abstract. The setters are
 * left abstract so the subclass can mark dirty state and schedule a rebind, while the getters
 * return whatever the setter last stored.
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
import com.dalvabex.xiaoshuidi.bean.BillDataBean2;
import com.dalvabex.xiaoshuidi.bean.viewmodel.SurrenderApprovalViewModel;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

/**
 * Extends ViewDataBinding, which owns the rebind scheduling; this type adds only the view fields,
 * the two variables and the static factories.
 */
public abstract class ActivitySurrenderApprovalDetailBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so a binding points at the same
   * view objects for its whole life; getting other views means inflating or binding a new
   * instance.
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

  @NonNull
  public final MyCustomView03 mcvAssets;

  @NonNull
  public final MyCustomView01 mcvBankArea;

  @NonNull
  public final MyCustomView01 mcvBankCardNo;

  @NonNull
  public final MyCustomView03 mcvBankName;

  @NonNull
  public final MyCheckedTextView mcvBottomLeft;

  @NonNull
  public final MyCheckedTextView mcvBottomRight;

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
   * Last value passed to setBean, possibly null; getBean returns it exactly as stored.
   */
  @Bindable
  protected BillDataBean2 mBean;

  @Bindable
  protected SurrenderApprovalViewModel mViewModel;

  /**
   * Receives every view already resolved by the subclass, so the argument order must match the
   * field list; swapping two arguments of the same type, such as two RecyclerView slots, would
   * still compile but wire the wrong views.
   */
  protected ActivitySurrenderApprovalDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentApprovalRecord, EditText mEtRemark,
      RecyclerView mRecyclerViewAttachment, RecyclerView mRecyclerViewReceive,
      RecyclerView mRecyclerViewRefund, MyCustomView03 mcvAssets, MyCustomView01 mcvBankArea,
      MyCustomView01 mcvBankCardNo, MyCustomView03 mcvBankName, MyCheckedTextView mcvBottomLeft,
      MyCheckedTextView mcvBottomRight, MyCustomView03 mcvPaymentMode,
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
    this.mcvAssets = mcvAssets;
    this.mcvBankArea = mcvBankArea;
    this.mcvBankCardNo = mcvBankCardNo;
    this.mcvBankName = mcvBankName;
    this.mcvBottomLeft = mcvBottomLeft;
    this.mcvBottomRight = mcvBottomRight;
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
   * Abstract so the subclass can flag the bean as dirty and request a rebind; writing mBean
   * directly would change getBean without refreshing any view.
   */
  public abstract void setBean(@Nullable BillDataBean2 bean);

  @Nullable
  public BillDataBean2 getBean() {
    return mBean;
  }

  public abstract void setViewModel(@Nullable SurrenderApprovalViewModel viewModel);

  @Nullable
  public SurrenderApprovalViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; the four-argument overload does the actual inflation.
   */
  @NonNull
  public static ActivitySurrenderApprovalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySurrenderApprovalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this fixed layout resource, and the returned binding is typed as
    // this class because the layout is bound to it.
    return ViewDataBinding.<ActivitySurrenderApprovalDetailBinding>inflateInternal(inflater, R.layout.activity_surrender_approval_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout params from a
   * container until it is added somewhere.
   */
  @NonNull
  public static ActivitySurrenderApprovalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySurrenderApprovalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySurrenderApprovalDetailBinding>inflateInternal(inflater, R.layout.activity_surrender_approval_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_surrender_approval_detail instead of inflating a
   * new one.
   */
  @NonNull
  public static ActivitySurrenderApprovalDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySurrenderApprovalDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because the base bind resolves this layout id to this binding type; a
    // view from another layout cannot yield this type.
    return (ActivitySurrenderApprovalDetailBinding)bind(component, view, R.layout.activity_surrender_approval_detail);
  }
}
