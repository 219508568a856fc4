/*
 * Gives typed access to the five text views of the adapter_fee_info layout and to one bindable fee
 * item of a contract. Each inflate and bind overload ends at the library's inflateInternal or bind
 * with R.layout.adapter_fee_info; the non-deprecated ones pass DataBindingUtil's default
 * component. Setting the fee item goes through the abstract setBean, which the implementing class
 * uses to mark the change and request a rebind.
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
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;

public abstract class AdapterFeeInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFeeName;

  @NonNull
  public final TextView tvFeeType;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTotal;

  /**
   * Fee item last handed to setBean; the implementing class formats its name, type, count, unit
   * price and total from it.
   */
  @Bindable
  protected ContractInfoBean.ContractBean.FeeBean mBean;

  /**
   * Stores the views the implementing class located; the int is forwarded as the library's count
   * of locally observed fields.
   */
  protected AdapterFeeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFeeName, TextView tvFeeType, TextView tvNum, TextView tvPrice, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFeeName = tvFeeName;
    this.tvFeeType = tvFeeType;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvTotal = tvTotal;
  }

  public abstract void setBean(@Nullable ContractInfoBean.ContractBean.FeeBean Bean);

  @Nullable
  public ContractInfoBean.ContractBean.FeeBean getBean() {
    return mBean;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false uses root only for layout
   * parameters.
   */
  @NonNull
  public static AdapterFeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static AdapterFeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterFeeInfoBinding>inflateInternal(inflater, R.layout.adapter_fee_info, root, attachToRoot, component);
  }

  /**
   * Same as passing a null root and false to the three-argument form.
   */
  @NonNull
  public static AdapterFeeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static AdapterFeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterFeeInfoBinding>inflateInternal(inflater, R.layout.adapter_fee_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from adapter_fee_info instead of inflating a new one.
   */
  public static AdapterFeeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static AdapterFeeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterFeeInfoBinding)bind(component, view, R.layout.adapter_fee_info);
  }
}
