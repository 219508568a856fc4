/*
 * Declares search across houses, room contracts, house contracts, bills, meter bills and
 * documentaries, each started from a search string. Parallel analysis methods turn an untyped
 * object into model lists, except analysisHouse, which returns a String-keyed map. Getters then
 * derive address, end-date, money and colour values and Bundles from a single result.
 */
package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.Documentary;
import com.dalvabex.xiaoshuidi.model.House;
import com.dalvabex.xiaoshuidi.model.HouseBill;
import com.dalvabex.xiaoshuidi.model.HouseContract;
import com.dalvabex.xiaoshuidi.model.RoomContract;

import java.util.List;
import java.util.Map;

public interface SearchInteractor extends BaseInteractor {

    void getHouses(String search);

    void getRoomContract(String search);

    void getHouseContract(String search);

    /**
     * getBill, getMeterBill and getDocumentary take a Bundle alongside the search string, unlike
     * the plain house and contract searches.
     */
    void getBill(String search, Bundle bundle);

    Bundle getHouseBundle(House house);

    /**
     * Takes the same kind of Bundle as getBill, so the name can depend on it as well as on the
     * bill.
     */
    String getBillName(Bundle bundle,HouseBill houseBill);

    Bundle getFinanceBundle(HouseBill houseBill);

    String getHouseContractAddr(HouseContract houseContract);

    Bundle getHouseContractBundle(HouseContract houseContract);

    String getHouseContractEndDate(HouseContract houseContract);

    /**
     * The end-date getters come in pairs: one returns the text and one returns a colour as an int.
     */
    int getHouseContractEndDateColor(HouseContract houseContract);

    String getHouseContractMoney(HouseContract houseContract);

    String getRoomContractAddr(RoomContract roomContract);

    Bundle getRoomContractBundle(RoomContract roomContract);

    String getRoomContractEndDate(RoomContract roomContract);

    int getRoomContractEndDateColor(RoomContract roomContract);

    String getRoomContractMoney(RoomContract roomContract);

    void getMeterBill(String search, Bundle bundle);

    void getDocumentary(String search, Bundle bundle);

    List<Documentary> analysisDocumentaries(Object o);

    String getDocumentaryDate(String date);

    String getDocumentaryAppointmentTime(Documentary documentary);

    String getDocumentaryTelInfo(Documentary documentary);

    /**
     * The tab argument is a string, the same type getDocumentaryTab returns from a status.
     */
    Bundle getDocumentaryBundle(Documentary documentary,String tab);

    String getMeterBillFeeType(HouseBill houseBill);

    String getMeterBillAddr(HouseBill houseBill);

    String getMeterBillDeliveryDate(HouseBill houseBill);

    String getBillMoney(HouseBill houseBill);

    String getBillEndDate(HouseBill houseBill);

    int getBillEndDateColor(HouseBill houseBill);

    /**
     * Maps a priority string to an int.
     */
    int getDocumentaryPriority(String priority);

    String getDocumentaryTab(String status);

    String getBillAddr(HouseBill houseBill);

    Bundle getBillBundle(HouseBill houseBill);

    /**
     * Returns a String-keyed map rather than a typed list, unlike the other analysis methods.
     */
    Map<String, Object> analysisHouse(Object o);

    List<RoomContract> analysisRoomContract(Object o);

    List<HouseContract> analysisHouseContract(Object o);

    List<HouseBill> analysisBill(Object o);
}
