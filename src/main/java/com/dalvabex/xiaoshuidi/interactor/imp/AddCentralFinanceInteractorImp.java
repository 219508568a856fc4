/*
 * Records one income or expense entry against an apartment room. The first selection path runs in
 * this order: getApartment stores the picked apartment from a result intent. getFloor lists its
 * floors and setFloor keeps one. getRoomName sends a GET for that floor's detail, analysisRoom
 * parses a floor result into mFloorBean and lists its room names, and setRoom keeps one as mRoom.
 * The first addFinance overload needs mApartment and mRoom from that chain, while the second takes
 * chosen Apartment2 objects directly. Both validate, map Chinese labels to API codes and POST
 * through RequestUtil with the presenter.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.AddCentralFinanceInteractor;
import com.dalvabex.xiaoshuidi.model.Apartment2;
import com.dalvabex.xiaoshuidi.model.Floor;
import com.dalvabex.xiaoshuidi.model.ParamModel;
import com.dalvabex.xiaoshuidi.presenter.AddCentralFinancePresenter;
import com.dalvabex.xiaoshuidi.utils.DataUtil;
import com.dalvabex.xiaoshuidi.utils.JsonAnalysisUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;
import com.jason.mylibrary.utils.StringUtils;
import com.jason.mylibrary.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AddCentralFinanceInteractorImp extends BaseInteractorImp implements AddCentralFinanceInteractor {
    private Context mContext;
    private AddCentralFinancePresenter mPresenter;
    /**
     * Set only by getApartment and null until then; getFloor, setFloor and the first addFinance
     * overload all read it.
     */
    private ApartmentBean.AttributesBean.ApartmentsBean mApartment;
    /**
     * Chosen by setFloor from mApartment's floor list; getRoomName appends its id to the floor
     * URL.
     */
    private ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean mFloor;
    /**
     * Replaced on every analysisRoom call; setRoom indexes into its rooms_info list.
     */
    private Floor mFloorBean;//楼层详情
    /**
     * Set only by setRoom; picking a new floor or parsing a new floor result leaves it unchanged
     * until setRoom runs again.
     */
    private Floor.AttributesBean.RoomsInfoBean mRoom;


    public AddCentralFinanceInteractorImp(Context context, AddCentralFinancePresenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public List<String> getFlowType() {

        return DataUtil.getFlowType(mContext);
    }

    @Override
    public List<String> getFeeName() {
        // Every "优惠" (discount) label is taken out of the fee choices. The iterator's own remove
        // is used so the list can shrink while it is being walked.
        List<String> incidentalAll = DataUtil.getIncidentalAll(mContext);
        Iterator<String> iterator = incidentalAll.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().equals("优惠")) {
                iterator.remove();
            }
        }
        return incidentalAll;
    }

    @Override
    public List<String> getPayMode() {

        return DataUtil.getPayMode(mContext);
    }

    @Override
    public void addFinance(String flowtType, String apartmentName, String floorName, String roomName, String traderName, String feeName, String feeAmount, String payMode, String tradeData, String remark) {
        // Checks run in the order shown, and the first failure shows a short toast and returns
        // before any request is sent. The text checks only prove a label was picked. The id checks
        // further down also need getApartment and setRoom to have run, with id 0 counted as no
        // selection.
        if (StringUtils.isEmpty(flowtType)) {
            T.showShort(mContext, "请选择收支类别");
            return;
        }
        if (StringUtils.isEmpty(apartmentName)) {
            T.showShort(mContext, "请选择公寓名称");
            return;
        }
        if (StringUtils.isEmpty(floorName)) {
            T.showShort(mContext, "请选择所在楼层");
            return;
        }
        if (StringUtils.isEmpty(roomName)) {
            T.showShort(mContext, "请选择房间名称");
            return;
        }
        if (StringUtils.isEmpty(traderName)) {
            T.showShort(mContext, "请填写交易对象");
            return;
        }
        if (StringUtils.isEmpty(feeName)) {
            T.showShort(mContext, "请选择费用名称");
            return;
        }
        if (StringUtils.isEmpty(feeAmount)) {
            T.showShort(mContext, "请填写费用金额");
            return;
        }
        if (StringUtils.isEmpty(payMode)) {
            T.showShort(mContext, "请选择支付方式");
            return;
        }
        if (StringUtils.isEmpty(tradeData)) {
            T.showShort(mContext, "请设置交易时间");
            return;
        }
        if (mApartment == null || mApartment.getId() == 0) {
            T.showShort(mContext, "请重新选择公寓名称");
            return;
        }
        if (mRoom == null || mRoom.getId() == 0) {
            T.showShort(mContext, "请重新选择房间");
            return;
        }

        // Loading is shown only after every check has passed, and every path from here reaches
        // RequestUtil.post.
        mPresenter.showLoading();
        Map<String, String> body = new HashMap<>();
        body.put("trader_name", traderName);
        body.put("apartment", mApartment.getId() + "");
        body.put("room", mRoom.getId() + "");
        body.put("trade_at", tradeData);
        body.put("remark", remark);
        // "收入" (income) sends flow_type "0" and "支出" (expense) sends "1". Any other label leaves
        // flow_type out of the body entirely.
        switch (flowtType) {
            case "收入"://收入
                body.put("flow_type", "0");
                break;
            case "支出"://支出
                body.put("flow_type", "1");
                break;
        }
        // Each payment label maps to a code from "0" to "4"; an unmatched label sends no
        // pay_method key.
        switch (payMode) {
            case "支付宝":
                body.put("pay_method", "0");
                break;
            case "嘀嗒付":
                body.put("pay_method", "1");
                break;
            case "微信":
                body.put("pay_method", "2");
                break;
            case "现金":
                body.put("pay_method", "3");
                break;
            case "银行转账":
                body.put("pay_method", "4");
                break;
        }
        // Exactly one fee field is set, and its key is chosen by the fee label. For example, "水费"
        // with amount "35.5" puts water_fees=35.5. The amount is passed through as entered text,
        // and an unmatched label sends no amount at all.
        switch (feeName) {
            case "租金":
                body.put("rent_amount", feeAmount);
                break;
            case "押金":
                body.put("rent_deposit", feeAmount);
                break;
            case "水费":
                body.put("water_fees", feeAmount);
                break;
            case "电费":
                body.put("power_fees", feeAmount);

                break;
            case "燃气费":
                body.put("gas_fees", feeAmount);
                break;
            case "物业费":
                body.put("property_fees", feeAmount);
                break;
            case "服务费":
                body.put("service_fees", feeAmount);
                break;
            case "维修费":
                body.put("upkeep_fees", feeAmount);
                break;
            case "保洁费":
                body.put("cleaning_fees", feeAmount);
                break;
            case "材料费":
                body.put("material_fees", feeAmount);
                break;
            case "有线电视":
                body.put("catv_fees", feeAmount);
                break;
            case "宽带":
                body.put("internet_fees", feeAmount);
                break;
            case "卫生":
                body.put("sanitation_fees", feeAmount);
                break;
            case "优惠":
                body.put("free_fees", feeAmount);
                break;
            case "其他":
                body.put("other_fees", feeAmount);
                break;
        }

        Map<String, String> header = new HashMap<>();
        // The stored token is sent with a "token " prefix in the Authorization header.
        header.put("Authorization", "token " + SPHelper.getToken(mContext));
        // The request tag is "add_finance" and the failure message is "新增失败" (add failed); the
        // presenter is handed to RequestUtil along with them.
        RequestUtil.post(mContext, header, body, MyApp.SApiconfig.getUrlAddFinance(), "add_finance", "", RequestUtil.mShowError, "新增失败", mPresenter);

    }

    @Override
    public Bundle getApartmentResourceBundle() {
        // Builds the arguments for another screen: a ParamModel holding the filter
        // rent_status=empty, stored under the key "param_bean".
        Bundle bundle = new Bundle();
        ParamModel paramModel = new ParamModel();
        Map<String, String> params = new HashMap<>();
        params.put("rent_status", "empty");
        paramModel.setParams(params);

        bundle.putSerializable("param_bean", paramModel);
        return bundle;
    }

    @Override
    public ApartmentBean.AttributesBean.ApartmentsBean getApartment(Intent intent) {
        ApartmentBean.AttributesBean.ApartmentsBean apartment = new ApartmentBean.AttributesBean.ApartmentsBean();
        // With no intent, a new empty bean is returned and mApartment keeps its previous value.
        if (intent == null) return apartment;
        Bundle extras = intent.getExtras();
        // Reads the Parcelable under "apartment" and overwrites mApartment even when that value is
        // null, which later makes getFloor ask the user to pick again.
        apartment = (ApartmentBean.AttributesBean.ApartmentsBean) extras.getParcelable("apartment");
        mApartment = apartment;

        return apartment;
    }

    @Override
    public void getRoomName(String apartmentName, String floorName) {
        // apartmentName is not used here. Only the floor label and the mFloor chosen by setFloor
        // matter.
        if (TextUtils.isEmpty(floorName)) {
            T.showShort(mContext, "请先选择所在楼层");
            return;
        }
        if (mFloor == null || mFloor.getId() == 0) {
            T.showShort(mContext, "请重新选择所在楼层");
            return;
        }

        // The GET has an empty body, and the floor id goes in the path: floor id 12 requests the
        // floor URL followed by "/12" with tag "get_floor".
        HashMap<String, String> body = new HashMap<>();

        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.get(mContext, header, body, MyApp.SApiconfig.getUrlGetFloor() + "/" + mFloor.getId(), "get_floor", "", RequestUtil.mShowError, "", mPresenter);

    }

    @Override
    public List<String> getFloor(String apartmentName) {
        // Returns null rather than an empty list when no apartment is selected, so callers must
        // handle null.
        if (StringUtils.isEmpty(apartmentName)) {
            T.showShort(mContext, "请选择公寓");
            return null;
        }

        if (mApartment == null || mApartment.getId() == 0) {
            T.showShort(mContext, "请重新选择公寓");
            return null;
        }

        List<String> floorStr = new ArrayList<>();
        List<ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean> floors = mApartment.getFloors();
        // Labels are the floor number plus "楼", so floor 3 becomes "3楼". The list keeps getFloors
        // order, so a picked position can be passed straight to setFloor.
        for (ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean floor : floors) {
            floorStr.add(floor.getNum() + "楼");
        }
        return floorStr;
    }

    @Override
    public List<String> analysisRoom(Object result) {

        List<String> room = new ArrayList<>();
        // The parsed floor replaces mFloorBean. Room names are listed in rooms_info order so that
        // a picked index matches setRoom.
        mFloorBean = JsonAnalysisUtil.analysisFloor(result);
        List<Floor.AttributesBean.RoomsInfoBean> rooms_info = mFloorBean.getAttributes().getRooms_info();

        for (Floor.AttributesBean.RoomsInfoBean roomsInfoBean : rooms_info) {
            room.add(roomsInfoBean.getName());
        }

        return room;
    }

    @Override
    public void setRoom(int pos) {
        if (mFloorBean == null) {
            T.showShort(mContext, "请重新选择楼层");
            return;
        }
        // pos must index the list last returned by analysisRoom; a position from an older floor
        // list can select the wrong room or fall out of range.
        mRoom = mFloorBean.getAttributes().getRooms_info().get(pos);
    }

    @Override
    public void setFloor(int pos) {
        // Requires getApartment to have stored a non-null apartment. pos comes from the list
        // getFloor built from the same floors, and mFloorBean and mRoom are not reset here.
        mFloor = mApartment.getFloors().get(pos);
    }

    @Override
    public void addFinance(String flowtType, Apartment2 chooseApartment, Apartment2 chooseFloor, Apartment2 chooseRoom, String traderName, String feeName, String feeAmount, String payMode, String tradeData, String remark) {
        if (chooseApartment == null) {
            T.showShort(mContext, "请选择房源");
            return;
        }
        if (StringUtils.isEmpty(flowtType)) {
            T.showShort(mContext, "请选择收支类别");
            return;
        }
        if (StringUtils.isEmpty(chooseApartment.getName())) {
            T.showShort(mContext, "请选择公寓名称");
            return;
        }
        if (chooseFloor == null || StringUtils.isEmpty(chooseFloor.getName())) {
            T.showShort(mContext, "请选择所在楼层");
            return;
        }
        if (chooseRoom == null || StringUtils.isEmpty(chooseRoom.getName())) {
            T.showShort(mContext, "请选择房间名称");
            return;
        }
        if (StringUtils.isEmpty(traderName)) {
            T.showShort(mContext, "请填写交易对象");
            return;
        }
        if (StringUtils.isEmpty(feeName)) {
            T.showShort(mContext, "请选择费用名称");
            return;
        }
        if (StringUtils.isEmpty(feeAmount)) {
            T.showShort(mContext, "请填写费用金额");
            return;
        }
        if (StringUtils.isEmpty(payMode)) {
            T.showShort(mContext, "请选择支付方式");
            return;
        }
        if (StringUtils.isEmpty(tradeData)) {
            T.showShort(mContext, "请设置交易时间");
            return;
        }
        // The null cases were already rejected above, so only an id of 0 can fail here, counting
        // as no selection.
        if (chooseApartment == null || chooseApartment.getId() == 0) {
            T.showShort(mContext, "请重新选择公寓名称");
            return;
        }
        if (chooseRoom == null || chooseRoom.getId() == 0) {
            T.showShort(mContext, "请重新选择房间");
            return;
        }

        mPresenter.showLoading();
        // The body is built exactly as in the first overload, so the label-to-code mappings in
        // both methods must be kept the same.
        Map<String, String> body = new HashMap<>();
        body.put("trader_name", traderName);
        body.put("apartment", chooseApartment.getId() + "");
        body.put("room", chooseRoom.getId() + "");
        body.put("trade_at", tradeData);
        body.put("remark", remark);
        switch (flowtType) {
            case "收入"://收入
                body.put("flow_type", "0");
                break;
            case "支出"://支出
                body.put("flow_type", "1");
                break;
        }
        switch (payMode) {
            case "支付宝":
                body.put("pay_method", "0");
                break;
            case "嘀嗒付":
                body.put("pay_method", "1");
                break;
            case "微信":
                body.put("pay_method", "2");
                break;
            case "现金":
                body.put("pay_method", "3");
                break;
            case "银行转账":
                body.put("pay_method", "4");
                break;
        }
        switch (feeName) {
            case "租金":
                body.put("rent_amount", feeAmount);
                break;
            case "押金":
                body.put("rent_deposit", feeAmount);
                break;
            case "水费":
                body.put("water_fees", feeAmount);
                break;
            case "电费":
                body.put("power_fees", feeAmount);

                break;
            case "燃气费":
                body.put("gas_fees", feeAmount);
                break;
            case "物业费":
                body.put("property_fees", feeAmount);
                break;
            case "服务费":
                body.put("service_fees", feeAmount);
                break;
            case "维修费":
                body.put("upkeep_fees", feeAmount);
                break;
            case "保洁费":
                body.put("cleaning_fees", feeAmount);
                break;
            case "材料费":
                body.put("material_fees", feeAmount);
                break;
            case "有线电视":
                body.put("catv_fees", feeAmount);
                break;
            case "宽带":
                body.put("internet_fees", feeAmount);
                break;
            case "卫生":
                body.put("sanitation_fees", feeAmount);
                break;
            case "优惠":
                body.put("free_fees", feeAmount);
                break;
            case "其他":
                body.put("other_fees", feeAmount);
                break;
        }

        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "token " + SPHelper.getToken(mContext));
        // The request goes to the same add-finance URL with the same "add_finance" tag and failure
        // message as the first overload.
        RequestUtil.post(mContext, header, body, MyApp.SApiconfig.getUrlAddFinance(), "add_finance", "", RequestUtil.mShowError, "新增失败", mPresenter);

    }
}
