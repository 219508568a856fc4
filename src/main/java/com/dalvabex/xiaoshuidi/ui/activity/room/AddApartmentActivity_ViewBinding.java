/*
 * Binds AddApartmentActivity's view fields to the views in an inflated layout and later clears
 * them. The constructor looks up each id in the source view and assigns it, checked against the
 * expected type. unbind() nulls the same fields and can run only once per binding.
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
 * Generic over T so the same binding also fills the fields of subclasses of AddApartmentActivity.
 */
public class AddApartmentActivity_ViewBinding<T extends AddApartmentActivity> implements Unbinder {
  protected T target;

  /**
   * The target is kept so that unbind() can null the same fields later.
   */
  public AddApartmentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing from the source or the view
    // has another type, and the quoted field name appears in that error.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.llCity, "field 'llCity'", LinearLayout.class);
    target.etApartmentName = Utils.findRequiredViewAsType(source, R.id.etApartmentName, "field 'etApartmentName'", EditText.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tvRegion, "field 'tvRegion'", TextView.class);
    target.llRegion = Utils.findRequiredViewAsType(source, R.id.llRegion, "field 'llRegion'", LinearLayout.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tvPlate, "field 'tvPlate'", TextView.class);
    target.llPlate = Utils.findRequiredViewAsType(source, R.id.llPlate, "field 'llPlate'", LinearLayout.class);
    target.etAreaAddr = Utils.findRequiredViewAsType(source, R.id.etAreaAddr, "field 'etAreaAddr'", EditText.class);
    target.etTotalFloor = Utils.findRequiredViewAsType(source, R.id.etTotalFloor, "field 'etTotalFloor'", EditText.class);
    target.etTotalRoom = Utils.findRequiredViewAsType(source, R.id.etTotalRoom, "field 'etTotalRoom'", EditText.class);
    target.etBuilding = Utils.findRequiredViewAsType(source, R.id.etBuilding, "field 'etBuilding'", EditText.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.etUnit, "field 'etUnit'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.select_apart = Utils.findRequiredViewAsType(source, R.id.select_apart, "field 'select_apart'", TextView.class);
    target.llWait = Utils.findRequiredViewAsType(source, R.id.llWait, "field 'llWait'", LinearLayout.class);
    target.flParent = Utils.findRequiredViewAsType(source, R.id.flParent, "field 'flParent'", FrameLayout.class);
    target.llHouseRenovate = Utils.findRequiredViewAsType(source, R.id.llHouseRenovate, "field 'llHouseRenovate'", HouseRenovateLinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTitleBar = null;
    target.tvCity = null;
    target.llCity = null;
    target.etApartmentName = null;
    target.tvRegion = null;
    target.llRegion = null;
    target.tvPlate = null;
    target.llPlate = null;
    target.etAreaAddr = null;
    target.etTotalFloor = null;
    target.etTotalRoom = null;
    target.etBuilding = null;
    target.etUnit = null;
    target.tvSave = null;
    target.tvMsg = null;
    target.select_apart = null;
    target.llWait = null;
    target.flParent = null;
    target.llHouseRenovate = null;

    // Clearing the reference marks this binding as used, which the check at the start of unbind
    // relies on.
    this.target = null;
  }
}
