/*
 * Apartment detail screen: setters for title, totals, creator, remarks, name, location, address
 * and house type. Location and house-type pickers, editable, clickable and int-visibility toggles,
 * a delete prompt, and smart-device data. Navigation to binding, meter detail, city, floor editing
 * and the owner contract.
 */
package com.dalvabex.xiaoshuidi.view;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.ApartmentDetail;
import com.dalvabex.xiaoshuidi.model.CodeIdName;

import java.util.List;

public interface IApartmentDetailView extends BaseView {

    void initialize();

    void setSuspendTitle(String title);

    void setTotalFloor(String floor);

    void setTotalRoom(String room);

    void setCreator(String creator);

    void setRemarks(String remark);

    void setApartmentName(String name);

    void setCity(String city);

    void setRegion(String region);

    void setPlate(String plate);

    void setAddr(String addr);

    void setHouseType(String type);

    /**
     * Bound and bound-meter navigation both receive their arguments as a Bundle.
     */
    void skipBound(Bundle bundle);

    void skipBoundMeterDetail(Bundle bundle);

    void skipCity();

    void selectRegion(List region);

    void selectPlate(List plate);

    void selectHouseType(List<CodeIdName> houseType);

    /**
     * Each editable toggle controls one field independently of the others.
     */
    void setApartmentNameEditable(boolean editable);

    void setTypeEditable(boolean editable);

    void setPenPaiEditable(boolean editable);

    void setRemarksEditable(boolean editable);

    void setAddrEditable(boolean editable);

    /**
     * Visibility toggles take an int value rather than a boolean.
     */
    void setFunctionOneVisible(int visible);

    void setTvTwoVisible(int visible);

    void setIvTwoVisible(int visible);

    /**
     * Region, plate and city each have their own clickable flag.
     */
    void setRegionClickable(boolean clickable);

    void setPlateClickable(boolean clickable);

    void setCityClickable(boolean clickable);

    /**
     * Receives the prompt text to show before deleting.
     */
    void delApartmentPrompt(String prompt);

    /**设置智能设备数据*/
    void setSmartDevices(List<ApartmentDetail.SmartDevice> devices);

    void skipEditFloor();

    void skipCentralOwnerContract(Bundle bundle);

    /**
     * Building and unit are passed as separate strings.
     */
    void setRoomNo(String building, String unit);

    void close();

}
