/*
 * Binds ScheduleActivity's package-private view fields to views found by id under a root view,
 * then clears them again on unbind. The constructor must run after the layout containing these ids
 * is in place and before the activity's initListener uses the fields. Each lookup goes through
 * Butter Knife's findRequiredViewAsType, which fails with an exception naming the field if a view
 * is missing or has another type. unbind sets every field back to null and can only be called
 * once.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.jason.mylibrary.widget.NoScrollViewPager;

public class ScheduleActivity_ViewBinding<T extends ScheduleActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * source is the root view searched for every id, and target receives the found views.
   */
  public ScheduleActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the error message if R.id.myTitleBar is absent or is not
    // a MyTitleBar; each following line does the same for its own field.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.ivCalendarIndicatorLeft = Utils.findRequiredViewAsType(source, R.id.ivCalendarIndicatorLeft, "field 'ivCalendarIndicatorLeft'", ImageView.class);
    target.tvCalendarIndicatorDate = Utils.findRequiredViewAsType(source, R.id.tvCalendarIndicatorDate, "field 'tvCalendarIndicatorDate'", TextView.class);
    target.ivCalendarIndicatorRight = Utils.findRequiredViewAsType(source, R.id.ivCalendarIndicatorRight, "field 'ivCalendarIndicatorRight'", ImageView.class);
    // The calendar pager is bound as a plain ViewPager. vpSchedule below needs the
    // NoScrollViewPager type.
    target.vpCalendar = Utils.findRequiredViewAsType(source, R.id.vpCalendar, "field 'vpCalendar'", ViewPager.class);
    target.tvBill = Utils.findRequiredViewAsType(source, R.id.tvBill, "field 'tvBill'", TextView.class);
    target.tvBillNo = Utils.findRequiredViewAsType(source, R.id.tvBillNo, "field 'tvBillNo'", TextView.class);
    target.llBill = Utils.findRequiredViewAsType(source, R.id.llBill, "field 'llBill'", LinearLayout.class);
    target.tvContract = Utils.findRequiredViewAsType(source, R.id.tvContract, "field 'tvContract'", TextView.class);
    target.tvContractNo = Utils.findRequiredViewAsType(source, R.id.tvContractNo, "field 'tvContractNo'", TextView.class);
    target.llContract = Utils.findRequiredViewAsType(source, R.id.llContract, "field 'llContract'", LinearLayout.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tvMemo, "field 'tvMemo'", TextView.class);
    target.tvMemoNo = Utils.findRequiredViewAsType(source, R.id.tvMemoNo, "field 'tvMemoNo'", TextView.class);
    target.llMemo = Utils.findRequiredViewAsType(source, R.id.llMemo, "field 'llMemo'", LinearLayout.class);
    target.ivTabLine = Utils.findRequiredViewAsType(source, R.id.ivTabLine, "field 'ivTabLine'", ImageView.class);
    target.llLine = Utils.findRequiredViewAsType(source, R.id.llLine, "field 'llLine'", LinearLayout.class);
    target.vpSchedule = Utils.findRequiredViewAsType(source, R.id.vpSchedule, "field 'vpSchedule'", NoScrollViewPager.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this guard, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views; code that uses these fields
    // afterwards gets a NullPointerException.
    target.myTitleBar = null;
    target.ivCalendarIndicatorLeft = null;
    target.tvCalendarIndicatorDate = null;
    target.ivCalendarIndicatorRight = null;
    target.vpCalendar = null;
    target.tvBill = null;
    target.tvBillNo = null;
    target.llBill = null;
    target.tvContract = null;
    target.tvContractNo = null;
    target.llContract = null;
    target.tvMemo = null;
    target.tvMemoNo = null;
    target.llMemo = null;
    target.ivTabLine = null;
    target.llLine = null;
    target.vpSchedule = null;
    target.llParent = null;

    // Clearing target is what makes a repeated unbind throw at the guard above.
    this.target = null;
  }
}
