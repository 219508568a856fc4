package com.dalvabex.xiaoshuidi.model;

import java.io.Serializable;

/**
 * One choice in a picker or filter list: a numeric id, a code and the display name. Gson fills
 * the public fields from keys of the same names. toString gives the name, which is what
 * ArrayAdapters and the single-choice dialogs show.
 */
public class CodeIdName implements Serializable {

    public int id;
    public String code;
    public String name;
    /**
     * Marks the row chosen in a menu. It is list state, so the server never sends it.
     */
    private boolean selected;

    public CodeIdName() {
    }

    public CodeIdName(int id, String code, String name) {
        this.id = id;
        this.code = code;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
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

    @Override
    public String toString() {
        return name;
    }
}
