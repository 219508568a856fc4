package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.Bindable;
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
import com.dalvabex.xiaoshuidi.bean.SurveyBean;

/**
 * Binding for adapter_survey, one question: its title follows the bean and the RecyclerView holds
 * the answer choices that SurveyAdapter fills.
 */
public abstract class AdapterSurveyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected SurveyBean mBean;

  protected AdapterSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  /**
   * Stores the bean, marks it dirty and schedules a rebind: the views change on the next binding
   * pass, not at once.
   */
  public abstract void setBean(@Nullable SurveyBean bean);

  @Nullable
  public SurveyBean getBean() {
    return mBean;
  }

  @NonNull
  public static AdapterSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (AdapterSurveyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_survey, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the root's layout_* attributes are not applied and the caller attaches the view.
    return (AdapterSurveyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_survey, null, false, component);
  }

  public static AdapterSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated adapter_survey layout.
    return (AdapterSurveyBinding)bind(component, view, R.layout.adapter_survey);
  }
}
