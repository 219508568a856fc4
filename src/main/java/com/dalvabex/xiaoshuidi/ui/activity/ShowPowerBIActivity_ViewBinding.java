/*
 * Binds the apply_now Button of ShowPowerBIActivity's layout into its applyNow field and clears it
 * on unbind. Each binder may be unbound only once: the second call finds target null and throws
 * IllegalStateException.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

public class ShowPowerBIActivity_ViewBinding<T extends ShowPowerBIActivity> implements Unbinder {
  protected T target;

  public ShowPowerBIActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no apply_now or it is not a Button.
    target.applyNow = Utils.findRequiredViewAsType(source, R.id.apply_now, "field 'applyNow'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.applyNow = null;

    this.target = null;
  }
}
