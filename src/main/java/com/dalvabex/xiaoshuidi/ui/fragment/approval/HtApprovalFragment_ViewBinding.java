/*
 * Binds HtApprovalFragment's ViewPager (id viewPager) and RadioGroup (id radio_group) from the
 * given view, and clears them in unbind. The pager is looked up first, so a missing radio group
 * fails after viewPager is already set. unbind nulls both fields, then target, and throws on a
 * second call.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.approval;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

public class HtApprovalFragment_ViewBinding<T extends HtApprovalFragment> implements Unbinder {
  protected T target;

  public HtApprovalFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both are required: the tab radio group and the pager it switches.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.radio_group = null;

    this.target = null;
  }
}
