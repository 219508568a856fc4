package com.dalvabex.xiaoshuidi.model;

/**
 * A name in an alphabetical list with the letter it is filed under ("#" for names that do not
 * start with a letter).
 */
public class SortModel {

    private String name;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
