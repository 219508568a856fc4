/*
 * Looks up the two TextViews of CheckLoginActivity by id and assigns them to its fields. The
 * lookup is rooted at the window's decor view when no source view is given, and unbind nulls the
 * fields again.
 */
package com.dalvabex.xiaoshuidi.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

public class CheckLoginActivity_ViewBinding implements Unbinder {
  private CheckLoginActivity target;

  public CheckLoginActivity_ViewBinding(CheckLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckLoginActivity_ViewBinding(CheckLoginActivity target, View source) {
    this.target = target;

    target.tvToLogin = Utils.findRequiredViewAsType(source, R.id.tvToLogin, "field 'tvToLogin'", TextView.class);
    target.tvToRegist = Utils.findRequiredViewAsType(source, R.id.tvToRegist, "field 'tvToRegist'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckLoginActivity target = this.target;
    // A second unbind fails fast instead of silently clearing an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToLogin = null;
    target.tvToRegist = null;
  }
}
