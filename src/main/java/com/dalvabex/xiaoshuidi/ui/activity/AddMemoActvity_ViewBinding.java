/*
 * Binds the five views of AddMemoActvity's layout into its fields, failing at construction if any
 * id is missing or has the wrong type. unbind() sets them back to null, and a second unbind()
 * throws.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;

public class AddMemoActvity_ViewBinding<T extends AddMemoActvity> implements Unbinder {
  protected T target;

  public AddMemoActvity_ViewBinding(T target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.llWait = Utils.findRequiredViewAsType(source, R.id.llWait, "field 'llWait'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTitleBar = null;
    target.tvDate = null;
    target.etContent = null;
    target.tvMsg = null;
    target.llWait = null;

    // Nulled last, so a null target marks the binding as cleared and the check above catches a
    // repeat call.
    this.target = null;
  }
}
