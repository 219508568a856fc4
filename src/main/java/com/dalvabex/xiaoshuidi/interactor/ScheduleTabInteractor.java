/*
 * Declares the schedule tab's operations: type labels for memos, contracts and bills, list actions
 * addressed by position, and Bundles built from contracts and bills.
 */
package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.Bill;
import com.dalvabex.xiaoshuidi.model.Contract;
import com.dalvabex.xiaoshuidi.model.Memo;

import java.util.List;

public interface ScheduleTabInteractor extends BaseInteractor {
    String getMemoType(Memo memo);

    String getContractType(Contract contract);

    String getBillType(Bill bill);

    /**
     * 处理数据
     */
    void processedClick(List memoList, int position);

    /**
     * 删除备忘录
     */
    void deleteMemo(List memoList, int position);

    Bundle getContractBundle(Contract contract);

    Bundle getBillBundle(Bill bill);
}
