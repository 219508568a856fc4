package com.dalvabex.xiaoshuidi.interactor;

import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.Area;
import com.dalvabex.xiaoshuidi.model.HouseBill;

import java.util.List;

/**
 * Location lookups run city, area, district, block. getArea takes a city id and getBlock a
 * district id, and each analysis method maps an untyped Object to List<Area>.
 */
public interface BillInteractor extends BaseInteractor
{

    void getCity();

    List<Area> analysisCity(Object object);

    void getArea(String cityId);

    List<Area> analysisArea(Object object);

    void getDistrict(String id);

    List<Area> analysisDistrict(Object object);

    void getBlock(String districtId);

    List<Area> analysisBlock(Object object);

    /**
     * 获取账单
     *
     * @param bundle     房源模块中的bundle
     * @param cityId     城市id
     * @param date       日期
     **/
    void getBill(Bundle bundle, int status, String cityId, String areaId, String date);

    /**
     * 获取账单
     *
     * @param bundle     房源模块中的bundle
     * @param cityId     城市id
     * @param time       时间
     **/
    void getBill(Bundle bundle, String cityId, String time);

    // 筛选账单
    void getBill(Area area, Bundle bundle, String date);

    /**
     * Takes an untyped Object, so its input is not checked at compile time.
     */
    List<HouseBill> analysisBill(Object object);

    // 按账单状态获取账单
    void getBillByStatus(String region, Bundle bundle, String time);

    Bundle getSearchBundle(Bundle bundle);

    String getTitle(Bundle bundle);

    /**
     * The display getters take the Bundle as well as the bill, so the same bill can render
     * differently.
     */
    String getName(Bundle bundle, HouseBill bill);

    String getAddr(Bundle bundle, HouseBill bill);

    String getEndDate(Bundle bundle, HouseBill bill);

    int getEndDateColor(Bundle bundle, HouseBill bill);

    String getMoney(Bundle bundle, HouseBill bill);

    Bundle getFinanceBundle(HouseBill bill);

    //  获取intent
    Bundle getBundle(Intent intent);
}
