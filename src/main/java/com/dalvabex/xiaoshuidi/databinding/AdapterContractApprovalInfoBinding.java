/*
 * Exposes the views of one contract approval entry and its two bound inputs, the approval record
 * and the view model. It builds or attaches them from the adapter_contract_approval_info layout.
 * Callers inflate or bind first, then set the record and view model through the abstract setters
 * that the library's subclass implements; the getters return only the last values set. Every
 * inflate and bind overload passes the same layout id to the library's inflateInternal or bind.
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
import com.dalvabex.xiaoshuidi.bean.ApprovedRecord;
import com.dalvabex.xiaoshuidi.bean.viewmodel.ContractApprovalViewModel;
import com.dalvabex.xiaoshuidi.widget.mycustomview.ApprovalProgressView;

public abstract class AdapterContractApprovalInfoBinding extends ViewDataBinding {
  /**
   * Custom progress view whose status the subclass sets from the record's status code.
   */
  @NonNull
  public final ApprovalProgressView apvStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOperatorName;

  @NonNull
  public final TextView tvRemark;

  /**
   * Supplies the remark and the status icon, color and visibility that the subclass shows; null
   * until setViewModel is called.
   */
  @Bindable
  protected ContractApprovalViewModel mViewModel;

  /**
   * Supplies the operator, date, status text and status code; null until setBean is called.
   */
  @Bindable
  protected ApprovedRecord mBean;

  /**
   * Subclasses pass the views found in the inflated layout; they are final and stay the same for
   * the binding's life.
   */
  protected AdapterContractApprovalInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ApprovalProgressView apvStatus, TextView tvDate,
      TextView tvOperatorName, TextView tvRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apvStatus = apvStatus;
    this.tvDate = tvDate;
    this.tvOperatorName = tvOperatorName;
    this.tvRemark = tvRemark;
  }

  /**
   * The two setters are independent: in the subclass each marks only its own views dirty, so
   * setting one leaves the views driven by the other unchanged.
   */
  public abstract void setViewModel(@Nullable ContractApprovalViewModel viewModel);

  @Nullable
  public ContractApprovalViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setBean(@Nullable ApprovedRecord bean);

  @Nullable
  public ApprovedRecord getBean() {
    return mBean;
  }

  @NonNull
  public static AdapterContractApprovalInfoBinding inflate(@NonNull LayoutInflater inflater,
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
  public static AdapterContractApprovalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterContractApprovalInfoBinding>inflateInternal(inflater, R.layout.adapter_contract_approval_info, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterContractApprovalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterContractApprovalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params until a caller adds it to one.
    return ViewDataBinding.<AdapterContractApprovalInfoBinding>inflateInternal(inflater, R.layout.adapter_contract_approval_info, null, false, component);
  }

  @NonNull
  public static AdapterContractApprovalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterContractApprovalInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's root was inflated from the approval info layout.
    return (AdapterContractApprovalInfoBinding)bind(component, view, R.layout.adapter_contract_approval_info);
  }
}
