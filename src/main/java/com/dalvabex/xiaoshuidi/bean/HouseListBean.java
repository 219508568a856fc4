package com.dalvabex.xiaoshuidi.bean;

import android.os.Parcel;

import com.dalvabex.xiaoshuidi.model.ApartHouseV4;

import java.util.List;

/**
 * The apartment list of the house and device tabs: apart_list holds the apartments grouped by
 * city.
 */
public class HouseListBean {

    private List<ApartListBean> apart_list;

    public List<ApartListBean> getApart_list() {
        return apart_list;
    }

    /**
     * An apartment: the city/name/selected/house_group record of model.ApartHouseV4 (so
     * HouseGroupBean is ApartHouseV4's). Data from the web console may put apartments one level
     * down, in apart_list, with an empty city. The list is filled by Gson; the Parcel constructor
     * is the only one ApartHouseV4 offers.
     */
    public static class ApartListBean extends ApartHouseV4 {

        private List<ApartListBean> apart_list;

        protected ApartListBean(Parcel in) {
            super(in);
        }

        public List<ApartListBean> getApart_list() {
            return apart_list;
        }
    }
}
