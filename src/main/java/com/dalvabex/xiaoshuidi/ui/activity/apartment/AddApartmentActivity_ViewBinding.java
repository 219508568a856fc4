/*
 * Resolves the activity's @BindView fields from a view tree and later clears them. The constructor
 * looks up each view by id with ButterKnife's Utils, checks its type, and assigns it straight to
 * the package-visible field on the target. unbind sets every one of those fields to null and drops
 * the target reference, so a second call fails. Fields must be bound before any activity code
 * reads them, and they must not be read after unbind.
 */
package com.dalvabex.xiaoshuidi.ui.activity.apartment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.HouseRenovateLinearLayout;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;

public class AddApartmentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private AddApartmentActivity target;

  @UiThread
  public AddApartmentActivity_ViewBinding(AddApartmentActivity target) {
    // Without an explicit source, the whole window's decor view is searched, so all ids must exist
    // in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddApartmentActivity_ViewBinding(AddApartmentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // is used in that error message.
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
  @CallSuper
  public void unbind() {
    AddApartmentActivity target = this.target;
    // Guards against a double unbind; once target is cleared, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a later call hits the guard above even though the
    // local copy is still in use.
    this.target = null;

    // Nulling every field drops the activity's references to its views; any handler that runs
    // afterwards would find nulls.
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
  }
}
