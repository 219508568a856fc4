/*
 * Holds the free-rent period record for one row, and builds or attaches that row from the
 * adapter_contract_free_rent_info layout. It exposes no view fields, since the subclass writes the
 * record into the root view itself. Callers inflate or bind, then call setBean. Every inflate and
 * bind overload passes the same layout id to the library's inflateInternal or bind.
 */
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
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;

public abstract class AdapterContractFreeRentInfoBinding extends ViewDataBinding {
  /**
   * Last value passed to setBean, which the subclass reads to build the displayed period; null
   * until set.
   */
  @Bindable
  protected ContractInfoBean.ContractBean.FreeRentBean mBean;

  /**
   * No views are passed up, because this class exposes none.
   */
  protected AdapterContractFreeRentInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the record, marks it dirty and schedules a rebind.
   */
  public abstract void setBean(@Nullable ContractInfoBean.ContractBean.FreeRentBean bean);

  @Nullable
  public ContractInfoBean.ContractBean.FreeRentBean getBean() {
    return mBean;
  }

  @NonNull
  public static AdapterContractFreeRentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterContractFreeRentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterContractFreeRentInfoBinding>inflateInternal(inflater, R.layout.adapter_contract_free_rent_info, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterContractFreeRentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterContractFreeRentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params until a caller adds it to one.
    return ViewDataBinding.<AdapterContractFreeRentInfoBinding>inflateInternal(inflater, R.layout.adapter_contract_free_rent_info, null, false, component);
  }

  @NonNull
  public static AdapterContractFreeRentInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterContractFreeRentInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's root was inflated from the free-rent info layout.
    return (AdapterContractFreeRentInfoBinding)bind(component, view, R.layout.adapter_contract_free_rent_info);
  }
}
