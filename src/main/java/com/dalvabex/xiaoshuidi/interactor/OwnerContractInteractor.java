package com.dalvabex.xiaoshuidi.interactor;

import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.Area;
import com.dalvabex.xiaoshuidi.model.HouseContract;

import java.util.List;

public interface OwnerContractInteractor extends BaseInteractor{
    /**
     * Four ways to query contracts: by Area, by keyword and district, by position with district
     * and area name, or by a status String.
     */
    void getContract(Area area, String kw);
    void getContract(String kw, String districtId);
    void getContract(int pos, String districtId, String areaName, String kw);
    void getContractByStatus(String kw, String status);
    void getCity();
    /**
     * Each analysis method converts an untyped response Object into a typed list.
     */
    List<Area> analysisCity(Object object);
    void getArea(String districtId);
    void getBlock(String cityName);
    void getDistrict(String areaName);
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
