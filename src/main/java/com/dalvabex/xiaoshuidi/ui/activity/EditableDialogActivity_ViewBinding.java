/*
 * Looks up EditableDialogActivity's four views by ID inside source and stores them in the
 * activity's fields, failing at once if one is absent or of another type. unbind nulls all four
 * fields and drops the target. Calling it again finds target null and throws
 * IllegalStateException, so each binding can be released only once.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

public class EditableDialogActivity_ViewBinding<T extends EditableDialogActivity> implements Unbinder {
  protected T target;

  public EditableDialogActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.etContent = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    this.target = null;
  }
}
