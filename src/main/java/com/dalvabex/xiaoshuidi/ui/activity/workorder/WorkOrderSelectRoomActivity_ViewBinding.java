/*
 * ButterKnife binder for WorkOrderSelectRoomActivity: the constructor finds the six filter views
 * in the source view and stores them in the activity's fields. The activity then uses these fields
 * to show the chosen names. unbind nulls all six fields and drops the target, and calling it again
 * throws.
 */
package com.dalvabex.xiaoshuidi.ui.activity.workorder;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCustomView03;

public class WorkOrderSelectRoomActivity_ViewBinding<T extends WorkOrderSelectRoomActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WorkOrderSelectRoomActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or is not a MyCustomView03; the
    // quoted field name appears in that error.
    target.mMcvType = Utils.findRequiredViewAsType(source, R.id.mcv_type, "field 'mMcvType'", MyCustomView03.class);
    target.mMcvCity = Utils.findRequiredViewAsType(source, R.id.mcv_city, "field 'mMcvCity'", MyCustomView03.class);
    target.mMcvDistrict = Utils.findRequiredViewAsType(source, R.id.mcv_district, "field 'mMcvDistrict'", MyCustomView03.class);
    target.mMcvApartment = Utils.findRequiredViewAsType(source, R.id.mcv_apartment, "field 'mMcvApartment'", MyCustomView03.class);
    target.mMcvFloor = Utils.findRequiredViewAsType(source, R.id.mcv_floor, "field 'mMcvFloor'", MyCustomView03.class);
    target.mMcvRoom = Utils.findRequiredViewAsType(source, R.id.mcv_room, "field 'mMcvRoom'", MyCustomView03.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against clearing twice, since the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMcvType = null;
    target.mMcvCity = null;
    target.mMcvDistrict = null;
    target.mMcvApartment = null;
    target.mMcvFloor = null;
    target.mMcvRoom = null;

    this.target = null;
  }
}
