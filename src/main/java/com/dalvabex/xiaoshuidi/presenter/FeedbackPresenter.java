/*
 * Declares saving feedback content with a mobile number, plus a success callback.
 */
package com.dalvabex.xiaoshuidi.presenter;

public interface FeedbackPresenter extends BasePresenter {

    void saveClickEvent(String content, String mobile);

    void feedBackSuccess();
}
