/*
 * Supplies the guide-page fragments, four of them, each built by GuideFragment.newInstance from a
 * key string. A new list of new fragments is made on every call.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.interactor.GuideInteractor;
import com.dalvabex.xiaoshuidi.presenter.GuidePresenter;
import com.dalvabex.xiaoshuidi.ui.fragment.GuideFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：引导页
 */

public class GuideInteractorImp extends BaseInteractorImp implements GuideInteractor {
    private Context mContext;
    private GuidePresenter mPresenter;

    public GuideInteractorImp(Context context, GuidePresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public List<GuideFragment> getFragments() {
        // The order of the adds is the order in which the pages appear.
        List<GuideFragment> guideFragments = new ArrayList<>();
        guideFragments.add(GuideFragment.newInstance("guide_one"));
        guideFragments.add(GuideFragment.newInstance("guide_two"));
        guideFragments.add(GuideFragment.newInstance("guide_three"));
        guideFragments.add(GuideFragment.newInstance("guide_four"));
        return guideFragments;
    }
}
