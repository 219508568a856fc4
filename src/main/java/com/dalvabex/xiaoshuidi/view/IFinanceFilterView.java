/*
 * Exposes five filter values as getters and returns all five together through back.
 */
package com.dalvabex.xiaoshuidi.view;

public interface IFinanceFilterView extends BaseView {
    String getStartDate();

    String getEndDate();

    String getFeeType();

    String getFlowType();

    String getPayMethod();

    /**
     * The argument order differs from the getters: flow, pay, fee, then the start and end dates.
     */
    void back(String flow, String pay, String fee, String startDate, String endDate);
}
