package com.dalvabex.xiaoshuidi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.FeeConfirmItem;

/**
 * Binding for adapter_bill_confirm_fee, one fee of the bill being confirmed: its name, the
 * unpaid amount and the received amount, which the user may edit where the fee allows a part
 * payment.
 */
public abstract class AdapterBillConfirmFeeBinding extends ViewDataBinding {
  @NonNull
  public final EditText tvReceived;

  @Bindable
  protected FeeConfirmItem mBean;

  protected AdapterBillConfirmFeeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText tvReceived) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvReceived = tvReceived;
  }

  /**
   * Stores the bean, marks it dirty and schedules a rebind: the views change on the next binding
   * pass, not at once.
   */
  public abstract void setBean(@Nullable FeeConfirmItem bean);

  @Nullable
  public FeeConfirmItem getBean() {
    return mBean;
  }

  @NonNull
  public static AdapterBillConfirmFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBillConfirmFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterBillConfirmFeeBinding>inflateInternal(inflater, R.layout.adapter_bill_confirm_fee, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterBillConfirmFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBillConfirmFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the root's layout_* attributes are not applied and the caller attaches the view.
    return ViewDataBinding.<AdapterBillConfirmFeeBinding>inflateInternal(inflater, R.layout.adapter_bill_confirm_fee, null, false, component);
  }

  public static AdapterBillConfirmFeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterBillConfirmFeeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated adapter_bill_confirm_fee layout.
    return (AdapterBillConfirmFeeBinding)bind(component, view, R.layout.adapter_bill_confirm_fee);
  }
}
