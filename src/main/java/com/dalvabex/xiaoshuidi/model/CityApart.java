/*
 * Groups a city name with a list of ApartHouseV4 entries; there is no constructor, so both fields
 * start null until their setters run.
 */
package com.dalvabex.xiaoshuidi.model;

import java.util.List;

public class CityApart {
    private String city;
    private List<ApartHouseV4> aparts;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<ApartHouseV4> getAparts() {
        return aparts;
    }

    /**
     * Stores the list reference as passed, without copying it.
     */
    public void setAparts(List<ApartHouseV4> aparts) {
        this.aparts = aparts;
    }

    @Override
    public String toString() {
        return "CityApart{" +
                "city='" + city + '\'' +
                ", aparts=" + aparts +
                '}';
    }
}
