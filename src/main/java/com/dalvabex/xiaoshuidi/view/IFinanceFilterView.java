package com.dalvabex.xiaoshuidi.view;

public interface IFinanceFilterView extends BaseView {
    String getStartDate();

    String getEndDate();

    String getFeeType();

    String getFlowType();

    String getPayMethod();

    /**
     * Arguments follow the same order as the five getters above.
     */
    void back(String startTime, String endTime, String feeType, String moneyFlow, String payType);
}
