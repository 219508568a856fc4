/*
 * Looks up the views of AddCentralFinanceActivity's layout and stores them in the activity's
 * fields, then clears them again. The constructor takes the activity and the root view to search.
 * Each lookup goes through ButterKnife's Utils, which throws an IllegalStateException naming the
 * field if the id is absent or the view has another type. unbind nulls every field the constructor
 * set and then its own target, so it must run once after the constructor; a second call throws.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;

/**
 * T lets a subclass of the activity use this binder; the fields it writes must be reachable from
 * this package.
 */
public class AddCentralFinanceActivity_ViewBinding<T extends AddCentralFinanceActivity> implements Unbinder {
  /**
   * Null once unbind has run, which is what unbind checks to refuse a second call.
   */
  protected T target;

  public AddCentralFinanceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: activity_add_central_finance must hold all of these views.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    // Most rows pair an ll LinearLayout with a tv TextView of the same suffix; etTarget,
    // etFeeMoney and etRemarks are EditTexts looked up on their own.
    target.llFlowType = Utils.findRequiredViewAsType(source, R.id.llFlowType, "field 'llFlowType'", LinearLayout.class);
    target.tvFlowType = Utils.findRequiredViewAsType(source, R.id.tvFlowType, "field 'tvFlowType'", TextView.class);
    target.llApartmentName = Utils.findRequiredViewAsType(source, R.id.llApartmentName, "field 'llApartmentName'", LinearLayout.class);
    target.tvApartmentName = Utils.findRequiredViewAsType(source, R.id.tvApartmentName, "field 'tvApartmentName'", TextView.class);
    target.llFloor = Utils.findRequiredViewAsType(source, R.id.llFloor, "field 'llFloor'", LinearLayout.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tvFloor, "field 'tvFloor'", TextView.class);
    target.llRoomName = Utils.findRequiredViewAsType(source, R.id.llRoomName, "field 'llRoomName'", LinearLayout.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tvRoomName, "field 'tvRoomName'", TextView.class);
    target.etTarget = Utils.findRequiredViewAsType(source, R.id.etTarget, "field 'etTarget'", EditText.class);
    target.llFeeName = Utils.findRequiredViewAsType(source, R.id.llFeeName, "field 'llFeeName'", LinearLayout.class);
    target.tvFeeName = Utils.findRequiredViewAsType(source, R.id.tvFeeName, "field 'tvFeeName'", TextView.class);
    target.etFeeMoney = Utils.findRequiredViewAsType(source, R.id.etFeeMoney, "field 'etFeeMoney'", EditText.class);
    target.llPayMode = Utils.findRequiredViewAsType(source, R.id.llPayMode, "field 'llPayMode'", LinearLayout.class);
    target.tvPayMode = Utils.findRequiredViewAsType(source, R.id.tvPayMode, "field 'tvPayMode'", TextView.class);
    target.llDealDate = Utils.findRequiredViewAsType(source, R.id.llDealDate, "field 'llDealDate'", LinearLayout.class);
    target.tvDealDate = Utils.findRequiredViewAsType(source, R.id.tvDealDate, "field 'tvDealDate'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
    target.tvETLength = Utils.findRequiredViewAsType(source, R.id.tvETLength, "field 'tvETLength'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target null and throws instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTitleBar = null;
    target.llFlowType = null;
    target.tvFlowType = null;
    target.llApartmentName = null;
    target.tvApartmentName = null;
    target.llFloor = null;
    target.tvFloor = null;
    target.llRoomName = null;
    target.tvRoomName = null;
    target.etTarget = null;
    target.llFeeName = null;
    target.tvFeeName = null;
    target.etFeeMoney = null;
    target.llPayMode = null;
    target.tvPayMode = null;
    target.llDealDate = null;
    target.tvDealDate = null;
    target.etRemarks = null;
    target.tvETLength = null;

    // Marking the binder done only after the last field is cleared means a call that reaches here
    // has cleared every field.
    this.target = null;
  }
}
