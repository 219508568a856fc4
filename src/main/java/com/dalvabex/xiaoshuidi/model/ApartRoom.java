/*
 * Holds one apartment of the apartment/floor menu with its floors. Each apartment and each floor
 * carries a selected flag that the menu sets and reads, and these flags are the only values that
 * can change after creation.
 */
package com.dalvabex.xiaoshuidi.model;

import java.util.List;

/**
 * An apartment with its floors for the apartment/floor filter menu. The first row of the menu is
 * a made-up "全部" apartment without floors.
 */
public class ApartRoom {

    private String apartment_id;
    private String apartment_name;
    private List<FloorsBean> floors;
    private boolean selected;

    /**
     * The floor list is kept as given, not copied, so getFloors returns that same list.
     */
    public ApartRoom(String apartment_id, String apartment_name, List<FloorsBean> floors) {
        this.apartment_id = apartment_id;
        this.apartment_name = apartment_name;
        this.floors = floors;
    }

    public String getApartment_id() {
        return apartment_id;
    }

    public String getApartment_name() {
        return apartment_name;
    }

    public List<FloorsBean> getFloors() {
        return floors;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static class FloorsBean {
        /**
         * No constructor or setter here sets these three values, so they keep their defaults
         * unless filled field by field.
         */
        private int floor_id;
        private String floor_name;
        private String apartment_name;
        private boolean selected;

        public int getFloor_id() {
            return floor_id;
        }

        public String getFloor_name() {
            return floor_name;
        }

        public String getApartment_name() {
            return apartment_name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
