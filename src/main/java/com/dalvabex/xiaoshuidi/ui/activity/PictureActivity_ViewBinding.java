/*
 * Binds the one view PictureActivity needs, its RecyclerView under the id rv_list, into
 * mRecyclerView. unbind nulls that field and the stored target, and throws IllegalStateException
 * if it is called again.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

public class PictureActivity_ViewBinding<T extends PictureActivity> implements Unbinder {
  protected T target;

  public PictureActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no rv_list or it is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
