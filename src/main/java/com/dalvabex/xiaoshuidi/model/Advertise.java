package com.dalvabex.xiaoshuidi.model;

/**
 * The home-screen advert: shown only when is_show is "1"; url is the page it opens.
 */
public class Advertise extends BaseModel {

    private String is_show;
    private String url;

    public String getIs_show() {
        return is_show;
    }

    public String getUrl() {
        return url;
    }
}
