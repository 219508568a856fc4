/*
 * Finds the five views the bill fragment's layout must contain and stores them in its fields, then
 * clears those fields on unbind; no listeners are attached here. Each lookup throws if its id is
 * missing or the view has another type.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.tenantbill;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.refreshlayout.PullToRefreshRecyclerView;
import com.dalvabex.xiaoshuidi.widget.DecentralizeCentralFilterBoard;

import jason.pulltorefreshlib.PullToRefreshLayout;

public class CustomerBillFragment_ViewBinding<T extends CustomerBillFragment> implements Unbinder {
	protected T target;

	public CustomerBillFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.llfilter = Utils.findRequiredViewAsType(source, R.id.llfilter, "field 'llfilter'", DecentralizeCentralFilterBoard.class);
		target.rvBill = Utils.findRequiredViewAsType(source, R.id.rvBill, "field 'rvBill'", PullToRefreshRecyclerView.class);
		target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rlRefresh, "field 'rlRefresh'", PullToRefreshLayout.class);
		target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
		target.flEmpty = Utils.findRequiredViewAsType(source, R.id.flEmpty, "field 'flEmpty'", FrameLayout.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// Clearing target at the end of unbind makes any later call fail at this check.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.llfilter = null;
		target.rvBill = null;
		target.rlRefresh = null;
		target.ivEmpty = null;
		target.flEmpty = null;

		this.target = null;
	}
}
