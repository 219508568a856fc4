/*
 * Adds a single no-argument filter operation to the BasePresenter callbacks.
 */
package com.dalvabex.xiaoshuidi.presenter;

public interface FinanceFilterPresenter extends BasePresenter {
    void filter();
}
