/*
 * Attaches the bill screen's views to the fields of a CentralOwnerBillActivity, and later detaches
 * them. The constructor looks up each view by id under the given source view and casts it to the
 * field's type. unbind nulls those same fields and then its own target reference. It is therefore
 * meant to run once, after construction.
 */
package com.dalvabex.xiaoshuidi.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.widget.CentralizeOwnerBillFilterBoard;
import com.dalvabex.xiaoshuidi.widget.MyTitleBar;

import jason.pulltorefreshlib.PullToRefreshLayout;

public class CentralOwnerBillActivity_ViewBinding<T extends CentralOwnerBillActivity> implements Unbinder {
  protected T target;

  public CentralOwnerBillActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name labels the error raised when the id is missing from the layout or the
    // view has another type, so a bad layout fails here rather than on first use.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.llfilter = Utils.findRequiredViewAsType(source, R.id.llfilter, "field 'llfilter'", CentralizeOwnerBillFilterBoard.class);
    target.rvBill = Utils.findRequiredViewAsType(source, R.id.rvBill, "field 'rvBill'", PullToRefreshRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.flEmpty, "field 'flEmpty'", FrameLayout.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rlRefresh, "field 'rlRefresh'", PullToRefreshLayout.class);
  }

  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTitleBar = null;
    target.llfilter = null;
    target.rvBill = null;
    target.ivEmpty = null;
    target.flEmpty = null;
    target.rlRefresh = null;

    // Dropping the reference lets the activity be collected and arms the double-unbind check
    // above.
    this.target = null;
  }
}
