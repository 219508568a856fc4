/*
 * Approval presenter contract for TuiZuBean items: it fetches a page by status and mode, passes or
 * refuses one by id, and stores the results.
 */
package com.dalvabex.xiaoshuidi.presenter;

import com.dalvabex.xiaoshuidi.model.TuiZuBean;

import java.util.List;

public interface TzApprovalPresenter extends BasePresenter{
    //获取审批
    public void getSpList(int status, int page, String mode);
    //同意或拒绝
    public void HtPassOrRefuse(int id, int status);
    //设置数据
    public void setsyncData(List<TuiZuBean> spList, String flag, String mode);
}
