package com.dalvabex.xiaoshuidi.refreshlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import jason.pulltorefreshlib.Pullable;

/**
 * 下拉刷新 / 上拉加载的RecyclerView，放在PullToRefreshLayout中使用
 * 数据为空或不为空时通过{@link DatasChangedListener}通知切换空视图
 */
public class PullToRefreshRecyclerView extends RecyclerView implements Pullable {
	private DatasChangedListener mListener;

	private final AdapterDataObserver mObserver = new AdapterDataObserver() {
		@Override
		public void onChanged() {
			checkIfEmpty();
		}

		@Override
		public void onItemRangeInserted(int positionStart, int itemCount) {
			checkIfEmpty();
		}

		@Override
		public void onItemRangeRemoved(int positionStart, int itemCount) {
			checkIfEmpty();
		}
	};

	public PullToRefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshRecyclerView(Context context) {
		super(context);
	}

	@Override
	public void setAdapter(Adapter adapter) {
		// Detach from the outgoing adapter first so its later changes no longer switch the view.
		Adapter oldAdapter = getAdapter();
		if (oldAdapter != null) {
			oldAdapter.unregisterAdapterDataObserver(mObserver);
		}
		super.setAdapter(adapter);
		if (adapter != null) {
			adapter.registerAdapterDataObserver(mObserver);
		}
		// The observer only reacts to later changes, so check once for the adapter just set.
		checkIfEmpty();
	}

	/**
	 * No more rows than the listener's empty count selects the empty view, more rows the list.
	 * With no adapter or no listener nothing changes.
	 */
	private void checkIfEmpty() {
		if (mListener == null || getAdapter() == null) {
			return;
		}
		if (getAdapter().getItemCount() <= mListener.getEmptyCount()) {
			mListener.toggleEmptyView();
		} else {
			mListener.toggleOriginView();
		}
	}

	/**
	 * 判断是否能下拉
	 *
	 * @return 列表为空或已滑到顶端
	 */
	@Override
	public boolean canPullDown() {
		if (getAdapter() == null || getAdapter().getItemCount() == 0) {
			// An empty list can be pulled in either direction, so the user can still refresh it.
			return true;
		}
		return !canScrollVertically(-1);
	}

	/**
	 * 判断是否能向上拉
	 *
	 * @return 列表为空或已滑到底部
	 */
	@Override
	public boolean canPullUp() {
		if (getAdapter() == null || getAdapter().getItemCount() == 0) {
			return true;
		}
		return !canScrollVertically(1);
	}

	public void setDatasChangedListener(DatasChangedListener l) {
		mListener = l;
	}

	public interface DatasChangedListener {
		void toggleEmptyView();
		void toggleOriginView();

		/**
		 * @return 列表中不算数据的行数（如固定的头部），行数不超过它时显示空视图
		 */
		int getEmptyCount();
	}
}
