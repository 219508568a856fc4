/*
 * ExpandableListView that tells a pull-to-refresh layout, through Pullable, whether it may be
 * pulled down or up. It also forwards the base class's empty-view toggles to an optional
 * DatasChangedListener.
 */
package com.dalvabex.xiaoshuidi.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.jason.mylibrary.widget.BaseExpandableListView;

import jason.pulltorefreshlib.Pullable;

/**
 * 下拉刷新的ExpandableListView
 */
public class PullToRefreshExpandableListView extends BaseExpandableListView implements Pullable {
	private DatasChangedListener mListener;

	public PullToRefreshExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshExpandableListView(Context context) {
		super(context);
	}

	@Override
	protected void toggleEmptyView() {
		// With no listener set, the toggle is ignored.
		if (null != mListener)
			mListener.toggleEmptyView();
	}

	@Override
	protected void toggleOriginView() {
		if (null != mListener)
			mListener.toggleOriginView();
	}

	/**
	 * 判断是否能下拉
	 *
	 * @return 判断是否能下拉
	 */
	@Override
	public boolean canPullDown() {
		// 判断数据是空的情况
		if (getCount() == 0) {
			// An empty list allows pulling in both directions.
			return true;
		} else if (getFirstVisiblePosition() == 0) {// 判断列表是否滑到顶端
			if(getChildAt(0)!=null){//子视图可能尚未布局
				// At position 0, the list counts as scrolled fully up only if the first child's
				// top is not above the list's top edge.
				return getChildAt(0).getTop() >= 0;
			}else {
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * 判断是否能向上拉
	 *
	 * @return 判断是否能向上拉
	 */
	@Override
	public boolean canPullUp() {
		if (getCount() == 0) {
			return true;
		} else if (getLastVisiblePosition() == getCount() - 1) {//滑到底部
            // The last child's index is the last visible position minus the first, for example 14
            // − 10 = 4. Pulling up needs that child's bottom to lie within the measured height,
            // and a child not yet laid out blocks the pull.
            return getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()) != null && getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()).getBottom() <= getMeasuredHeight();
		} else {
			return false;
		}
	}

	public void setDatasChangedListener(DatasChangedListener l) {
		mListener = l;
	}

	public interface DatasChangedListener {
		void toggleEmptyView();
		void toggleOriginView();
	}
}
