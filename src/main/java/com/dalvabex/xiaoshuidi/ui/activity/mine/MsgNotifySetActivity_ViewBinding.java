/*
 * Binds the CheckBox with id check_box_push into MsgNotifySetActivity's mCheckBoxPush field and
 * clears it on unbind. A layout without that id, or with another view type there, makes the
 * constructor throw IllegalStateException; a repeated unbind throws as well.
 */
package com.dalvabex.xiaoshuidi.ui.activity.mine;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;

public class MsgNotifySetActivity_ViewBinding<T extends MsgNotifySetActivity> implements Unbinder {
  protected T target;

  public MsgNotifySetActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The push switch; onCheckedChanged tells it apart by this id.
    target.mCheckBoxPush = Utils.findRequiredViewAsType(source, R.id.check_box_push, "field 'mCheckBoxPush'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCheckBoxPush = null;

    this.target = null;
  }
}
