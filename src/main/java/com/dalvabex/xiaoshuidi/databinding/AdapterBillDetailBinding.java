package com.dalvabex.xiaoshuidi.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.OrderFee;

/**
 * Binding for adapter_bill_detail, one fee of a bill: name, receivable, received and unpaid
 * amounts, and under them the nested list of the fee's modification records, which
 * BillDetailAdapter shows or hides with the arrow.
 */
public abstract class AdapterBillDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected OrderFee mBean;

  protected AdapterBillDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivArrow, RecyclerView mRecyclerView, LinearLayout rootView, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.mRecyclerView = mRecyclerView;
    this.rootView = rootView;
    this.tvName = tvName;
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
  public static AdapterBillDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBillDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterBillDetailBinding>inflateInternal(inflater, R.layout.adapter_bill_detail, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBillDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the root's layout_* attributes are not applied and the caller attaches the view.
    return ViewDataBinding.<AdapterBillDetailBinding>inflateInternal(inflater, R.layout.adapter_bill_detail, null, false, component);
  }

  public static AdapterBillDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterBillDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated adapter_bill_detail layout.
    return (AdapterBillDetailBinding)bind(component, view, R.layout.adapter_bill_detail);
  }
}
