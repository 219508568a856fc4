/*
 * Typed holder for the adapter_tenant_contract layout. It exposes a status MyCheckedTextView and
 * TextViews for contract period, name and surrender date, together with two bindable variables, an
 * ApprovalBean and an ApprovalViewModel. The inflate and bind entry points pass that layout to
 * ViewDataBinding. The subclass implements both setters. Callers set the bean and the view model
 * separately; each setter takes effect on its own when the binding next rebinds.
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
import com.dalvabex.xiaoshuidi.bean.ApprovalBean;
import com.dalvabex.xiaoshuidi.bean.viewmodel.ApprovalViewModel;

public abstract class AdapterTenantContractBinding extends ViewDataBinding {
  /**
   * Declared with a fully qualified type, so it needs no import.
   */
  @NonNull
  public final com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView mctvStatus;

  @NonNull
  public final TextView tvContractPeriod;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSurrenderDate;

  /**
   * Set only through setBean, so that the subclass can track the change.
   */
  @Bindable
  protected ApprovalBean mBean;

  /**
   * Bindable separately from the bean, so the view model can be shared across items while the bean
   * changes per item.
   */
  @Bindable
  protected ApprovalViewModel mViewModel;

  protected AdapterTenantContractBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView mctvStatus,
      TextView tvContractPeriod, TextView tvName, TextView tvSurrenderDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mctvStatus = mctvStatus;
    this.tvContractPeriod = tvContractPeriod;
    this.tvName = tvName;
    this.tvSurrenderDate = tvSurrenderDate;
  }

  /**
   * Abstract, because the subclass must record the change and request a rebind.
   */
  public abstract void setBean(@Nullable ApprovalBean bean);

  @Nullable
  public ApprovalBean getBean() {
    return mBean;
  }

  /**
   * Also abstract; a subclass that leaves this variable out of its bindings would make it a stored
   * value only.
   */
  public abstract void setViewModel(@Nullable ApprovalViewModel viewModel);

  @Nullable
  public ApprovalViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AdapterTenantContractBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTenantContractBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view takes root's layout params but is not added to root.
    return ViewDataBinding.<AdapterTenantContractBinding>inflateInternal(inflater, R.layout.adapter_tenant_contract, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTenantContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTenantContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params are applied.
    return ViewDataBinding.<AdapterTenantContractBinding>inflateInternal(inflater, R.layout.adapter_tenant_contract, null, false, component);
  }

  public static AdapterTenantContractBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTenantContractBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_tenant_contract.
    return (AdapterTenantContractBinding)bind(component, view, R.layout.adapter_tenant_contract);
  }
}
