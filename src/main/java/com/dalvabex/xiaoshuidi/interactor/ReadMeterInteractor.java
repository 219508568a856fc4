package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.HouseBill;

import java.util.List;

public interface ReadMeterInteractor extends BaseInteractor{
    /**
     * paiStatus is an int passed with the keyword. The call returns void, and analysisBillMeter
     * parses a response into bills.
     */
    void getBillMeter(int paiStatus, String kw);
    List<HouseBill> analysisBillMeter(Object object);
    String getAddr(HouseBill houseBill);
    String getFeeType(HouseBill bill);
    String getDeliveryDate(HouseBill bill);
    Bundle getFinanceBundle(HouseBill bill);
    Bundle getSearchBundle();
}
