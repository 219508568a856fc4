package com.dalvabex.xiaoshuidi.model;

/**
 * One count in the follow-up statistics bar: the number, its caption (verbose) and its colour as
 * hex digits without the leading "#".
 */
public class DocumentaryStatistic {

    private int num;
    private String verbose;
    private String color;

    public int getNum() {
        return num;
    }

    public String getVerbose() {
        return verbose;
    }

    public String getColor() {
        return color;
    }
}
