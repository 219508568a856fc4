/*
 * Builds the list screen on top of the title-bar base. It supplies activity_base_list as the
 * content and can append an extra bottom layout under the list. It then adds a divider, takes the
 * adapter from the subclass, and hooks up pull-to-refresh only when the subclass opts in through
 * isPullToRefresh.
 */
package com.dalvabex.xiaoshuidi.ui.activity.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.widget.loadmore.MyRefreshLayout;

/**
 * Base List
 */
public abstract class BaseListActivity<T extends BaseBindingAdapter> extends BaseTitleActivity {

    protected T mAdapter;
    protected MyRefreshLayout mRefreshLayout;
    protected int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already inflated getLayoutRes into the title root, so the refresh
        // layout can only be found after that call.
        mRefreshLayout = findViewById(R.id.refresh_layout);

        // A value of 0 means no bottom view. Any other layout is appended after the list inside
        // base_list_root_view.
        if (getLayoutBottomRes() != 0) {
            LinearLayout linearLayout = findViewById(R.id.base_list_root_view);
            View view = LayoutInflater.from(this).inflate(getLayoutBottomRes(), linearLayout, false);
            linearLayout.addView(view);
        }

        initRefreshLayout();
    }

    private void initRefreshLayout() {
        mRefreshLayout.addItemDecoration(new CommonDividerItemDecoration(mContext, LinearLayout.VERTICAL, R.color.c_F5F5F5, 5));
        // initAdapter must assign mAdapter, because it is passed to the refresh layout on the very
        // next line.
        initAdapter();
        mRefreshLayout.setAdapter(mAdapter);

        // Without this opt-in, no refresh listener is set, and httpRequest is never called from
        // here.
        if (isPullToRefresh()) {
            mRefreshLayout.setRefreshListener(new MyRefreshLayout.RefreshListener() {
                @Override
                public void refresh() {
                    // true marks a refresh from the top and false marks loading the next page. The
                    // page counting itself is left to the subclass.
                    httpRequest(true);
                }

                @Override
                public void loadMore() {
                    httpRequest(false);
                    LogT.i("加载更多:" + mRefreshLayout.getPage());
                }
            });
        }
    }

    protected int getLayoutBottomRes() {
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_base_list;
    }

    protected abstract void initAdapter();

    protected boolean isPullToRefresh() {
        return false;
    }

    protected void httpRequest(boolean isRefresh) {

    }

}
