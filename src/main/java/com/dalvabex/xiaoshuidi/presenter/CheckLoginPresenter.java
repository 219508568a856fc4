/*
 * Declares three no-argument actions besides the BasePresenter callbacks.
 */
package com.dalvabex.xiaoshuidi.presenter;

public interface CheckLoginPresenter extends BasePresenter {
    void closeRedPocket();
    void toRegist();
    void toLogin();
}
