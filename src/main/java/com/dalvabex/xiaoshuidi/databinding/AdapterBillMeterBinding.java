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
import com.dalvabex.xiaoshuidi.bean.OrderFee;

/**
 * Binding for adapter_bill_meter, one meter fee of a bill: name, previous and current reading
 * with their dates, unit price and amount, all from the bean.
 */
public abstract class AdapterBillMeterBinding extends ViewDataBinding {
  @Bindable
  protected OrderFee mBean;

  protected AdapterBillMeterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Stores the bean, marks it dirty and schedules a rebind: the views change on the next binding
   * pass, not at once.
   */
  public abstract void setBean(@Nullable OrderFee bean);

  @Nullable
  public OrderFee getBean() {
    return mBean;
  }

  @NonNull
  public static AdapterBillMeterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBillMeterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterBillMeterBinding>inflateInternal(inflater, R.layout.adapter_bill_meter, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterBillMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBillMeterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the root's layout_* attributes are not applied and the caller attaches the view.
    return ViewDataBinding.<AdapterBillMeterBinding>inflateInternal(inflater, R.layout.adapter_bill_meter, null, false, component);
  }

  public static AdapterBillMeterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterBillMeterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated adapter_bill_meter layout.
    return (AdapterBillMeterBinding)bind(component, view, R.layout.adapter_bill_meter);
  }
}
