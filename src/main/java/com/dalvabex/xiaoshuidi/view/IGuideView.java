/*
 * Declares one call that receives the GuideFragment pages to show.
 */
package com.dalvabex.xiaoshuidi.view;

import com.dalvabex.xiaoshuidi.ui.fragment.GuideFragment;

import java.util.List;

public interface IGuideView extends BaseView {
    void initialize(List<GuideFragment> fragments);
}
