/*
 * Binds EquipmentFragment's RecyclerView (id mRecyclerView) and ImageView (id add_device) from the
 * view handed to the constructor. The field names match the ids used in the lookups. unbind nulls
 * both fields and then the target, after which any further unbind throws IllegalStateException.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

public class EquipmentFragment_ViewBinding<T extends EquipmentFragment> implements Unbinder {
  protected T target;

  public EquipmentFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups are required: the fragment's layout must hold the device list and the add
    // button.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.add_device = Utils.findRequiredViewAsType(source, R.id.add_device, "field 'add_device'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.add_device = null;

    this.target = null;
  }
}
