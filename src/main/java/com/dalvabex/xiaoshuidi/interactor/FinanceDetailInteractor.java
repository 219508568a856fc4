/*
 * Fetches a finance detail from a Bundle and parses an Object into a FinanceDetail. Display text
 * and a color int are read from that detail, deletion takes a String id, and isDecentral reports a
 * flag.
 */
package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.FinanceDetail;

public interface FinanceDetailInteractor extends BaseInteractor{
    void getFinanceDetail(Bundle bundle);
    FinanceDetail analysisFinanceDetail(Object object);
    String getMoney(FinanceDetail finance);
    int getMoneyColor(FinanceDetail finance);
    String getBillCycle(FinanceDetail finance);
    void delFinanceDetail(String financeId);
    boolean isDecentral();
}
