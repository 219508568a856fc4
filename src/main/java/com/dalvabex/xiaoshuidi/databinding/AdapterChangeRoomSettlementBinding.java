package com.dalvabex.xiaoshuidi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.OldRoomSettlement;

/**
 * Binding for adapter_change_room_settlement, one fee of the old room when changing rooms: its
 * name, the rent received and the amount refunded.
 */
public abstract class AdapterChangeRoomSettlementBinding extends ViewDataBinding {
  @Bindable
  protected OldRoomSettlement mBean;

  protected AdapterChangeRoomSettlementBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Stores the bean, marks it dirty and schedules a rebind: the views change on the next binding
   * pass, not at once.
   */
  public abstract void setBean(@Nullable OldRoomSettlement bean);

  @Nullable
  public OldRoomSettlement getBean() {
    return mBean;
  }

  @NonNull
  public static AdapterChangeRoomSettlementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterChangeRoomSettlementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterChangeRoomSettlementBinding>inflateInternal(inflater, R.layout.adapter_change_room_settlement, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterChangeRoomSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterChangeRoomSettlementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the root's layout_* attributes are not applied and the caller attaches the view.
    return ViewDataBinding.<AdapterChangeRoomSettlementBinding>inflateInternal(inflater, R.layout.adapter_change_room_settlement, null, false, component);
  }

  public static AdapterChangeRoomSettlementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterChangeRoomSettlementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated adapter_change_room_settlement layout.
    return (AdapterChangeRoomSettlementBinding)bind(component, view, R.layout.adapter_change_room_settlement);
  }
}
