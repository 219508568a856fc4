/*
 * Binds ApprovalFragment's views in the Butter Knife style: the constructor looks up view_pager
 * and radio_group in the given root view, fails if either is missing or of the wrong type, and
 * assigns them to the fragment's fields. unbind() nulls them and may run only once.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.approval;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

public class ApprovalFragment_ViewBinding<T extends ApprovalFragment> implements Unbinder {
  protected T target;

  public ApprovalFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mRadioGroup = null;

    this.target = null;
  }
}
