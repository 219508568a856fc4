/*
 * Builds authenticated requests that fetch a paged list of surrender approvals and that approve or
 * reject one of them, and parses list responses into beans. Both requests go through RequestUtil
 * with mPresenter as the receiver, so results and errors reach the presenter under a string tag.
 * syncData turns a list response into TuiZuBean objects carrying paging state, then passes them to
 * the presenter with the tag and mode it was given. mContext supplies the stored token for every
 * request.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.TzApprovalInteractor;
import com.dalvabex.xiaoshuidi.model.TuiZuBean;
import com.dalvabex.xiaoshuidi.presenter.TzApprovalPresenter;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 退租审批
 */
public class TzApprovalInteractorImp extends BaseInteractorImp implements TzApprovalInteractor {
    private Context mContext;
    private TzApprovalPresenter mPresenter;

    public TzApprovalInteractorImp(Context context, TzApprovalPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public void getSpList(int appStatus, int page, String refType) {
        Map params = new HashMap();
        Map headers = new HashMap();
        // The header value is the literal "token " followed by the saved token, and both requests
        // use this form.
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        // work_type 3 is a surrender (退租) approval.
        params.put("work_type", "3");
        params.put("page_size", TuiZuBean.SIZE + "");
        params.put("app_status", appStatus + "");
        params.put("page", page + "");
        // appStatus 0 is tagged "get_sp_list0" and any other value "get_sp_list1", so the
        // presenter can tell the two lists apart; refType is passed through unchanged.
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlBase() + "api/m4/workbench/workapproveds",
                (appStatus == 0) ? "get_sp_list0" : "get_sp_list1", refType, RequestUtil.mShowError, "", mPresenter);
    }

    //退租审批通过或拒绝
    @Override
    public void HtPassOrRefuse(int id, int status) {
        Map params = new HashMap();
        Map headers = new HashMap();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        params.put("work_approved_id", id + "");
        // The remark is a fixed run of spaces, so no user-entered text is sent with the decision.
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
            // If a response lacks meta, pagination or data, it is dropped silently and the
            // presenter is not called.
            if (metaObj == null) {
                return;
            }
            // 分页数据
            JSONObject paginationObj = metaObj.optJSONObject("pagination");
            JSONArray dataArray = response.optJSONArray("data");
            if (paginationObj == null || dataArray == null) {
                return;
            }
            int pageIndex = paginationObj.optInt("page");
            int pageTotal = paginationObj.optInt("pages");
            // Array entries that are not JSON objects are skipped, so the list can be shorter than
            // the array.
            List<TuiZuBean> list = new ArrayList<>(dataArray.length());
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject object = dataArray.optJSONObject(i);
                if (object == null) {
                    continue;
                }
                TuiZuBean bean = new TuiZuBean(object);
                bean.pageIndex = pageIndex;
                // If page is 2 of 3 pages, hasNext is true; if it is 3 of 3, it is false. Missing
                // fields read as 0, which gives false.
                bean.hasNext = (pageIndex < pageTotal);
                list.add(bean);
            }
            mPresenter.setsyncData(list, tag, mode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
