/*
 * Declares the typed holder for the activity_edit_contract_info layout. Its fields expose the six
 * id views: a RecyclerView, two MyCustomView01, two MyCustomView03 and a MyCheckedTextView, all
 * set once in the constructor. A ContractInfoBean.ContractBean and a ContractViewModel2 are held
 * as bindable fields behind abstract setters, and the subclass uses the bean to fill four of the
 * custom views. Static inflate and bind methods create or attach the layout and return this type.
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
import android.support.v7.widget.RecyclerView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;
import com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel2;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView01;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

public abstract class ActivityEditContractInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final MyCustomView01 mcvContractRemark;

  @NonNull
  public final MyCheckedTextView mcvFinish;

  @NonNull
  public final MyCustomView01 mcvOfflineContractNumber;

  @NonNull
  public final MyCustomView03 mcvSigner;

  @NonNull
  public final MyCustomView03 mcvTenantSource;

  @Bindable
  protected ContractInfoBean.ContractBean mBean;

  @Bindable
  protected ContractViewModel2 mViewModel;

  /**
   * Each view argument is stored in the field of the same name. The subclass passes them in this
   * order from its bindings array.
   */
  protected ActivityEditContractInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView mRecyclerView, MyCustomView01 mcvContractRemark,
      MyCheckedTextView mcvFinish, MyCustomView01 mcvOfflineContractNumber,
      MyCustomView03 mcvSigner, MyCustomView03 mcvTenantSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
    this.mcvContractRemark = mcvContractRemark;
    this.mcvFinish = mcvFinish;
    this.mcvOfflineContractNumber = mcvOfflineContractNumber;
    this.mcvSigner = mcvSigner;
    this.mcvTenantSource = mcvTenantSource;
  }

  /**
   * The subclass stores the bean and schedules a rebind that reads comments, offline_no,
   * signer_name and source_name from it.
   */
  public abstract void setBean(@Nullable ContractInfoBean.ContractBean Bean);

  @Nullable
  public ContractInfoBean.ContractBean getBean() {
    return mBean;
  }

  /**
   * Unlike setBean, the subclass only stores the view model and schedules nothing.
   */
  public abstract void setViewModel(@Nullable ContractViewModel2 viewModel);

  @Nullable
  public ContractViewModel2 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEditContractInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditContractInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's id to the library inflater, together with the parent and the attach
    // flag.
    return ViewDataBinding.<ActivityEditContractInfoBinding>inflateInternal(inflater, R.layout.activity_edit_contract_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditContractInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditContractInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the root is returned detached.
    return ViewDataBinding.<ActivityEditContractInfoBinding>inflateInternal(inflater, R.layout.activity_edit_contract_info, null, false, component);
  }

  public static ActivityEditContractInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditContractInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of this layout. The returned binding is cast to this type.
    return (ActivityEditContractInfoBinding)bind(component, view, R.layout.activity_edit_contract_info);
  }
}
