/*
 * Binds a SwipeRefreshLayout's pull-to-refresh gesture to an OnRefreshL callback that also
 * receives the layout, so the handler can act on it without keeping its own reference.
 */
package com.dalvabex.xiaoshuidi.utils.utils_hz;

import android.support.v4.widget.SwipeRefreshLayout;

@SuppressWarnings("unused")
public final class SimpleRefresh implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refreshLayout;       //下拉刷新容器
    private OnRefreshL listener;                    //下拉刷新监听回调

    public SimpleRefresh(SwipeRefreshLayout refreshLayout, OnRefreshL listener) {
        this.refreshLayout = refreshLayout;
        // Registration happens in the constructor, so the layout must be non-null; the layout
        // keeps one listener, and a later setOnRefreshListener replaces this one.
        refreshLayout.setOnRefreshListener(this);
        this.listener = listener;
    }

    @Override
    public void onRefresh() {
        // With no listener the gesture does nothing here.
        if (listener != null) {
            listener.onRefresh(refreshLayout);
        }
    }

    /**下拉刷新回调*/
    public interface OnRefreshL{
        void onRefresh(SwipeRefreshLayout refreshLayout);
    }


}
