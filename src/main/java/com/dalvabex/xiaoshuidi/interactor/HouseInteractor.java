package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.Area;
import com.dalvabex.xiaoshuidi.model.House;

import java.util.List;
import java.util.Map;

public interface HouseInteractor extends BaseInteractor{
    /**
     * Three getHouses overloads filter by position with district and area, by city name, or by an
     * Area; each also takes a keyword.
     */
    void getHouses(int position, String districtId, String areaName, String kw);
    void getHouses(String cityName, String kw);
    void getHouses(Area area, String kw);
    void getHousesByStatus(String types, String kw);
    void getCity();
    void getArea(String districtId);
    void getBlock(String cityName);
    void getDistrict(String areaName);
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
