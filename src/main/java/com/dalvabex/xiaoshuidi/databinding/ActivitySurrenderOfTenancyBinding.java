/*
 * Declares the binding for the tenancy-surrender layout. It holds seventeen view fields: four
 * MyCustomView01 rows, seven MyCustomView03 rows, one MyCheckedTextView, two RecyclerViews and
 * three TextViews. Two bindable properties, a ChangeRoomInfoBean and a
 * ChangeRoomSettlementViewModel, are set through abstract setters and read back with concrete
 * getters. The static inflate and bind overloads resolve to
 * R.layout.activity_surrender_of_tenancy. Those without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ChangeRoomInfoBean;
import com.dalvabex.xiaoshuidi.bean.viewmodel.ChangeRoomSettlementViewModel;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

public abstract class ActivitySurrenderOfTenancyBinding extends ViewDataBinding {
  public final MyCustomView01 mcvBankArea;

  public final MyCustomView01 mcvBankCardNo;

  public final MyCustomView03 mcvBankName;

  public final MyCustomView03 mcvPaymentMode;

  public final MyCustomView03 mcvReceivableTotal;

  public final MyCustomView03 mcvRefundableTotal;

  public final MyCustomView03 mcvRoomAssets;

  public final MyCheckedTextView mcvSurrender;

  public final MyCustomView01 mcvSurrenderNumber;

  public final MyCustomView03 mcvSurrenderReason;

  public final MyCustomView01 mcvSurrenderRemark;

  public final MyCustomView03 mcvSurrenderTime;

  /**
   * The two lists are each paired with an add label (tvAddReceive, tvAddRefund) and a total row
   * (mcvReceivableTotal, mcvRefundableTotal).
   */
  public final RecyclerView recyclerViewReceivable;

  public final RecyclerView recyclerViewRefundable;

  public final TextView tvAddReceive;

  public final TextView tvAddRefund;

  public final TextView tvTotal;

  /**
   * These properties have the same types as the bean and view model in
   * ActivityChangeRoomSettlementBindingImpl.
   */
  @Bindable
  protected ChangeRoomInfoBean mBean;

  @Bindable
  protected ChangeRoomSettlementViewModel mViewModel;

  /**
   * Every view reference arrives from a subclass that pulls it out of its bindings array. The
   * argument order must match that subclass's casts, because many parameters share a type and a
   * swap would still compile.
   */
  protected ActivitySurrenderOfTenancyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyCustomView01 mcvBankArea, MyCustomView01 mcvBankCardNo,
      MyCustomView03 mcvBankName, MyCustomView03 mcvPaymentMode,
      MyCustomView03 mcvReceivableTotal, MyCustomView03 mcvRefundableTotal,
      MyCustomView03 mcvRoomAssets, MyCheckedTextView mcvSurrender,
      MyCustomView01 mcvSurrenderNumber, MyCustomView03 mcvSurrenderReason,
      MyCustomView01 mcvSurrenderRemark, MyCustomView03 mcvSurrenderTime,
      RecyclerView recyclerViewReceivable, RecyclerView recyclerViewRefundable,
      TextView tvAddReceive, TextView tvAddRefund, TextView tvTotal) {
    // _localFieldCount is passed unchanged to the base class, which uses it to size its tracking
    // of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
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
    this.recyclerViewReceivable = recyclerViewReceivable;
    this.recyclerViewRefundable = recyclerViewRefundable;
    this.tvAddReceive = tvAddReceive;
    this.tvAddRefund = tvAddRefund;
    this.tvTotal = tvTotal;
  }

  /**
   * Only the getter is concrete here; what storing a new bean triggers is left to the subclass.
   */
  public abstract void setBean(ChangeRoomInfoBean Bean);

  public ChangeRoomInfoBean getBean() {
    return mBean;
  }

  public abstract void setViewModel(ChangeRoomSettlementViewModel ViewModel);

  public ChangeRoomSettlementViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivitySurrenderOfTenancyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySurrenderOfTenancyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivitySurrenderOfTenancyBinding>inflateInternal(inflater, R.layout.activity_surrender_of_tenancy, root, attachToRoot, component);
  }

  /**
   * No parent and attachToRoot false, so the returned root is not yet in any view tree.
   */
  public static ActivitySurrenderOfTenancyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySurrenderOfTenancyBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivitySurrenderOfTenancyBinding>inflateInternal(inflater, R.layout.activity_surrender_of_tenancy, null, false, component);
  }

  public static ActivitySurrenderOfTenancyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySurrenderOfTenancyBinding bind(View view,
      Object component) {
    // The result is cast to this type, so the view passed in should have been inflated from this
    // layout.
    return (ActivitySurrenderOfTenancyBinding)bind(component, view, R.layout.activity_surrender_of_tenancy);
  }
}
