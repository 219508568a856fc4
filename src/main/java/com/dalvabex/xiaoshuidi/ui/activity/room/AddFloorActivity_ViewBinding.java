/*
 * Generated view binding for AddFloorActivity: its constructor resolves each layout view by id
 * into the activity's matching field, and unbind nulls them again. The stored target decides
 * whether the binding is still active, so unbind works once per instance.
 */
package com.dalvabex.xiaoshuidi.ui.activity.room;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;

public class AddFloorActivity_ViewBinding<T extends AddFloorActivity> implements Unbinder {
  protected T target;

  /**
   * All lookups are required, so a layout missing one of these ids, or holding a view of another
   * class, throws during construction.
   */
  public AddFloorActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.tvApartmentName = Utils.findRequiredViewAsType(source, R.id.tvApartmentName, "field 'tvApartmentName'", TextView.class);
    target.llApartmentName = Utils.findRequiredViewAsType(source, R.id.llApartmentName, "field 'llApartmentName'", LinearLayout.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", TextView.class);
    // etFloorName and etRoomNum are the two inputs AddFloorActivity reads on save, so renaming
    // their ids in the layout breaks binding here first.
    target.etFloorName = Utils.findRequiredViewAsType(source, R.id.etFloorName, "field 'etFloorName'", EditText.class);
    target.etRoomNum = Utils.findRequiredViewAsType(source, R.id.etRoomNum, "field 'etRoomNum'", EditText.class);
    target.llRoomNum = Utils.findRequiredViewAsType(source, R.id.llRoomNum, "field 'llRoomNum'", LinearLayout.class);
    target.etBuilding = Utils.findRequiredViewAsType(source, R.id.etBuilding, "field 'etBuilding'", EditText.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.etUnit, "field 'etUnit'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.llWait = Utils.findRequiredViewAsType(source, R.id.llWait, "field 'llWait'", LinearLayout.class);
    target.flParent = Utils.findRequiredViewAsType(source, R.id.flParent, "field 'flParent'", FrameLayout.class);
    target.gyxx = Utils.findRequiredViewAsType(source, R.id.gyxx, "field 'gyxx'", TextView.class);
    target.h1 = Utils.findRequiredViewAsType(source, R.id.h1, "field 'h1'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; the check passes only while target is still set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releasing every view reference lets the views be collected even if the activity object lives
    // on.
    target.myTitleBar = null;
    target.tvApartmentName = null;
    target.llApartmentName = null;
    target.tvAddr = null;
    target.etFloorName = null;
    target.etRoomNum = null;
    target.llRoomNum = null;
    target.etBuilding = null;
    target.etUnit = null;
    target.tvSave = null;
    target.tvMsg = null;
    target.llWait = null;
    target.flParent = null;
    target.gyxx = null;
    target.h1 = null;

    // Cleared last so that a repeated unbind hits the guard above.
    this.target = null;
  }
}
