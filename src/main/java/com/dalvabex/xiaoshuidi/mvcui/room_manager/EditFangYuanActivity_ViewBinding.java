/*
 * Connects the edit activity's annotated fields to views and later disconnects them. The
 * constructor finds each view by id inside source, checks its type and stores it in the matching
 * field of target. unbind then clears that reference and every field, and it can succeed only
 * once.
 */
package com.dalvabex.xiaoshuidi.mvcui.room_manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.HouseRenovateLinearLayout;

public class EditFangYuanActivity_ViewBinding<T extends EditFangYuanActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which marks the bindings as
   * cleared.
   */
  protected T target;

  @UiThread
  public EditFangYuanActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing or
    // the view has another type. So a layout lacking any of these views cannot be bound.
    target.tvHouseNo = Utils.findRequiredViewAsType(source, R.id.tvHouseNo, "field 'tvHouseNo'", EditText.class);
    target.etShi = Utils.findRequiredViewAsType(source, R.id.etShi, "field 'etShi'", EditText.class);
    target.etTing = Utils.findRequiredViewAsType(source, R.id.etTing, "field 'etTing'", EditText.class);
    target.etWei = Utils.findRequiredViewAsType(source, R.id.etWei, "field 'etWei'", EditText.class);
    target.tvHouseSpace = Utils.findRequiredViewAsType(source, R.id.tvHouseSpace, "field 'tvHouseSpace'", EditText.class);
    target.edit_note = Utils.findRequiredViewAsType(source, R.id.edit_note, "field 'edit_note'", EditText.class);
    target.tvHouseToWard = Utils.findRequiredViewAsType(source, R.id.tvHouseToWard, "field 'tvHouseToWard'", TextView.class);
    target.note_num = Utils.findRequiredViewAsType(source, R.id.note_num, "field 'note_num'", TextView.class);
    target.tvApartmentName = Utils.findRequiredViewAsType(source, R.id.tvApartmentName, "field 'tvApartmentName'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tvPlate, "field 'tvPlate'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", LinearLayout.class);
    target.llHouseRenovate = Utils.findRequiredViewAsType(source, R.id.llHouseRenovate, "field 'llHouseRenovate'", HouseRenovateLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views.
    target.tvHouseNo = null;
    target.etShi = null;
    target.etTing = null;
    target.etWei = null;
    target.tvHouseSpace = null;
    target.edit_note = null;
    target.tvHouseToWard = null;
    target.note_num = null;
    target.tvApartmentName = null;
    target.tvArea = null;
    target.tvPlate = null;
    target.tvSave = null;
    target.llHouseRenovate = null;
  }
}
