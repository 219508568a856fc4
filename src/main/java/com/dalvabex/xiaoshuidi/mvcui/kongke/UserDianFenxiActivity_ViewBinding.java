/*
 * Wires UserDianFenxiActivity's view fields and click handling to its layout. The constructor
 * looks up each required view by id and casts it to the field's type. For the start, end and
 * search views, it also attaches a DebouncingOnClickListener that forwards to onViewClicked. Those
 * three clickable views are kept in fields so that unbind can remove their listeners. unbind also
 * clears the target's fields and may run only once.
 */
package com.dalvabex.xiaoshuidi.mvcui.kongke;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;

public class UserDianFenxiActivity_ViewBinding<T extends UserDianFenxiActivity> implements Unbinder {
  protected T target;

  private View view2131298593;

  private View view2131298509;

  private View view2131298300;

  @UiThread
  public UserDianFenxiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view2131298593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view2131298509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGetSearch, "field 'tvGetSearch' and method 'onViewClicked'");
    target.tvGetSearch = Utils.castView(view, R.id.tvGetSearch, "field 'tvGetSearch'", TextView.class);
    view2131298300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPowerMore = Utils.findRequiredViewAsType(source, R.id.rv_power_more, "field 'rvPowerMore'", PullToRefreshRecyclerView.class);
    target.electricityMore = Utils.findRequiredViewAsType(source, R.id.electricity_more, "field 'electricityMore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvGetSearch = null;
    target.rvPowerMore = null;
    target.electricityMore = null;

    view2131298593.setOnClickListener(null);
    view2131298593 = null;
    view2131298509.setOnClickListener(null);
    view2131298509 = null;
    view2131298300.setOnClickListener(null);
    view2131298300 = null;

    this.target = null;
  }
}
