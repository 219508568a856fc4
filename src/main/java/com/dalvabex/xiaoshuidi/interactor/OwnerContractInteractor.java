package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.Area;
import com.dalvabex.xiaoshuidi.model.HouseContract;

import java.util.List;

public interface OwnerContractInteractor extends BaseInteractor{
    /**
     * Four ways to query contracts: by Area and status, by area name and status, by page with
     * area name and status, or by a status String and area name.
     */
    void getContract(Area area, String showStatus);
    void getContract(String area, String showStatus);
    void getContract(int page, String operate, String area, String showStatus);
    void getContractByStatus(String showStatus, String area);
    void getCity();
    /**
     * Each analysis method converts an untyped response Object into a typed list.
     */
    List<Area> analysisCity(Object object);
    void getArea(String blockName);
    void getBlock(String districtName);
    void getDistrict(String cityName);
    List<Area> analysisBlock(Object object);
    List<Area> analysisArea(Object object);
    List<Area> analysisDistrict(Object object);
    List<HouseContract> analysisContract(Object object);
    String getAddr(HouseContract contract);
    String getMoney(HouseContract contract);
    String getEndDate(HouseContract contract);
    int getEndDateColor(HouseContract contract);
    Bundle getSearchBundle();
    Bundle getContractBundle(HouseContract contract);
}
