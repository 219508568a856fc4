/*
 * Butter Knife binding for ScheduleTabFragment. The constructor looks up four required views in
 * the inflated layout and assigns them to the fragment's package-visible fields. unbind() clears
 * those fields and the target, and a second unbind() throws IllegalStateException.
 */
package com.dalvabex.xiaoshuidi.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.refreshlayout.PullableRecyclerView;
import com.dalvabex.xiaoshuidi.widget.ScheduleTabLinearLayout;

public class ScheduleTabFragment_ViewBinding<T extends ScheduleTabFragment> implements Unbinder {
  protected T target;

  public ScheduleTabFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted text names the field in that error.
    target.rvSchedule = Utils.findRequiredViewAsType(source, R.id.rvSchedule, "field 'rvSchedule'", PullableRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.flEmpty, "field 'flEmpty'", FrameLayout.class);
    target.llSchedule = Utils.findRequiredViewAsType(source, R.id.llSchedule, "field 'llSchedule'", ScheduleTabLinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, which makes this check reject a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvSchedule = null;
    target.ivEmpty = null;
    target.flEmpty = null;
    target.llSchedule = null;

    this.target = null;
  }
}
