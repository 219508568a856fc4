/*
 * Serves the floor list of one apartment. It fetches the apartment index by id with an
 * authenticated GET and takes only the floors from the parsed reply. Each floor is given a label,
 * and a floor can be deleted by its id. The presenter receives the replies tagged "get_apartment"
 * and "del_floor". A chosen floor is handed to the next screen as a Serializable under "floor".
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.FloorInteractor;
import com.dalvabex.xiaoshuidi.model.ApartmentIndex;
import com.dalvabex.xiaoshuidi.presenter.FloorPresenter;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功    能：楼层
 */

public class FloorInteractorImp extends BaseInteractorImp implements FloorInteractor {
    private Context mContext;
    private FloorPresenter mPresenter;

    public FloorInteractorImp(Context context, FloorPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public void getFloor(String apartmentId) {
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, headers, params, MyApp.SApiconfig.getUrlGetApartmentIndex() + "/" + apartmentId, "get_apartment", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public List<ApartmentIndex.FloorsBean> analysisApartment(Object ret) {
        // Parses the whole apartment index but returns only its floor list.
        return JsonAnalysisUtil.analysisApartmentIndex(ret).getFloors();
    }

    @Override
    public String getFloorInfo(ApartmentIndex.FloorsBean floor) {
        // A floor with num 3 and room total 12 gives "3 （12间）", using full-width brackets.
        return new StringBuffer().append(floor.getNum()).append(" ").append("（").append(floor.getRoom_total()).append("间）").toString();
    }

    @Override
    public void delFloor(int floorId) {
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        // Deletes through its own delete-floor URL, not the apartment-index URL used for loading.
        RequestUtil.delete(mContext, headers, params, MyApp.SApiconfig.getUrlDelFloor() + "/" + floorId, "del_floor", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public Bundle getFloorBundle(ApartmentIndex.FloorsBean floor) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("floor", floor);
        return bundle;
    }

    @Override
    public String getSuspendTitle() {
        // The floating header title is fixed and does not depend on any data.
        return "所有楼层";
    }
}
