/*
 * Links RoomDetailActivity's thirteen view fields to views in a source view by id, and clears them
 * all in unbind. Each lookup uses findRequiredViewAsType, which throws when the id is absent or
 * the view is not of the requested class. The class passed for each field must match that field's
 * declared type in the activity. Examples are EditTextWithEditIcon for etRoomName and MyListView
 * for lvDevice.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.EditTextWithEditIcon;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.jason.mylibrary.widget.MyListView;

public class RoomDetailActivity_ViewBinding<T extends RoomDetailActivity> implements Unbinder {
  /**
   * Holds the bound activity and becomes null after unbind.
   */
  protected T target;

  /**
   * Every field is bound in the constructor, so a layout missing any one of these ids fails here,
   * before the activity uses any of them.
   */
  public RoomDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.tvSuspendTitle = Utils.findRequiredViewAsType(source, R.id.tvSuspendTitle, "field 'tvSuspendTitle'", TextView.class);
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tvAreaName, "field 'tvAreaName'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tvPlate, "field 'tvPlate'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", TextView.class);
    target.tvHouseNumber = Utils.findRequiredViewAsType(source, R.id.tvHouseNumber, "field 'tvHouseNumber'", TextView.class);
    // Requested as EditTextWithEditIcon, because the activity declares etRoomName with that type
    // rather than as a plain EditText.
    target.etRoomName = Utils.findRequiredViewAsType(source, R.id.etRoomName, "field 'etRoomName'", EditTextWithEditIcon.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tvFunction, "field 'tvFunction'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
    // Requested as MyListView to match the lvDevice field, which the activity uses with setAdapter
    // and setOnItemClickListener.
    target.lvDevice = Utils.findRequiredViewAsType(source, R.id.lvDevice, "field 'lvDevice'", MyListView.class);
    target.rlBound = Utils.findRequiredViewAsType(source, R.id.rlBound, "field 'rlBound'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind with an exception, because target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field is set to null so the activity no longer holds its views once unbound.
    target.myTitleBar = null;
    target.tvSuspendTitle = null;
    target.tvAreaName = null;
    target.tvPlate = null;
    target.tvAddr = null;
    target.tvHouseNumber = null;
    target.etRoomName = null;
    target.tvFunction = null;
    target.flContent = null;
    target.lvDevice = null;
    target.rlBound = null;
    target.tvStatus = null;
    target.etRemarks = null;

    // Cleared last so the guard above can catch a repeated unbind.
    this.target = null;
  }
}
