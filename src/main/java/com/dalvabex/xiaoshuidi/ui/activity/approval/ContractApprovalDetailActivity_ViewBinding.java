/*
 * Connects ContractApprovalDetailActivity's five view fields to views found by id in the given
 * root view, and clears them again on unbind.
 */
package com.dalvabex.xiaoshuidi.ui.activity.approval;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;

/**
 * Holds the activity until unbind; a null target means the bindings were already released.
 */
public class ContractApprovalDetailActivity_ViewBinding<T extends ContractApprovalDetailActivity> implements Unbinder {
  protected T target;

  public ContractApprovalDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent from the layout, so each of
    // these ids must exist in the activity layout.
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mCardViewRemark = Utils.findRequiredViewAsType(source, R.id.card_view_remark, "field 'mCardViewRemark'", CardView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mTvRecommit = Utils.findRequiredViewAsType(source, R.id.tv_recommit, "field 'mTvRecommit'", MyCheckedTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtRemark = null;
    target.mTvCount = null;
    target.mCardViewRemark = null;
    target.mLlBottom = null;
    target.mTvRecommit = null;

    // Dropping the target makes any later unbind fail at the check above.
    this.target = null;
  }
}
