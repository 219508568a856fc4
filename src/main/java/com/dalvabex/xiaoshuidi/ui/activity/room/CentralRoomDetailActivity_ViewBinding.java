/*
 * Wires the views of a CentralRoomDetailActivity layout into that activity's fields and later
 * clears them, following ButterKnife's Unbinder contract. The constructor looks up each view in
 * the given source view by resource id and assigns it to the matching field. unbind nulls those
 * same fields and drops the stored target, so each binding can be unbound once.
 */
package com.dalvabex.xiaoshuidi.ui.activity.room;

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

public class CentralRoomDetailActivity_ViewBinding<T extends CentralRoomDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which throws an exception naming the
   * quoted field if the id is absent from source or the view is not of the given class, so the
   * layout must contain all thirteen ids with matching types.
   */
  public CentralRoomDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.tvSuspendTitle = Utils.findRequiredViewAsType(source, R.id.tvSuspendTitle, "field 'tvSuspendTitle'", TextView.class);
    target.tvApartmentName = Utils.findRequiredViewAsType(source, R.id.tvApartmentName, "field 'tvApartmentName'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tvRegion, "field 'tvRegion'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tvPlate, "field 'tvPlate'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", TextView.class);
    // etRoomName is bound as the custom EditTextWithEditIcon, so the layout's view with this id
    // has to be of that class or a subclass.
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
    T target = this.target;
    // A null target marks a binding already unbound, so a second unbind call throws instead of
    // silently doing nothing.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}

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

    // Clearing the stored target last is what makes the check above reject any later call, and it
    // also stops this binding from holding on to the activity.
    this.target = null;
  }
}
