package com.dalvabex.xiaoshuidi.bean;

/**
 * The answer to sending the welcome survey: the id of the stored survey report.
 */
public class QuestionnaireSurveyBean {

    private int id;

    public int getId() {
        return id;
    }
}
