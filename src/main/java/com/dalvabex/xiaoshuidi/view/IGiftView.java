/*
 * Declares a loading-state query and skipMain, which takes no arguments.
 */
package com.dalvabex.xiaoshuidi.view;

public interface IGiftView extends BaseView {
    boolean isShowLoading();

    void skipMain();
}
