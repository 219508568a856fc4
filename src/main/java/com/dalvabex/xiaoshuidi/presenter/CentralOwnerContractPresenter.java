package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.CentralContract;

public interface CentralOwnerContractPresenter extends BasePresenter {
    /**
     * The page is an int and the search key a separate String next to the Bundle.
     */
    void getContract(Bundle b, int page, String searchKey);

    String getAddr(CentralContract items);

    String getEndDate(CentralContract items);

    int getStatus(CentralContract items);

    Bundle getContractBundle(Bundle b, CentralContract items);

    String getUserName(Bundle b, CentralContract contract);

    int getEndDateColor(CentralContract items);

}
