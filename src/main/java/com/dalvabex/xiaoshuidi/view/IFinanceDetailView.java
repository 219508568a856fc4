/*
 * Declares one String setter for each field of a finance record, with the amount's colour set
 * separately as an int. It also declares promptDel and close for deletion.
 */
package com.dalvabex.xiaoshuidi.view;

public interface IFinanceDetailView extends BaseView {
    void setFlowType(String flowType);

    void setMoney(String money);

    /**
     * The colour is an int and is set apart from the text passed to setMoney.
     */
    void setMoneyColor(int color);

    void setBillCycle(String time);

    void setDealDate(String dealDate);

    void setFeeName(String feeName);

    void setPayMode(String payMode);

    void setRemark(String remark);

    void setMoneyFlow(String moneyFlow);

    void setTarget(String target);

    void setRoomType(String roomType);

    void setHouse(String house);

    void promptDel();

    void close();
}
