/*
 * Loads and deletes one floor, and turns the parsed Floor into labels and a Bundle for adding a
 * room. Both requests send the stored token header and hand their response to mPresenter under the
 * tags "get_floor" or "del_floor". Parsing is left to JsonAnalysisUtil.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.CentralRoomInteractor;
import com.dalvabex.xiaoshuidi.model.Floor;
import com.dalvabex.xiaoshuidi.presenter.CentralRoomPresenter;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;

import java.util.HashMap;
import java.util.Map;

public class CentralRoomInteractorImp extends BaseInteractorImp implements CentralRoomInteractor {

    private Context mContext;
    private CentralRoomPresenter mPresenter;


    public CentralRoomInteractorImp(Context context, CentralRoomPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public void getFloor(String floorId) {
        Map<String, String> queryMap = new HashMap<>();
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", "token " + SPHelper.getToken(mContext));
        // The floor id is the last path segment of the URL, and no query parameters are sent.
        RequestUtil.get(mContext, headerMap, queryMap,
                MyApp.SApiconfig.getUrlGetFloor() + "/" + floorId, "get_floor", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public Floor analysisFloor(Object data) {
        return JsonAnalysisUtil.analysisFloor(data);
    }

    @Override
    public String getStatus(String status) {
        String result = "";
        // Only "empty" maps to 未租; any other status maps to 已租. A null status throws
        // NullPointerException.
        if (status.equals("empty")) {
            result = "未租";
        } else {
            result = "已租";
        }
        return result;
    }

    @Override
    public String getSuspendTitle(Floor floor) {
        StringBuffer buffer = new StringBuffer();
        // A floor with 12 rooms, 3 of them empty, gives "12间房间，3间空置".
        buffer.append(floor.getAttributes().getRoom_total())
                .append("间房间，")
                .append(floor.getAttributes().getRoom_empty())
                .append("间空置");
        return buffer.toString();
    }

    @Override
    public Bundle getAddRoomBundle(Bundle b, Floor floor) {
        // Copies only the "apartment" parcelable from b, and stores the whole Floor under "floor".
        // If b is null, the result has no "apartment" entry.
        Bundle bundle = new Bundle();
        if (b != null) {
            bundle.putParcelable("apartment", b.getParcelable("apartment"));
        }
        bundle.putSerializable("floor", floor);
        return bundle;
    }

    @Override
    public void delFloor(String floorId) {
        Map<String, String> paramMap = new HashMap<>();
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", "token " + SPHelper.getToken(mContext));
        // DELETE with empty parameters; the floor id goes in the path.
        RequestUtil.delete(mContext, headerMap, paramMap, MyApp.SApiconfig.getUrlDelFloor() + "/" + floorId, "del_floor", "", RequestUtil.mShowError, "", mPresenter);
    }
}
