/*
 * Declares the binding for the include_contract_info layout. It exposes the layout's named views
 * as public final fields and holds the two bindable variables, a contract bean and a
 * ContractViewModel2. It also offers static inflate and bind factories. Callers get an instance
 * through inflate or bind, then pass data in through setBean and setViewModel, which the concrete
 * subclass implements to mark views for a rebind. The getters here only read back the last values
 * stored; this class never writes those fields.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;
import com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel2;
import com.dalvabex.xiaoshuidi.widget.mycustomview.DoubleArrowView;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

/**
 * Abstract so that the subclass for the layout supplies setBean, setViewModel and the binding
 * logic; this type fixes only the view fields and the factories.
 */
public abstract class IncludeContractInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAttachment;

  @NonNull
  public final DoubleArrowView mArrow;

  @NonNull
  public final MyCustomView03 mcvAcceptanceNo;

  @NonNull
  public final MyCustomView03 mcvContractNo;

  @NonNull
  public final MyCustomView03 mcvDeposit;

  @NonNull
  public final MyCustomView03 mcvDiscount;

  @NonNull
  public final MyCustomView03 mcvEdit;

  @NonNull
  public final MyCustomView03 mcvMultiDiscount;

  @NonNull
  public final MyCustomView03 mcvOfflineContractNo;

  @NonNull
  public final MyCustomView03 mcvPropertyFeeRule;

  @NonNull
  public final MyCustomView03 mcvReceiptCycle;

  @NonNull
  public final MyCustomView03 mcvReceiptDate;

  @NonNull
  public final MyCustomView03 mcvRemark;

  @NonNull
  public final MyCustomView03 mcvRent;

  @NonNull
  public final MyCustomView03 mcvSignDate;

  @NonNull
  public final MyCustomView03 mcvSigner;

  @NonNull
  public final MyCustomView03 mcvSponsor;

  @NonNull
  public final MyCustomView03 mcvTenantSource;

  @NonNull
  public final RecyclerView recyclerViewContractPicture;

  /**
   * Last bean passed to setBean, read by the subclass when it fills the contract views; it may be
   * null, and the views then get default text.
   */
  @Bindable
  protected ContractInfoBean.ContractBean mBean;

  /**
   * Last view model passed to setViewModel; its discount text methods feed the two discount views.
   */
  @Bindable
  protected ContractViewModel2 mViewModel;

  /**
   * Receives each view already located by the caller, in the fixed order of this parameter list,
   * and stores it; _localFieldCount goes to the base class unchanged.
   */
  protected IncludeContractInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAttachment, DoubleArrowView mArrow, MyCustomView03 mcvAcceptanceNo,
      MyCustomView03 mcvContractNo, MyCustomView03 mcvDeposit, MyCustomView03 mcvDiscount,
      MyCustomView03 mcvEdit, MyCustomView03 mcvMultiDiscount, MyCustomView03 mcvOfflineContractNo,
      MyCustomView03 mcvPropertyFeeRule, MyCustomView03 mcvReceiptCycle,
      MyCustomView03 mcvReceiptDate, MyCustomView03 mcvRemark, MyCustomView03 mcvRent,
      MyCustomView03 mcvSignDate, MyCustomView03 mcvSigner, MyCustomView03 mcvSponsor,
      MyCustomView03 mcvTenantSource, RecyclerView recyclerViewContractPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAttachment = llAttachment;
    this.mArrow = mArrow;
    this.mcvAcceptanceNo = mcvAcceptanceNo;
    this.mcvContractNo = mcvContractNo;
    this.mcvDeposit = mcvDeposit;
    this.mcvDiscount = mcvDiscount;
    this.mcvEdit = mcvEdit;
    this.mcvMultiDiscount = mcvMultiDiscount;
    this.mcvOfflineContractNo = mcvOfflineContractNo;
    this.mcvPropertyFeeRule = mcvPropertyFeeRule;
    this.mcvReceiptCycle = mcvReceiptCycle;
    this.mcvReceiptDate = mcvReceiptDate;
    this.mcvRemark = mcvRemark;
    this.mcvRent = mcvRent;
    this.mcvSignDate = mcvSignDate;
    this.mcvSigner = mcvSigner;
    this.mcvSponsor = mcvSponsor;
    this.mcvTenantSource = mcvTenantSource;
    this.recyclerViewContractPicture = recyclerViewContractPicture;
  }

  public abstract void setBean(@Nullable ContractInfoBean.ContractBean bean);

  @Nullable
  public ContractInfoBean.ContractBean getBean() {
    return mBean;
  }

  public abstract void setViewModel(@Nullable ContractViewModel2 viewModel);

  @Nullable
  public ContractViewModel2 getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the new view is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static IncludeContractInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeContractInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to the base inflater with this layout's resource id, so the result is the binding
    // created for include_contract_info.
    return ViewDataBinding.<IncludeContractInfoBinding>inflateInternal(inflater, R.layout.include_contract_info, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the returned root view itself.
   */
  @NonNull
  public static IncludeContractInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeContractInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeContractInfoBinding>inflateInternal(inflater, R.layout.include_contract_info, null, false, component);
  }

  /**
   * For a view already inflated from include_contract_info, bound with the default component.
   */
  public static IncludeContractInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeContractInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.include_contract_info, and the cast fits only a view from
    // that layout.
    return (IncludeContractInfoBinding)bind(component, view, R.layout.include_contract_info);
  }
}
