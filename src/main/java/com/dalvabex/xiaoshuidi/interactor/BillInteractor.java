package com.dalvabex.xiaoshuidi.interactor;

import android.content.Intent;
import android.os.Bundle;

import com.dalvabex.xiaoshuidi.model.Area;
import com.dalvabex.xiaoshuidi.model.HouseBill;

import java.util.List;

/**
 * Location lookups run city, area, district, block. getArea takes a block and getBlock a
 * district, and each analysis method maps an untyped Object to List<Area>.
 */
public interface BillInteractor extends BaseInteractor
{

    void getCity();

    List<Area> analysisCity(Object object);

    void getArea(String block);

    List<Area> analysisArea(Object object);

    void getDistrict(String city);

    List<Area> analysisDistrict(Object object);

    void getBlock(String district);

    List<Area> analysisBlock(Object object);

    /**
     * 获取账单
     *
     * @param bundle     房源模块中的bundle
     * @param operate    operate_refresh 或 operate_load
     * @param status     账单状态
     **/
    void getBill(Bundle bundle, int page, String operate, String area, String status);

    /**
     * 获取账单
     *
     * @param bundle     房源模块中的bundle
     * @param area       区域
     * @param status     账单状态
     **/
    void getBill(Bundle bundle, String area, String status);

    // 筛选账单
    void getBill(Area area, Bundle bundle, String status);

    /**
     * Takes an untyped Object, so its input is not checked at compile time.
     */
    List<HouseBill> analysisBill(Object object);

    // 按账单状态获取账单
    void getBillByStatus(String status, Bundle bundle, String area);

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
