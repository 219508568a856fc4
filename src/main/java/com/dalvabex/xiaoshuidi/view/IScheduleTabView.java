/*
 * Declares separate initialize calls for the contract, bill and memo tabs, a general initialize,
 * and two change-notify calls.
 */
package com.dalvabex.xiaoshuidi.view;

public interface IScheduleTabView extends BaseView {
    void contractInitialize();
    void  billInitialize();
    void memoInitialize();
    void initialize();
    void notifyMemoDataSetChanged();
    void notifyParentDataSetChanged();
}
