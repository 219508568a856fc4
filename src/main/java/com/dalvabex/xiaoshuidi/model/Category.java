package com.dalvabex.xiaoshuidi.model;

/**
 * An asset category choice: id, name, the unit it is counted in and its warranty in months (may
 * be absent). toString gives the name, as the picker shows it.
 */
public class Category {

    private int id;
    private String name;
    private String unit;
    private String warranty_month;

    public int getId() {
        return id;
    }

    public String getUnit() {
        return unit;
    }

    public String getWarranty_month() {
        return warranty_month;
    }

    @Override
    public String toString() {
        return name;
    }
}
