/*
 * Declares the binding contract for the adapter_contract_roommate_info layout. It exposes the name
 * text view and two MyCheckedTextView views by id, and keeps a ContractRoommateViewModel and a
 * roommate bean as bindable variables. The constructor receives the three views already resolved
 * from the subclass's bindings array and stores them in final fields. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind, so the data binding library picks the concrete subclass that fills the
 * views.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;
import com.dalvabex.xiaoshuidi.bean.viewmodel.ContractRoommateViewModel;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;

public abstract class AdapterContractRoommateInfoBinding extends ViewDataBinding {
  @NonNull
  public final MyCheckedTextView mctvOwner;

  @NonNull
  public final MyCheckedTextView mctvStatus;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected ContractRoommateViewModel mViewModel;

  @Bindable
  protected ContractInfoBean.ContractBean.RoommateBean mBean;

  /**
   * The views are resolved before this constructor runs and never reassigned, so each binding
   * instance stays tied to one inflated row.
   */
  protected AdapterContractRoommateInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyCheckedTextView mctvOwner, MyCheckedTextView mctvStatus,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mctvOwner = mctvOwner;
    this.mctvStatus = mctvStatus;
    this.tvName = tvName;
  }

  /**
   * Setters are abstract so that the subclass can choose which views a new bean refreshes.
   */
  public abstract void setBean(@Nullable ContractInfoBean.ContractBean.RoommateBean bean);

  @Nullable
  public ContractInfoBean.ContractBean.RoommateBean getBean() {
    return mBean;
  }

  public abstract void setViewModel(@Nullable ContractRoommateViewModel viewModel);

  @Nullable
  public ContractRoommateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, which suits creating a
   * list item view.
   */
  @NonNull
  public static AdapterContractRoommateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterContractRoommateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // An explicit component selects the binding adapters; the shorter overloads pass
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<AdapterContractRoommateInfoBinding>inflateInternal(inflater, R.layout.adapter_contract_roommate_info, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterContractRoommateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterContractRoommateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterContractRoommateInfoBinding>inflateInternal(inflater, R.layout.adapter_contract_roommate_info, null, false, component);
  }

  public static AdapterContractRoommateInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an adapter_contract_roommate_info layout, because the library's
   * result is cast to this type.
   */
  @Deprecated
  public static AdapterContractRoommateInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterContractRoommateInfoBinding)bind(component, view, R.layout.adapter_contract_roommate_info);
  }
}
