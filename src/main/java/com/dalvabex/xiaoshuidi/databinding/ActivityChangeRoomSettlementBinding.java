/*
 * Binds the activity_change_room_settlement layout to typed references for its custom views, radio
 * button, two RecyclerViews, one for receivable rows and one for refundable rows, and its text
 * views. It exposes two bindable variables: bean, a ChangeRoomInfoBean, and viewModel, a
 * ChangeRoomSettlementViewModel. Their setters are abstract, so a concrete subclass supplies the
 * code that stores them and refreshes the views. Every static inflate and bind overload that takes
 * no component fills one in from DataBindingUtil.getDefaultComponent(), then calls the overload
 * that takes a component and casts the result to this type.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean;
import com.dalvabex.xiaoshuidi.bean.viewmodel.ChangeRoomSettlementViewModel;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

public abstract class ActivityChangeRoomSettlementBinding extends ViewDataBinding {
  @NonNull
  public final MyCustomView03 mctChangeRoomDate;

  @NonNull
  public final MyCustomView03 mcvChangeRoomReason;

  @NonNull
  public final MyCustomView03 mcvChangeRoomType;

  @NonNull
  public final MyCustomView03 mcvNewRoom;

  @NonNull
  public final MyCustomView03 mcvReceivableTotal;

  @NonNull
  public final MyCustomView03 mcvRefundableTotal;

  @NonNull
  public final MyCustomView01 mcvRemark;

  @NonNull
  public final RadioButton rbIgnoreRecord;

  @NonNull
  public final RecyclerView recyclerViewReceivable;

  @NonNull
  public final RecyclerView recyclerViewRefundable;

  @NonNull
  public final TextView tvAddReceive;

  @NonNull
  public final TextView tvAddRefund;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTotal;

  /**
   * Backs the bean variable. It stays null until setBean runs, and getBean returns it unchanged.
   */
  @Bindable
  protected ChangeRoomInfoBean mBean;

  /**
   * Backs the viewModel variable. It stays null until setViewModel runs, and getViewModel returns
   * it unchanged.
   */
  @Bindable
  protected ChangeRoomSettlementViewModel mViewModel;

  /**
   * Takes the views in the same order as the fields are declared. The caller must already have
   * cast each one to MyCustomView03, MyCustomView01, RadioButton, RecyclerView or TextView.
   */
  protected ActivityChangeRoomSettlementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyCustomView03 mctChangeRoomDate, MyCustomView03 mcvChangeRoomReason,
      MyCustomView03 mcvChangeRoomType, MyCustomView03 mcvNewRoom,
      MyCustomView03 mcvReceivableTotal, MyCustomView03 mcvRefundableTotal,
      MyCustomView01 mcvRemark, RadioButton rbIgnoreRecord, RecyclerView recyclerViewReceivable,
      RecyclerView recyclerViewRefundable, TextView tvAddReceive, TextView tvAddRefund,
      TextView tvNext, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mctChangeRoomDate = mctChangeRoomDate;
    this.mcvChangeRoomReason = mcvChangeRoomReason;
    this.mcvChangeRoomType = mcvChangeRoomType;
    this.mcvNewRoom = mcvNewRoom;
    this.mcvReceivableTotal = mcvReceivableTotal;
    this.mcvRefundableTotal = mcvRefundableTotal;
    this.mcvRemark = mcvRemark;
    this.rbIgnoreRecord = rbIgnoreRecord;
    this.recyclerViewReceivable = recyclerViewReceivable;
    this.recyclerViewRefundable = recyclerViewRefundable;
    this.tvAddReceive = tvAddReceive;
    this.tvAddRefund = tvAddRefund;
    this.tvNext = tvNext;
    this.tvTotal = tvTotal;
  }

  /**
   * Abstract: the subclass decides whether setting bean also marks bindings dirty. Null is
   * allowed.
   */
  public abstract void setBean(@Nullable ChangeRoomInfoBean Bean);

  @Nullable
  public ChangeRoomInfoBean getBean() {
    return mBean;
  }

  /**
   * Abstract like setBean; null clears the view model.
   */
  public abstract void setViewModel(@Nullable ChangeRoomSettlementViewModel ViewModel);

  @Nullable
  public ChangeRoomSettlementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChangeRoomSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then uses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeRoomSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_change_room_settlement under root, attaching it only when
    // attachToRoot is true, and casts the binding.
    return (ActivityChangeRoomSettlementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_room_settlement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeRoomSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeRoomSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the caller gets a detached root view and must
    // add it to a parent.
    return (ActivityChangeRoomSettlementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_room_settlement, null, false, component);
  }

  public static ActivityChangeRoomSettlementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeRoomSettlementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated; it is expected to come from
    // activity_change_room_settlement.
    return (ActivityChangeRoomSettlementBinding)bind(component, view, R.layout.activity_change_room_settlement);
  }
}
