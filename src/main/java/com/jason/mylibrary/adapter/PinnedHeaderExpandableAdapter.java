/*
 * Adds PinnedHeaderListener callbacks so a list can keep the current group's header fixed at the
 * top. getHeaderState maps a child position to a state code, and configureHeader hands the header
 * view to the subclass's convertHeader.
 */
package com.jason.mylibrary.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jason.mylibrary.listener.PinnedHeaderListener;

import java.util.List;

/**
 * function: 可悬浮顶部的可展;
 */
@SuppressWarnings("all")
public abstract class PinnedHeaderExpandableAdapter<G,C> extends ExpendListViewAdapter<G,C> implements PinnedHeaderListener{

    public PinnedHeaderExpandableAdapter(Context context, List<G> mParentDatas, List<List<C>> mChildDatas
            , int mGroupItemLayoutId, int mChildItemLayoutId) {
        super(context, mParentDatas, mChildDatas, mGroupItemLayoutId, mChildItemLayoutId);
    }

    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        final int childCount = getChildrenCount(groupPosition);
        // Example with 3 children: childPosition 2 gives 2, -1 gives 0, 0 or 1 gives 1. This test
        // runs first, so a group with no children gets -1 as its last index and returns 2 even for
        // INVALID_POSITION.
        if (childPosition == childCount - 1) {
            // last child: header is pushed up
            return 2;
        }else if (childPosition == AdapterView.INVALID_POSITION) {
            // no child: header is gone
            return 0;
        }else {
            // header is visible
            return 1;
        }
    }

    @Override
    public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {
        // The group, child and alpha values are passed through unchanged.
        convertHeader(header, groupPosition, childPosition, alpha);
    }

    /** 设置头布局 */
    public abstract void convertHeader(View header, int groupPosition, int childPosition, int alpha);
}
