/*
 * Declares the typed holder for the activity_contract_detail2 layout. It exposes the layout's one
 * id view, a FrameLayout, plus two bindable values: a ContractInfoBean.ContractBean and a
 * ContractViewModel2. Both values have abstract setters that the subclass implements and getters
 * that return the stored fields. The static inflate and bind methods create or attach the layout
 * and return this type.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ContractInfoBean;
import com.dalvabex.xiaoshuidi.bean.viewmodel.ContractViewModel2;

public abstract class ActivityContractDetail2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContractDetail;

  /**
   * Both bindable fields stay null until their setters run, and in this type only the getters read
   * them.
   */
  @Bindable
  protected ContractInfoBean.ContractBean mBean;

  @Bindable
  protected ContractViewModel2 mViewModel;

  protected ActivityContractDetail2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContractDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContractDetail = fragmentContractDetail;
  }

  public abstract void setBean(@Nullable ContractInfoBean.ContractBean Bean);

  @Nullable
  public ContractInfoBean.ContractBean getBean() {
    return mBean;
  }

  public abstract void setViewModel(@Nullable ContractViewModel2 viewModel);

  @Nullable
  public ContractViewModel2 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityContractDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContractDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards this layout's id to the library inflater, which builds the view tree and the
    // matching binding.
    return ViewDataBinding.<ActivityContractDetail2Binding>inflateInternal(inflater, R.layout.activity_contract_detail2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContractDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContractDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, but with a null parent and attachToRoot false, so the inflated root comes
    // back detached.
    return ViewDataBinding.<ActivityContractDetail2Binding>inflateInternal(inflater, R.layout.activity_contract_detail2, null, false, component);
  }

  public static ActivityContractDetail2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContractDetail2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view inflated from this layout. The result is cast to this type.
    return (ActivityContractDetail2Binding)bind(component, view, R.layout.activity_contract_detail2);
  }
}
