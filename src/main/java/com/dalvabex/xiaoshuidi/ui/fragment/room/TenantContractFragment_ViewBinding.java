/*
 * Binds the contract fragment's views from an inflated layout into the target's fields and sends
 * clicks on the add button back to the target, and unbind undoes both. The constructor must run
 * against a layout that holds every listed id. Unbind may run only once after that, because it
 * clears the stored target and a second call throws. The add button's view is kept between the two
 * calls so its listener can be removed.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.room;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.mvcwidget.NodeLayout2;
import com.dalvabex.xiaoshuidi.widget.mycustomview.MyCheckedTextView;

public class TenantContractFragment_ViewBinding<T extends TenantContractFragment> implements Unbinder {
	protected T target;
	/**
	 * Holds the tv_add view after binding, which is the same view assigned to mTvAdd, so that
	 * unbind can remove its click listener.
	 */
	private View tvAddClickView;

	/**
	 * Each lookup is required: if an id is missing from source, or the view has another type, the
	 * ButterKnife helper throws, and the description string names the field in that error.
	 */
	public TenantContractFragment_ViewBinding(final T target, View source) {
		this.target = target;
		target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
		target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", MyCheckedTextView.class);
		tvAddClickView = view;
		// The debouncing listener ignores repeat clicks until the main thread has run its
		// re-enable step, so a fast double tap reaches onViewClicked only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickView) {
				target.onViewClicked(clickView);
			}
		});
		target.mRootViewEmpty01 = Utils.findRequiredViewAsType(source, R.id.root_view_empty01, "field 'mRootViewEmpty01'", ConstraintLayout.class);
		target.mTvRentBack = Utils.findRequiredViewAsType(source, R.id.tv_rent_back, "field 'mTvRentBack'", MyCheckedTextView.class);
		target.mTvRenew = Utils.findRequiredViewAsType(source, R.id.tv_renew, "field 'mTvRenew'", MyCheckedTextView.class);
		target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
		target.mRecyclerViewFee = Utils.findRequiredViewAsType(source, R.id.recycler_view_fee, "field 'mRecyclerViewFee'", RecyclerView.class);
		target.mRecyclerViewMeter = Utils.findRequiredViewAsType(source, R.id.recycler_view_meter, "field 'mRecyclerViewMeter'", RecyclerView.class);
		target.mRecyclerViewIdPicture = Utils.findRequiredViewAsType(source, R.id.recycler_view_id_picture, "field 'mRecyclerViewIdPicture'", RecyclerView.class);
		target.mRecyclerViewContractPicture = Utils.findRequiredViewAsType(source, R.id.recycler_view_contract_picture, "field 'mRecyclerViewContractPicture'", RecyclerView.class);
		target.mRecyclerViewDate = Utils.findRequiredViewAsType(source, R.id.recycler_view_date, "field 'mRecyclerViewDate'", RecyclerView.class);
		target.mNodeLayout = Utils.findRequiredViewAsType(source, R.id.node_layout, "field 'mNodeLayout'", NodeLayout2.class);
		target.mApprovalRecord = Utils.findRequiredViewAsType(source, R.id.approval_record, "field 'mApprovalRecord'", CardView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// Fails fast on a second call, because the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mIvEmpty = null;
		target.mTvAdd = null;
		target.mRootViewEmpty01 = null;
		target.mTvRentBack = null;
		target.mTvRenew = null;
		target.mLlBottom = null;
		target.mRecyclerViewFee = null;
		target.mRecyclerViewMeter = null;
		target.mRecyclerViewIdPicture = null;
		target.mRecyclerViewContractPicture = null;
		target.mRecyclerViewDate = null;
		target.mNodeLayout = null;
		target.mApprovalRecord = null;

		// Removing the listener drops the anonymous class's captured reference to target, so the
		// detached view no longer keeps the fragment reachable.
		tvAddClickView.setOnClickListener(null);
		tvAddClickView = null;

		this.target = null;
	}
}
