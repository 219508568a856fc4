/*
 * Butter Knife binding for the recharge screen: it stores two text inputs and two clickable views
 * in the activity and routes clicks on the latter to the activity's onClick. The clickable views
 * are also kept here so that unbind can detach their listeners before it nulls the fields and the
 * target.
 */
package com.dalvabex.xiaoshuidi.ui.activity.iot.meter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

public class MeterRechargeActivity_ViewBinding<T extends MeterRechargeActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  private View view2131296519;

  private View view2131298487;

  public MeterRechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.charge_type, "field 'charge_type' and method 'onClick'");
    target.charge_type = Utils.castView(view, R.id.charge_type, "field 'charge_type'", TextView.class);
    view2131296519 = view;
    // Butter Knife's debouncing listener ignores a click that comes too soon after another; the
    // activity's onClick adds its own fast-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    view2131298487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.charge_money = Utils.findRequiredViewAsType(source, R.id.charge_money, "field 'charge_money'", EditText.class);
    target.charge_code = Utils.findRequiredViewAsType(source, R.id.charge_code, "field 'charge_code'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.charge_type = null;
    target.tv_commit = null;
    target.charge_money = null;
    target.charge_code = null;

    // Listeners are removed so the views no longer hold this binding's anonymous listener, which
    // references the target.
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131298487.setOnClickListener(null);
    view2131298487 = null;

    this.target = null;
  }
}
