package com.dalvabex.xiaoshuidi.presenter;

import com.dalvabex.xiaoshuidi.model.Finance;

public interface FinancePresenter extends BasePresenter {

    /**
     * Six Strings around one int page; swapping any two String arguments still compiles.
     */
    void getData( String beginDate,
                 String endDate, String status, int pageu,String type,String searchkey,String id);

    String getAddr(Finance item);

    String getTime(Finance item);

    String getType(Finance item);

    String getMoney(Finance item);

    /**
     * getMoneyColor and getStatus return ints, while the other item getters return Strings.
     */
    int getMoneyColor(Finance item);

    int getStatus(Finance finance);

    void financeItemClick(Finance item);

    void onIvChangeClick();

    void ivOneClick();

    void ivTwoClick();
}
