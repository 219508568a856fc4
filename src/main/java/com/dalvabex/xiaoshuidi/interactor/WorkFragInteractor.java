/*
 * Declares search and work-data loading, parsing apartments, and grouping their floors.
 */
package com.dalvabex.xiaoshuidi.interactor;

import com.dalvabex.xiaoshuidi.bean.ApartmentBean;

import java.util.List;

public interface WorkFragInteractor extends BaseInteractor {

    void getSearchData(String search);

    /**
     * Returns floors as a list of lists, built from the given apartment list.
     */
    List<List<ApartmentBean.AttributesBean.ApartmentsBean.FloorsBean>> getFloor(List<ApartmentBean.AttributesBean.ApartmentsBean> apartments);

    List<ApartmentBean.AttributesBean.ApartmentsBean> analysisApartment(Object content);

    void getWorkData();
}
