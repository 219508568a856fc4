/*
 * Declares the house detail screen's logic. getHouseDetail takes a Bundle, and analysisHouseDetail
 * parses an Object into a HouseDetail. Most of the other methods read display text, flags, lists
 * or Bundles from that detail, and updHouse, delHouse and addRoom send changes back.
 */
package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.HouseDetail;

import java.util.List;
import java.util.Map;

public interface HouseDetailInteractor extends BaseInteractor{
    void getHouseDetail(Bundle bundle);
    HouseDetail analysisHouseDetail(Object response);
    String getAddr(HouseDetail house);
    String getRentMode(HouseDetail house);
    String getHouseNumber(HouseDetail house);
    boolean getDecorate(HouseDetail house);
    String getStartDate(HouseDetail house);
    String getEndDate(HouseDetail house);
    String getPlate(HouseDetail house);
    String getAreaName(HouseDetail house);
    String getSuspendTitle(HouseDetail house);
    Bundle getContractBundle(HouseDetail house);
    Bundle getHouseBundle(HouseDetail house);
    /**
     * Locks and devices come back as separate lists of distinct nested bean types.
     */
    List<HouseDetail.AttributesBean.SmartLock> getLocks(HouseDetail house);
    List<HouseDetail.AttributesBean.SmartDevice> getDevices(HouseDetail house);
    String getFunction(HouseDetail house);
    List<String> getMenu();
    /**
     * Unlike the other bundle getters here, it takes only an int index and not the HouseDetail.
     */
    Bundle getBoundMeterDetailBundle(int index);
    /**
     * Besides the detail, takes an isDecorating flag, a String-to-String map of dates and a remark.
     */
    void updHouse(HouseDetail houseDetail, boolean isDecorating, Map<String, String> dates, String remarkExplain);
    void delHouse(HouseDetail house);
    Bundle getBoundBundle(HouseDetail detail);
    String getDelPromptMessage();
    /**
     * Returns the room beans nested inside the detail's house bean.
     */
    List<HouseDetail.AttributesBean.HouseBean.RoomsBean> getRoomInfo(HouseDetail house);
    /**
     * houseId is passed as an int.
     */
    void addRoom(int houseId);
}
