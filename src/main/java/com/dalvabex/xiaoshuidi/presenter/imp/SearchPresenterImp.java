/*
 * Runs a search screen that serves several record kinds, chosen by the "search_type" string in a
 * Bundle. initialize tells the view which layout to build. search checks the key, shows loading,
 * resets the view to its empty state and starts the matching interactor request. Results come back
 * through responseSuccess under a flag. The interactor parses each result into model lists, which
 * go to the view, and a null list is dropped. The other methods are per-row helpers the view calls
 * while binding items: most hand formatting to the interactor, while the status-to-icon,
 * status-to-color and documentary tab mappings are worked out here.
 */
package com.dalvabex.xiaoshuidi.presenter.imp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.interactor.SearchInteractor;
import com.dalvabex.xiaoshuidi.interactor.imp.SearchInteractorImp;
import com.dalvabex.xiaoshuidi.model.Documentary;
import com.dalvabex.xiaoshuidi.model.House;
import com.dalvabex.xiaoshuidi.model.HouseBill;
import com.dalvabex.xiaoshuidi.model.HouseContract;
import com.dalvabex.xiaoshuidi.model.RoomContract;
import com.dalvabex.xiaoshuidi.presenter.SearchPresenter;
import com.dalvabex.xiaoshuidi.utils.DataMapUtil;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.dalvabex.xiaoshuidi.view.ISearchView;
import com.jason.mylibrary.adapter.ExpendListViewAdapter;
import com.jason.mylibrary.utils.T;

import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class SearchPresenterImp extends BasePresenterImp implements SearchPresenter{
    private ISearchView IView;
    /**
     * Built with this presenter as its callback, so every request it starts reports back through
     * responseSuccess.
     */
    private SearchInteractor mInteractor;
    public SearchPresenterImp(Context context, ISearchView iView){
        super(context,iView);
        IView = iView;
        // mContext is set by the base constructor, so it is ready here after super.
        mInteractor = new SearchInteractorImp(mContext,this);
    }

    @Override
    public void initialize(Bundle bundle) {
        // A null bundle, or a missing or empty type, leaves the view without a layout; a type
        // matching no case does the same.
        if (bundle == null)return;
        String search_type = bundle.getString("search_type");
        if (TextUtils.isEmpty(search_type))return;
        // The same six type strings drive search, so a new type needs a case in both switches.
        switch (search_type){
            case "search_house":
                IView.initHouse();
                break;
            case "search_bill":
                IView.initBill();
                break;
            case "search_meter_bill":
                IView.initMeterBill();
                break;
            case "search_house_contract":
                IView.initHouseContract();
                break;
            case "search_room_contract":
                IView.initRoomContract();
                break;
            case "search_documentary":
                IView.initDocumentary();
                break;
        }
    }
    @Override
    public void responseSuccess(Object datas, String flag, String page) {
        LogUtil.log(flag,page,datas);
        // Loading is hidden before the dispatch, so the spinner stops even for a flag that no case
        // matches.
        hideLoading();
        // Flags differ from the search_type strings. "get_house" is parsed here into a map, while
        // the other flags are parsed inside their setters.
        switch (flag){
            case "get_house":
                setHouse(mInteractor.analysisHouse(datas));
                break;
            case "get_bill":
                setBill(datas);
                break;
            case "get_meter":
                setMeterBill(datas);
                break;
            case "housecontracts":
                setHouseContract(datas);
                break;
            case "roomcontracts":
                setRoomContract(datas);
                break;
            case "get_documentary":
                setDocumentary(datas);
                break;
        }
    }

    @Override
    public void networkError(Request request, Exception exception, String flag) {

    }

    public void setHouseContract(Object datas) {
        List<HouseContract> houseContracts = mInteractor.analysisHouseContract(datas);
        // On a null list the view keeps the empty state that search set before the request.
        if (houseContracts == null)return;
        IView.setHouseContractDatas(houseContracts);
    }
    private void setDocumentary(Object datas){
        List<Documentary> documentaries = mInteractor.analysisDocumentaries(datas);
        if (documentaries == null)return;
        IView.setDocumentaries(documentaries);
    }
    @Override
    public void setRoomContract(Object datas) {
        List<RoomContract> roomContracts = mInteractor.analysisRoomContract(datas);
        if (roomContracts == null)return;
        IView.setRoomContractDatas(roomContracts);
    }

    private void setMeterBill(Object datas) {
        // Meter bills are parsed by the same analysisBill and shown through the same setBillDatas
        // as ordinary bills; only the request and the row helpers differ.
        List<HouseBill> houseBills = mInteractor.analysisBill(datas);
        if (houseBills == null) return;
        IView.setBillDatas(houseBills);
    }

    @Override
    public void setBill(Object datas) {
        List<HouseBill> houseBills = mInteractor.analysisBill(datas);
        if (houseBills == null) return;
        IView.setBillDatas(houseBills);
    }

    @Override
    public void setHouse(Map<String, Object> map) {
        // The map is read by the keys "house" and "room". A missing key gives null, which reaches
        // the view unchanged, and the raw List casts are unchecked.
        IView.setHouseData((List) map.get("house"));
        IView.setRoomData((List) map.get("room"));
    }
    @Override
    public void expandGroup(ExpandableListView listView, ExpendListViewAdapter adapter) {
        // Expands every group index from 0 to getGroupCount()-1, so three groups expand 0, 1 and
        // 2. It only has effect once the adapter holds its data.
        for (int i=0;i<adapter.getGroupCount();i++)listView.expandGroup(i);
    }

    @Override
    public void groupHouseItemClick(View v, House house) {
        // Group and child clicks build the same bundle from the House; only the view's navigation
        // method differs.
        IView.skipGroup(v,mInteractor.getHouseBundle(house));
    }
    @Override
    public void childHouseItemClick(View v, House house) {
        IView.skipChild(v,mInteractor.getHouseBundle(house));
    }
    @Override
    public void search(Bundle bundle, String key) {
        // A null bundle or an empty type returns with no message, unlike an empty key.
        if (bundle == null) return;
        String search_type = bundle.getString("search_type");
        if (TextUtils.isEmpty(search_type))return;
        // An empty key shows a toast and returns before showLoading, so no spinner is left
        // running.
        if (TextUtils.isEmpty(key)){
            T.showShort(mContext,mContext.getResources().getString(R.string.please_write_search_info));
            return;
        }
        showLoading();
        // Earlier results are cleared before the new request, and the spinner started above is
        // stopped in responseSuccess.
        IView.setEmptyView();
        switch (search_type){
            case "search_house":
                mInteractor.getHouses(key);
                break;
            case "search_bill":
                // Bill, meter bill and documentary searches pass the whole bundle to the
                // interactor; the others pass only the key.
                mInteractor.getBill(key,bundle);
                break;
            case "search_meter_bill":
                mInteractor.getMeterBill(key,bundle);
                break;
            case "search_house_contract":
                mInteractor.getHouseContract(key);
                break;
            case "search_room_contract":
                mInteractor.getRoomContract(key);
                break;
            case "search_documentary":
                mInteractor.getDocumentary(key,bundle);
                break;
        }
    }
    @Override
    public int getBillStatus(HouseBill houseBill) {
        // The initial value covers statuses outside 0 to 3, giving them the same icon as status 0;
        // status 2, for example, gives icon_overdue.
        int draw = R.drawable.icon_daichuli_lv;
        switch (houseBill.getShow_status()){
            case 0:
                draw = R.drawable.icon_daichuli_lv;
                break;
            case 1:
                draw = R.drawable.icon_yingchuli;
                break;
            case 2:
                draw = R.drawable.icon_overdue;
                break;
            case 3:
                draw = R.drawable.yizhifu;
                break;
        }
        return draw;
    }

    @Override
    public int getRoomContractStatus(RoomContract roomContract) {
        // Statuses outside 0 to 3 keep the status 0 icon. Contract status 3 shares icon_yingchuli
        // with bill status 1.
        int draw = R.drawable.icon_daichuli_lv;
        switch (roomContract.getShow_status()){
            case 0:
                draw = R.drawable.icon_daichuli_lv;
                break;
            case 1:
                draw = R.drawable.yidaoqi;
                break;
            case 2:
                draw = R.drawable.yituizu;
                break;
            case 3:
                draw = R.drawable.icon_yingchuli;
                break;
        }
        return draw;
    }

    @Override
    public int getHouseContractStatus(HouseContract houseContract) {
        // Uses the same table as getRoomContractStatus, so the two must change together.
        int draw = R.drawable.icon_daichuli_lv;
        switch (houseContract.getShow_status()){
            case 0:
                draw = R.drawable.icon_daichuli_lv;
                break;
            case 1:
                draw = R.drawable.yidaoqi;
                break;
            case 2:
                draw = R.drawable.yituizu;
                break;
            case 3:
                draw = R.drawable.icon_yingchuli;
                break;
        }
        return draw;
    }

    @Override
    public String getHouseContractEndDate(HouseContract houseContract) {
        // From here, most text, color and bundle getters pass the model straight to the interactor
        // and return its answer unchanged.
        return mInteractor.getHouseContractEndDate(houseContract);
    }

    @Override
    public int getHouseContractEndDateColor(HouseContract houseContract) {
        return mInteractor.getHouseContractEndDateColor(houseContract);
    }

    @Override
    public String getHouseContractMoney(HouseContract houseContract) {
        return mInteractor.getHouseContractMoney(houseContract);
    }

    @Override
    public String getHouseContractAddr(HouseContract houseContract) {
        return mInteractor.getHouseContractAddr(houseContract);
    }

    @Override
    public Bundle getHouseContractBundle(HouseContract houseContract) {
        return mInteractor.getHouseContractBundle(houseContract);
    }

    @Override
    public String getRoomContractAddr(RoomContract roomContract) {
        return mInteractor.getRoomContractAddr(roomContract);
    }

    @Override
    public Bundle getRoomContractBundle(RoomContract roomContract) {
        return mInteractor.getRoomContractBundle(roomContract);
    }

    @Override
    public String getRoomContractEndDate(RoomContract roomContract) {
        return mInteractor.getRoomContractEndDate(roomContract);
    }

    @Override
    public int getRoomContractEndDateColor(RoomContract roomContract) {
        return mInteractor.getRoomContractEndDateColor(roomContract);
    }

    @Override
    public String getRoomContractMoney(RoomContract roomContract) {
        return mInteractor.getRoomContractMoney(roomContract);
    }

    @Override
    public String getBillAddr(HouseBill houseBill) {
        return mInteractor.getBillAddr(houseBill);
    }

    @Override
    public Bundle getBillBundle(HouseBill houseBill) {
        return mInteractor.getBillBundle(houseBill);
    }

    @Override
    public String getBillEndDate(HouseBill houseBill) {
        return mInteractor.getBillEndDate(houseBill);
    }

    @Override
    public String getBillMoney(HouseBill houseBill) {
        return mInteractor.getBillMoney(houseBill);
    }

    @Override
    public int getBillEndDateColor(HouseBill houseBill) {
        return mInteractor.getBillEndDateColor(houseBill);
    }

    @Override
    public void billClick(HouseBill houseBill) {
        // Bill clicks and meter bill clicks both build their bundle through getFinanceBundle; only
        // the view method differs.
        IView.skipBill(mInteractor.getFinanceBundle(houseBill));
    }

    @Override
    public int getBillMoneyColor(HouseBill houseBill) {
        int color = R.color.c_42B377;
        // Uses the same status indices as getBillStatus: 0 gives c_42B377, 1 orange_FFAE52, 2
        // c_FF5153 and 3 c_CCCCCC, each resolved through the context's resources.
        switch (houseBill.getShow_status()){
            case 0:
                color = mContext.getResources().getColor(R.color.c_42B377);
                break;
            case 1:
                color = mContext.getResources().getColor(R.color.orange_FFAE52);
                break;
            case 2:
                color = mContext.getResources().getColor(R.color.c_FF5153);
                break;
            case 3:
                color = mContext.getResources().getColor(R.color.c_CCCCCC);
                break;
        }
        return color;
    }

    @Override
    public String getBillName(Bundle bundle, HouseBill houseBill) {
        return mInteractor.getBillName(bundle,houseBill);
    }

    @Override
    public String getMeterBillAddr(HouseBill houseBill) {
        return mInteractor.getMeterBillAddr(houseBill);
    }

    @Override
    public String getMeterBillDeliveryDate(HouseBill houseBill) {
        return mInteractor.getMeterBillDeliveryDate(houseBill);
    }

    @Override
    public void meterBillItemClick(HouseBill houseBill) {
        IView.skipMeterBill(mInteractor.getFinanceBundle(houseBill));
    }

    @Override
    public String getMeterBillFeeType(HouseBill houseBill) {
        return mInteractor.getMeterBillFeeType(houseBill);
    }

    @Override
    public int getDocumentaryPriority(String prority) {
        return mInteractor.getDocumentaryPriority(prority);
    }

    @Override
    public String getDocumentaryName(String name) {
        return name;
    }

    @Override
    public String getDocumentaryTab(String status) {
        // Status "1" gets the first label, "6" or "7" the second, and any other value the third. A
        // String switch throws on null, so status must be non-null.
        switch (status){
            case "1":
                status = "待分配";
                break;
            case "6":
            case "7":
                status = "已完成";
                break;
            default:
                status = "跟进中";
                break;
        }
        return status;
    }

    @Override
    public String getDocumentaryFollowName(String operatorName) {
        return operatorName;
    }

    @Override
    public String getDocumentaryTelInfo(Documentary documentary) {
        return mInteractor.getDocumentaryTelInfo(documentary);
    }

    @Override
    public String getDocumentaryAppointmentTime(Documentary documentary) {
        return mInteractor.getDocumentaryAppointmentTime(documentary);
    }

    @Override
    public String getDocumentaryStatus(String status) {
        // The status text comes from DataMapUtil and is separate from the three-way tab mapping in
        // getDocumentaryTab.
        return DataMapUtil.documentaryStatusMap(status);
    }

    @Override
    public String getDocumentaryDate(String date) {
        return mInteractor.getDocumentaryDate(date);
    }

    @Override
    public int getDocumentaryScheduleVisible(String status) {
        int visibe = View.VISIBLE;
        // Only status "1", the one with its own tab label, hides the schedule; equals throws on a
        // null status.
        if (status.equals("1"))
            visibe = View.GONE;
        return visibe;
    }

    @Override
    public void documentaryItemClick(Documentary documentary, String tab) {
        // The current tab goes into the bundle along with the documentary.
        IView.skipDocumentarySchedule(mInteractor.getDocumentaryBundle(documentary,tab));
    }

    @Override
    public void responseError(Request request, Response response, Exception e, String error, String flag) {

    }

    @Override
    public void hideLoading() {
        // Loading state is forwarded to the view; the base class and search both call these.
        IView.hideLoading();
    }

    @Override
    public void showLoading() {
        IView.showLoading();
    }
}
