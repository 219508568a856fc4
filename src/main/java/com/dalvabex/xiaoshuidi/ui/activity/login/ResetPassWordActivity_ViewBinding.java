/*
 * Links the six view fields of ResetPassWordActivity to the views of its layout and later releases
 * them. The constructor looks up each view by id in source and casts it to the field's type, and
 * unbind sets every field back to null.
 */
package com.dalvabex.xiaoshuidi.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

public class ResetPassWordActivity_ViewBinding<T extends ResetPassWordActivity> implements Unbinder {
  protected T target;

  public ResetPassWordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is missing or the view has another
    // type; the quoted field name appears in that error message.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mTvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'mTvReset'", TextView.class);
    target.mTvReturn = Utils.findRequiredViewAsType(source, R.id.tvReturn, "field 'mTvReturn'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvCode = null;
    target.mEtPassword = null;
    target.mTvReset = null;
    target.mTvReturn = null;

    this.target = null;
  }
}
