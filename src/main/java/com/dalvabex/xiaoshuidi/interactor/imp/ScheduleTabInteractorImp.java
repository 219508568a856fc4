/*
 * Backs each schedule tab: it maps bill, contract and memo types to bracketed labels, toggles or
 * deletes memos on the server, and builds the Bundles used to open a contract or a bill. Memo
 * changes are applied to the local objects or list first, and then sent as an authorized PATCH or
 * DELETE to the memo URL with the memo id as the last path segment. Contract bundles are built
 * from the passed contract itself, which is changed along the way.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.ScheduleTabInteractor;
import com.dalvabex.xiaoshuidi.model.Bill;
import com.dalvabex.xiaoshuidi.model.Contract;
import com.dalvabex.xiaoshuidi.model.Memo;
import com.dalvabex.xiaoshuidi.presenter.ScheduleTabPresenter;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduleTabInteractorImp extends BaseInteractorImp implements ScheduleTabInteractor {
    private Context mContext;
    private ScheduleTabPresenter mPresenter;

    public ScheduleTabInteractorImp(Context context, ScheduleTabPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public String getBillType(Bill data) {
        // Only the two listed type strings get a label. Any other type yields "".
        switch (data.getType()) {
            case "roomrentorder":
                return "[租客账单]";
            case "houserentorder":
                return "[业主账单]";
        }
        return "";
    }

    @Override
    public String getContractType(Contract data) {
        // Only the singular types are matched here. Any other value, the plural forms included,
        // yields "".
        switch (data.getType()) {
            case "roomcontract":
                return "[租客合同]";
            case "housecontract":
                return "[业主合同]";
        }
        return "";
    }

    @Override
    public void processedClick(List memoList, int position) {
        // The list is raw, so the element is cast to Memo. position must be a valid index.
        Memo temp = (Memo) memoList.get(position);
        // status 2 = processed, 1 = to do
        if (temp.getAttributes().getStatus() == 2) {
            // Any status other than 2, not only 1, is treated as to do and flipped to processed.
            changeTodo(temp);
        } else {
            changeToProcessed(temp);
        }
    }

    private void changeTodo(Memo data) {
        // The local memo's is_done and status are changed before the request is sent, and no code
        // here depends on the request's result.
        data.getAttributes().setIs_done(false);
        data.getAttributes().setStatus(1);
        Map<String, String> params = new HashMap<>();
        params.put("is_done", "false");
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.patch(mContext, header, params, MyApp.SApiconfig.getUrlMemoProcess() + "/" + data.getId()
                , "memo_todo", "", RequestUtil.mShowError, "", mPresenter);
    }

    private void changeToProcessed(Memo data) {
        // Mirror of changeTodo: it sets status 2 and sends is_done=true under the tag
        // "memo_processed".
        data.getAttributes().setIs_done(true);
        data.getAttributes().setStatus(2);
        Map<String, String> params = new HashMap<>();
        params.put("is_done", "true");
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.patch(mContext, header, params, MyApp.SApiconfig.getUrlMemoProcess() + "/" + data.getId()
                , "memo_processed", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void deleteMemo(List memoList, int position) {
        // List.remove(int) returns the removed element, so the memo leaves the list before its
        // DELETE request is built from its id.
        Memo temp = (Memo) memoList.remove(position);
        HashMap<String, String> params = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.delete(mContext, header, params, MyApp.SApiconfig.getUrlMemoProcess() + "/" + temp.getId()
                , "del_memo", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public Bundle getContractBundle(Contract data) {
        Bundle bundle = new Bundle();
        // Turns the singular type into the plural form put in the bundle. Any value other than
        // "roomcontract" or "roomcontracts" becomes "housecontracts". The passed contract itself is modified.
        if (data.getAttributes().getType().equals("roomcontract")
                || data.getAttributes().getType().equals("roomcontracts")) {
            data.getAttributes().setType("roomcontracts");
        } else {
            data.getAttributes().setType("housecontracts");
        }
        // The origin marker "from_schedule_list" is set on the passed contract. The same object,
        // not a copy, is put in the Bundle.
        data.setFrom("from_schedule_list");
        bundle.putSerializable("contract", data);
        return bundle;
    }

    @Override
    public Bundle getBillBundle(Bill data) {
        Bundle bundle = new Bundle();
        // The bill's m_href is passed on as "url".
        bundle.putString("url", data.getAttributes().getM_href());
        return bundle;
    }

    @Override
    public String getMemoType(Memo data) {
        // Returns the same label for every memo; data is not read.
        return "[备忘]";
    }
}
