package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.Area;
import com.dalvabex.xiaoshuidi.model.House;

import java.util.List;
import java.util.Map;

public interface HouseInteractor extends BaseInteractor{
    /**
     * Three getHouses overloads filter by page with operate and area name, by area name, or by an
     * Area; each also takes a status text.
     */
    void getHouses(int pageNum, String operate, String areaName, String statusTxt);
    void getHouses(String area, String status);
    void getHouses(Area area, String status);
    void getHousesByStatus(String statusTxt, String areaName);
    void getCity();
    void getArea(String block);
    void getBlock(String district);
    void getDistrict(String city);
    /**
     * The analysis methods return Area lists, except analysisHouse, which returns a String-keyed
     * map.
     */
    List<Area> analysisCity(Object response);
    Map<String, Object> analysisHouse(Object response);
    List<Area> analysisBlock(Object response);
    List<Area> analysisArea(Object response);
    List<Area> analysisDistrict(Object response);
    Bundle getHouseBundle(House house);
    Bundle getSearchBundle();
}
