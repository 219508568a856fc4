/*
 * Acts as a lazily loaded bill page that only supplies its layout. Every hook is empty, and the
 * null loading target means no state-view controller exists, so the base toggle helpers would
 * throw here.
 */
package com.dalvabex.xiaoshuidi.ui.fragment;

import android.view.View;

import com.dalvabex.xiaoshuidi.R;

public class BillFragment extends LazyFragment{
    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_bill;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }
}
