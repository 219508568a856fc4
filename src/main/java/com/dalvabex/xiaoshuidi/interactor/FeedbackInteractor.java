/*
 * Sends feedback as two Strings, the content and a contact, and returns void.
 */
package com.dalvabex.xiaoshuidi.interactor;

public interface FeedbackInteractor extends BaseInteractor{
    void feedback(String content, String contact);
}
