package com.dalvabex.xiaoshuidi.model;

import java.io.Serializable;

/**
 * A news article of the news lists. It is handed to the detail screen as a Serializable
 * ("news_item"); the page inside that screen can replace id, headline, intro and picture.
 */
public class NewsMaster implements Serializable {

    private int id;
    private String headline;
    private String intro;
    private String author;
    private String picture;
    private String create_time;
    private String menu_name;
    private String article_url;

    public void setId(int id) {
        this.id = id;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getAuthor() {
        return author;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public String getArticle_url() {
        return article_url;
    }
}
