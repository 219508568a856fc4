package com.dalvabex.xiaoshuidi.bean;

/**
 * A figure of the home page data strip: its value and its caption.
 */
public class HomePageDataBean {

    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
