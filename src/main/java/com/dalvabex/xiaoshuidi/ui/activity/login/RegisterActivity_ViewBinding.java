/*
 * Connects the eight annotated view fields of RegisterActivity to views found under a source view,
 * and clears them again on unbind.
 */
package com.dalvabex.xiaoshuidi.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup uses findRequiredViewAsType, so a missing or wrongly typed view stops binding with
   * an error naming the field.
   */
  public RegisterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mLlPagerOneReg = Utils.findRequiredViewAsType(source, R.id.llPagerOneReg, "field 'mLlPagerOneReg'", LinearLayout.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mTvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    target.mLlPager3Reg = Utils.findRequiredViewAsType(source, R.id.llPager3Reg, "field 'mLlPager3Reg'", LinearLayout.class);
    target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    target.mTemp = Utils.findRequiredViewAsType(source, R.id.temp, "field 'mTemp'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call is refused because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtPhone = null;
    target.mTvCode = null;
    target.mLlPagerOneReg = null;
    target.mEtPassword = null;
    target.mTvRegister = null;
    target.mLlPager3Reg = null;
    target.mTvProtocol = null;
    target.mTemp = null;

    // Dropping the target is what marks this binding as cleared for later unbind calls.
    this.target = null;
  }
}
