package com.dalvabex.xiaoshuidi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.Fees;

/**
 * Binding for adapter_bill_edit, one fee of the bill being edited: name, receivable, received
 * and the amount still to receive, which BillEditAdapter makes tappable where editing is allowed.
 */
public abstract class AdapterBillEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvToReceive;

  @Bindable
  protected Fees mBean;

  protected AdapterBillEditBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootView, TextView tvName, TextView tvToReceive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvToReceive = tvToReceive;
  }

  /**
   * Stores the bean, marks it dirty and schedules a rebind: the views change on the next binding
   * pass, not at once.
   */
  public abstract void setBean(@Nullable Fees bean);

  @Nullable
  public Fees getBean() {
    return mBean;
  }

  @NonNull
  public static AdapterBillEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBillEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterBillEditBinding>inflateInternal(inflater, R.layout.adapter_bill_edit, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterBillEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBillEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the root's layout_* attributes are not applied and the caller attaches the view.
    return ViewDataBinding.<AdapterBillEditBinding>inflateInternal(inflater, R.layout.adapter_bill_edit, null, false, component);
  }

  public static AdapterBillEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterBillEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated adapter_bill_edit layout.
    return (AdapterBillEditBinding)bind(component, view, R.layout.adapter_bill_edit);
  }
}
