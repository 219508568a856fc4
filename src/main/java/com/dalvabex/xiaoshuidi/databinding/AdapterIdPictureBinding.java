/*
 * Gives typed access to the adapter_id_picture layout through one bindable image info item,
 * exposing no views. Each inflate and bind overload ends at the library's inflateInternal or bind
 * with R.layout.adapter_id_picture, the non-deprecated ones supplying DataBindingUtil's default
 * component. The abstract setBean is implemented to schedule passing the item's url to the image
 * view.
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
import com.dalvabex.xiaoshuidi.bean.ImgInfo;

public abstract class AdapterIdPictureBinding extends ViewDataBinding {
  /**
   * Image item last handed to setBean; the implementing class reads its url when rebinding.
   */
  @Bindable
  protected ImgInfo mBean;

  protected AdapterIdPictureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable ImgInfo Bean);

  @Nullable
  public ImgInfo getBean() {
    return mBean;
  }

  /**
   * With attachToRoot true the layout is added to root; with false root only supplies layout
   * parameters.
   */
  @NonNull
  public static AdapterIdPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static AdapterIdPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterIdPictureBinding>inflateInternal(inflater, R.layout.adapter_id_picture, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, like a null root with false.
   */
  @NonNull
  public static AdapterIdPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static AdapterIdPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterIdPictureBinding>inflateInternal(inflater, R.layout.adapter_id_picture, null, false, component);
  }

  /**
   * Wraps a view already inflated from adapter_id_picture instead of inflating a new one.
   */
  public static AdapterIdPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static AdapterIdPictureBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterIdPictureBinding)bind(component, view, R.layout.adapter_id_picture);
  }
}
