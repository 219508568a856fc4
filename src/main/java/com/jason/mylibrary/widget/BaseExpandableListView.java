/*
 * Switches an ExpandableListView between its content and an empty state by watching the adapter's
 * data. Each setAdapter call moves one shared observer from the old adapter to the new one, then
 * checks the row count at once. Later change or invalidation events re-run the same check.
 * Subclasses choose what each state looks like by implementing the two toggle methods.
 */
package com.jason.mylibrary.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;

/**
 *
 * 带空数据视图处理的{@link ExpandableListView}。<BR>
 * 该类封装了根据数据是否为空切换空视图和原始视图的方法：{@link #checkIfEmpty()}，
 * {@link #toggleOriginView()} 和 {@link #toggleEmptyView()}<BR>
 * 子类只需要复写后两个方法即可
 *
 */
public abstract class BaseExpandableListView extends ExpandableListView {

	public BaseExpandableListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public BaseExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseExpandableListView(Context context) {
		super(context);
	}

	/**
	 * With no adapter neither toggle runs, so the view keeps the state it last showed; a count of
	 * zero picks the empty view.
	 */
	private void checkIfEmpty() {
		if (getAdapter() != null) {
			boolean isEmpty = getAdapter().getCount() == 0;
			if (isEmpty) {
				toggleEmptyView();
			} else {
				toggleOriginView();
			}
		}
	}

	protected abstract void toggleOriginView();

	protected abstract void toggleEmptyView();

	/**
	 * Because this single instance is shared across adapters, each setAdapter unregisters it from
	 * the old adapter before registering it on the new one.
	 */
	private DataSetObserver mObserver = new DataSetObserver() {
		public void onChanged() {
			super.onChanged();
			checkIfEmpty();
		}

		public void onInvalidated() {
			super.onInvalidated();
			checkIfEmpty();
		}
	};

	@Override
	public void setAdapter(ListAdapter adapter) {
		ListAdapter oldAdapter = getAdapter();
		if (oldAdapter != null) {
			oldAdapter.unregisterDataSetObserver(mObserver);
		}

		super.setAdapter(adapter);

		if (adapter != null) {
			adapter.registerDataSetObserver(mObserver);
		}

		// Runs after super.setAdapter so that getAdapter() already returns the new adapter when
		// the count is read.
		checkIfEmpty();
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		ExpandableListAdapter oldAdapter = getExpandableListAdapter();
		if (oldAdapter != null) {
			oldAdapter.unregisterDataSetObserver(mObserver);
		}

		super.setAdapter(adapter);

		if (adapter != null) {
			adapter.registerDataSetObserver(mObserver);
		}

		checkIfEmpty();
	}
}
