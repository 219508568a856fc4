/*
 * Wraps a RecyclerView in a SwipeRefreshLayout and keeps the page number for paged loading. A pull
 * calls refresh, which resets the paging state before asking the listener. Scrolling into the
 * bottom calls loadMore, which bumps the page first. The caller then reports back through
 * completeHttpRequest or complete, which fill the adapter's items, clear the loading flag, stop
 * the spinner and undo a page bump that brought no data.
 */
package com.dalvabex.xiaoshuidi.widget.loadmore;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;

import java.util.List;

/**
 * 下拉刷新 + 滑到底部加载更多的列表，页码由本控件维护（从1开始）
 * <p>
 * 下拉：页码回到1，回调{@link RefreshListener#refresh()}；
 * 滑到底部：页码加1，回调{@link RefreshListener#loadMore()}；
 * 请求结束后调用{@link #completeHttpRequest(List)}（第1页替换数据，其余页追加），失败时调用{@link #complete()}。
 * 没有设置RefreshListener时不能下拉，也不会加载更多。
 */
public class MyRefreshLayout extends LinearLayout {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;

    private BaseBindingAdapter mAdapter;
    private RefreshListener mRefreshListener;

    /**
     * 当前请求的页码
     */
    private int page = 1;
    /**
     * True from loadMore until the response is reported; it blocks a second load-more while one is
     * in flight.
     */
    private boolean isLoadingMore;
    /**
     * 上一页有数据时才继续加载更多
     */
    private boolean hasMore = true;

    public MyRefreshLayout(Context context) {
        this(context, null);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        // Pull-to-refresh stays off until setRefreshListener supplies a listener.
        mSwipeRefreshLayout.setEnabled(false);
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mSwipeRefreshLayout.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a scroll towards the end that can go no further asks for the next page.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    private void refresh() {
        // Resetting hasMore and isLoadingMore lets paging start again after the list had reached
        // its end.
        page = 1;
        hasMore = true;
        isLoadingMore = false;
        if (mRefreshListener != null) {
            mRefreshListener.refresh();
        } else {
            // With no listener nothing will call complete, so the spinner is stopped here.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private void loadMore() {
        // Skips while another load-more is pending, after the last page came back empty, or during
        // a refresh, so the page moves by at most one per request.
        if (mRefreshListener == null || isLoadingMore || !hasMore || mSwipeRefreshLayout.isRefreshing()) {
            return;
        }
        isLoadingMore = true;
        page++;
        mRefreshListener.loadMore();
    }

    public void setAdapter(BaseBindingAdapter adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public void setRefreshListener(RefreshListener listener) {
        mRefreshListener = listener;
        mSwipeRefreshLayout.setEnabled(listener != null);
    }

    public int getPage() {
        return page;
    }

    /**
     * Also sets hasMore, so load-more works again from the given page.
     */
    public void setPage(int page) {
        this.page = page;
        hasMore = true;
    }

    /**
     * 请求成功：第1页替换列表数据，其余页追加；没有数据时不再加载更多
     *
     * @param list 本页数据，可为null
     */
    @SuppressWarnings("unchecked")
    public void completeHttpRequest(List list) {
        // A null list and an empty list both count as the end of the data.
        hasMore = list != null && !list.isEmpty();
        if (mAdapter != null) {
            // Page 1 clears the adapter's items before appending, so a refresh replaces the list
            // instead of growing it.
            if (page <= 1) {
                mAdapter.getItems().clear();
            }
            if (hasMore) {
                mAdapter.getItems().addAll(list);
            }
        }
        // Example: loading page 4 returns nothing, so page drops back to 3 and hasMore blocks
        // further loads until a refresh or setPage.
        if (!hasMore && page > 1) {
            // The empty page is not kept, so a later refresh or load asks again from the last
            // page that had data.
            page--;
        }
        // Cleared before complete so that complete's page-- for a failed load does not run a
        // second time.
        isLoadingMore = false;
        complete();
    }

    /**
     * 请求结束（失败时也要调用）：收起刷新 / 加载状态
     */
    public void complete() {
        // Example on failure: a load-more raised page from 2 to 3, so this sets it back to 2.
        if (isLoadingMore) {
            // A load-more that ended without data gives its page back, so the next one asks again.
            isLoadingMore = false;
            page--;
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public interface RefreshListener {
        /**
         * 下拉刷新，页码已回到1
         */
        void refresh();

        /**
         * 加载更多，页码已加1
         */
        void loadMore();
    }
}
