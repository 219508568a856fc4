package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;

/**
 * Binding for adapter_signer, one department of the signer list: its name and the nested list of
 * its signers. No variables are declared; SignerAdapter fills both views.
 */
public abstract class AdapterSignerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  protected AdapterSignerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvName = tvName;
  }

  @NonNull
  public static AdapterSignerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSignerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (AdapterSignerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_signer, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSignerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSignerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the root's layout_* attributes are not applied and the caller attaches the view.
    return (AdapterSignerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_signer, null, false, component);
  }

  public static AdapterSignerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSignerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated adapter_signer layout.
    return (AdapterSignerBinding)bind(component, view, R.layout.adapter_signer);
  }
}
