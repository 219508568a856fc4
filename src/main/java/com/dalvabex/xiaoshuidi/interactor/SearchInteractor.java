package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.Documentary;
import com.dalvabex.xiaoshuidi.model.House;
import com.dalvabex.xiaoshuidi.model.HouseBill;
import com.dalvabex.xiaoshuidi.model.HouseContract;
import com.dalvabex.xiaoshuidi.model.RoomContract;

import java.util.List;
import java.util.Map;

/**
 * Search screen backend: each get* request covers one result kind (houses, room or house
 * contracts, bills, meter bills, documentaries). The analysis* methods parse responses into
 * models, and the other getters format single list rows.
 */
public interface SearchInteractor extends BaseInteractor {

    void getHouses(String search);

    void getRoomContract(String search);

    void getHouseContract(String search);

    void getBill(String search, Bundle bundle);

    Bundle getHouseBundle(House house);

    String getBillName(Bundle bundle,HouseBill houseBill);

    Bundle getFinanceBundle(HouseBill houseBill);

    String getHouseContractAddr(HouseContract houseContract);

    Bundle getHouseContractBundle(HouseContract houseContract);

    String getHouseContractEndDate(HouseContract houseContract);

    int getHouseContractEndDateColor(HouseContract houseContract);

    String getHouseContractMoney(HouseContract houseContract);

    String getRoomContractAddr(RoomContract houseContract);

    Bundle getRoomContractBundle(RoomContract houseContract);

    String getRoomContractEndDate(RoomContract houseContract);

    int getRoomContractEndDateColor(RoomContract houseContract);

    String getRoomContractMoney(RoomContract houseContract);

    void getMeterBill(String s, Bundle bundle);

    void getDocumentary(String s, Bundle bundle);

    List<Documentary> analysisDocumentaries(Object o);

    /**
     * Takes the raw date string rather than a Documentary.
     */
    String getDocumentaryDate(String predictClinchDate);

    String getDocumentaryAppointmentTime(Documentary documentary);

    String getDocumentaryTelInfo(Documentary documentary);

    Bundle getDocumentaryBundle(Documentary documentary,String tab);

    String getMeterBillFeeType(HouseBill houseBill);

    String getMeterBillAddr(HouseBill houseBill);

    String getMeterBillDeliveryDate(HouseBill houseBill);

    String getBillMoney(HouseBill houseBill);

    String getBillEndDate(HouseBill houseBill);

    int getBillEndDateColor(HouseBill houseBill);

    int getDocumentaryPriority(String tag);

    String getDocumentaryTab(String type);

    String getBillAddr(HouseBill houseBill);

    Bundle getBillBundle(HouseBill houseBill);

    /**
     * Unlike the other parsers, houses come back as a map instead of a typed list.
     */
    Map<String, Object> analysisHouse(Object o);

    List<RoomContract> analysisRoomContract(Object o);

    List<HouseContract> analysisHouseContract(Object o);

    List<HouseBill> analysisBill(Object o);
}
