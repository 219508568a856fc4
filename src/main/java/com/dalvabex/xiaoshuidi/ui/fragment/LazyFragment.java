package com.dalvabex.xiaoshuidi.ui.fragment;

import android.os.Bundle;
import android.view.View;

/**
 * BaseFragment that loads lazily: onFirstUserVisible runs once, the first time the fragment is
 * shown to the user with its view in place, onUserVisible each later time it is shown, and
 * onUserInvisible each time it is hidden. In a ViewPager the pager's visibility hint decides; a
 * fragment added on its own counts as visible as soon as its view is created.
 */
public abstract class LazyFragment extends BaseFragment {

    private boolean isFirstVisible = true;

    /**
     * True between onViewCreated and onDestroyView. A visibility hint that comes before the view is
     * only stored by Fragment and acted on in onViewCreated.
     */
    private boolean isPrepared;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // BaseFragment binds the views and runs initView and initListener first.
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
        if (getUserVisibleHint()) {
            dispatchUserVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isPrepared) {
            return;
        }
        if (isVisibleToUser) {
            dispatchUserVisible();
        } else {
            onUserInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        isPrepared = false;
        super.onDestroyView();
    }

    private void dispatchUserVisible() {
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    /**
     * The first time the user sees this fragment: the place for the first load.
     */
    protected abstract void onFirstUserVisible();

    /**
     * Every later time the fragment becomes visible again.
     */
    protected abstract void onUserVisible();

    /**
     * The fragment was hidden (another pager page was selected).
     */
    protected void onUserInvisible() {

    }
}
