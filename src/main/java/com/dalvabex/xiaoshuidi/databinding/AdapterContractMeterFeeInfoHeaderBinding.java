/*
 * Declares the binding contract for the adapter_contract_meter_fee_info_header layout, with a
 * SegmentContractViewModel and a meter fee bean as bindable variables. No views with ids are
 * exposed, so the constructor only forwards the component, the root and the local field count.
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

public abstract class AdapterContractMeterFeeInfoHeaderBinding extends ViewDataBinding {
  @Bindable
  protected SegmentContractViewModel mViewModel;

  @Bindable
  protected ContractInfoBean.ContractBean.MeterFeeBean mBean;

  /**
   * The subclass passes 0 for the local field count because it tracks no observable fields.
   */
  protected AdapterContractMeterFeeInfoHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SegmentContractViewModel viewModel);

  @Nullable
  public SegmentContractViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The setters are abstract, so the subclass alone decides whether a new bean triggers any view
   * update.
   */
  public abstract void setBean(@Nullable ContractInfoBean.ContractBean.MeterFeeBean bean);

  @Nullable
  public ContractInfoBean.ContractBean.MeterFeeBean getBean() {
    return mBean;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, which suits creating a
   * header item view.
   */
  @NonNull
  public static AdapterContractMeterFeeInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterContractMeterFeeInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // An explicit component selects the binding adapters; the shorter overloads pass the default
    // component.
    return ViewDataBinding.<AdapterContractMeterFeeInfoHeaderBinding>inflateInternal(inflater, R.layout.adapter_contract_meter_fee_info_header, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterContractMeterFeeInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterContractMeterFeeInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterContractMeterFeeInfoHeaderBinding>inflateInternal(inflater, R.layout.adapter_contract_meter_fee_info_header, null, false, component);
  }

  public static AdapterContractMeterFeeInfoHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an adapter_contract_meter_fee_info_header layout, because the
   * library's result is cast to this type.
   */
  @Deprecated
  public static AdapterContractMeterFeeInfoHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterContractMeterFeeInfoHeaderBinding)bind(component, view, R.layout.adapter_contract_meter_fee_info_header);
  }
}
