package com.dalvabex.xiaoshuidi.bean;

import com.dalvabex.xiaoshuidi.model.ApartmentIndex;

import java.util.List;

/**
 * The floors of an apartment for the floor picker.
 */
public class HouseFloorListBean {

    private List<FloorsBean> floors;

    public List<FloorsBean> getFloors() {
        return floors;
    }

    /**
     * A floor: the id/name/room_total/room_empty/selected record of ApartmentIndex.FloorsBean.
     */
    public static class FloorsBean extends ApartmentIndex.FloorsBean {
    }
}
