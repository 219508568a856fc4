package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.CentralContract;

import java.util.List;

public interface CentralOwnerContractInteractor extends BaseInteractor
{
    /**
     * Parameter order and types differ from CentralContractInteractor.getContract, which puts an
     * int loadedCount after two Strings.
     */
    void getContract(Bundle bundle, int loadedCount, String operate);

    List<CentralContract> analysisContract(Object object);

    Bundle getContractBundle(Bundle bundle, CentralContract centralContract);

    /**
     * Here the address getter is named getAddr, not getApartmentName as in
     * CentralContractInteractor.
     */
    String getAddr(CentralContract contract);

    String getEndDate(CentralContract contract);

    int getEndDateColor(CentralContract contract);

    String getUserName(Bundle bundle, CentralContract contract);
}
