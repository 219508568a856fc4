/*
 * Looks up every annotated view field of ApartmentDetailActivity by its resource id, casts it to
 * the declared type and assigns it, then sets them all back to null on unbind. The activity's
 * fields are usable only between construction and unbind.
 */
package com.dalvabex.xiaoshuidi.ui.activity.apartment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.EditTextWithEditIcon;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;
import com.dalvabex.xiaoshuidi.widget.TextViewWithEditIcon;
import com.jason.mylibrary.widget.MyListView;

public class ApartmentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as cleared.
   */
  private ApartmentDetailActivity target;

  public ApartmentDetailActivity_ViewBinding(ApartmentDetailActivity target) {
    // Uses the window's decor view as the root, so each lookup searches the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public ApartmentDetailActivity_ViewBinding(ApartmentDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is not found or the view
    // has another type, so a layout that lacks any of these ids fails here rather than later.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.tvSuspendTitle = Utils.findRequiredViewAsType(source, R.id.tvSuspendTitle, "field 'tvSuspendTitle'", TextView.class);
    target.etApartmentName = Utils.findRequiredViewAsType(source, R.id.etApartmentName, "field 'etApartmentName'", EditTextWithEditIcon.class);
    target.llApartmentName = Utils.findRequiredViewAsType(source, R.id.llApartmentName, "field 'llApartmentName'", LinearLayout.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tvRegion, "field 'tvRegion'", TextViewWithEditIcon.class);
    target.llRegion = Utils.findRequiredViewAsType(source, R.id.llRegion, "field 'llRegion'", LinearLayout.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tvPlate, "field 'tvPlate'", TextViewWithEditIcon.class);
    target.llPlate = Utils.findRequiredViewAsType(source, R.id.llPlate, "field 'llPlate'", LinearLayout.class);
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.etAddr, "field 'etAddr'", EditTextWithEditIcon.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tvHouseType, "field 'tvHouseType'", TextViewWithEditIcon.class);
    target.tvTotalFloor = Utils.findRequiredViewAsType(source, R.id.tvTotalFloor, "field 'tvTotalFloor'", TextView.class);
    target.tvTotalRoom = Utils.findRequiredViewAsType(source, R.id.tvTotalRoom, "field 'tvTotalRoom'", TextView.class);
    target.tvFunctionOne = Utils.findRequiredViewAsType(source, R.id.tvFunctionOne, "field 'tvFunctionOne'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.name_info = Utils.findRequiredViewAsType(source, R.id.name_info, "field 'name_info'", TextView.class);
    target.tvApartmentName = Utils.findRequiredViewAsType(source, R.id.tvApartmentName, "field 'tvApartmentName'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tvRemarks, "field 'tvRemarks'", TextView.class);
    target.llWait = Utils.findRequiredViewAsType(source, R.id.llWait, "field 'llWait'", LinearLayout.class);
    target.flParent = Utils.findRequiredViewAsType(source, R.id.flParent, "field 'flParent'", FrameLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextViewWithEditIcon.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.llCity, "field 'llCity'", LinearLayout.class);
    target.lvDevice = Utils.findRequiredViewAsType(source, R.id.lvDevice, "field 'lvDevice'", MyListView.class);
    target.rlBound = Utils.findRequiredViewAsType(source, R.id.rlBound, "field 'rlBound'", RelativeLayout.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
    target.etBuilding = Utils.findRequiredViewAsType(source, R.id.etBuilding, "field 'etBuilding'", EditText.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.etUnit, "field 'etUnit'", EditText.class);
    target.toEdit = Utils.findRequiredViewAsType(source, R.id.toEdit, "field 'toEdit'", ImageView.class);
    // The field name differs from its id: mEtCreator is bound to R.id.et_creator.
    target.mEtCreator = Utils.findRequiredViewAsType(source, R.id.et_creator, "field 'mEtCreator'", EditTextWithEditIcon.class);
  }

  @Override
  public void unbind() {
    ApartmentDetailActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that the binding no longer holds the activity.
    this.target = null;

    // After this point any use of these fields in the activity sees null.
    target.myTitleBar = null;
    target.tvSuspendTitle = null;
    target.etApartmentName = null;
    target.llApartmentName = null;
    target.tvRegion = null;
    target.llRegion = null;
    target.tvPlate = null;
    target.llPlate = null;
    target.etAddr = null;
    target.tvHouseType = null;
    target.tvTotalFloor = null;
    target.tvTotalRoom = null;
    target.tvFunctionOne = null;
    target.tvMsg = null;
    target.name_info = null;
    target.tvApartmentName = null;
    target.tvAddr = null;
    target.tvRemarks = null;
    target.llWait = null;
    target.flParent = null;
    target.tvCity = null;
    target.llCity = null;
    target.lvDevice = null;
    target.rlBound = null;
    target.etRemarks = null;
    target.etBuilding = null;
    target.etUnit = null;
    target.toEdit = null;
    target.mEtCreator = null;
  }
}
