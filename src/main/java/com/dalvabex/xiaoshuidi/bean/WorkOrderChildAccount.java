package com.dalvabex.xiaoshuidi.bean;

/**
 * A staff (sub-)account a work order can be assigned to. toString gives the name, which is what
 * the assignment list shows.
 */
public class WorkOrderChildAccount {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
