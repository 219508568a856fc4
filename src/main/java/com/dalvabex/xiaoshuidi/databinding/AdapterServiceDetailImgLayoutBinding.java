/*
 * Base binding type for the photo cell layout: it holds the picture and delete ImageViews as
 * public final fields and offers inflate and bind factories that all resolve
 * R.layout.adapter_service_detail_img_layout. The overloads without a component fill in
 * DataBindingUtil's default component and delegate; the component-taking ones hand off to
 * inflateInternal or bind and cast the result to this type.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvabex.xiaoshuidi.R;

/**
 * Binding for adapter_service_detail_img_layout, one photo cell: the picture and the delete icon
 * over it. No variables are declared; ServiceDetailPhotoAdapter sets both views itself.
 */
public abstract class AdapterServiceDetailImgLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPicture;

  /**
   * The argument order is delete icon, then picture, so a subclass must pass the two views in that
   * order or the fields end up swapped.
   */
  protected AdapterServiceDetailImgLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDelete, ImageView ivPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivPicture = ivPicture;
  }

  /**
   * For list cells pass the parent with attachToRoot false: LayoutInflater applies the parent's
   * layout params to the root but does not add the view, leaving that to the list.
   */
  @NonNull
  public static AdapterServiceDetailImgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterServiceDetailImgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast relies on this layout id being mapped to this binding type.
    return (AdapterServiceDetailImgLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_service_detail_img_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterServiceDetailImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component, which inflates without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterServiceDetailImgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the root's layout_* attributes are not applied and the caller attaches the view.
    return (AdapterServiceDetailImgLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_service_detail_img_layout, null, false, component);
  }

  public static AdapterServiceDetailImgLayoutBinding bind(@NonNull View view) {
    // Use this when the view already exists and only the binding around it is needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterServiceDetailImgLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated adapter_service_detail_img_layout layout.
    return (AdapterServiceDetailImgLayoutBinding)bind(component, view, R.layout.adapter_service_detail_img_layout);
  }
}
