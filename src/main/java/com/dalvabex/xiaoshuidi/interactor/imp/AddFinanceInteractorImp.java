/*
 * Supplies the option lists for a finance-entry form and turns a filled form into an add-finance
 * request. Fee names, flow types and pay modes come from DataUtil. The house comes from a result
 * Intent through getHouseName, which stores it in mHouseResource, and setRoom then stores the id
 * of the room at a given position in that house's room list. The first addFinance overload
 * validates the form text plus these stored picks, while the second takes the house and room as
 * Apartment2 objects and ignores the stored fields. Both map the Chinese labels for flow type, pay
 * mode and fee name to request codes or keys, show loading, and post with the saved token.
 */
package com.dalvabex.xiaoshuidi.interactor.imp;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalvabex.xiaoshuidi.application.MyApp;
import com.dalvabex.xiaoshuidi.helper.SPHelper;
import com.dalvabex.xiaoshuidi.interactor.AddFinanceInteractor;
import com.dalvabex.xiaoshuidi.model.Apartment2;
import com.dalvabex.xiaoshuidi.model.HouseResource;
import com.dalvabex.xiaoshuidi.presenter.AddFinancePresenter;
import com.dalvabex.xiaoshuidi.utils.DataUtil;
import com.dalvabex.xiaoshuidi.utils.RequestUtil;
import com.jason.mylibrary.utils.StringUtils;
import com.jason.mylibrary.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AddFinanceInteractorImp extends BaseInteractorImp implements AddFinanceInteractor {
    private Context mContext;
    private AddFinancePresenter mPresenter;

    /**
     * House picked through getHouseName; getRoomName lists its rooms, and setRoom and the first
     * addFinance read it.
     */
    private HouseResource mHouseResource;
    /**
     * Room id stored by setRoom; it stays 0 until then, which the first addFinance treats as no
     * room chosen.
     */
    private int mRoomId;

    public AddFinanceInteractorImp(Context mContext, AddFinancePresenter mPresenter) {
        this.mContext = mContext;
        this.mPresenter = mPresenter;
    }

    @Override
    public List<String> getFlowType() {

        return DataUtil.getFlowType(mContext);
    }

    @Override
    public List<String> getFeeName() {
        ArrayList<String> list = DataUtil.getIncidentalAll(mContext);
        // The discount entry is not offered as a fee name
        Iterator<String> iterator = list.iterator();
        // Every matching entry is removed, not just the first, and the iterator lets the list
        // shrink while it is walked.
        while (iterator.hasNext()) {
            if (iterator.next().equals( "优惠"))
                iterator.remove();
        }
        return list;
    }

    @Override
    public List<String> getPayMode() {

        return DataUtil.getPayMode(mContext);
    }

    @Override
    public String getHouseName(Intent data) {
        if (data == null)
            return "";

        mHouseResource = (HouseResource) data.getExtras().getSerializable("house_resource");

        return mHouseResource != null ? mHouseResource.getAttributes().getAddress() : "";
    }

    @Override
    public List<String> getRoomName(String mHouseName) {
        if (TextUtils.isEmpty(mHouseName)) {
            T.showShort(mContext, "请先选择房源名称");
            return null;
        }

        List<String> list = new ArrayList<>();
        for (HouseResource.AttributesBean.RoomsBean item : mHouseResource.getAttributes().getRooms()) {
            list.add(item.getName() + " " + (item.getRent_status().equals("rented") ? "已租" : "未租"));
        }

        return list;
    }

    @Override
    public void addFinance(String mFlowType, String mHouseName, String mRoomName, String mTraderName, String mFeeName, String mFeeMoney, String mPayMode, String mTradeAt, String mRemark) {
        if (StringUtils.isEmpty(mFlowType.trim())) {
            T.showShort(mContext, "请选择收支类别");
            return;
        }
        if (StringUtils.isEmpty(mHouseName.trim())) {
            T.showShort(mContext, "请选择房源名称");
            return;
        }
        if (StringUtils.isEmpty(mRoomName)) {
            T.showShort(mContext, "请选择房间名称");
            return;
        }
        if (StringUtils.isEmpty(mTraderName)) {
            T.showShort(mContext, "请填写交易对象");
            return;
        }
        if (StringUtils.isEmpty(mFeeName)) {
            T.showShort(mContext, "请选择费用名称");
            return;
        }
        if (StringUtils.isEmpty(mFeeMoney)) {
            T.showShort(mContext, "请填写费用金额");
            return;
        }
        if (StringUtils.isEmpty(mPayMode)) {
            T.showShort(mContext, "请选择支付方式");
            return;
        }
        if (StringUtils.isEmpty(mTradeAt)) {
            T.showShort(mContext, "请设置交易时间");
            return;
        }
        // The text fields can be filled while the stored picks are missing, e.g. if setRoom was
        // never called, mRoomId is still 0 and the request is refused here.
        if (mHouseResource == null || mHouseResource.getId() == 0) {
            T.showShort(mContext, "请重新选择房源名称");
            return;
        }
        if (mRoomId == 0) {
            T.showShort(mContext, "请重新选择房间名称");
            return;
        }
        mPresenter.showLoading();

        Map<String, String> requestData = new HashMap<>();
        requestData.put("trader_name", mTraderName);
        requestData.put("house_id", mHouseResource.getId() + "");
        requestData.put("room_id", mRoomId + "");
        requestData.put("trade_at", mTradeAt);
        // The remark is not validated and is sent as given.
        requestData.put("remark", mRemark);

        // Only the two flow-type labels map to codes, income 0 and expense 1; any other text adds
        // no flow_type key.
        switch (mFlowType) {
            case "收入":
                requestData.put("flow_type", "0");
                break;
            case "支出":
                requestData.put("flow_type", "1");
                break;
        }

        // Pay modes map to codes 0 to 4 in the order listed; an unmatched label adds no pay_method
        // key.
        switch (mPayMode) {
            case "支付宝":
                requestData.put("pay_method", "0");
                break;
            case "嘀嗒付":
                requestData.put("pay_method", "1");
                break;
            case "微信":
                requestData.put("pay_method", "2");
                break;
            case "现金":
                requestData.put("pay_method", "3");
                break;
            case "银行转账":
                requestData.put("pay_method", "4");
                break;
        }

        // The amount goes under a key chosen by fee name, so a request carries at most one fee
        // field, e.g. 水费 with amount 50 adds water_fees=50. An unmatched fee name sends no amount
        // at all.
        switch (mFeeName) {
            case "押金":
                requestData.put("rent_deposit", mFeeMoney);
                break;
            case "水费":
                requestData.put("water_fees", mFeeMoney);
                break;
            case "电费":
                requestData.put("power_fees", mFeeMoney);
                break;
            case "燃气费":
                requestData.put("gas_fees", mFeeMoney);
                break;
            case "物业费":
                requestData.put("property_fees", mFeeMoney);
                break;
            case "服务费":
                requestData.put("service_fees", mFeeMoney);
                break;
            case "维修费":
                requestData.put("upkeep_fees", mFeeMoney);
                break;
            case "保洁费":
                requestData.put("cleaning_fees", mFeeMoney);
                break;
            case "材料费":
                requestData.put("material_fees", mFeeMoney);
                break;
            case "有线电视":
                requestData.put("catv_fees", mFeeMoney);
                break;
            case "宽带":
                requestData.put("internet_fees", mFeeMoney);
                break;
            case "卫生":
                requestData.put("sanitation_fees", mFeeMoney);
                break;
            case "其他":
                requestData.put("other_fees", mFeeMoney);
                break;
            case "租金":
                requestData.put("rent_amount", mFeeMoney);
                break;
            case "优惠":
                requestData.put("free_fees", mFeeMoney);
                break;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        // Both overloads post to the same URL with the tag add_finance and hand the presenter to
        // RequestUtil.
        RequestUtil.post(mContext, headers, requestData, MyApp.SApiconfig.getUrlAddFinance(), "add_finance", "", RequestUtil.mShowError, "新增失败", mPresenter);
    }

    @Override
    public void setRoom(int mPosition) {
        // mPosition must index the current house's rooms in the order getRoomName listed them, so
        // mHouseResource must be set; an out-of-range position throws.
        mRoomId = mHouseResource.getAttributes().getRooms().get(mPosition).getId();
    }

    @Override
    public void addFinance(String mFlowType, Apartment2 mHouse, Apartment2 mRoom, String mTraderName, String mFeeName, String mFeeMoney, String mPayMode, String mTradeAt, String mRemark) {
        if (mHouse == null){
            T.showShort(mContext, "请选择房间信息");
            return;
        }

        if (StringUtils.isEmpty(mFlowType.trim())) {
            T.showShort(mContext, "请选择收支类别");
            return;
        }
        if (StringUtils.isEmpty(mHouse.getName())) {
            T.showShort(mContext, "请选择房源名称");
            return;
        }
        if (mRoom == null || StringUtils.isEmpty(mRoom.getName())) {
            T.showShort(mContext, "请选择房间名称");
            return;
        }
        if (StringUtils.isEmpty(mTraderName)) {
            T.showShort(mContext, "请填写交易对象");
            return;
        }
        if (StringUtils.isEmpty(mFeeName)) {
            T.showShort(mContext, "请选择费用名称");
            return;
        }
        if (StringUtils.isEmpty(mFeeMoney)) {
            T.showShort(mContext, "请填写费用金额");
            return;
        }
        if (StringUtils.isEmpty(mPayMode)) {
            T.showShort(mContext, "请选择支付方式");
            return;
        }
        if (StringUtils.isEmpty(mTradeAt)) {
            T.showShort(mContext, "请设置交易时间");
            return;
        }

        mPresenter.showLoading();

        Map<String, String> requestData = new HashMap<>();
        requestData.put("trader_name", mTraderName);
        // Ids are taken straight from the passed objects and sent as text.
        requestData.put("house_id", mHouse.getId() + "");
        requestData.put("room_id", mRoom.getId() + "");
        requestData.put("trade_at", mTradeAt);
        requestData.put("remark", mRemark);

        // These label-to-code and label-to-key tables match the first overload, so any change to a
        // label or key must be made in both places.
        switch (mFlowType) {
            case "收入":
                requestData.put("flow_type", "0");
                break;
            case "支出":
                requestData.put("flow_type", "1");
                break;
        }

        switch (mPayMode) {
            case "支付宝":
                requestData.put("pay_method", "0");
                break;
            case "嘀嗒付":
                requestData.put("pay_method", "1");
                break;
            case "微信":
                requestData.put("pay_method", "2");
                break;
            case "现金":
                requestData.put("pay_method", "3");
                break;
            case "银行转账":
                requestData.put("pay_method", "4");
                break;
        }

        // As above, an unmatched fee name leaves the amount out of the request.
        switch (mFeeName) {
            case "押金":
                requestData.put("rent_deposit", mFeeMoney);
                break;
            case "水费":
                requestData.put("water_fees", mFeeMoney);
                break;
            case "电费":
                requestData.put("power_fees", mFeeMoney);
                break;
            case "燃气费":
                requestData.put("gas_fees", mFeeMoney);
                break;
            case "物业费":
                requestData.put("property_fees", mFeeMoney);
                break;
            case "服务费":
                requestData.put("service_fees", mFeeMoney);
                break;
            case "维修费":
                requestData.put("upkeep_fees", mFeeMoney);
                break;
            case "保洁费":
                requestData.put("cleaning_fees", mFeeMoney);
                break;
            case "材料费":
                requestData.put("material_fees", mFeeMoney);
                break;
            case "有线电视":
                requestData.put("catv_fees", mFeeMoney);
                break;
            case "宽带":
                requestData.put("internet_fees", mFeeMoney);
                break;
            case "卫生":
                requestData.put("sanitation_fees", mFeeMoney);
                break;
            case "其他":
                requestData.put("other_fees", mFeeMoney);
                break;
            case "租金":
                requestData.put("rent_amount", mFeeMoney);
                break;
            case "优惠":
                requestData.put("free_fees", mFeeMoney);
                break;
        }
        Map<String, String> headers = new HashMap<>();
        // The token saved in SPHelper is sent with the "token " prefix in the Authorization
        // header.
        headers.put("Authorization", "token " + SPHelper.getToken(mContext));
        RequestUtil.post(mContext, headers, requestData, MyApp.SApiconfig.getUrlAddFinance(), "add_finance", "", RequestUtil.mShowError, "新增失败", mPresenter);
    }
}
