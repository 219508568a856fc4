package com.dalvabex.xiaoshuidi.model;

/**
 * One entry of a cascading area menu (district, block, area). Only the name is shown and sent
 * back as a filter; the other three values travel along as given.
 */
public class Area {

    private String id;
    private String name;
    private String parent_id;
    private String code;
    private boolean selected;

    public Area(String id, String name, String parent_id, String code) {
        this.id = id;
        this.name = name;
        this.parent_id = parent_id;
        this.code = code;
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
