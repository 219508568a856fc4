/*
 * Approval presenter contract: it fetches a page of items by status, passes or refuses one by id,
 * and stores the Xbean lists it gets back.
 */
package com.dalvabex.xiaoshuidi.presenter;

import com.dalvabex.xiaoshuidi.model.Xbean;

import java.util.List;

public interface HtApprovalPresenter extends BasePresenter{
    //获取审批
    void getSpList(int appStatus, int page, String operate);
    //同意或拒绝
    void HtPassOrRefuse(int id, int status);
    //设置数据
    void setsyncData(List<Xbean> spList, String tag, String operate);
}
