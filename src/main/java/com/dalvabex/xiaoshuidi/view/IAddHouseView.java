/*
 * Add-house screen: city, region and plate setters with list pickers and a city navigation, a
 * rent-mode picker with its setter, and a house-type picker. Clickable toggles for region and
 * plate, a loading query, an int visibility setter for the room number, and close.
 */
package com.dalvabex.xiaoshuidi.view;

import com.dalvabex.xiaoshuidi.model.CodeIdName;

import java.util.List;

public interface IAddHouseView extends BaseView {

    void setCity(String city);

    void setRegion(String region);

    void setPlate(String plate);

    void skipCity();

    void initialize();

    void selectRegion(List region);

    void selectPlate(List mPlate);

    void selectRentMode(List<String> rentMode);

    void selectHouseType(List<CodeIdName> houseType);

    void setRentMode(String rentMode);

    void setPlateClickable(boolean clickable);

    void setRegionClickable(boolean clickable);

    boolean isShowingLoading();

    void setRoomNumberVisible(int visible);

    void close();

}
