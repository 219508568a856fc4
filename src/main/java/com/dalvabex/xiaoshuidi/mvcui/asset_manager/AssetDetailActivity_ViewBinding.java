/*
 * Binds the activity's annotated view fields to views found in a given root and later clears them.
 * The constructor looks up each id in source, checks its type and assigns it to the matching field
 * on the target; ButterKnife.bind in initView reaches this class. unbind sets every field and the
 * stored target to null, so the binding can be released only once.
 */
package com.dalvabex.xiaoshuidi.mvcui.asset_manager;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.ImageHorizontalScrollView;

public class AssetDetailActivity_ViewBinding<T extends AssetDetailActivity> implements Unbinder {

  /**
   * Activity whose fields are filled; it is set to null by unbind, which marks the binding as
   * released.
   */
  protected T target;

  /**
   * Runs each lookup in turn; if a view with the id is missing or has the wrong type,
   * findRequiredViewAsType throws with the quoted field name in its message, so a layout edit that
   * drops a view fails here.
   */
  public AssetDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.asset_code = Utils.findRequiredViewAsType(source, R.id.asset_code, "field 'asset_code'",
        TextView.class);
    target.asset_name = Utils.findRequiredViewAsType(source, R.id.asset_name, "field 'asset_name'",
        TextView.class);
    target.asset_status = Utils.findRequiredViewAsType(source, R.id.asset_status, "field 'asset_status'",
        TextView.class);
    target.asset_type = Utils.findRequiredViewAsType(source, R.id.asset_type, "field 'asset_type'",
        TextView.class);
    target.asset_qixian = Utils.findRequiredViewAsType(source, R.id.asset_qixian, "field 'asset_qixian'",
        TextView.class);
    target.asset_belong = Utils.findRequiredViewAsType(source, R.id.asset_belong, "field 'asset_belong'",
        TextView.class);
    target.asset_location = Utils.findRequiredViewAsType(source, R.id.asset_location, "field 'asset_location'",
        TextView.class);
    target.asset_fanwei = Utils.findRequiredViewAsType(source, R.id.asset_fanwei, "field 'asset_fanwei'",
        TextView.class);
    // The only view bound as ImageHorizontalScrollView; every other field is a TextView.
    target.asset_pic = Utils.findRequiredViewAsType(source, R.id.asset_pic, "field 'asset_pic'",
        ImageHorizontalScrollView.class);
    target.asset_purchase_time = Utils.findRequiredViewAsType(source, R.id.asset_purchase_time, "field 'asset_purchase_time'",
        TextView.class);
    target.asset_dingjia = Utils.findRequiredViewAsType(source, R.id.asset_dingjia, "field 'asset_dingjia'",
        TextView.class);
    target.asset_baoxiu = Utils.findRequiredViewAsType(source, R.id.asset_baoxiu, "field 'asset_baoxiu'",
        TextView.class);
    target.asset_company = Utils.findRequiredViewAsType(source, R.id.asset_company, "field 'asset_company'",
        TextView.class);
    target.asset_pinpai = Utils.findRequiredViewAsType(source, R.id.asset_pinpai, "field 'asset_pinpai'",
        TextView.class);
    target.asset_caigoujia = Utils.findRequiredViewAsType(source, R.id.asset_caigoujia, "field 'asset_caigoujia'",
        TextView.class);
    target.asset_fuzeren = Utils.findRequiredViewAsType(source, R.id.asset_fuzeren, "field 'asset_fuzeren'",
        TextView.class);
    target.asset_shouhou = Utils.findRequiredViewAsType(source, R.id.asset_shouhou, "field 'asset_shouhou'",
        TextView.class);
    target.asset_unit = Utils.findRequiredViewAsType(source, R.id.asset_unit, "field 'asset_unit'",
        TextView.class);
    target.asset_guige = Utils.findRequiredViewAsType(source, R.id.asset_guige, "field 'asset_guige'",
        TextView.class);
    target.asset_remark = Utils.findRequiredViewAsType(source, R.id.asset_remark, "field 'asset_remark'",
        TextView.class);
    target.text_edit = Utils.findRequiredViewAsType(source, R.id.text_edit, "field 'text_edit'",
        TextView.class);
    target.text_tiaopei = Utils.findRequiredViewAsType(source, R.id.text_tiaopei, "field 'text_tiaopei'",
        TextView.class);
    target.text_more = Utils.findRequiredViewAsType(source, R.id.text_more, "field 'text_more'",
        TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound view so the activity no longer holds the view hierarchy through these
    // fields.
    target.asset_code = null;
    target.asset_name = null;
    target.asset_status = null;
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
    target.text_edit = null;
    target.text_tiaopei = null;
    target.text_more = null;

    // Dropping the target reference makes any further unbind call fail fast.
    this.target = null;
  }
}
