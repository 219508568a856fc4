/*
 * Builds the work tab's requests and turns their answers into lists. getSearchData searches
 * apartments by text, and analysisApartment parses that answer through JsonAnalysisUtil. getFloor
 * then splits the apartments into one floor list per apartment. getWorkData fetches the figures
 * for the user id that SPHelper saved. Both requests send the saved token and report to the
 * presenter under their own tags.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.config.imp.ApiBaseConfig;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.WorkFragInteractor;
import com.dalvabex.xiaoshuidi.presenter.WorkFragPresenter;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Work tab: the apartment search and the day's work figures.
 */
public class WorkFragInteractorImp extends BaseInteractorImp implements WorkFragInteractor {
    private Context mContext;
    private WorkFragPresenter mPresenter;

    public WorkFragInteractorImp(Context context, WorkFragPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public void getSearchData(String search) {
        Map<String, String> params = new HashMap<>();
        params.put("search", search);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        // The path is appended directly to the base address, so the base has to end with a slash
        // for this address to form.
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlBase() + "api/v1/apartmentinds/brief",
                "get_apartment", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public List<List<ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean>> getFloor(
            List<ApartmentBean.AttributesBean.ApartmentsBean> apartments) {
        // One list of floors per apartment, in the apartments' order.
        List<List<ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean>> floors = new ArrayList<>();
        for (ApartmentBean.AttributesBean.ApartmentsBean apartment : apartments) {
            // Each list is a copy, so changing it leaves the apartment's own list alone. An
            // apartment whose floor list is null makes the copy constructor throw. Example:
            // apartments with 3 and 0 floors give [[3 floors], []].
            floors.add(new ArrayList<>(apartment.getFloors()));
        }
        return floors;
    }

    @Override
    public List<ApartmentBean.AttributesBean.ApartmentsBean> analysisApartment(Object content) {
        return JsonAnalysisUtil.analysisApartment(content);
    }

    @Override
    public void getWorkData() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(SPHelper.getUserId(mContext)));
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        // This address comes from the static ApiBaseConfig rather than from MyApp.SApiconfig like
        // the search.
        RequestUtil.get(mContext, headers, params, ApiBaseConfig.getWorkURLData2(),
                "get_work_info", "", RequestUtil.mShowError, "", mPresenter);
    }
}
