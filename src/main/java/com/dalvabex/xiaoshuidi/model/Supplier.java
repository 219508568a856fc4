package com.dalvabex.xiaoshuidi.model;

/**
 * An asset supplier choice: id, name, brand and after-sales phone. toString gives the name, as the
 * picker shows it.
 */
public class Supplier {

    private int id;
    private String name;
    private String brand;
    private String after_sales_tel;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBrand() {
        return brand;
    }

    public String getAfter_sales_tel() {
        return after_sales_tel;
    }

    @Override
    public String toString() {
        return name;
    }
}
