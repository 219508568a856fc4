/*
 * Looks up the activity's views by id and stores them in its fields, routing taps on bt_add and
 * tv_add_shebei to onViewClicked through debouncing listeners. unbind clears those fields and
 * listeners; a second call throws.
 */
package com.dalvabex.xiaoshuidi.mvcui.kongke;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

public class AddKongKeActivity_ViewBinding<T extends AddKongKeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from bt_add.
   */
  private View view2131296404;

  /**
   * Kept so that unbind can remove the click listener from tv_add_shebei.
   */
  private View view2131298461;

  public AddKongKeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", Button.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shebei, "field 'tvAddShebei' and method 'onViewClicked'");
    target.tvAddShebei = Utils.castView(view, R.id.tv_add_shebei, "field 'tvAddShebei'", TextView.class);
    view2131298461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlAdd is what the activity returns as its overlay view.
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCode = null;
    target.btAdd = null;
    target.tvAddShebei = null;
    target.rlAdd = null;

    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131298461.setOnClickListener(null);
    view2131298461 = null;

    this.target = null;
  }
}
