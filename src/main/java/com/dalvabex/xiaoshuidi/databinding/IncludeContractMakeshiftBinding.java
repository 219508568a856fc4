/*
 * Declares the binding for the include_contract_makeshift layout, with one public view field, a
 * bindable TransitionalRoom bean, and static inflate and bind factories. The concrete subclass
 * implements setBean and fills the other views; getBean only returns the last bean stored.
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

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.TransitionalRoom;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

public abstract class IncludeContractMakeshiftBinding extends ViewDataBinding {
  @NonNull
  public final MyCustomView03 mcvTitle;

  /**
   * Holds the last bean given to setBean; it is null until one is set, and null is allowed.
   */
  @Bindable
  protected TransitionalRoom mBean;

  /**
   * Only mcvTitle is exposed as a field; the subclass holds the views that show bean data
   * privately.
   */
  protected IncludeContractMakeshiftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyCustomView03 mcvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvTitle = mcvTitle;
  }

  public abstract void setBean(@Nullable TransitionalRoom bean);

  @Nullable
  public TransitionalRoom getBean() {
    return mBean;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated view is added to
   * root.
   */
  @NonNull
  public static IncludeContractMakeshiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeContractMakeshiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeContractMakeshiftBinding>inflateInternal(inflater, R.layout.include_contract_makeshift, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeContractMakeshiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeContractMakeshiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<IncludeContractMakeshiftBinding>inflateInternal(inflater, R.layout.include_contract_makeshift, null, false, component);
  }

  public static IncludeContractMakeshiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeContractMakeshiftBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by this layout's resource id; the cast fits only a view inflated from
    // include_contract_makeshift.
    return (IncludeContractMakeshiftBinding)bind(component, view, R.layout.include_contract_makeshift);
  }
}
