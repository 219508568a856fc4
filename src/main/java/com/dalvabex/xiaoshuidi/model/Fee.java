package com.dalvabex.xiaoshuidi.model;

/**
 * A fee type in the finance filter: the id sent to the server ("" for all), its name and whether
 * the row is selected.
 */
public class Fee {

    private String id;
    private String name;
    private boolean selected;

    public Fee(String id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    public String getId() {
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
