/*
 * Base for list screens whose layout holds a MyRefreshLayout, optionally followed by an extra
 * bottom layout. It wires the subclass adapter, dividers and pull handlers into that layout before
 * BaseFragment's visibility hooks can run. Subclasses supply initAdapter and, to load data,
 * httpRequest. Pull and load-more call httpRequest only when isPullToRefresh returns true.
 */
package com.dalvabex.xiaoshuidi.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.adapter.base.BaseBindingAdapter;
import com.dalvabex.xiaoshuidi.splitters.CommonDividerItemDecoration;
import com.dalvabex.xiaoshuidi.utils.LogT;
import com.dalvabex.xiaoshuidi.widget.loadmore.MyRefreshLayout;

public abstract class BaseListFragment<T extends BaseBindingAdapter> extends BaseFragment {

    protected MyRefreshLayout mRefreshLayout;

    protected T mAdapter;

    /**
     * Divider height passed to CommonDividerItemDecoration. Subclasses change it inside
     * initAdapter, which runs before it is read, and 0 or less adds no divider.
     */
    private int decorationSize = 5;

    protected void setItemDecoration(int decorationSize) {
        this.decorationSize = decorationSize;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_base_list;
    }

    protected int getLayoutBottomRes() {
        return 0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mRefreshLayout = (MyRefreshLayout) view.findViewById(R.id.refresh_layout);

        if (getLayoutBottomRes() != 0) {
            LinearLayout baseList = (LinearLayout) view.findViewById(R.id.base_list_root_view);
            // Inflated with the root as parent for layout params only, then appended after the
            // existing children.
            View rootView = LayoutInflater.from(mContext).inflate(getLayoutBottomRes(), baseList, false);
            baseList.addView(rootView);
        }

        initRefreshLayout();
        // Last: BaseFragment.onViewCreated may deliver the first visibility (firstVisibleToUser →
        // httpRequest), which needs the list set up.
        super.onViewCreated(view, savedInstanceState);
    }

    private void initRefreshLayout() {
        initAdapter();

        if (decorationSize > 0) {
            mRefreshLayout.addItemDecoration(new CommonDividerItemDecoration(mContext, LinearLayout.VERTICAL,
                    R.color.gray_f5f5f5, decorationSize));
        }
        mRefreshLayout.setAdapter(mAdapter);

        if (isPullToRefresh()) {
            mRefreshLayout.setRefreshListener(new MyRefreshLayout.RefreshListener() {
                @Override
                public void loadMore() {
                    // Both directions call httpRequest without a progress dialog. Which page loads
                    // is left to the page number the refresh layout holds.
                    httpRequest(false);
                    LogT.i("加载更多:" + mRefreshLayout.getPage());

                }

                @Override
                public void refresh() {
                    httpRequest(false);
                }
            });
        }
    }

    protected abstract void initAdapter();

    protected boolean isPullToRefresh() {
        return false;
    }

    protected void httpRequest(boolean showProgress) {

    }

}
