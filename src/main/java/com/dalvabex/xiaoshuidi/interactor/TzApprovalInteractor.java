package com.dalvabex.xiaoshuidi.interactor;

public interface TzApprovalInteractor extends BaseInteractor {

    /**
     * Type and page index are ints here, while syncData takes its ids as strings.
     */
    void getSpList(int type,int index,String searchKey);

    void HtPassOrRefuse(int id,int type);

    void syncData(String type,String hetonght_id,String user_id);
}
