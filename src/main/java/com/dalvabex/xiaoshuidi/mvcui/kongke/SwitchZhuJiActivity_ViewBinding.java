/*
 * Looks up the RecyclerView with id my_recyclerview inside the given source view and stores it in
 * the activity's myRecyclerview field. unbind clears that field and the target reference, so
 * calling unbind a second time throws IllegalStateException.
 */
package com.dalvabex.xiaoshuidi.mvcui.kongke;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

/**
 * Binds the host list into the activity.
 */
public class SwitchZhuJiActivity_ViewBinding<T extends SwitchZhuJiActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SwitchZhuJiActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.myRecyclerview = Utils.findRequiredViewAsType(source, R.id.my_recyclerview, "field 'myRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myRecyclerview = null;

    this.target = null;
  }
}
