/*
 * Lists bill approvals page by page, approves or refuses one, and turns the raw text of a list
 * answer into Xbean rows for the presenter. getSpList and HtPassOrRefuse send the saved token, and
 * their answers reach the presenter under the tags chosen here. syncData hands nothing over when
 * the answer lacks "meta", its "pagination" or "data". It also stops when the text is not valid
 * JSON.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.ZdApprovalInteractor;
import com.dalvabex.xiaoshuidi.model.Xbean;
import com.dalvabex.xiaoshuidi.presenter.ZdApprovalPresenter;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 账单审批
 */
public class ZdApprovalInteractorImp extends BaseInteractorImp implements ZdApprovalInteractor {
    private Context mContext;
    private ZdApprovalPresenter mPresenter;

    public ZdApprovalInteractorImp(Context context, ZdApprovalPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public void getSpList(int appStatus, int page, String refType) {
        Map params = new HashMap();
        Map headers = new HashMap();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        // work_type 2 is a bill (账单) approval, fetched 8 per page like the contract approvals.
        params.put("work_type", "2");
        params.put("page_size", "8");
        params.put("app_status", appStatus + "");
        params.put("page", page + "");
        // The tag depends on the status: 0 is answered under "get_sp_list0", and any other value
        // under "get_sp_list1". refType comes back as the extra argument. Example: appStatus 1 and
        // page 3 send app_status "1" and page "3" and are tagged get_sp_list1.
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlBase() + "api/m4/workbench/workapproveds",
                (appStatus == 0) ? "get_sp_list0" : "get_sp_list1", refType, RequestUtil.mShowError, "", mPresenter);
    }

    //账单审批通过或拒绝
    @Override
    public void HtPassOrRefuse(int id, int status) {
        Map params = new HashMap();
        Map headers = new HashMap();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        params.put("work_approved_id", id + "");
        params.put("remark", "             ");
        params.put("status", status + "");
        // The status comes back as the extra argument, which the presenter's toast depends on.
        RequestUtil.post(mContext, headers, params, MyApp.SApiconfig.getUrlBase() + "api/m4/workbench/approvedprocess",
                "get_sp_operate", String.valueOf(status), RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void syncData(String result, String tag, String mode) {
        try {
            JSONObject response = new JSONObject(result);
            JSONObject metaObj = response.optJSONObject("meta");
            if (metaObj == null) {
                return;
            }
            // 分页数据
            JSONObject paginationObj = metaObj.optJSONObject("pagination");
            JSONArray dataArray = response.optJSONArray("data");
            if (paginationObj == null || dataArray == null) {
                return;
            }
            // optInt gives 0 for a missing page or pages. Every row of the page gets the same page
            // index. hasNext is true while page is below pages: page 2 of 3 has a next page, and
            // page 3 of 3 has not.
            int pageIndex = paginationObj.optInt("page");
            int pageTotal = paginationObj.optInt("pages");
            List<Xbean> list = new ArrayList<>(dataArray.length());
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject object = dataArray.optJSONObject(i);
                // Entries that are not JSON objects are skipped, so the list can be shorter than
                // the array.
                if (object == null) {
                    continue;
                }
                Xbean bean = new Xbean(object);
                bean.pageIndex = pageIndex;
                bean.hasNext = (pageIndex < pageTotal);
                list.add(bean);
            }
            mPresenter.setsyncData(list, tag, mode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
