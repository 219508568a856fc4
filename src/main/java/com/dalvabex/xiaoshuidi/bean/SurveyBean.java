package com.dalvabex.xiaoshuidi.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A survey question: its title and its options, which start as an empty list.
 */
public class SurveyBean {

    private String title;
    private List<SurveyChildBean> list = new ArrayList<>();

    public SurveyBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public List<SurveyChildBean> getList() {
        return list;
    }
}
