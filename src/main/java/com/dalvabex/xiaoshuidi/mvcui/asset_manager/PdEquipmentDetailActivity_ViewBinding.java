/*
 * Connects the views of a PdEquipmentDetailActivity layout to the activity's view fields, and
 * later releases them. The constructor looks up each id in the given root view and stores the cast
 * view in the field of the same name. unbind sets every one of those fields back to null and then
 * drops its own target reference. The constructor must run first, and unbind may run only once,
 * because a second call finds the target already cleared and throws.
 */
package com.dalvabex.xiaoshuidi.mvcui.asset_manager;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.ImageHorizontalScrollView;

/**
 * The type parameter lets the same binding serve subclasses of PdEquipmentDetailActivity, since
 * the fields are written through T.
 */
public class PdEquipmentDetailActivity_ViewBinding<T extends PdEquipmentDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required: if an id is absent from source, or the view is not of the stated
     * class, the lookup throws and names the field from its description string. The layout must
     * therefore contain all 21 ids.
     */
    public PdEquipmentDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.asset_code = Utils.findRequiredViewAsType(source, R.id.asset_code, "field 'asset_code'", TextView.class);
        target.asset_name = Utils.findRequiredViewAsType(source, R.id.asset_name, "field 'asset_name'", TextView.class);
        target.asset_type = Utils.findRequiredViewAsType(source, R.id.asset_type, "field 'asset_type'", TextView.class);
        target.asset_qixian = Utils.findRequiredViewAsType(source, R.id.asset_qixian, "field 'asset_qixian'", TextView.class);
        target.asset_belong = Utils.findRequiredViewAsType(source, R.id.asset_belong, "field 'asset_belong'", TextView.class);
        target.asset_location = Utils.findRequiredViewAsType(source, R.id.asset_location, "field 'asset_location'", TextView.class);
        target.asset_fanwei = Utils.findRequiredViewAsType(source, R.id.asset_fanwei, "field 'asset_fanwei'", TextView.class);
        // asset_pic is the only field bound as an ImageHorizontalScrollView; all the others are
        // TextViews.
        target.asset_pic = Utils.findRequiredViewAsType(source, R.id.asset_pic, "field 'asset_pic'", ImageHorizontalScrollView.class);
        target.asset_purchase_time = Utils.findRequiredViewAsType(source, R.id.asset_purchase_time, "field 'asset_purchase_time'", TextView.class);
        target.asset_dingjia = Utils.findRequiredViewAsType(source, R.id.asset_dingjia, "field 'asset_dingjia'", TextView.class);
        target.asset_baoxiu = Utils.findRequiredViewAsType(source, R.id.asset_baoxiu, "field 'asset_baoxiu'", TextView.class);
        target.asset_company = Utils.findRequiredViewAsType(source, R.id.asset_company, "field 'asset_company'", TextView.class);
        target.asset_pinpai = Utils.findRequiredViewAsType(source, R.id.asset_pinpai, "field 'asset_pinpai'", TextView.class);
        target.asset_caigoujia = Utils.findRequiredViewAsType(source, R.id.asset_caigoujia, "field 'asset_caigoujia'", TextView.class);
        target.asset_fuzeren = Utils.findRequiredViewAsType(source, R.id.asset_fuzeren, "field 'asset_fuzeren'", TextView.class);
        target.asset_shouhou = Utils.findRequiredViewAsType(source, R.id.asset_shouhou, "field 'asset_shouhou'", TextView.class);
        target.asset_unit = Utils.findRequiredViewAsType(source, R.id.asset_unit, "field 'asset_unit'", TextView.class);
        target.asset_guige = Utils.findRequiredViewAsType(source, R.id.asset_guige, "field 'asset_guige'", TextView.class);
        target.asset_remark = Utils.findRequiredViewAsType(source, R.id.asset_remark, "field 'asset_remark'", TextView.class);
        target.pd_result = Utils.findRequiredViewAsType(source, R.id.pd_result, "field 'pd_result'", TextView.class);
        target.pd_result_remark = Utils.findRequiredViewAsType(source, R.id.pd_result_remark, "field 'pd_result_remark'", TextView.class);
    }

    @Override
    public void unbind() {
        // This null check guards against unbinding twice. Target is nulled at the very end, so a
        // second call reaches the throw.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these assignments the activity no longer holds the view objects, and any later
        // read of these fields sees null.
        target.asset_code = null;
        target.asset_name = null;
        target.asset_type = null;
        target.asset_qixian = null;
        target.asset_belong = null;
        target.asset_location = null;
        target.asset_fanwei = null;
        target.asset_pic = null;
        target.asset_purchase_time = null;
        target.asset_dingjia = null;
        target.asset_baoxiu = null;
        target.asset_company = null;
        target.asset_pinpai = null;
        target.asset_caigoujia = null;
        target.asset_fuzeren = null;
        target.asset_shouhou = null;
        target.asset_unit = null;
        target.asset_guige = null;
        target.asset_remark = null;
        target.pd_result = null;
        target.pd_result_remark = null;

        this.target = null;
    }
}
