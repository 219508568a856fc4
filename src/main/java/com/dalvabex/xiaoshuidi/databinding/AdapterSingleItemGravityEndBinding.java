/*
 * Typed holder for the views of the adapter_single_item_gravity_end layout. The static inflate and
 * bind entry points pass that layout resource to ViewDataBinding and return an instance that
 * exposes its one TextView. The overloads without a component argument pass DataBindingUtil's
 * default component. The overloads that take a component are deprecated. The concrete subclass
 * supplies the view and does the rebinding.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.xiaoshuidi.R;

public abstract class AdapterSingleItemGravityEndBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and final, so it refers to the same view for the whole life of the
   * binding.
   */
  @NonNull
  public final TextView tvName;

  protected AdapterSingleItemGravityEndBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static AdapterSingleItemGravityEndBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSingleItemGravityEndBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view takes root's layout params but is not added to
    // root, which is how item views are usually created.
    return ViewDataBinding.<AdapterSingleItemGravityEndBinding>inflateInternal(inflater, R.layout.adapter_single_item_gravity_end, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSingleItemGravityEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSingleItemGravityEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated view gets no parent layout params and is not attached.
    return ViewDataBinding.<AdapterSingleItemGravityEndBinding>inflateInternal(inflater, R.layout.adapter_single_item_gravity_end, null, false, component);
  }

  public static AdapterSingleItemGravityEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSingleItemGravityEndBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view came from this same layout.
    return (AdapterSingleItemGravityEndBinding)bind(component, view, R.layout.adapter_single_item_gravity_end);
  }
}
