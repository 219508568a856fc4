/*
 * Wraps a RecyclerView so that an optional empty view and the list swap visibility with the
 * adapter's item count. A data observer, moved from the old adapter to the new one in setAdapter,
 * re-runs checkIfEmpty on full changes, inserts and removes. Setting either the adapter or the
 * empty view also re-checks at once, so the two can be set in either order.
 */
package com.jason.mylibrary.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A RecyclerView with an empty view: while the adapter has no items the empty view shows and
 * the list is hidden.
 */
public class MyRecyclerView extends RecyclerView {
    /**
     * Null until setEmptyView; while null, checkIfEmpty changes no visibility.
     */
    private View mEmptyView;

    /**
     * Only change, insert and remove are handled; item moves or range updates leave the count
     * alone, so they need no re-check.
     */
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

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer is unregistered from the previous adapter first, so an old adapter's
        // changes no longer toggle this view.
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(mObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        // Runs even for a null adapter; checkIfEmpty then returns without touching visibility.
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        checkIfEmpty();
    }

    private void checkIfEmpty() {
        // Both parts are needed to decide anything, so either missing leaves current visibilities
        // as they are.
        if (mEmptyView == null || getAdapter() == null) {
            return;
        }
        boolean empty = getAdapter().getItemCount() == 0;
        // GONE rather than INVISIBLE, so the hidden view takes no layout space; e.g. 0 items shows
        // the empty view and hides the list.
        mEmptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }
}
