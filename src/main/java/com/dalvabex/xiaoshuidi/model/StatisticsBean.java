/*
 * Holds two strings, ab_user and tp_user, with plain getters and setters and a toString that
 * quotes both; nothing is parsed, so numeric text stays text.
 */
package com.dalvabex.xiaoshuidi.model;

public class StatisticsBean {
    private String ab_user;
    private String tp_user;

    @Override
    public String toString() {
        return "StatisticsBean{" +
                "ab_user='" + ab_user + '\'' +
                ", tp_user='" + tp_user + '\'' +
                '}';
    }

    public String getAb_user() {
        return ab_user;
    }

    public void setAb_user(String ab_user) {
        this.ab_user = ab_user;
    }

    public String getTp_user() {
        return tp_user;
    }

    public void setTp_user(String tp_user) {
        this.tp_user = tp_user;
    }
}
