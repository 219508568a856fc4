/*
 * Finds the fragment's pager and radio group by id in the given root view and assigns them to its
 * fields. The lookup fails if either view is missing or has the wrong type. unbind nulls both
 * fields and can be called only once.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.approval;

import android.view.View;
import android.widget.RadioGroup;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

public class ApprovalFragment2_ViewBinding implements Unbinder {
  private ApprovalFragment2 target;

  public ApprovalFragment2_ViewBinding(ApprovalFragment2 target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    ApprovalFragment2 target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mRadioGroup = null;
  }
}
