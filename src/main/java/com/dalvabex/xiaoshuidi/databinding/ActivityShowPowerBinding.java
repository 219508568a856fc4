/*
 * Declares the binding for the show-power layout. It exposes the apply button and the title bar,
 * and holds one bindable string, mAAA, which is set through an abstract setter and read back with
 * getAAA. The static inflate and bind overloads all resolve to R.layout.activity_show_power. Those
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;

public abstract class ActivityShowPowerBinding extends ViewDataBinding {

  public final Button applyNow;

  public final MyTitleBar myTitleBar;

  @Bindable
  protected String mAAA;

  protected ActivityShowPowerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button applyNow, MyTitleBar myTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyNow = applyNow;
    this.myTitleBar = myTitleBar;
  }

  /**
   * Left abstract so the layout-specific subclass decides what storing a new value triggers.
   */
  public abstract void setAAA(String AAA);

  public String getAAA() {
    return mAAA;
  }

  public static ActivityShowPowerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowPowerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityShowPowerBinding>inflateInternal(inflater, R.layout.activity_show_power, root, attachToRoot, component);
  }

  public static ActivityShowPowerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowPowerBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent and attachToRoot false: the caller adds the returned root to a view tree.
    return ViewDataBinding.<ActivityShowPowerBinding>inflateInternal(inflater, R.layout.activity_show_power, null, false, component);
  }

  public static ActivityShowPowerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowPowerBinding bind(View view, Object component) {
    return (ActivityShowPowerBinding)bind(component, view, R.layout.activity_show_power);
  }
}
