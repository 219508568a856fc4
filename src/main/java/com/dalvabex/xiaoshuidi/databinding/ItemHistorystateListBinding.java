/*
 * Declares the binding for the item_historystate_list layout: it exposes the layout's TextView as
 * power and holds a bindable HistoryStateBean, leaving setBean to a subclass. Every static inflate
 * and bind method ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_historystate_list, using DataBindingUtil's default component when none is given.
 */
package com.dalvabex.xiaoshuidi.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.model.HistoryStateBean;

public abstract class ItemHistorystateListBinding extends ViewDataBinding {
  public final TextView power;

  /**
   * Read by getBean; only subclasses can assign it, through their setBean.
   */
  @Bindable
  protected HistoryStateBean mBean;

  protected ItemHistorystateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView power) {
    super(_bindingComponent, _root, _localFieldCount);
    this.power = power;
  }

  public abstract void setBean(HistoryStateBean Bean);

  public HistoryStateBean getBean() {
    return mBean;
  }

  public static ItemHistorystateListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistorystateListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ((ItemHistorystateListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_historystate_list, root, attachToRoot, component));
  }

  /**
   * Inflates without a parent: root is null and attachToRoot is false, so the caller must attach
   * the returned binding's root view itself.
   */
  public static ItemHistorystateListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistorystateListBinding inflate(LayoutInflater inflater,
      Object component) {
    return ((ItemHistorystateListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_historystate_list, null, false, component));
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static ItemHistorystateListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistorystateListBinding bind(View view, Object component) {
    return (ItemHistorystateListBinding)bind(component, view, R.layout.item_historystate_list);
  }
}
