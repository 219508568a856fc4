/*
 * Tells a pull-to-refresh container whether this list may be pulled. An empty list, or one with no
 * adapter, allows both directions. Otherwise a pull down is allowed only at the top and a pull up
 * only at the bottom, checked with canScrollVertically(-1) and canScrollVertically(1).
 */
package com.dalvabex.xiaoshuidi.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.jason.mylibrary.widget.MyRecyclerView;

import jason.pulltorefreshlib.Pullable;

/**
 * 可以放在PullToRefreshLayout中的{@link MyRecyclerView}（带空视图）
 */
public class PullableRecyclerView extends MyRecyclerView implements Pullable {

	public PullableRecyclerView(Context context) {
		super(context);
	}

	public PullableRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * @return 列表为空或已滑到顶端
	 */
	@Override
	public boolean canPullDown() {
		if (getAdapter() == null || getAdapter().getItemCount() == 0) {
			return true;
		}
		return !canScrollVertically(-1);
	}

	/**
	 * @return 列表为空或已滑到底部
	 */
	@Override
	public boolean canPullUp() {
		if (getAdapter() == null || getAdapter().getItemCount() == 0) {
			return true;
		}
		return !canScrollVertically(1);
	}
}
