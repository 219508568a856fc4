/*
 * Declares the binding contract for the adapter_contract_incidental_info layout. It holds the icon
 * view and two MyCustomView03 views from that layout, and keeps the view model and fee bean as
 * bindable variables. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and every bind overload ends in ViewDataBinding.bind, so the data binding library
 * picks the concrete subclass that fills the views. The setters are abstract so that the subclass
 * can mark its own dirty bits before asking for a rebind.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;
import com.dalvabex.xiaoshuidi.bean.viewmodel.ContractIncidentalViewModel;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

public abstract class AdapterContractIncidentalInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivType;

  @NonNull
  public final MyCustomView03 mcvTypeName;

  @NonNull
  public final MyCustomView03 mcvUnit;

  @Bindable
  protected ContractIncidentalViewModel mViewModel;

  @Bindable
  protected ContractInfoBean.ContractBean.FeeBean mBean;

  /**
   * The subclass resolves the three views from its bindings array before calling this constructor.
   * They are stored in final fields, so one binding instance stays tied to one inflated view tree.
   */
  protected AdapterContractIncidentalInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivType, MyCustomView03 mcvTypeName, MyCustomView03 mcvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivType = ivType;
    this.mcvTypeName = mcvTypeName;
    this.mcvUnit = mcvUnit;
  }

  /**
   * Implementations decide which dirty bit the view model sets, and so which views get refreshed
   * when it changes.
   */
  public abstract void setViewModel(@Nullable ContractIncidentalViewModel viewModel);

  @Nullable
  public ContractIncidentalViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setBean(@Nullable ContractInfoBean.ContractBean.FeeBean bean);

  @Nullable
  public ContractInfoBean.ContractBean.FeeBean getBean() {
    return mBean;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added to it,
   * which is what a list adapter needs when it creates an item view.
   */
  @NonNull
  public static AdapterContractIncidentalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterContractIncidentalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing an explicit component selects the binding adapters used during the binding pass; the
    // overloads without one pass DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<AdapterContractIncidentalInfoBinding>inflateInternal(inflater, R.layout.adapter_contract_incidental_info, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterContractIncidentalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterContractIncidentalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterContractIncidentalInfoBinding>inflateInternal(inflater, R.layout.adapter_contract_incidental_info, null, false, component);
  }

  /**
   * The view must be the root of an adapter_contract_incidental_info layout, because the library's
   * result is cast to this type.
   */
  public static AdapterContractIncidentalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterContractIncidentalInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterContractIncidentalInfoBinding)bind(component, view, R.layout.adapter_contract_incidental_info);
  }
}
