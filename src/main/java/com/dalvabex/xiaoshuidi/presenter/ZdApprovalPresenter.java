/*
 * Approval presenter contract for Xbean items: it fetches a page by status and mode, passes or
 * refuses one by id, and stores the fetched lists.
 */
package com.dalvabex.xiaoshuidi.presenter;

import com.dalvabex.xiaoshuidi.model.Xbean;

import java.util.List;

public interface ZdApprovalPresenter extends BasePresenter{
    //获取审批
    public void getSpList(int status, int page, String mode);
    //同意或拒绝
    public void HtPassOrRefuse(int id, int status);
    //设置数据
    public void setsyncData(List<Xbean> spList, String flag, String mode);
}
