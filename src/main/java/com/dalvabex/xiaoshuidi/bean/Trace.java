package com.dalvabex.xiaoshuidi.bean;

/**
 * An exception record of a smoke detector (from "firworkExceptionLists" or "data"): what happened
 * and when.
 */
public class Trace {

    private String content;
    private String time;

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
