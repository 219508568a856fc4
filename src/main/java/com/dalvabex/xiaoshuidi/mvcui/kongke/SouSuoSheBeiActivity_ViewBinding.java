/*
 * Binds the five views of SouSuoSheBeiActivity into its fields and routes clicks on the add button
 * to onViewClicked through a DebouncingOnClickListener. The add button is also kept here so unbind
 * can remove its listener after clearing the fields.
 */
package com.dalvabex.xiaoshuidi.mvcui.kongke;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcwidget.RadarView;

public class SouSuoSheBeiActivity_ViewBinding<T extends SouSuoSheBeiActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the add button's click listener.
   */
  private View view2131296404;

  public SouSuoSheBeiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", Button.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.radarview = Utils.findRequiredViewAsType(source, R.id.radarview, "field 'radarview'", RadarView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTime = null;
    target.tvNum = null;
    target.btAdd = null;
    target.radarview = null;
    target.tvName = null;

    view2131296404.setOnClickListener(null);
    view2131296404 = null;

    this.target = null;
  }
}
