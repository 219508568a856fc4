/*
 * Gives typed access to the five text views and two bindable variables of the adapter_bill layout,
 * and creates instances either by inflating that layout or by binding a view that is already
 * inflated. Every inflate and bind overload ends at the library's inflateInternal or bind with
 * R.layout.adapter_bill, and the non-deprecated overloads just supply DataBindingUtil's default
 * component. Setting the bill item or view model goes through the abstract setters, which the
 * implementing class uses to mark the change and schedule a rebind.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.BillBean;
import com.dalvabex.xiaoshuidi.bean.viewmodel.BillViewModel;

public abstract class AdapterBillBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBillName;

  @NonNull
  public final TextView tvCollectionTime;

  @NonNull
  public final TextView tvStatus;

  /**
   * Last bill item handed to setBean; getBean returns it and the implementing class reads it when
   * it refreshes the text views.
   */
  @Bindable
  protected BillBean.OrdersBean.UnpaidBean mBean;

  @Bindable
  protected BillViewModel mViewModel;

  /**
   * Views arrive already located by the implementing class; the int is passed straight to the
   * library as its count of locally observed fields.
   */
  protected AdapterBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddress, TextView tvAmount, TextView tvBillName, TextView tvCollectionTime,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddress = tvAddress;
    this.tvAmount = tvAmount;
    this.tvBillName = tvBillName;
    this.tvCollectionTime = tvCollectionTime;
    this.tvStatus = tvStatus;
  }

  public abstract void setBean(@Nullable BillBean.OrdersBean.UnpaidBean Bean);

  @Nullable
  public BillBean.OrdersBean.UnpaidBean getBean() {
    return mBean;
  }

  public abstract void setViewModel(@Nullable BillViewModel ViewModel);

  @Nullable
  public BillViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot follows LayoutInflater: with true the inflated layout is added to root, with
   * false root only supplies layout parameters.
   */
  @NonNull
  public static AdapterBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static AdapterBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterBillBinding>inflateInternal(inflater, R.layout.adapter_bill, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, the same as passing null and false to the
   * three-argument form.
   */
  @NonNull
  public static AdapterBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static AdapterBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterBillBinding>inflateInternal(inflater, R.layout.adapter_bill, null, false, component);
  }

  /**
   * Wraps a view already inflated from adapter_bill instead of inflating a new one.
   */
  public static AdapterBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static AdapterBillBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterBillBinding)bind(component, view, R.layout.adapter_bill);
  }
}
