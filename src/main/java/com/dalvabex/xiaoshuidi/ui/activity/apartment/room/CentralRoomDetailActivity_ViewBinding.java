/*
 * Connects CentralRoomDetailActivity's annotated fields to views in its layout and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root. Each lookup needs the view to exist and to have the field's type, so a
 * layout without one of these ids fails when binding. unbind may be called only once, because it
 * drops its reference to the target.
 */
package com.dalvabex.xiaoshuidi.ui.activity.apartment.room;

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

public class CentralRoomDetailActivity_ViewBinding implements Unbinder {
  private CentralRoomDetailActivity target;

  public CentralRoomDetailActivity_ViewBinding(CentralRoomDetailActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CentralRoomDetailActivity_ViewBinding(CentralRoomDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws right here, naming the field in the error
    // message.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.tvSuspendTitle = Utils.findRequiredViewAsType(source, R.id.tvSuspendTitle, "field 'tvSuspendTitle'", TextView.class);
    target.tvApartmentName = Utils.findRequiredViewAsType(source, R.id.tvApartmentName, "field 'tvApartmentName'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tvRegion, "field 'tvRegion'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tvPlate, "field 'tvPlate'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", TextView.class);
    // The view is cast to the custom edit-text widget, so the layout must declare that exact class
    // or a subclass of it.
    target.etRoomName = Utils.findRequiredViewAsType(source, R.id.etRoomName, "field 'etRoomName'", EditTextWithEditIcon.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tvFunction, "field 'tvFunction'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
    target.lvDevice = Utils.findRequiredViewAsType(source, R.id.lvDevice, "field 'lvDevice'", MyListView.class);
    target.rlBound = Utils.findRequiredViewAsType(source, R.id.rlBound, "field 'rlBound'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
  }

  @Override
  public void unbind() {
    CentralRoomDetailActivity target = this.target;
    // A second unbind call fails here, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping its old views alive after unbinding.
    target.myTitleBar = null;
    target.tvSuspendTitle = null;
    target.tvApartmentName = null;
    target.tvRegion = null;
    target.tvPlate = null;
    target.tvAddr = null;
    target.etRoomName = null;
    target.tvFunction = null;
    target.flContent = null;
    target.lvDevice = null;
    target.rlBound = null;
    target.tvStatus = null;
    target.etRemarks = null;
  }
}
