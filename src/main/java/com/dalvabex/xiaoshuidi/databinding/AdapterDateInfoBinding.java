/*
 * Gives typed access to the adapter_date_info layout through one bindable segment-contract view
 * model, exposing no views. Each inflate and bind overload ends at the library's inflateInternal
 * or bind for R.layout.adapter_date_info, the non-deprecated ones supplying DataBindingUtil's
 * default component. Assigning the view model goes through the abstract setter, which the
 * implementing class uses to schedule a rebind.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.viewmodel.SegmentContractViewModel;

public abstract class AdapterDateInfoBinding extends ViewDataBinding {
  /**
   * View model last handed to setViewModel; the implementing class reads it to fill the custom
   * view.
   */
  @Bindable
  protected SegmentContractViewModel mViewModel;

  /**
   * No view fields are exposed, so only the binding component, root and local field count are
   * forwarded.
   */
  protected AdapterDateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SegmentContractViewModel ViewModel);

  @Nullable
  public SegmentContractViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the layout is added to root; with false root only supplies layout
   * parameters.
   */
  @NonNull
  public static AdapterDateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static AdapterDateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterDateInfoBinding>inflateInternal(inflater, R.layout.adapter_date_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, like a null root with false.
   */
  @NonNull
  public static AdapterDateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static AdapterDateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterDateInfoBinding>inflateInternal(inflater, R.layout.adapter_date_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from adapter_date_info rather than inflating a new one.
   */
  public static AdapterDateInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static AdapterDateInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterDateInfoBinding)bind(component, view, R.layout.adapter_date_info);
  }
}
