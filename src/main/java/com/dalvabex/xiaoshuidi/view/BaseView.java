/*
 * Common screen contract: network error display, loading show/hide, and a destroyed-state check.
 */
package com.dalvabex.xiaoshuidi.view;

public interface BaseView {

    void showNetworkError();

    void showLoading();

    void hideLoading();

    /**返回Activity或Fragment是否已经销毁*/
    boolean isActivityDestroy();

}
