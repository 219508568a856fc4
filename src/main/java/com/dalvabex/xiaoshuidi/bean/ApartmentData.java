/*
 * Groups apartment list entries under a city name with a selection flag that starts false. The
 * constructor seeds the group with one apartment, and more can be added through the live list that
 * getApartmentList returns.
 */
package com.dalvabex.xiaoshuidi.bean;

import java.util.ArrayList;
import java.util.List;

public class ApartmentData {
    private String cityName;
    private boolean isSelected;
    private List<HouseListBean.ApartListBean> apartmentList;

    /**
     * The list starts with exactly one element, the apartment passed in, even when that argument
     * is null.
     */
    public ApartmentData(String cityName,HouseListBean.ApartListBean apartmentListBean) {
        apartmentList = new ArrayList<>();
        this.cityName = cityName;
        apartmentList.add(apartmentListBean);
    }

    @Override
    public String toString() {
        // Leaves out the apartment list, so the output shows only the city and the selection
        // state.
        return "ApartmentData{" +
                "cityName='" + cityName + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public List<HouseListBean.ApartListBean> getApartmentList() {
        return apartmentList;
    }

    public void setApartmentList(List<HouseListBean.ApartListBean> apartmentList) {
        this.apartmentList = apartmentList;
    }
}
