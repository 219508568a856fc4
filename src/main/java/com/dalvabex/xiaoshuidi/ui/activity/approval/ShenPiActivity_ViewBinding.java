/*
 * Assigns ShenPiActivity's pager and three title views from the given root view by id, and sets
 * them back to null on unbind.
 */
package com.dalvabex.xiaoshuidi.ui.activity.approval;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

/**
 * Keeps the activity reference only until unbind clears it.
 */
public class ShenPiActivity_ViewBinding<T extends ShenPiActivity> implements Unbinder {
  protected T target;

  public ShenPiActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing, so the layout must contain all four ids.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTvContract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'mTvContract'", TextView.class);
    target.mTvBill = Utils.findRequiredViewAsType(source, R.id.tv_bill, "field 'mTvBill'", TextView.class);
    target.mTvSurrender = Utils.findRequiredViewAsType(source, R.id.tv_surrender, "field 'mTvSurrender'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mTvContract = null;
    target.mTvBill = null;
    target.mTvSurrender = null;

    this.target = null;
  }
}
