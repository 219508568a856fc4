/*
 * Butter Knife binding for EditWangGuanActivity. The constructor finds three views in the given
 * root and stores them in the activity's fields, failing if any view is absent or of another type.
 * unbind clears those fields and drops the target.
 */
package com.dalvabex.xiaoshuidi.mvcui.kongke;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

public class EditWangGuanActivity_ViewBinding<T extends EditWangGuanActivity> implements Unbinder {
  protected T target;

  public EditWangGuanActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call finds the target already cleared and throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.llMsg = null;
    target.tvNum = null;

    this.target = null;
  }
}
