/*
 * Login-check screen: login and register navigation, and closing a prompt.
 */
package com.dalvabex.xiaoshuidi.view;

public interface ICheckLoginView extends BaseView {

    void skipToLogin();

    void skipRegist();

    void closeRedPocket();

}
