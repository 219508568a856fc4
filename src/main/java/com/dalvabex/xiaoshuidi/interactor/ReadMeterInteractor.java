package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.HouseBill;

import java.util.List;

public interface ReadMeterInteractor extends BaseInteractor{
    /**
     * page is an int passed with the operate. The call returns void, and analysisBillMeter
     * parses a response into bills.
     */
    void getBillMeter(int page, String operate);
    List<HouseBill> analysisBillMeter(Object object);
    String getAddr(HouseBill houseBill);
    String getFeeType(HouseBill bill);
    String getDeliveryDate(HouseBill bill);
    Bundle getFinanceBundle(HouseBill bill);
    Bundle getSearchBundle();
}
