/*
 * Gives calling code the three header text views of the new-room settlement list, and builds or
 * attaches them from the adapter_change_room_settlement_new_room_header layout. It holds no data
 * variable, so it has no setter or getter. Every inflate and bind overload ends in the library's
 * inflateInternal or bind with the same layout id, and the subclass the library creates for this
 * layout supplies the views.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;

public abstract class AdapterChangeRoomSettlementNewRoomHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBillCycle;

  @NonNull
  public final TextView tvDeduction;

  @NonNull
  public final TextView tvReceivable;

  /**
   * Subclasses pass the TextViews found in the inflated layout; being final, they stay the same
   * for the binding's life.
   */
  protected AdapterChangeRoomSettlementNewRoomHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvBillCycle, TextView tvDeduction, TextView tvReceivable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBillCycle = tvBillCycle;
    this.tvDeduction = tvDeduction;
    this.tvReceivable = tvReceivable;
  }

  @NonNull
  public static AdapterChangeRoomSettlementNewRoomHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterChangeRoomSettlementNewRoomHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The root and attachToRoot arguments behave as in LayoutInflater.inflate.
    return ViewDataBinding.<AdapterChangeRoomSettlementNewRoomHeaderBinding>inflateInternal(inflater, R.layout.adapter_change_room_settlement_new_room_header, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterChangeRoomSettlementNewRoomHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterChangeRoomSettlementNewRoomHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the header root gets no layout params until a caller adds it to one.
    return ViewDataBinding.<AdapterChangeRoomSettlementNewRoomHeaderBinding>inflateInternal(inflater, R.layout.adapter_change_room_settlement_new_room_header, null, false, component);
  }

  @NonNull
  public static AdapterChangeRoomSettlementNewRoomHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterChangeRoomSettlementNewRoomHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's root came from the header layout.
    return (AdapterChangeRoomSettlementNewRoomHeaderBinding)bind(component, view, R.layout.adapter_change_room_settlement_new_room_header);
  }
}
