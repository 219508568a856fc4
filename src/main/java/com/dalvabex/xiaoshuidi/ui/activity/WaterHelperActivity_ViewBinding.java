/*
 * Connects WaterHelperActivity to the RecyclerView with id rvWaterHelper in the view given to the
 * constructor. unbind drops the field and the target reference so that no view of the activity is
 * still held through them; calling it twice throws IllegalStateException.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

public class WaterHelperActivity_ViewBinding<T extends WaterHelperActivity> implements Unbinder {
  protected T target;

  public WaterHelperActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no rvWaterHelper or it is not a RecyclerView.
    target.rvWaterHelper = Utils.findRequiredViewAsType(source, R.id.rvWaterHelper, "field 'rvWaterHelper'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvWaterHelper = null;

    this.target = null;
  }
}
