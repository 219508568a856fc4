/*
 * Generated view binding that fills the view fields of AddCentralRoomActivity from its inflated
 * layout and clears them again. The constructor looks up every view by resource id and assigns it
 * to the matching field on the target, and unbind later sets those same fields to null. A binding
 * instance is meant to be unbound once: the target reference is the shared state that marks
 * whether it is still live.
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

/**
 * The type bound T lets the same binding serve AddCentralRoomActivity or a subclass, since only
 * the fields declared on AddCentralRoomActivity are touched.
 */
public class AddCentralRoomActivity_ViewBinding<T extends AddCentralRoomActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup below is required, so any id absent from the layout, or any view whose class does
   * not match the field type, makes construction fail with an exception rather than leave a null
   * field.
   */
  public AddCentralRoomActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted "field '...'" text is only used in the failure message, so a broken layout names
    // the field that could not be bound.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.tvApartmentName = Utils.findRequiredViewAsType(source, R.id.tvApartmentName, "field 'tvApartmentName'", TextView.class);
    target.llApartmentName = Utils.findRequiredViewAsType(source, R.id.llApartmentName, "field 'llApartmentName'", LinearLayout.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", TextView.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tvFloor, "field 'tvFloor'", TextView.class);
    target.tvRentMode = Utils.findRequiredViewAsType(source, R.id.tvRentMode, "field 'tvRentMode'", TextView.class);
    target.llFloor = Utils.findRequiredViewAsType(source, R.id.llFloor, "field 'llFloor'", LinearLayout.class);
    target.etRoomName = Utils.findRequiredViewAsType(source, R.id.etRoomName, "field 'etRoomName'", EditText.class);
    target.llRoomName = Utils.findRequiredViewAsType(source, R.id.llRoomName, "field 'llRoomName'", LinearLayout.class);
    target.etRoomNum = Utils.findRequiredViewAsType(source, R.id.etRoomNum, "field 'etRoomNum'", EditText.class);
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
    // A second unbind call, or one after the target was cleared, is rejected here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views, so no view is reached
    // through the activity after unbind.
    target.myTitleBar = null;
    target.tvApartmentName = null;
    target.llApartmentName = null;
    target.tvAddr = null;
    target.tvFloor = null;
    target.tvRentMode = null;
    target.llFloor = null;
    target.etRoomName = null;
    target.llRoomName = null;
    target.etRoomNum = null;
    target.etBuilding = null;
    target.etUnit = null;
    target.tvSave = null;
    target.tvMsg = null;
    target.llWait = null;
    target.flParent = null;
    target.gyxx = null;
    target.h1 = null;

    // Clearing target last is what makes the guard above trip on any later unbind.
    this.target = null;
  }
}
