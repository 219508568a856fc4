package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.Fee;
import com.dalvabex.xiaoshuidi.model.Finance;
import com.dalvabex.xiaoshuidi.model.FinanceRate;

import java.util.List;

public interface FinanceInteractor extends BaseInteractor{
    /**
     * Start and end times, apartmentId and floorId are Strings, while select is an int.
     */
    void getData(String kw, String startTime, String endTime,
                 int select, String uuid, String method, String apartmentId, String floorId);
    List<Finance> analysisFinance(Object object);
    FinanceRate analysisFinanceRate(Object object);
    /**
     * Returns nested lists of Fee, whereas getFeeType returns a flat list.
     */
    List<List<Fee>> getFeeItem();
    List<Fee> getFeeType();
    Bundle getFinanceBundle(Finance finance);
    String getTime(Finance finance);
    String getAddr(Finance finance);
    String getMoney(Finance finance);
    String getType(Finance finance);
    int getMoneyColor(Finance finance);
    /**
     * These formatters take already computed doubles and return display Strings.
     */
    String getIncome(double income);
    String getPay(double pay);
    String getProfit(double profit);
    String getProfitRate(double profitRate);
    boolean isDecentral();
    int getStatus(Finance finance);
    Bundle getMessageBundle();
}
