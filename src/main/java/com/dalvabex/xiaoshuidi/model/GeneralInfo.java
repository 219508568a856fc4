/*
 * Holds three status strings, offline, binded and online, exposed only through getters and
 * setters, with no parsing or checks, so values stay exactly as set, including null.
 */
package com.dalvabex.xiaoshuidi.model;

public class GeneralInfo {

    private String offline;
    private String binded;
    private String online;

    public String getOffline() {
        return offline;
    }

    public void setOffline(String offline) {
        this.offline = offline;
    }

    public String getBinded() {
        return binded;
    }

    public void setBinded(String binded) {
        this.binded = binded;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }
}
