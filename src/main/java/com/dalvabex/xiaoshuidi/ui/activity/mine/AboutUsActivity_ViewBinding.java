/*
 * Binds and unbinds the AboutUsActivity view fields in one place. The constructor looks up each id
 * under the source view and writes the result into the target's fields, and unbind sets them back
 * to null.
 */
package com.dalvabex.xiaoshuidi.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or the view has a different
   * type, so a layout change shows up here at bind time.
   */
  public AboutUsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.rlProtocol = Utils.findRequiredViewAsType(source, R.id.rlProtocol, "field 'rlProtocol'", LinearLayout.class);
    target.rlStatement = Utils.findRequiredViewAsType(source, R.id.rlStatement, "field 'rlStatement'", LinearLayout.class);
    target.rlLog = Utils.findRequiredViewAsType(source, R.id.rlLog, "field 'rlLog'", LinearLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTitleBar = null;
    target.rlProtocol = null;
    target.rlStatement = null;
    target.rlLog = null;
    target.tvVersion = null;

    // Dropping the target reference lets the activity be collected even if this binder is still
    // referenced.
    this.target = null;
  }
}
