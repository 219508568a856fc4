/*
 * ButterKnife binder for ScheduleFragment. The constructor looks up each required view in source
 * by id, casts it, and assigns it to the fragment's package-visible fields. unbind sets those same
 * 18 fields back to null. Until the constructor runs the fields are null, so code using them has
 * to wait for binding.
 */
package com.dalvabex.xiaoshuidi.ui.fragment;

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

public class ScheduleFragment_ViewBinding<T extends ScheduleFragment> implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind relies on it to detect a second call.
   */
  protected T target;

  public ScheduleFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is the wrong type; the quoted
    // field name identifies the binding in that error.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.ivCalendarIndicatorLeft = Utils.findRequiredViewAsType(source, R.id.ivCalendarIndicatorLeft, "field 'ivCalendarIndicatorLeft'", ImageView.class);
    target.tvCalendarIndicatorDate = Utils.findRequiredViewAsType(source, R.id.tvCalendarIndicatorDate, "field 'tvCalendarIndicatorDate'", TextView.class);
    target.ivCalendarIndicatorRight = Utils.findRequiredViewAsType(source, R.id.ivCalendarIndicatorRight, "field 'ivCalendarIndicatorRight'", ImageView.class);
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

  /**
   * Drops every view reference so the fragment no longer holds views after unbinding. It throws
   * IllegalStateException if called twice.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Clearing target is what makes a later unbind call throw instead of silently nulling again.
    this.target = null;
  }
}
