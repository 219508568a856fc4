package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;

/**
 * Binding for adapter_single_item, a one-line choice row whose root is the TextView itself. No
 * variables are declared; the adapters set its text and colour.
 */
public abstract class AdapterSingleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  protected AdapterSingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static AdapterSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (AdapterSingleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_single_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the root's layout_* attributes are not applied and the caller attaches the view.
    return (AdapterSingleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_single_item, null, false, component);
  }

  public static AdapterSingleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSingleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated adapter_single_item layout.
    return (AdapterSingleItemBinding)bind(component, view, R.layout.adapter_single_item);
  }
}
