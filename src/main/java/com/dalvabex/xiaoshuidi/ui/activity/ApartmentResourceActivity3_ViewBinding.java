/*
 * Binds the four view fields of ApartmentResourceActivity3 from a layout root and later clears
 * them. The constructor looks each id up with Butter Knife's findRequiredViewAsType, which throws
 * an exception naming the field when a view is missing or has the wrong type.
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

public class ApartmentResourceActivity3_ViewBinding<T extends ApartmentResourceActivity3> implements Unbinder {
  protected T target;

  public ApartmentResourceActivity3_ViewBinding(T target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.rvApartment = Utils.findRequiredViewAsType(source, R.id.rvApartment, "field 'rvApartment'", MyRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.flEmpty, "field 'flEmpty'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled before the fields are cleared, so a second unbind() call hits this check
    // and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.rvApartment = null;
    target.ivEmpty = null;
    target.flEmpty = null;
  }
}
