/*
 * Binds the HouseDetailActivity view fields to the views in its layout and clears them again,
 * implementing Butter Knife's Unbinder. The constructor looks up each field by its R.id in the
 * given source view and casts it to the field's type. findRequiredViewAsType reports the field
 * name if a view is missing or of the wrong type. unbind nulls every field so the activity no
 * longer holds the views, and it may run only once.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.HouseRenovateLinearLayout;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.dalvabex.xiaoshuidi.widget.RoomLinearLayout;
import com.jason.mylibrary.widget.MyListView;

public class HouseDetailActivity_ViewBinding<T extends HouseDetailActivity> implements Unbinder {
  /**
   * Held until unbind so it knows which activity's fields to clear; null afterwards marks the
   * bindings as cleared.
   */
  protected T target;

  /**
   * Source must contain every id looked up below, since all fourteen fields are required.
   */
  public HouseDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tvAreaName, "field 'tvAreaName'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tvPlate, "field 'tvPlate'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", TextView.class);
    target.tvHouseNumber = Utils.findRequiredViewAsType(source, R.id.tvHouseNumber, "field 'tvHouseNumber'", TextView.class);
    target.llHouseRenovate = Utils.findRequiredViewAsType(source, R.id.llHouseRenovate, "field 'llHouseRenovate'", HouseRenovateLinearLayout.class);
    target.tvRentMode = Utils.findRequiredViewAsType(source, R.id.tvRentMode, "field 'tvRentMode'", TextView.class);
    target.llRoom = Utils.findRequiredViewAsType(source, R.id.llRoom, "field 'llRoom'", RoomLinearLayout.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tvFunction, "field 'tvFunction'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.lvDevice = Utils.findRequiredViewAsType(source, R.id.lvDevice, "field 'lvDevice'", MyListView.class);
    target.lvLock = Utils.findRequiredViewAsType(source, R.id.lvLock, "field 'lvLock'", MyListView.class);
    target.rlBound = Utils.findRequiredViewAsType(source, R.id.rlBound, "field 'rlBound'", RelativeLayout.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast here instead of nulling fields on a target that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTitleBar = null;
    target.tvAreaName = null;
    target.tvPlate = null;
    target.tvAddr = null;
    target.tvHouseNumber = null;
    target.llHouseRenovate = null;
    target.tvRentMode = null;
    target.llRoom = null;
    target.tvFunction = null;
    target.llContent = null;
    target.lvDevice = null;
    target.lvLock = null;
    target.rlBound = null;
    target.etRemarks = null;

    // Dropping the reference releases the activity and arms the check above.
    this.target = null;
  }
}
