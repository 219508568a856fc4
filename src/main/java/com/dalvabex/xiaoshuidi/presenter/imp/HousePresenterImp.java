/*
 * Runs the house list screen with a four-level filter. Each getCity/getDistrict/getBlock/getArea
 * call goes to the interactor, and the reply tagged with the same name fills the matching list,
 * list0 through list3. House queries go through the interactor as well. A "get_house" reply
 * replaces the house and room lists, and a "get_house_by_operate" reply either replaces or
 * appends, depending on the operate value (refresh or load more). Before dispatch, every
 * successful reply has its top-level JSON keys logged.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.interactor.HouseInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.HouseInteractorImp;
import com.dalvabex.xiaoshuidi.model.Area;
import com.dalvabex.xiaoshuidi.model.House;
import com.dalvabex.xiaoshuidi.presenter.HousePresenter;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.view.IHouseView;
import com.jason.mylibrary.adapter.ExpendListViewAdapter;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class HousePresenterImp extends BasePresenterImp implements HousePresenter {

    private IHouseView IView;
    private HouseInteractor mInteractor;

    public HousePresenterImp(Context context,IHouseView IView) {
        super(context,IView);
        this.IView = IView;
        mInteractor = new HouseInteractorImp(mContext,this);
    }

    @Override
    public void initialize(){
        IView.initialize();
    }

    @Override
    public void addHouse() {
        // The add-house screen opens only if the landlord_house_add permission allows it.
        if (!hasPermission(MyApp.permission.isLandlord_house_add()))
            return;
        IView.addHouse();
    }

    //========================================User Click Event=====================================
    @Override
    public void skipSearch() {
        IView.skipSearch(mInteractor.getSearchBundle());
    }

    @Override
    public void getCity() {
        mInteractor.getCity();
    }

    @Override
    public void getDistrict(String city) {
        mInteractor.getDistrict(city);
    }

    @Override
    public void getBlock(String district) {
        mInteractor.getBlock(district);
    }

    @Override
    public void getArea(String block) {
        mInteractor.getArea(block);
    }

    @Override
    public void getHouses(String area, String status) {
        // The spinner is hidden only by setHouse, i.e. when a "get_house" reply arrives; an error
        // reply does not hide it here.
        showLoading();
        mInteractor.getHouses(area, status);
    }

    @Override
    public void setHouse(Map<String, Object> map) {
        hideLoading();
        IView.cleanHouseData();
        // The interactor's map is expected to hold "house" and "room" lists; each list is cleared
        // before it is set, so the result replaces what was shown.
        IView.setHouseData((List) map.get("house"));
        IView.cleanRoomData();
        IView.setRoomData((List) map.get("room"));
    }

    @Override
    public void expandGroup(final ExpandableListView list, ExpendListViewAdapter adapter) {
        if (adapter == null || list == null)
            return;

        // Expands every group so all rooms are visible; it does nothing if the adapter or list is
        // null.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            list.expandGroup(i);
        }
    }

    @Override
    public void getHouses(Area area, String status)  {
        showLoading();
        mInteractor.getHouses(area, status);
    }

    @Override
    public void groupItemClick(View v, House house) {
        IView.skipGroup(v, mInteractor.getHouseBundle(house));
    }

    @Override
    public void childItemClick(View v, House house) {
        IView.skipChild(v,mInteractor.getHouseBundle(house));
    }

    @Override
    public void getHousesByStatus(String statusTxt, String areaName) {
        showLoading();
        mInteractor.getHousesByStatus(statusTxt,areaName);
    }

    @Override
    public void getHouses(int page, String operate, String areaName, String statusTxt) {
        // The paging query shows no spinner; its reply uses the tag "get_house_by_operate" and the
        // operate value it was given.
        mInteractor.getHouses(page, operate, areaName, statusTxt);
    }
//========================================User Click Event=====================================

    @Override
    public void responseSuccess(Object data, String tag, String operate) {
        try {
            // Logging only: a reply that is not a JSON object is caught and logged, and the switch
            // below still runs.
            JSONObject jsonObject = new JSONObject(String.valueOf(data));
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()){
                String key = keys.next();
                LogUtil.log(tag,key,jsonObject.opt(key));
            }
        } catch (Exception e) {
            LogUtil.log(tag,e);
        }


        switch (tag){
            case "get_city":
                IView.setList0Date(mInteractor.analysisCity(data));
                break;
            case "get_district":
                IView.setList1Date(mInteractor.analysisDistrict(data));
                break;
            case "get_block":
                IView.setList2Date(mInteractor.analysisBlock(data));
                break;
            case "get_area":
                IView.setList3Date(mInteractor.analysisArea(data));
                break;
            case "get_house":
                setHouse(mInteractor.analysisHouse(data));
                break;
            case "get_house_by_operate":
                setHouseByOperate(mInteractor.analysisHouse(data),operate);
               break;
        }

    }

    private void setHouseByOperate(Map<String, Object> map, String operate) {
        // Any operate value other than "operate_refresh" is reported as a finished load.
        if (operate.equals("operate_refresh"))
            IView.refreshSuccess();
        else
            IView.loadSuccess();

        // "operate_load" appends the new page to the current lists; any other value clears them
        // first, so a refresh shows page 1 only.
        if (!operate.equals("operate_load")){
            IView.cleanHouseData();
            IView.setHouseData((List) map.get("house"));
            IView.cleanRoomData();
            IView.setRoomData((List) map.get("room"));
        }else {
            IView.setHouseData((List) map.get("house"));
            IView.setRoomData((List) map.get("room"));
        }
    }

    @Override
    public void networkError(Request request, Exception e, String tag) {
        IView.showNetworkError();
    }

    @Override
    public void responseError(Request request, Response response,Exception e, String tag, String operate) {
        // Only refresh and load-more failures are reported; for other operate values nothing is
        // shown.
        if (operate.equals("operate_refresh"))
            IView.refreshError();
        else if (operate.equals("operate_load"))
            IView.loadError();
    }

    @Override
    public void showLoading() {
        IView.showLoading();
    }

    @Override
    public void hideLoading() {
        IView.hideLoading();
    }

}
