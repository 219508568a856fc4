/*
 * Plain holder for one apartment's name and id plus four count fields, all kept as Strings with
 * getters and setters and no parsing or arithmetic.
 */
package com.dalvabex.xiaoshuidi.model;

public class ApartmentBean {

    private String apartment_name;
    private String apartment_id;
    /**
     * The counts are Strings, so a caller that totals online_count and offline_count must parse
     * them first; "3" + "2" concatenates to "32".
     */
    private String online_count;
    private String offline_count;
    private String low_battery_count;
    private String intalled_count;

    @Override
    public String toString() {
        return "ApartmentBean{" +
                "apartment_name='" + apartment_name + '\'' +
                ", apartment_id='" + apartment_id + '\'' +
                ", online_count='" + online_count + '\'' +
                ", offline_count='" + offline_count + '\'' +
                ", low_battery_count='" + low_battery_count + '\'' +
                ", intalled_count='" + intalled_count + '\'' +
                '}';
    }

    public String getOnline_count() {
        return online_count;
    }

    public void setOnline_count(String online_count) {
        this.online_count = online_count;
    }

    public String getOffline_count() {
        return offline_count;
    }

    public void setOffline_count(String offline_count) {
        this.offline_count = offline_count;
    }

    public String getLow_battery_count() {
        return low_battery_count;
    }

    public void setLow_battery_count(String low_battery_count) {
        this.low_battery_count = low_battery_count;
    }

    public String getIntalled_count() {
        return intalled_count;
    }

    public void setIntalled_count(String intalled_count) {
        this.intalled_count = intalled_count;
    }

    public String getApartment_name() {
        return apartment_name;
    }

    public void setApartment_name(String apartment_name) {
        this.apartment_name = apartment_name;
    }

    /**
     * apartment_id is a String, so comparing two ids needs equals rather than ==.
     */
    public String getApartment_id() {
        return apartment_id;
    }

    public void setApartment_id(String apartment_id) {
        this.apartment_id = apartment_id;
    }
}
