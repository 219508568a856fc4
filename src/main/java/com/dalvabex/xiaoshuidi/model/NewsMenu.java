package com.dalvabex.xiaoshuidi.model;

/**
 * A news column: id, title and icon url.
 */
public class NewsMenu {

    private int id;
    private String name;
    private String img_url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg_url() {
        return img_url;
    }
}
