/*
 * Drives the search screen for houses, house and room bills, house and room contracts, meter bills
 * and documentaries. The request methods each send an authorized GET and pass the result to the
 * shared SearchPresenter, labelled with a tag per request kind. The analysis methods turn those
 * raw responses into model lists or maps. The remaining methods turn single models into display
 * strings, colors or Bundles for the next screen. The Context is used for the stored token,
 * resources and preferences.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.SearchInteractor;
import com.dalvabex.xiaoshuidi.model.Contract;
import com.dalvabex.xiaoshuidi.model.Documentary;
import com.dalvabex.xiaoshuidi.model.House;
import com.dalvabex.xiaoshuidi.model.HouseBill;
import com.dalvabex.xiaoshuidi.model.HouseContract;
import com.dalvabex.xiaoshuidi.model.RoomContract;
import com.dalvabex.xiaoshuidi.presenter.SearchPresenter;
import com.dalvabex.xiaoshuidi.utils.DataMapUtil;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SearchInteractorImp extends BaseInteractorImp implements SearchInteractor {

    private Context mContext;
    private SearchPresenter mPresenter;


    public SearchInteractorImp(Context context, SearchPresenter searchPresenter) {
        mContext = context;
        mPresenter = searchPresenter;
    }

    @Override
    public void getHouses(String search) {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", search);
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, header, map, MyApp.SApiconfig.getUrlGetHouse(), "get_house", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void getBill(String search, Bundle argument) {
        Map<String, String> map = new HashMap<>();
        map.put("search", search);
        String url;
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "token " + SPHelper.getToken(mContext));
        // The "bill" entry picks the endpoint: exactly "house_bill" uses the house-bill URL, and a
        // missing or any other value uses the room-bill URL. Both branches use the tag "get_bill",
        // so the tag alone does not tell the two apart. The argument Bundle must be non-null.
        if (argument.getString("bill") != null && argument.getString("bill").equals("house_bill")) {
            url = MyApp.SApiconfig.getUrlGetHouseBill();
            RequestUtil.get(mContext, header, map, url, "get_bill", "", RequestUtil.mShowError, "", mPresenter);
        } else {
            url = MyApp.SApiconfig.getUrlGetRoomBill();
            RequestUtil.get(mContext, header, map, url, "get_bill", "", RequestUtil.mShowError, "", mPresenter);
        }
    }

    @Override
    public void getHouseContract(String search) {
        Map<String, String> map = new HashMap<>();
        map.put("search", search);
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "token " + SPHelper.getToken(mContext));
        // Same query shape as getRoomContract. Only the endpoint and the tag ("housecontracts"
        // versus "roomcontracts") differ.
        RequestUtil.get(mContext, header, map, MyApp.SApiconfig.getUrlGetHouseContract(), "housecontracts", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public void getRoomContract(String search) {
        Map<String, String> map = new HashMap<>();
        map.put("search", search);
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, header, map, MyApp.SApiconfig.getUrlGetRoomContract(), "roomcontracts", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public String getBillAddr(HouseBill bill) {
        return bill.getLocation();
    }

    @Override
    public String getBillEndDate(HouseBill bill) {
        return bill.getEnd_time();
    }

    @Override
    public String getBillMoney(HouseBill bill) {
        return "¥" + bill.getRent_utilities();
    }

    @Override
    public String getHouseContractAddr(HouseContract houseContract) {
        return houseContract.getLocation();
    }

    @Override
    public String getHouseContractEndDate(HouseContract houseContract) {
        return houseContract.getEnd_time();
    }

    @Override
    public int getHouseContractEndDateColor(HouseContract houseContract) {
        // Starts with the c_42B377 color, so any show_status other than 0 through 3 keeps that
        // default. Status 1 maps to c_FF5153, 2 to c_CCCCCC and 3 to orange_FFAE52.
        int color = mContext.getResources().getColor(R.color.c_42B377);
        switch (houseContract.getShow_status()) {
            case 0:
                color = mContext.getResources().getColor(R.color.c_42B377);
                break;
            case 1:
                color = mContext.getResources().getColor(R.color.c_FF5153);
                break;
            case 2:
                color = mContext.getResources().getColor(R.color.c_CCCCCC);
                break;
            case 3:
                color = mContext.getResources().getColor(R.color.orange_FFAE52);
                break;
            default:
                break;
        }
        return color;
    }

    @Override
    public String getHouseContractMoney(HouseContract houseContract) {
        return "¥" + houseContract.getMonth_rental();
    }

    @Override
    public String getRoomContractAddr(RoomContract roomContract) {
        return roomContract.getLocation();
    }

    @Override
    public String getRoomContractEndDate(RoomContract roomContract) {
        return roomContract.getEnd_time();
    }

    @Override
    public int getRoomContractEndDateColor(RoomContract roomContract) {
        // Same status-to-color table as getHouseContractEndDateColor. Status values outside 0
        // through 3 fall back to c_42B377.
        int color = mContext.getResources().getColor(R.color.c_42B377);
        switch (roomContract.getShow_status()) {
            case 0:
                color = mContext.getResources().getColor(R.color.c_42B377);
                break;
            case 1:
                color = mContext.getResources().getColor(R.color.c_FF5153);
                break;
            case 2:
                color = mContext.getResources().getColor(R.color.c_CCCCCC);
                break;
            case 3:
                color = mContext.getResources().getColor(R.color.orange_FFAE52);
                break;
            default:
                break;
        }
        return color;
    }

    @Override
    public String getRoomContractMoney(RoomContract roomContract) {
        return "¥" + roomContract.getMonth_rental();
    }

    @Override
    public Bundle getRoomContractBundle(RoomContract roomContract) {
        Bundle bundle = new Bundle();
        // The contract id and type are copied both onto the Contract and onto its AttributesBean,
        // so the receiver finds them at either level under the key "contract".
        Contract contract = new Contract();
        contract.setId(roomContract.getId());
        contract.setType(roomContract.getType());
        Contract.AttributesBean attributesBean = new Contract.AttributesBean();
        attributesBean.setId(roomContract.getId());
        attributesBean.setType(roomContract.getType());
        contract.setAttributes(attributesBean);
        bundle.putSerializable("contract", contract);
        return bundle;
    }

    @Override
    public Bundle getHouseContractBundle(HouseContract houseContract) {
        Bundle bundle = new Bundle();
        // Builds the same "contract" Bundle shape as getRoomContractBundle, taking the id and type
        // from a house contract.
        Contract contract = new Contract();
        contract.setId(houseContract.getId());
        contract.setType(houseContract.getType());
        Contract.AttributesBean attributesBean = new Contract.AttributesBean();
        attributesBean.setId(houseContract.getId());
        attributesBean.setType(houseContract.getType());
        contract.setAttributes(attributesBean);
        bundle.putSerializable("contract", contract);
        return bundle;
    }

    @Override
    public List<RoomContract> analysisRoomContract(Object o) {
        List<RoomContract> roomContractList = new ArrayList<>();
        // Walks the path data, then attributes, then results, as in
        // {"data":{"attributes":{"results":[...]}}}. The object must be non-null, because toString
        // is called on it.
        JSONObject jsonObject = JsonUtil.getJSONObject(o.toString());
        String dataS = JsonUtil.getString(jsonObject, "data");
        JSONObject dataObject = JsonUtil.getJSONObject(dataS);
        // Each missing or empty level returns the empty list created above instead of continuing.
        if (dataObject == null)
            return roomContractList;
        String attributesS = JsonUtil.getString(dataObject, "attributes");
        if (TextUtils.isEmpty(attributesS))
            return roomContractList;
        JSONObject attributesObject = JsonUtil.getJSONObject(attributesS);
        if (attributesObject == null)
            return roomContractList;
        String resultsS = JsonUtil.getString(attributesObject, "results");
        if (TextUtils.isEmpty(resultsS))
            return roomContractList;
        try {
            roomContractList = new Gson().fromJson(resultsS, new TypeToken<List<RoomContract>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            // A results string that is not valid JSON for a RoomContract list also gives an empty
            // list.
            roomContractList = new ArrayList<>();
        }
        return roomContractList;
    }

    @Override
    public List<HouseBill> analysisBill(Object object) {
        return JsonAnalysisUtil.analysisBills(object);
    }

    @Override
    public Bundle getHouseBundle(House house) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("house", house);
        return bundle;
    }

    @Override
    public Bundle getFinanceBundle(HouseBill houseBill) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("houseBill_data", houseBill);
        return bundle;
    }

    @Override
    public List<HouseContract> analysisHouseContract(Object o) {
        List<HouseContract> houseContractList = new ArrayList<>();
        // Uses the same data, attributes, results walk and the same empty-list fallbacks as
        // analysisRoomContract, but parses HouseContract items.
        JSONObject jsonObject = JsonUtil.getJSONObject(o.toString());
        String dataS = JsonUtil.getString(jsonObject, "data");
        JSONObject dataObject = JsonUtil.getJSONObject(dataS);
        if (dataObject == null)
            return houseContractList;
        String attributesS = JsonUtil.getString(dataObject, "attributes");
        if (TextUtils.isEmpty(attributesS))
            return houseContractList;
        JSONObject attributesObject = JsonUtil.getJSONObject(attributesS);
        if (attributesObject == null)
            return houseContractList;
        String resultsS = JsonUtil.getString(attributesObject, "results");
        if (TextUtils.isEmpty(resultsS))
            return houseContractList;
        try {
            houseContractList = new Gson().fromJson(resultsS, new TypeToken<List<HouseContract>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            houseContractList = new ArrayList<>();
        }
        return houseContractList;
    }

    @Override
    public String getBillName(Bundle bundle, HouseBill houseBill) {
        String name;
        // Uses the same "bill" test as getBill: "house_bill" shows the owner name, and anything
        // else shows the customer name. Pass the same Bundle that chose the endpoint so the name
        // matches the bill kind.
        if (bundle.getString("bill") != null && bundle.getString("bill").equals("house_bill")) {
            name = houseBill.getOwner_name();
        } else {
            name = houseBill.getCustomer_name();
        }
        return name;
    }

    @Override
    public Map<String, Object> analysisHouse(Object obj) {
        JSONObject jsonObject = JsonUtil.getJSONObject(obj.toString());
        // Only the "data" member is unwrapped here. JsonAnalysisUtil.analysisHouse parses the
        // rest.
        String dataS = JsonUtil.getString(jsonObject, "data");
        return JsonAnalysisUtil.analysisHouse(dataS);
    }

    @Override
    public String getMeterBillAddr(HouseBill houseBill) {
        // The address and room name are joined directly, with nothing between them.
        return houseBill.getAddress() + houseBill.getRoom_name();
    }

    @Override
    public String getMeterBillDeliveryDate(HouseBill houseBill) {
        return houseBill.getOught_pay_time();
    }


    @Override
    public void getMeterBill(String search, Bundle argument) {
        Map<String, String> map = new HashMap<>();
        map.put("search", search);
        // Hits the same room-bill endpoint as getBill, adding meter=by_meter, and uses its own tag
        // "get_meter".
        map.put("meter", "by_meter");
        String url;
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "token " + SPHelper.getToken(mContext));
        url = MyApp.SApiconfig.getUrlGetRoomBill();
        RequestUtil.get(mContext, header, map, url, "get_meter", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public String getMeterBillFeeType(HouseBill houseBill) {
        return houseBill.getType_fees();
    }

    @Override
    public void getDocumentary(String search, Bundle argument) {
        Map<String, String> map = new HashMap<>();
        map.put("search", search);
        // Bundle.getInt returns 0 when "title" is absent, so the parameter is then "0".
        map.put("title", String.valueOf(argument.getInt("title")));
        // The server parameter is "0" when the "sys_mode" preference in "share_data" equals
        // "decentralize_mode" or is unset, since that is the default. Any other stored mode sends
        // "1".
        map.put("server", TextUtils.equals(mContext.getSharedPreferences("share_data", Context.MODE_PRIVATE).getString("sys_mode", "decentralize_mode"), "decentralize_mode") ? "0" : "1");
        String url;
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "token " + SPHelper.getToken(mContext));
        url = MyApp.SApiconfig.getUrlGetDocumentary();
        RequestUtil.get(mContext, header, map, url, "get_documentary", "", RequestUtil.mShowError, "", mPresenter);
    }

    @Override
    public List<Documentary> analysisDocumentaries(Object obj) {
        return JsonAnalysisUtil.analysisDocumentaries(obj);
    }

    @Override
    public int getDocumentaryPriority(String priority) {
        int photo;
        // The raw priority is first mapped to a label. The two matched labels get their own icons,
        // and every other label gets the icon_zhengchang drawable.
        String s = DataMapUtil.documentaryPriorityMap(priority);
        switch (s) {
            case "紧急":
                photo = R.drawable.icon_jinji;
                break;
            case "延后":
                photo = R.drawable.icon_yanhou;
                break;
            default:
                photo = R.drawable.icon_zhengchang;
                break;
        }
        return photo;
    }

    @Override
    public String getDocumentaryTab(String status) {
        DataMapUtil.documentaryStatusMap(status);
        return null;
    }

    @Override
    public String getDocumentaryTelInfo(Documentary documentary) {
        // Each present part is appended with a trailing "/", and the last "/" is then removed. For
        // example, a phone "138" plus a source gives "138/" followed by the mapped source. A phone
        // alone gives "138", and neither part gives "". getAttributes() must be non-null.
        StringBuffer sb = new StringBuffer();
        if (!StringUtils.isEmpty(documentary.getAttributes().getPhone())) {
            sb.append(documentary.getAttributes().getPhone());
            sb.append("/");
        }
        if (!StringUtils.isEmpty(documentary.getAttributes().getSource())) {
            sb.append(DataMapUtil.documentarySourceMap(documentary.getAttributes().getSource()));
            sb.append("/");
        }
        String s = sb.toString();
        if (!StringUtils.isEmpty(s)) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    @Override
    public String getDocumentaryAppointmentTime(Documentary documentary) {
        StringBuffer sb = new StringBuffer();
        sb.append("预约时间：");
        // When the book time is empty, a fixed placeholder follows the label instead of a time.
        if (!StringUtils.isEmpty(documentary.getAttributes().getBook_time())) {
            sb.append(documentary.getAttributes().getBook_time());
        } else {
            sb.append("无");
        }
        return sb.toString();
    }

    @Override
    public String getDocumentaryDate(String date) {
        StringBuffer sb = new StringBuffer();
        sb.append("");
        sb.append("跟进时间：");
        sb.append(date);
        sb.append("");
        return sb.toString();
    }

    @Override
    public Bundle getDocumentaryBundle(Documentary documentary, String tab) {
        Bundle b = new Bundle();
        // The next screen reads the keys "documentary_id" and "tab".
        b.putString("documentary_id", documentary.getId());
        b.putString("tab", tab);
        return b;
    }

    @Override
    public Bundle getBillBundle(HouseBill bill) {
        return null;
    }

    @Override
    public int getBillEndDateColor(HouseBill bill) {
        // Returns the color resource id itself, not a resolved color value as the contract color
        // methods do.
        return R.color.c_CCCCCC;
    }
}
