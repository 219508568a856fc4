/*
 * Declares a finance list screen. initialize receives the fee types together with nested item
 * lists, and load and refresh each report success or error. Text setters fill the income, pay and
 * profit figures, and the skip calls move to other screens.
 */
package com.dalvabex.xiaoshuidi.view;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.Fee;
import com.dalvabex.xiaoshuidi.model.Finance;

import java.util.List;

public interface IFinanceView extends BaseView {
    /**
     * feeItems is nested one list level deeper than feeTypes.
     */
    void initialize(List<Fee> feeTypes ,List<List<Fee>> feeItems);

    void loadSuccess();

    void refreshSuccess();

    void loadError();

    void refreshError();
    void getDatasWithRefresh();


    /**
     * setIncomeText here and setIncome below both take a String, and pay and profit have the same
     * pairing.
     */
    void setIncomeText(String income);

    void setPayText(String pay);

    void setProfitText(String profitText);

    void setProfitRate(String rate);

    void setDatas(List<Finance> models);

    void clearDatas();

    void setIncome(String income);

    void setPay(String pay);

    void setProfit(String profit);

    void skipAddFinance();

    void skipAddCentralFinance();

    void skipMessage(Bundle data);

    void skipFinanceFilter();

    void skipFinanceDetail(Bundle data);

}
