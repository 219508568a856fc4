/*
 * Declares only initialize beyond BaseView.
 */
package com.dalvabex.xiaoshuidi.view;

public interface ISpView extends BaseView {
    void initialize();

}
