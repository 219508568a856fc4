package com.dalvabex.xiaoshuidi.interactor;

public interface HtApprovalInteractor extends BaseInteractor{
    void getSpList(int type, int pageIndex, String kw);
    void syncData(String startDate, String endDate, String keyword);
    /**
     * oid and alStatus are both ints; one method covers both pass and refuse.
     */
    void HtPassOrRefuse(int oid, int alStatus);
}
