/*
 * Declares paged finance loading, per-Finance getters returning Strings or ints, an item click and
 * three icon clicks.
 */
package com.dalvabex.xiaoshuidi.presenter;

import com.dalvabex.xiaoshuidi.model.Finance;

public interface FinancePresenter extends BasePresenter {

    /**
     * page is the only int among six Strings, so swapping operate, startDate and endDate still
     * compiles.
     */
    void getData( String flow_type,
                 String pay_method, String fee_type, int page,String operate,String startDate,String endDate);

    String getAddr(Finance finance);

    String getTime(Finance finance);

    String getType(Finance finance);

    String getMoney(Finance finance);

    int getMoneyColor(Finance finance);

    int getStatus(Finance finance);

    void financeItemClick(Finance finance);

    void onIvChangeClick();

    void ivOneClick();

    void ivTwoClick();
}
