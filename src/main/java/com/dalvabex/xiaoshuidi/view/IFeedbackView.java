/*
 * Declares a loading-state query and close for a feedback screen.
 */
package com.dalvabex.xiaoshuidi.view;

public interface IFeedbackView extends BaseView {
    boolean isShowingLoading();

    void close();
}
