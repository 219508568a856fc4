/*
 * Fetches a single floor by id and parses the reply into a Floor. getFloor sends an authorized GET
 * tagged "get_floor" with mPresenter as the receiver, and analysisFloor hands the reply object
 * straight to JsonAnalysisUtil.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.RoomInteractor;
import com.dalvabex.xiaoshuidi.model.Floor;
import com.dalvabex.xiaoshuidi.presenter.RoomPresenter;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;

import java.util.HashMap;
import java.util.Map;

public class RoomInteractorImp extends BaseInteractorImp implements RoomInteractor {
    private Context mContext;
    private RoomPresenter mPresenter;

    public RoomInteractorImp(Context context, RoomPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public void getFloor(String floorId) {
        HashMap<String, String> params = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "token " + SPHelper.getToken(mContext));
        // floorId is appended unchecked as the last path segment. The params map is empty, so the
        // id travels only in the path.
        RequestUtil.get(mContext, header, params, MyApp.SApiconfig.getUrlGetFloor() + "/" + floorId
                , "get_floor", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public Floor analysisFloor(Object o) {
        // Accepts the raw reply object unchanged. All parsing happens in
        // JsonAnalysisUtil.analysisFloor.
        return JsonAnalysisUtil.analysisFloor(o);
    }
}
