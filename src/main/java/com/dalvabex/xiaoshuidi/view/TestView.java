/*
 * Declares a single no-argument test call on top of BaseView.
 */
package com.dalvabex.xiaoshuidi.view;

public interface TestView extends BaseView{
    void test();
}
