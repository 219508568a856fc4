/*
 * Binds the four HouseResourceActivity view fields to their layout views by id and type, and
 * unbind nulls them again as Butter Knife's Unbinder.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.jason.mylibrary.widget.MyRecyclerView;

public class HouseResourceActivity_ViewBinding<T extends HouseResourceActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required, so a view in source that is missing or of the wrong type is reported
   * here with the field's name.
   */
  public HouseResourceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.rvHouse = Utils.findRequiredViewAsType(source, R.id.rvHouse, "field 'rvHouse'", MyRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.flEmpty, "field 'flEmpty'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice is rejected, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTitleBar = null;
    target.rvHouse = null;
    target.ivEmpty = null;
    target.flEmpty = null;

    this.target = null;
  }
}
