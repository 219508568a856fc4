/*
 * Declares four no-argument void operations on top of the BasePresenter callbacks.
 */
package com.dalvabex.xiaoshuidi.presenter;

public interface AboutUsPresenter extends BasePresenter {
    void initData();

    void protocalClickEvent();

    void statementClickEvent();

    void logClickEvent();
}
