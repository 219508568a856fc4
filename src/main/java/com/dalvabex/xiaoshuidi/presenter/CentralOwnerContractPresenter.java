package com.dalvabex.xiaoshuidi.presenter;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.CentralContract;

public interface CentralOwnerContractPresenter extends BasePresenter {
    /**
     * loadedCount is an int and operate a separate String next to the Bundle.
     */
    void getContract(Bundle bundle, int loadedCount, String operate);

    String getAddr(CentralContract contract);

    String getEndDate(CentralContract contract);

    int getStatus(CentralContract contract);

    Bundle getContractBundle(Bundle bundle, CentralContract centralContract);

    String getUserName(Bundle bundle, CentralContract contract);

    int getEndDateColor(CentralContract centralContract);

}
