package com.dalvabex.xiaoshuidi.model;

/**
 * A plain text row of a one-level menu with its selected mark.
 */
public class Selector {

    private String name;
    private boolean selected;

    public Selector(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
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
