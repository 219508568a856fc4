/*
 * Binds the two @BindView fields of TzClearDetailActivity, node_layout and approval_record, from
 * the source view, and clears them on unbind; a missing or wrongly typed view throws during
 * construction.
 */
package com.dalvabex.xiaoshuidi.ui.activity.contract;

import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcwidget.NodeLayout2;

public class TzClearDetailActivity_ViewBinding<T extends TzClearDetailActivity> implements Unbinder {
  protected T target;

  public TzClearDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mNodeLayout = Utils.findRequiredViewAsType(source, R.id.node_layout, "field 'mNodeLayout'", NodeLayout2.class);
    target.mApprovalRecord = Utils.findRequiredViewAsType(source, R.id.approval_record, "field 'mApprovalRecord'", CardView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNodeLayout = null;
    target.mApprovalRecord = null;

    this.target = null;
  }
}
