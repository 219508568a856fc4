package com.dalvabex.xiaoshuidi.interactor;

public interface TzApprovalInteractor extends BaseInteractor {

    /**
     * App status and page are ints here, while syncData takes its arguments as strings.
     */
    void getSpList(int appStatus,int page,String refType);

    void HtPassOrRefuse(int id,int status);

    void syncData(String result,String tag,String mode);
}
