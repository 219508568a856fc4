/*
 * Declares initialize and four show calls; showRecallVip takes a title and an expiry String, and
 * the other three take nothing.
 */
package com.dalvabex.xiaoshuidi.view;

public interface IHomePageView extends BaseView {
    void showRecallVip( String pageTitle, String expire);

    void showVipCalled();

    void showRenZhen0();

    void showRenZhen1();

    void initialize();
}
