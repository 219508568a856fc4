/*
 * Shows the onboarding pages as fragments in a swipeable pager. initView creates the presenter
 * with this activity as its view. The fragment list arrives through initialize(List), which wraps
 * it in an adapter and opens the first page. The loading and network-error callbacks do nothing on
 * this screen.
 */
package com.dalvabex.xiaoshuidi.ui.activity.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.presenter.GuidePresenter;
import com.dalvabex.xiaoshuidi.presenter.imp.GuidePresenterImp;
import com.dalvabex.xiaoshuidi.ui.activity.BaseActivity;
import com.dalvabex.xiaoshuidi.ui.activity.BaseAppCompatActivity;
import com.dalvabex.xiaoshuidi.ui.fragment.GuideFragment;
import com.dalvabex.xiaoshuidi.view.IGuideView;

import java.util.List;

/**
 * 引导界面
 */
public class GuideActivity extends BaseAppCompatActivity implements IGuideView {
    ViewPager vpGuide;

    private GuidePresenter mPresenter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_guide;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // The presenter receives the application context and this activity as its IGuideView
        // callback; initialize(List) below is how pages reach the pager.
        mPresenter = new GuidePresenterImp(getApplicationContext(), this);
        mPresenter.initialize();
    }

    @Override
    protected void setEventAfterInit() {

    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseActivity.TransitionMode.RIGHT;
    }

    @Override
    public void initialize(final List<GuideFragment> fragments) {
        // The adapter reads the captured list on every call, so its size is the page count and
        // position n returns the nth fragment; the list must not be null.
        FragmentPagerAdapter mPagerAdatper = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        vpGuide.setAdapter(mPagerAdatper);
        // Always opens on the first page, index 0.
        vpGuide.setCurrentItem(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Fields are cleared after the superclass teardown; System.gc only requests a collection
        // and may not run one.
        vpGuide = null;
        mPresenter = null;
        System.gc();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    protected boolean isBindLogoutServer() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }
}
