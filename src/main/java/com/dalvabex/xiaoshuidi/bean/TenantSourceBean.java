package com.dalvabex.xiaoshuidi.bean;

/**
 * Where a tenant came from (来电, 58同城, ...): the code sent to the server, its name and whether
 * it is the picked one.
 */
public class TenantSourceBean {

    private int id;
    private String name;
    private boolean selected;

    public TenantSourceBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
