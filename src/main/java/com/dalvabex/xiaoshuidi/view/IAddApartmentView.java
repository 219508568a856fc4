/*
 * Add-apartment screen: setters for city, region and plate, pickers fed by lists, city navigation,
 * a loading-state query and close.
 */
package com.dalvabex.xiaoshuidi.view;

import com.dalvabex.xiaoshuidi.model.CodeIdName;

import java.util.List;

public interface IAddApartmentView extends BaseView {

    void setCity(String city);

    void setRegion(String region);

    void setPlate(String plate);

    void skipCity();

    /**
     * Region and plate pickers take raw Lists, unlike the house-type picker's CodeIdName list.
     */
    void selectRegion(List region);

    void selectPlate(List plate);

    void selectHouseType(List<CodeIdName> houseType);

    boolean isShowingLoading();

    void close();

}
