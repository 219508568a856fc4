package com.dalvabex.xiaoshuidi.bean;

/**
 * A socket under a meter ("socketListVO"): its id, name and whether it has power (onoff "1").
 */
public class Info {

    private int id;
    private String name;
    private String onoff;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOnoff() {
        return onoff;
    }
}
