/*
 * Looks up the login and register text views by id in the given root view and assigns them to the
 * activity. unbind clears them and throws IllegalStateException if it is called a second time.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

public class CheckLoginActivity_ViewBinding<T extends CheckLoginActivity> implements Unbinder {
  protected T target;

  public CheckLoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvToLogin = Utils.findRequiredViewAsType(source, R.id.tvToLogin, "field 'tvToLogin'", TextView.class);
    target.tvToRegist = Utils.findRequiredViewAsType(source, R.id.tvToRegist, "field 'tvToRegist'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvToLogin = null;
    target.tvToRegist = null;

    this.target = null;
  }
}
