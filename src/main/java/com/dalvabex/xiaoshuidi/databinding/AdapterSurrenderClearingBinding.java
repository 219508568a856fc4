/*
 * Typed holder for the adapter_surrender_clearing layout. It exposes three TextViews for address,
 * period and user name, plus a bindable SurrenderClearingBean. The inflate and bind entry points
 * pass that layout to ViewDataBinding. The subclass implements setBean and writes the bean's
 * fields into the text views when it rebinds. Callers inflate once, then call setBean for each
 * item; the views refresh on the next rebind, not at once.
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
import com.dalvabex.xiaoshuidi.bean.SurrenderClearingBean;

public abstract class AdapterSurrenderClearingBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvUserName;

  /**
   * Read by the subclass's executeBindings; it is written only through setBean so that the dirty
   * flag is raised with it.
   */
  @Bindable
  protected SurrenderClearingBean mBean;

  protected AdapterSurrenderClearingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAddress, TextView tvPeriod, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddress = tvAddress;
    this.tvPeriod = tvPeriod;
    this.tvUserName = tvUserName;
  }

  /**
   * Implementations must mark the binding dirty and request a rebind; assigning the field alone
   * would leave the views stale.
   */
  public abstract void setBean(@Nullable SurrenderClearingBean bean);

  @Nullable
  public SurrenderClearingBean getBean() {
    return mBean;
  }

  @NonNull
  public static AdapterSurrenderClearingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSurrenderClearingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view takes root's layout params but is not added to root.
    return ViewDataBinding.<AdapterSurrenderClearingBinding>inflateInternal(inflater, R.layout.adapter_surrender_clearing, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSurrenderClearingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSurrenderClearingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params are applied.
    return ViewDataBinding.<AdapterSurrenderClearingBinding>inflateInternal(inflater, R.layout.adapter_surrender_clearing, null, false, component);
  }

  public static AdapterSurrenderClearingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSurrenderClearingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_surrender_clearing.
    return (AdapterSurrenderClearingBinding)bind(component, view, R.layout.adapter_surrender_clearing);
  }
}
