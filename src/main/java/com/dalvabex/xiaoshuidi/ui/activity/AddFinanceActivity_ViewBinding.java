/*
 * Binds the views of AddFinanceActivity's layout into its package-visible fields and clears them
 * again. The constructor looks up each id in the given root view with ButterKnife's
 * findRequiredViewAsType, which fails if the id is missing or the view has another type. So once
 * construction returns, every listed field of the activity is set. unbind() sets the same fields
 * back to null and drops the target, after which a second unbind() throws.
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

public class AddFinanceActivity_ViewBinding<T extends AddFinanceActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null once unbind has run, which marks the binding
   * as cleared.
   */
  protected T target;

  public AddFinanceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name in each lookup only appears in the error raised when that view is
    // absent or of the wrong type.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.llFlowType = Utils.findRequiredViewAsType(source, R.id.llFlowType, "field 'llFlowType'", LinearLayout.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tvHouseName, "field 'tvHouseName'", TextView.class);
    target.llHouseName = Utils.findRequiredViewAsType(source, R.id.llHouseName, "field 'llHouseName'", LinearLayout.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tvRoomName, "field 'tvRoomName'", TextView.class);
    target.llRoomName = Utils.findRequiredViewAsType(source, R.id.llRoomName, "field 'llRoomName'", LinearLayout.class);
    target.etTarget = Utils.findRequiredViewAsType(source, R.id.etTarget, "field 'etTarget'", EditText.class);
    target.tvFeeName = Utils.findRequiredViewAsType(source, R.id.tvFeeName, "field 'tvFeeName'", TextView.class);
    target.llFeeName = Utils.findRequiredViewAsType(source, R.id.llFeeName, "field 'llFeeName'", LinearLayout.class);
    target.etFeeMoney = Utils.findRequiredViewAsType(source, R.id.etFeeMoney, "field 'etFeeMoney'", EditText.class);
    target.tvPayMode = Utils.findRequiredViewAsType(source, R.id.tvPayMode, "field 'tvPayMode'", TextView.class);
    target.llPayMode = Utils.findRequiredViewAsType(source, R.id.llPayMode, "field 'llPayMode'", LinearLayout.class);
    target.tvDealDate = Utils.findRequiredViewAsType(source, R.id.tvDealDate, "field 'tvDealDate'", TextView.class);
    target.llDealDate = Utils.findRequiredViewAsType(source, R.id.llDealDate, "field 'llDealDate'", LinearLayout.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
    target.tvFlowType = Utils.findRequiredViewAsType(source, R.id.tvFlowType, "field 'tvFlowType'", TextView.class);
    target.tvETLength = Utils.findRequiredViewAsType(source, R.id.tvETLength, "field 'tvETLength'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping each view reference means the activity object no longer holds its views after
    // unbind.
    target.myTitleBar = null;
    target.llFlowType = null;
    target.tvHouseName = null;
    target.llHouseName = null;
    target.tvRoomName = null;
    target.llRoomName = null;
    target.etTarget = null;
    target.tvFeeName = null;
    target.llFeeName = null;
    target.etFeeMoney = null;
    target.tvPayMode = null;
    target.llPayMode = null;
    target.tvDealDate = null;
    target.llDealDate = null;
    target.etRemarks = null;
    target.tvFlowType = null;
    target.tvETLength = null;

    // Cleared last, so that a failed lookup above never leaves the binding marked as cleared with
    // fields still set.
    this.target = null;
  }
}
