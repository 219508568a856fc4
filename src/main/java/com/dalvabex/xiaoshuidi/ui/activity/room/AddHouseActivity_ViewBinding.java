/*
 * Binds the views of an inflated layout to the matching fields of an AddHouseActivity and releases
 * them again. The constructor looks up each view by id in the given source view and stores it on
 * the target. unbind() nulls those same fields and drops the target, so it must come after
 * construction and may run only once. The class keeps only one piece of state, the target
 * reference, which also shows whether the bindings are still live.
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
import com.dalvabex.xiaoshuidi.widget.HouseRenovateLinearLayout;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;

/**
 * The type parameter lets the same binder serve AddHouseActivity or any subclass of it, so the
 * field assignments compile against T.
 */
public class AddHouseActivity_ViewBinding<T extends AddHouseActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind(); null afterwards is the marker that
   * unbind() checks.
   */
  protected T target;

  public AddHouseActivity_ViewBinding(T target, View source) {
    // The target is stored before any lookup, but a failed lookup below throws out of the
    // constructor, so no binder is returned in that case.
    this.target = target;

    // Each findRequiredViewAsType call fails if the id is missing from source or the view is not
    // of the given class; the quoted field name is used only to describe that failure.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.llCity, "field 'llCity'", LinearLayout.class);
    target.etAreaName = Utils.findRequiredViewAsType(source, R.id.etAreaName, "field 'etAreaName'", EditText.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.llArea, "field 'llArea'", LinearLayout.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tvRegion, "field 'tvRegion'", TextView.class);
    target.llRegion = Utils.findRequiredViewAsType(source, R.id.llRegion, "field 'llRegion'", LinearLayout.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tvPlate, "field 'tvPlate'", TextView.class);
    target.llPlate = Utils.findRequiredViewAsType(source, R.id.llPlate, "field 'llPlate'", LinearLayout.class);
    target.etAreaAddr = Utils.findRequiredViewAsType(source, R.id.etAreaAddr, "field 'etAreaAddr'", EditText.class);
    target.tvRentMode = Utils.findRequiredViewAsType(source, R.id.tvRentMode, "field 'tvRentMode'", TextView.class);
    target.llRentMode = Utils.findRequiredViewAsType(source, R.id.llRentMode, "field 'llRentMode'", LinearLayout.class);
    // HouseRenovateLinearLayout and MyTitleBar are custom widgets, so the layout must declare
    // these ids with those exact classes or the cast check fails.
    target.llHouseRenovate = Utils.findRequiredViewAsType(source, R.id.llHouseRenovate, "field 'llHouseRenovate'", HouseRenovateLinearLayout.class);
    target.etRoomNumber = Utils.findRequiredViewAsType(source, R.id.etRoomNumber, "field 'etRoomNumber'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.etBuilding = Utils.findRequiredViewAsType(source, R.id.etBuilding, "field 'etBuilding'", EditText.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.etUnit, "field 'etUnit'", EditText.class);
    target.etFloor = Utils.findRequiredViewAsType(source, R.id.etFloor, "field 'etFloor'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", EditText.class);
    target.llRoomNumber = Utils.findRequiredViewAsType(source, R.id.llRoomNumber, "field 'llRoomNumber'", LinearLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.llWait = Utils.findRequiredViewAsType(source, R.id.llWait, "field 'llWait'", LinearLayout.class);
    target.flParent = Utils.findRequiredViewAsType(source, R.id.flParent, "field 'flParent'", FrameLayout.class);
    // select_apart keeps its underscore name because it must match the activity field exactly.
    target.select_apart = Utils.findRequiredViewAsType(source, R.id.select_apart, "field 'select_apart'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the check and the nulling below work on one reference even though
    // this.target is cleared at the end.
    T target = this.target;
    // A second unbind() fails here instead of silently doing nothing, because this.target was set
    // to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the activity stop referencing views that no longer belong to
    // a live layout; each field set in the constructor is cleared here.
    target.myTitleBar = null;
    target.tvCity = null;
    target.llCity = null;
    target.etAreaName = null;
    target.llArea = null;
    target.tvRegion = null;
    target.llRegion = null;
    target.tvPlate = null;
    target.llPlate = null;
    target.etAreaAddr = null;
    target.tvRentMode = null;
    target.llRentMode = null;
    target.llHouseRenovate = null;
    target.etRoomNumber = null;
    target.tvSave = null;
    target.etBuilding = null;
    target.etUnit = null;
    target.etFloor = null;
    target.etNumber = null;
    target.llRoomNumber = null;
    target.tvMsg = null;
    target.llWait = null;
    target.flParent = null;
    target.select_apart = null;

    // Clearing the target last makes any later unbind() hit the check above.
    this.target = null;
  }
}
