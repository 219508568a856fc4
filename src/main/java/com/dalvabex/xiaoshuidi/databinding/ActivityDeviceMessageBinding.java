/*
 * Declares the binding for the device message layout, exposing its title bar and offering static
 * ways to inflate that layout or bind an existing view to it. Every overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_device_message. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;

public abstract class ActivityDeviceMessageBinding extends ViewDataBinding {
  public final MyTitleBar myTitleBar;

  protected ActivityDeviceMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTitleBar myTitleBar) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.myTitleBar = myTitleBar;
  }

  public static ActivityDeviceMessageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceMessageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityDeviceMessageBinding>inflateInternal(inflater, R.layout.activity_device_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * view tree itself.
   */
  public static ActivityDeviceMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceMessageBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityDeviceMessageBinding>inflateInternal(inflater, R.layout.activity_device_message, null, false, component);
  }

  public static ActivityDeviceMessageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceMessageBinding bind(View view, Object component) {
    // The result is cast to this type, so the view passed in should come from
    // activity_device_message.
    return (ActivityDeviceMessageBinding)bind(component, view, R.layout.activity_device_message);
  }
}
