/*
 * Declares the finance list logic: a filtered, paged fetch, and parsers that turn an Object into
 * Finance items or a FinanceRate. It also supplies fee lists and derives display text, a color, a
 * status int and Bundles from one Finance. The summary figures are passed in as doubles and
 * formatted into Strings.
 */
package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.Fee;
import com.dalvabex.xiaoshuidi.model.Finance;
import com.dalvabex.xiaoshuidi.model.FinanceRate;

import java.util.List;

public interface FinanceInteractor extends BaseInteractor{
    /**
     * Flow type, pay method, fee type, action, month mode and start and end times are Strings,
     * while page is an int.
     */
    void getData(String flowType, String payMethod, String feeType,
                 int page, String action, String typeMonth, String startTime, String endTime);
    List<Finance> analysisFinance(Object object);
    FinanceRate analysisFinanceRate(Object object);
    /**
     * getFeeItem returns nested lists of Fee, while getFeeType returns a flat list.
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
     * Income, pay, profit and profit rate each arrive as a double and come back as a String.
     */
    String getIncome(double income);
    String getPay(double pay);
    String getProfit(double profit);
    String getProfitRate(double profitRate);
    boolean isDecentral();
    int getStatus(Finance finance);
    Bundle getMessageBundle();
}
