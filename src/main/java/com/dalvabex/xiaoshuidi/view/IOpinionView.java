/*
 * Declares a single no-argument call, skipFeedBack.
 */
package com.dalvabex.xiaoshuidi.view;

public interface IOpinionView extends BaseView {
    void skipFeedBack();
}
