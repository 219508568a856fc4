/*
 * Requests paged approval lists, sends pass or refuse decisions to the workbench endpoints, and
 * parses list responses for the presenter. syncData reads the pagination block and the data array,
 * and stamps each Xbean with the current page and whether more pages follow. It then passes the
 * list, with the tag and operate it was given, to mPresenter.setsyncData. A response lacking meta,
 * pagination or data ends without any presenter call.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.HtApprovalInteractor;
import com.dalvabex.xiaoshuidi.model.Xbean;
import com.dalvabex.xiaoshuidi.presenter.HtApprovalPresenter;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 审批
 */
public class HtApprovalInteractorImp extends BaseInteractorImp implements HtApprovalInteractor {
    private Context mContext;
    private HtApprovalPresenter mPresenter;

    public HtApprovalInteractorImp(Context context, HtApprovalPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }



    @Override
    public void getSpList(int appStatus,int page,String operate) {
        // Raw-typed maps; every value put in them is a String.
        Map params = new HashMap();
        Map headers = new HashMap();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        // Fixed work type "1" and page size 8; status and page are sent as text.
        params.put("work_type", "1");
        params.put("page_size", "8");
        params.put("app_status", appStatus+"");
        params.put("page",page+"");
        // appStatus 0 uses tag "get_sp_list0" and any other value uses "get_sp_list1". operate is
        // passed through unchanged.
        RequestUtil.get(mContext, headers, params, "https://api.example/api/m4/workbench/workapproveds",
                (appStatus==0)?"get_sp_list0":"get_sp_list1", operate, RequestUtil.mShowError, "", mPresenter);
    }

    //合同审批通过或拒绝
    @Override
    public void HtPassOrRefuse(int id,int status) {
        Map params = new HashMap();
        Map headers = new HashMap();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        params.put("work_approved_id",id+"");
        // remark is always a fixed run of spaces.
        params.put("remark","             ");
        params.put("status",status+"");
        // The status is also passed as the operate argument, so the callback carries which
        // decision was sent.
        RequestUtil.post(mContext, headers, params, "https://api.example/api/m4/workbench/approvedprocess",
                "get_sp_operate", String.valueOf(status), RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void syncData(String result, String tag, String operate) {
        try {
            JSONObject response = new JSONObject(result.toString());
            JSONObject metaObj = response.optJSONObject("meta");
            // Without meta, the method returns and the presenter is not updated.
            if (metaObj == null) {
                return;
            }
            // 分页数据
            JSONObject paginationObj = metaObj.optJSONObject("pagination");
            JSONArray dataArray = response.optJSONArray("data");
            // Both pagination and the data array are required; if either is missing, the method
            // returns with no presenter call.
            if (paginationObj == null || dataArray == null) {
                return;
            }
            // optInt yields 0 for a missing field, so without "pages" hasNext is false for any
            // page number of 0 or more.
            int pageIndex = paginationObj.optInt("page");
            int pageTotal = paginationObj.optInt("pages");
            List<Xbean> billList = new ArrayList<>(dataArray.length());
            // 合成包含分页数据的审批列表
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject houseObj = dataArray.optJSONObject(i);
                // Entries that are not JSON objects are skipped and do not take a slot in the
                // list.
                if (houseObj == null) {
                    continue;
                }
                Xbean bean = new Xbean(houseObj);
                bean.pageIndex = pageIndex;
                // Every item in one response gets the same values. For example, page 2 of 3 gives
                // hasNext true, and page 3 of 3 gives false.
                bean.hasNext = (pageIndex < pageTotal);
                billList.add(bean);
            }
            mPresenter.setsyncData(billList,tag,operate);

        } catch (JSONException e) {
            // Malformed JSON only prints the stack trace; the presenter is not called.
            e.printStackTrace();
        }
    }
}
