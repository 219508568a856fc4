/*
 * Declares keyword searches over seven kinds of records: contracts, apartments, bills, PD items,
 * WX assets, assets and work orders. Each search method returns void and takes a keyword String,
 * and all of them except getApartments also take a Bundle. Each search has a paired analysis
 * method that takes an untyped Object and returns a typed list. The remaining methods turn one
 * parsed item, sometimes together with the Bundle, into display text, a color int or a Bundle.
 */
package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.bean.ApartmentBean;
import com.dalvabex.xiaoshuidi.model.AllocateInfo;
import com.dalvabex.xiaoshuidi.model.AssetInfo;
import com.dalvabex.xiaoshuidi.model.CentralContract;
import com.dalvabex.xiaoshuidi.model.HouseBill;
import com.dalvabex.xiaoshuidi.model.OrderItem;
import com.dalvabex.xiaoshuidi.model.PDItem;

import java.util.List;

public interface CentralSearchInteractor extends BaseInteractor{
    void getContract(String keyword, Bundle bundle);
    List<CentralContract> analysisContract(Object object);
    String getContractEndDate(CentralContract contract);
    int getContractEndDateColor(CentralContract contract);
    String getContractApartment(CentralContract contract);
    String getContractUserName(Bundle bundle, CentralContract contract);
    Bundle getContractBundle(Bundle bundle, CentralContract contract);

    void getApartments(String keyword);
    List<ApartmentBean.AttributesBean.ApartmentsBean> analysisApartment(Object object);
    String getApartmentInfo(ApartmentBean.AttributesBean.ApartmentsBean apartment);
    /**
     * Takes the whole apartment list, not a single apartment, and returns a list of floor lists.
     */
    List<List<ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean>> getFloor(List<ApartmentBean.AttributesBean.ApartmentsBean> apartments);
    String getApartmentFloor(ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean floor);
    Bundle getApartmentDetailBundle(ApartmentBean.AttributesBean.ApartmentsBean apartment);
    /**
     * Needs both the apartment and a floor bean to build the room Bundle, whereas
     * getApartmentDetailBundle uses the apartment alone.
     */
    Bundle getRoomBundle(ApartmentBean.AttributesBean.ApartmentsBean apartment,
                         ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean floor);

    void getBill(String keyword, Bundle bundle);
    String getBillName(Bundle bundle, HouseBill bill);
    String getBillEndDate(Bundle bundle, HouseBill bill);
    int getBillEndDateColor(Bundle bundle, HouseBill bill);
    String getBillApartment(HouseBill bill);
    String getBillMoney(Bundle bundle, HouseBill bill);
    Bundle getFinanceBundle(HouseBill bill);
    List<HouseBill> analysisBills(Object object);

    void getPD(String keyword, Bundle bundle);
    List<PDItem> analysisPD(Object object);

    void getWXAsset(String keyword, Bundle bundle);
    List<AllocateInfo> analysisWXAssets(Object object);

    void getAsset(String keyword, Bundle bundle);
    List<AssetInfo> analysisAssets(Object object);

    void getWorkOrder(String keyword, Bundle bundle);
    List<OrderItem> analysisOrders(Object object);
}
