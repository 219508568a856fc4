/*
 * Connects the seven view fields of MemoDetailActvity to views found by id under a given root
 * view, and later clears them. The constructor does all lookups at once. unbind nulls every field
 * and then its own target, so a binding can be released only once.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;

public class MemoDetailActvity_ViewBinding<T extends MemoDetailActvity> implements Unbinder {
  protected T target;

  /**
   * Each lookup finds the view by id and casts it to the given class. The quoted field name is
   * used only in the error raised when the view is missing or has the wrong type.
   */
  public MemoDetailActvity_ViewBinding(T target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvFunctionOne = Utils.findRequiredViewAsType(source, R.id.tvFunctionOne, "field 'tvFunctionOne'", TextView.class);
    target.tvFunctionTwo = Utils.findRequiredViewAsType(source, R.id.tvFunctionTwo, "field 'tvFunctionTwo'", TextView.class);
    target.llFunction = Utils.findRequiredViewAsType(source, R.id.llFunction, "field 'llFunction'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTitleBar = null;
    target.tvDate = null;
    target.ivStatus = null;
    target.etContent = null;
    target.tvFunctionOne = null;
    target.tvFunctionTwo = null;
    target.llFunction = null;

    this.target = null;
  }
}
