/*
 * Copies each view the apartment detail screen needs out of an inflated layout into fields of an
 * ApartmentDetailActivity, then clears them again. The constructor looks up every id in the source
 * view and casts it to the field's declared widget type. unbind sets the same fields back to null
 * and drops the target. The two steps must run in that order, once each: construction binds, one
 * later unbind releases, and a second unbind is refused.
 */
package com.dalvabex.xiaoshuidi.ui.activity.room;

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

/**
 * Generic over subclasses of the activity, so the same binder can fill fields that a subclass
 * instance inherits.
 */
public class ApartmentDetailActivity_ViewBinding<T extends ApartmentDetailActivity> implements Unbinder {
    /**
     * Held only between construction and unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    /**
     * source is the root view to search. Each lookup is required, so a layout missing any of these
     * ids, or holding a view of another type under one, makes Butter Knife throw at once with the
     * quoted field name in its message, rather than leaving a null field.
     */
    public ApartmentDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
        target.tvSuspendTitle = Utils.findRequiredViewAsType(source, R.id.tvSuspendTitle, "field 'tvSuspendTitle'", TextView.class);
        // Several fields use the app's own widgets (EditTextWithEditIcon, TextViewWithEditIcon,
        // MyTitleBar, MyListView), so the layout must declare those classes or subclasses of them
        // for the typed lookup to succeed.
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
        // Here the field name differs from the id: the layout id is et_creator while the field is
        // mEtCreator, and the error message names the field.
        target.mEtCreator = Utils.findRequiredViewAsType(source, R.id.et_creator, "field 'mEtCreator'", EditTextWithEditIcon.class);
    }

    @Override
    public void unbind() {
        // Reads the field into a local so the null check and all the clearing below work on one
        // reference.
        T target = this.target;
        // Guards against a second call: after the first unbind the field is null, so calling again
        // throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every bound field lets the views be collected with their layout even if the
        // activity object lives on. This list must stay in step with the constructor whenever a
        // binding is added or removed.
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

        // Cleared last, so the guard above trips on any later call.
        this.target = null;
    }
}
