package com.dalvabex.xiaoshuidi.interactor;

public interface HtApprovalInteractor extends BaseInteractor{
    void getSpList(int appStatus, int page, String operate);
    void syncData(String result, String tag, String operate);
    /**
     * id and status are both ints; one method covers both pass and refuse.
     */
    void HtPassOrRefuse(int id, int status);
}
