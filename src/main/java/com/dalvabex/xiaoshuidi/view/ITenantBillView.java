/*
 * Declares only initialize beyond BaseView.
 */
package com.dalvabex.xiaoshuidi.view;

public interface ITenantBillView extends BaseView {
    void initialize();
}
