/*
 * Declares the binding contract for the adapter_contract_meter_fee_info layout, with a
 * SegmentContractViewModel and a meter fee bean as bindable variables. The layout exposes no views
 * with ids, so the constructor takes none and the subclass keeps its bound text views private.
 * Every inflate overload reaches ViewDataBinding.inflateInternal with this layout id, and every
 * bind overload reaches ViewDataBinding.bind, which chooses the concrete subclass.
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
import com.dalvabex.xiaoshuidi.bean.viewmodel.SegmentContractViewModel;

public abstract class AdapterContractMeterFeeInfoBinding extends ViewDataBinding {
  @Bindable
  protected SegmentContractViewModel mViewModel;

  @Bindable
  protected ContractInfoBean.ContractBean.MeterFeeBean mBean;

  /**
   * The local field count sizes the library's observable tracking; the subclass passes 0.
   */
  protected AdapterContractMeterFeeInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SegmentContractViewModel viewModel);

  @Nullable
  public SegmentContractViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setBean(@Nullable ContractInfoBean.ContractBean.MeterFeeBean bean);

  @Nullable
  public ContractInfoBean.ContractBean.MeterFeeBean getBean() {
    return mBean;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, which suits creating a
   * list item view.
   */
  @NonNull
  public static AdapterContractMeterFeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterContractMeterFeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // An explicit component selects the binding adapters; the shorter overloads pass the default
    // component.
    return ViewDataBinding.<AdapterContractMeterFeeInfoBinding>inflateInternal(inflater, R.layout.adapter_contract_meter_fee_info, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterContractMeterFeeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterContractMeterFeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterContractMeterFeeInfoBinding>inflateInternal(inflater, R.layout.adapter_contract_meter_fee_info, null, false, component);
  }

  public static AdapterContractMeterFeeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an adapter_contract_meter_fee_info layout, because the library's
   * result is cast to this type.
   */
  @Deprecated
  public static AdapterContractMeterFeeInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterContractMeterFeeInfoBinding)bind(component, view, R.layout.adapter_contract_meter_fee_info);
  }
}
