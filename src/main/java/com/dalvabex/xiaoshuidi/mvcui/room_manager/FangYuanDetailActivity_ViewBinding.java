/*
 * Wires the views of the detail activity's layout into the activity's fields and later releases
 * them. The constructor looks up each view by id inside the given source view and assigns it to
 * the matching field of the target; unbind nulls those same fields and then drops the target, so
 * the binding is built once and unbound at most once.
 */
package com.dalvabex.xiaoshuidi.mvcui.room_manager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

public class FangYuanDetailActivity_ViewBinding<T extends FangYuanDetailActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if an id is missing from source or the view found is not of the
   * given class, so every id below must exist in the inflated layout with that type; the quoted
   * field name only appears in that error message.
   */
  public FangYuanDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tvHouseName, "field 'tvHouseName'", TextView.class);
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tvAreaName, "field 'tvAreaName'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tvPlate, "field 'tvPlate'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", TextView.class);
    target.tvHouseNo = Utils.findRequiredViewAsType(source, R.id.tvHouseNo, "field 'tvHouseNo'", TextView.class);
    target.tvAtFloor = Utils.findRequiredViewAsType(source, R.id.tvAtFloor, "field 'tvAtFloor'", TextView.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tvHouseType, "field 'tvHouseType'", TextView.class);
    target.tvHouseMianJi = Utils.findRequiredViewAsType(source, R.id.tvHouseMianJi, "field 'tvHouseMianJi'", TextView.class);
    target.tvToWard = Utils.findRequiredViewAsType(source, R.id.tvToWard, "field 'tvToWard'", TextView.class);
    target.tvHouseDecorate = Utils.findRequiredViewAsType(source, R.id.tvHouseDecorate, "field 'tvHouseDecorate'", TextView.class);
    target.tvDecorateTime = Utils.findRequiredViewAsType(source, R.id.tvDecorateTime, "field 'tvDecorateTime'", TextView.class);
    target.tvRentMode = Utils.findRequiredViewAsType(source, R.id.tvRentMode, "field 'tvRentMode'", TextView.class);
    target.tvHouseNum = Utils.findRequiredViewAsType(source, R.id.tvHouseNum, "field 'tvHouseNum'", TextView.class);
    // rvHouses is the only binding typed as RecyclerView; every other field here is a TextView.
    target.rvHouses = Utils.findRequiredViewAsType(source, R.id.rvHouses, "field 'rvHouses'", RecyclerView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tvFunction, "field 'tvFunction'", TextView.class);
    target.tvAreaTitle = Utils.findRequiredViewAsType(source, R.id.tvAreaTitle, "field 'tvAreaTitle'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tvAddressTitle, "field 'tvAddressTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying the field to a local and checking it for null makes unbind usable once: a second
    // call finds the target already cleared and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHouseName = null;
    target.tvAreaName = null;
    target.tvPlate = null;
    target.tvAddr = null;
    target.tvHouseNo = null;
    target.tvAtFloor = null;
    target.tvHouseType = null;
    target.tvHouseMianJi = null;
    target.tvToWard = null;
    target.tvHouseDecorate = null;
    target.tvDecorateTime = null;
    target.tvRentMode = null;
    target.tvHouseNum = null;
    target.rvHouses = null;
    target.tvFunction = null;
    target.tvAreaTitle = null;
    target.tvAddressTitle = null;

    // Dropping the target last releases the activity even if this binding object lives on, and it
    // is what the null check above detects.
    this.target = null;
  }
}
