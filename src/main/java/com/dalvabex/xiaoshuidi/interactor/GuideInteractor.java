/*
 * Supplies a list of GuideFragment objects.
 */
package com.dalvabex.xiaoshuidi.interactor;

import com.dalvabex.xiaoshuidi.ui.fragment.GuideFragment;

import java.util.List;

public interface GuideInteractor extends BaseInteractor{
    List<GuideFragment> getFragments();
}
