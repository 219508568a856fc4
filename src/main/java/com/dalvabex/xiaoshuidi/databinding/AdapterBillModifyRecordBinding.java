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
import com.dalvabex.xiaoshuidi.bean.Record;

/**
 * Binding for adapter_bill_modify_record, one change made to a fee: what was done, the amount,
 * who did it, when, and the remark.
 */
public abstract class AdapterBillModifyRecordBinding extends ViewDataBinding {
  @Bindable
  protected Record mBean;

  protected AdapterBillModifyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Stores the bean, marks it dirty and schedules a rebind: the views change on the next binding
   * pass, not at once.
   */
  public abstract void setBean(@Nullable Record bean);

  @Nullable
  public Record getBean() {
    return mBean;
  }

  @NonNull
  public static AdapterBillModifyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBillModifyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterBillModifyRecordBinding>inflateInternal(inflater, R.layout.adapter_bill_modify_record, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterBillModifyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBillModifyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the root's layout_* attributes are not applied and the caller attaches the view.
    return ViewDataBinding.<AdapterBillModifyRecordBinding>inflateInternal(inflater, R.layout.adapter_bill_modify_record, null, false, component);
  }

  public static AdapterBillModifyRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterBillModifyRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated adapter_bill_modify_record layout.
    return (AdapterBillModifyRecordBinding)bind(component, view, R.layout.adapter_bill_modify_record);
  }
}
