/*
 * Assigns EditWorkActivity's tip, remark and length views from the source layout by id, throwing
 * if any is absent. unbind nulls them again and throws if they were already cleared.
 */
package com.dalvabex.xiaoshuidi.ui.activity.workorder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

public class EditWorkActivity_ViewBinding<T extends EditWorkActivity> implements Unbinder {
  protected T target;

  public EditWorkActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mTvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'mTvLength'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvTip = null;
    target.mEtRemark = null;
    target.mTvLength = null;

    // Cleared last, so a repeated unbind fails the null check.
    this.target = null;
  }
}
