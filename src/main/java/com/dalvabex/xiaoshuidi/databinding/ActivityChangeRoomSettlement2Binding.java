/*
 * Abstract data binding for the change-room settlement layout. It holds typed references to the
 * layout's views that have ids: two RecyclerViews, several custom row views, a radio button and
 * plain text views. It also holds the bean and view model variables the layout's expressions read,
 * while the concrete subclass implements the setters and the binding logic. Static inflate and
 * bind factories tie instances to R.layout.activity_change_room_settlement2, optionally through a
 * binding component.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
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

public abstract class ActivityChangeRoomSettlement2Binding extends ViewDataBinding {
  /**
   * Supplies the room display name and the contract's customer name and phone to the layout;
   * written through setBean.
   */
  @Bindable
  protected ChangeRoomInfoBean mBean;

  /**
   * Supplies the contract cycle text and receives the row click callbacks.
   */
  @Bindable
  protected ChangeRoomSettlementViewModel mViewModel;

  @NonNull
  public final RecyclerView mRecyclerViewReceive;

  @NonNull
  public final RecyclerView mRecyclerViewRefund;

  @NonNull
  public final MyCustomView03 mctChangeRoomDate;

  @NonNull
  public final MyCustomView03 mcvAssets;

  @NonNull
  public final MyCheckedTextView mcvBottom;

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
  public final TextView tvAddReceive;

  @NonNull
  public final TextView tvAddRefund;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTotal;

  /**
   * The argument order must match the subclass's call, which casts each slot of its bindings array
   * to these types; swapping two views of the same type would still compile but bind the wrong
   * view.
   */
  protected ActivityChangeRoomSettlement2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView mRecyclerViewReceive, RecyclerView mRecyclerViewRefund,
      MyCustomView03 mctChangeRoomDate, MyCustomView03 mcvAssets, MyCheckedTextView mcvBottom,
      MyCustomView03 mcvChangeRoomReason, MyCustomView03 mcvChangeRoomType,
      MyCustomView03 mcvNewRoom, MyCustomView03 mcvReceivableTotal,
      MyCustomView03 mcvRefundableTotal, MyCustomView01 mcvRemark, RadioButton rbIgnoreRecord,
      TextView tvAddReceive, TextView tvAddRefund, TextView tvTip, TextView tvTotal) {
    // Hands the observable field count to the base class; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerViewReceive = mRecyclerViewReceive;
    this.mRecyclerViewRefund = mRecyclerViewRefund;
    this.mctChangeRoomDate = mctChangeRoomDate;
    this.mcvAssets = mcvAssets;
    this.mcvBottom = mcvBottom;
    this.mcvChangeRoomReason = mcvChangeRoomReason;
    this.mcvChangeRoomType = mcvChangeRoomType;
    this.mcvNewRoom = mcvNewRoom;
    this.mcvReceivableTotal = mcvReceivableTotal;
    this.mcvRefundableTotal = mcvRefundableTotal;
    this.mcvRemark = mcvRemark;
    this.rbIgnoreRecord = rbIgnoreRecord;
    this.tvAddReceive = tvAddReceive;
    this.tvAddRefund = tvAddRefund;
    this.tvTip = tvTip;
    this.tvTotal = tvTotal;
  }

  /**
   * Implemented by the subclass, which marks the bean dirty and schedules a rebind.
   */
  public abstract void setBean(@Nullable ChangeRoomInfoBean bean);

  @Nullable
  public ChangeRoomInfoBean getBean() {
    return mBean;
  }

  /**
   * Implemented by the subclass, which marks the view model dirty and schedules a rebind.
   */
  public abstract void setViewModel(
      @Nullable ChangeRoomSettlementViewModel viewModel);

  @Nullable
  public ChangeRoomSettlementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChangeRoomSettlement2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeRoomSettlement2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the settlement layout and returns its binding; with attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityChangeRoomSettlement2Binding>inflateInternal(inflater, R.layout.activity_change_room_settlement2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeRoomSettlement2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeRoomSettlement2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is unattached.
    return ViewDataBinding.<ActivityChangeRoomSettlement2Binding>inflateInternal(inflater, R.layout.activity_change_room_settlement2, null, false, component);
  }

  public static ActivityChangeRoomSettlement2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeRoomSettlement2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_change_room_settlement2.
    return (ActivityChangeRoomSettlement2Binding)bind(component, view, R.layout.activity_change_room_settlement2);
  }
}
